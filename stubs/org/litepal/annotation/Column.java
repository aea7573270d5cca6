// Stand-in for LitePal (org.litepal): a small ORM over android.database.sqlite, written for this project.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Column constraints of an entity field, applied when its table is created.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    /**
     * Only nullable and unique here; LitePal's Column also offers defaultValue, ignore and index.
     */
    boolean nullable() default true;

    boolean unique() default false;
}
