// Stand-in for LitePal (org.litepal): a small ORM over android.database.sqlite, written for this project.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteStatement;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The mapping behind {@link LitePal}: one table per entity class (its simple name), created on
 * first use; one column per field of a simple type (name lower-cased) plus the "id" primary key,
 * which an entity's own numeric "id" field mirrors. Values always go in as bound parameters.
 */
public final class Tables {
    private static Context context;
    private static SQLiteOpenHelper helper;
    private static final Map<Class<?>, List<Field>> columns = new HashMap<>();

    private Tables() {
    }

    /** Reads dbname and version from assets/litepal.xml when present, and forgets an earlier database. */
    static synchronized void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        String name = "litepal";
        int version = 1;
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            String xml = out.toString("UTF-8");
            Matcher m = Pattern.compile("<dbname\\s+value\\s*=\\s*\"([^\"]+)\"").matcher(xml);
            if (m.find()) {
                name = m.group(1).trim();
            }
            m = Pattern.compile("<version\\s+value\\s*=\\s*\"(\\d+)\"").matcher(xml);
            if (m.find()) {
                version = Integer.parseInt(m.group(1));
            }
        } catch (Exception ignored) {
            // no litepal.xml: defaults
        }
        if (helper != null) {
            helper.close();
        }
        columns.clear();
        helper = new SQLiteOpenHelper(context, name.endsWith(".db") ? name : name + ".db", null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            // Columns a class no longer has stay in its table; LitePal drops them when the version
            // rises.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // tables gain missing columns when their class is next used
            }

            // Overridden to do nothing, so a lower version in litepal.xml opens the file as it is;
            // SQLiteOpenHelper's default would throw.
            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    private static synchronized SQLiteDatabase db() {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(Context) was not called");
        }
        return helper.getWritableDatabase();
    }

    /** The table of a class, quoted for SQL. */
    private static String table(Class<?> c) {
        return "\"" + c.getSimpleName() + "\"";
    }

    private static String type(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        // Types other than these get no column, so Date, char, byte and byte[] fields are not
        // stored here, though LitePal stores them.
        return null;
    }

    private static boolean isId(Field f) {
        Class<?> t = f.getType();
        return f.getName().equalsIgnoreCase("id") && (t == int.class || t == Integer.class || t == long.class || t == Long.class);
    }

    private static Field idField(Class<?> c) {
        for (Class<?> k = c; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && isId(f)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    /** The stored fields of a class (id excluded); creates or widens its table on first use. */
    private static synchronized List<Field> fields(Class<?> c) {
        List<Field> list = columns.get(c);
        if (list != null) {
            return list;
        }
        list = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Class<?> k = c; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int mod = f.getModifiers();
                String name = f.getName().toLowerCase();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic() || type(f.getType()) == null
                        || name.equals("id") || names.contains(name)) {
                    continue;
                }
                f.setAccessible(true);
                list.add(f);
                names.add(name);
            }
        }
        SQLiteDatabase db = db();
        List<String> existing = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + table(c) + ")", null)) {
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(cursor.getColumnIndex("name")).toLowerCase());
            }
        }
        if (existing.isEmpty()) {
            StringBuilder sql = new StringBuilder("CREATE TABLE ").append(table(c)).append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : list) {
                sql.append(", \"").append(f.getName().toLowerCase()).append("\" ").append(type(f.getType()));
                // Only nullable and unique are read; LitePal's defaultValue and ignore settings
                // have no effect here, so an ignored field of a simple type is still stored.
                Column column = f.getAnnotation(Column.class);
                if (column != null && !column.nullable()) {
                    sql.append(" NOT NULL");
                }
                if (column != null && column.unique()) {
                    sql.append(" UNIQUE");
                }
            }
            db.execSQL(sql.append(")").toString());
        } else {
            for (Field f : list) {
                if (!existing.contains(f.getName().toLowerCase())) {
                    db.execSQL("ALTER TABLE " + table(c) + " ADD COLUMN \"" + f.getName().toLowerCase() + "\" " + type(f.getType()));
                }
            }
        }
        columns.put(c, list);
        return list;
    }

    private static ContentValues values(Object o) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(o.getClass())) {
                String name = f.getName().toLowerCase();
                Object v = f.get(o);
                if (v == null) {
                    values.putNull(name);
                } else if (v instanceof Boolean) {
                    values.put(name, (Boolean) v ? 1 : 0);
                } else if (v instanceof String) {
                    values.put(name, (String) v);
                } else if (v instanceof Float || v instanceof Double) {
                    values.put(name, ((Number) v).doubleValue());
                } else {
                    values.put(name, ((Number) v).longValue());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static void assignId(LitePalSupport o, long id) {
        o.assignBaseObjId(id);
        Field f = idField(o.getClass());
        if (f == null) {
            return;
        }
        try {
            Class<?> t = f.getType();
            f.set(o, t == int.class || t == Integer.class ? (Object) (int) id : (Object) id);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 || conditions[0] == null ? "" : " WHERE " + conditions[0];
    }

    /** Binds conditions[1..] to the "?" marks; a null value is bound as SQL NULL. */
    private static void bind(SQLiteProgram program, String[] conditions) {
        for (int i = 1; conditions != null && i < conditions.length; i++) {
            if (conditions[i] == null) {
                program.bindNull(i);
            } else {
                program.bindString(i, conditions[i]);
            }
        }
    }

    /** Runs a select whose "?" marks take conditions[1..]. */
    private static Cursor select(String sql, final String[] conditions) {
        return db().rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
                bind(query, conditions);
                return new SQLiteCursor(driver, editTable, query);
            }
        }, sql, null, null);
    }

    static <T> List<T> query(Class<T> c, String[] conditions, String orderBy) {
        List<Field> list = fields(c);
        String sql = "SELECT * FROM " + table(c) + where(conditions)
                + (orderBy == null || orderBy.isEmpty() ? "" : " ORDER BY " + orderBy);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = select(sql, conditions)) {
            Constructor<T> ctor = c.getDeclaredConstructor();
            ctor.setAccessible(true);
            while (cursor.moveToNext()) {
                T o = ctor.newInstance();
                for (Field f : list) {
                    int i = cursor.getColumnIndex(f.getName().toLowerCase());
                    if (i < 0 || cursor.isNull(i)) {
                        if (i >= 0 && !f.getType().isPrimitive()) {
                            f.set(o, null);
                        }
                        continue;
                    }
                    Class<?> t = f.getType();
                    if (t == String.class) {
                        f.set(o, cursor.getString(i));
                    } else if (t == int.class || t == Integer.class) {
                        f.set(o, cursor.getInt(i));
                    } else if (t == long.class || t == Long.class) {
                        f.set(o, cursor.getLong(i));
                    } else if (t == short.class || t == Short.class) {
                        f.set(o, cursor.getShort(i));
                    } else if (t == boolean.class || t == Boolean.class) {
                        f.set(o, cursor.getInt(i) != 0);
                    } else if (t == float.class || t == Float.class) {
                        f.set(o, cursor.getFloat(i));
                    } else {
                        f.set(o, cursor.getDouble(i));
                    }
                }
                if (o instanceof LitePalSupport) {
                    assignId((LitePalSupport) o, cursor.getLong(cursor.getColumnIndex("id")));
                }
                result.add(o);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot fill " + c.getName(), e);
        }
        return result;
    }

    static int delete(Class<?> c, String[] conditions) {
        fields(c);
        SQLiteStatement statement = db().compileStatement("DELETE FROM " + table(c) + where(conditions));
        try {
            bind(statement, conditions);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    private static void insert(LitePalSupport o) {
        assignId(o, db().insertOrThrow(table(o.getClass()), "id", values(o)));
    }

    /** Updates the object's row when it has one, else inserts it. */
    public static boolean save(LitePalSupport o) {
        try {
            long id = o.getBaseObjId();
            if (id > 0 && db().update(table(o.getClass()), values(o), "id = ?", new String[]{String.valueOf(id)}) > 0) {
                assignId(o, id);
            } else {
                insert(o);
            }
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    /** Updates every row the conditions match with the object's values, or inserts it when none match. */
    public static boolean saveOrUpdate(LitePalSupport o, String[] conditions) {
        if (conditions == null || conditions.length == 0) {
            return save(o);
        }
        try {
            String table = table(o.getClass());
            List<Long> ids = new ArrayList<>();
            fields(o.getClass());
            try (Cursor cursor = select("SELECT id FROM " + table + where(conditions), conditions)) {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getLong(0));
                }
            }
            if (ids.isEmpty()) {
                insert(o);
                return true;
            }
            ContentValues values = values(o);
            for (Long id : ids) {
                db().update(table, values, "id = ?", new String[]{String.valueOf(id)});
            }
            assignId(o, ids.get(0));
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    public static int delete(LitePalSupport o) {
        long id = o.getBaseObjId();
        if (id <= 0) {
            return 0;
        }
        int rows = delete(o.getClass(), new String[]{"id = ?", String.valueOf(id)});
        o.assignBaseObjId(0);
        return rows;
    }

    static boolean saveAll(Collection<? extends LitePalSupport> collection) {
        if (collection == null) {
            return true;
        }
        SQLiteDatabase db = db();
        boolean ok = true;
        db.beginTransaction();
        try {
            for (LitePalSupport o : collection) {
                ok &= save(o);
            }
            // Marked successful even when a save returned false, so the rows that did save are
            // committed; LitePal's saveAll rolls the whole batch back on a failure.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return ok;
    }
}
