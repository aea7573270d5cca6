// Stand-in for LitePal (org.litepal): a small ORM over android.database.sqlite, written for this project.
package org.litepal;

import java.util.List;

/**
 * A query being built: where-clause with its arguments, then an optional order.
 */
public class FluentQuery {
    String[] conditions;
    String orderBy;

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return Tables.query(modelClass, conditions, orderBy);
    }
}
