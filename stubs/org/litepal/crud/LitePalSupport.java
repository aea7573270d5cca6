// Stand-in for LitePal (org.litepal): a small ORM over android.database.sqlite, written for this project.
package org.litepal.crud;

import org.litepal.Tables;

/**
 * Base of the stored entities. The row id is transient so that a JSON copy of an entity is a new,
 * unsaved object.
 */
public class LitePalSupport {
    private transient long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public void assignBaseObjId(long baseObjId) {
        this.baseObjId = baseObjId;
    }

    /** Inserts this object, or updates its row when it was saved or found before. */
    public boolean save() {
        return Tables.save(this);
    }

    /** Deletes this object's row; returns the number of rows deleted. */
    public int delete() {
        return Tables.delete(this);
    }

    /** Updates the rows matching the where-clause and values, or inserts this object if none match. */
    public boolean saveOrUpdate(String... conditions) {
        return Tables.saveOrUpdate(this, conditions);
    }
}
