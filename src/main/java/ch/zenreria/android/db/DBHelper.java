/*
 * Reads text values out of an SQLite database file at a fixed path, opening a new read-only
 * connection for each query and closing the cursor and connection in a finally block before
 * returning. Both public queries read only the first column of their cursor through one shared
 * helper that turns any read failure into an empty string.
 */
package ch.zenreria.android.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class DBHelper {
    private static String LOGTAG = "DBHelper";
    private String pathToDatabase;

    public DBHelper(String pathToDatabase) {
        this.pathToDatabase = pathToDatabase;
    }

    /**
     * Catching every exception means a cursor that is not on a row yields "" instead of throwing.
     * This happens, for example, after moveToFirst on an empty result.
     */
    private String getCursorStringOrEmptyString(Cursor c, int column) {
        String retVal = "";
        try {
            retVal = c.getString(column);
        } catch (Exception e) {
            Log.w(LOGTAG, "getText made an exception: " + e.getLocalizedMessage());
        }
        return retVal;
    }

    public List<String> getAllValuesOfColumn(String table, String column) {
        // Opens read-only, so these helpers never write to the database file.
        SQLiteDatabase database = SQLiteDatabase.openDatabase(this.pathToDatabase, null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = database.query(table, new String[]{column}, null, null, null, null, null);
        try {
            List<String> retVal = new LinkedList<String>();
            while(c.moveToNext()) {
                retVal.add(this.getCursorStringOrEmptyString(c, 0));
            }
            return retVal;
        } finally {
            c.close();
            database.close();
        }
    }

    /**
     * Returns only the first matching row, or "" when none match. The value is bound as a
     * selection argument, while the column name is joined into the clause, so "name" becomes
     * "name=?".
     */
    public String getText (String table, String column, String where_column, String where_value) {
        SQLiteDatabase database = SQLiteDatabase.openDatabase(this.pathToDatabase, null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = database.query(table, new String[]{ column },
                where_column + "=?", new String[]{ where_value }, null, null, null);
        try {
            c.moveToFirst();
            return this.getCursorStringOrEmptyString(c, 0);
        } finally {
            c.close();
            database.close();
        }
    }
}
