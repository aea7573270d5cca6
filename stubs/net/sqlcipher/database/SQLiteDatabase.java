// Stand-in for SQLCipher (net.sqlcipher.database.SQLiteDatabase): its native library cannot load on the JVM and the app opens no encrypted database, written for this project.
package net.sqlcipher.database;

import android.content.Context;

public class SQLiteDatabase {

    /** Nothing to load: no encrypted database is opened. */
    public static void loadLibs(Context context) {
    }
}
