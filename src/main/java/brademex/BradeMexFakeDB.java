/*
 * Wraps one SQLite file holding a single table of name pairs, each with a score stored as text. It
 * offers list, single-row, insert, update and delete calls keyed on _id. Call open() before any of
 * these, because they all go through mDB.
 */
package brademex;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Preset love scores: table sites with _id, name, name2 and VALUE.
 */
public class BradeMexFakeDB extends SQLiteOpenHelper {
    /**
     * Stays null until open() assigns it, and it is shared by every query and write method.
     */
    public SQLiteDatabase mDB;

    public BradeMexFakeDB(Context context) {
        super(context, "BradeMexFakeDB.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper runs this only when the database file does not exist yet. VALUE is a
        // TEXT column, so scores come back as strings.
        db.execSQL("CREATE TABLE sites (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, name2 TEXT, VALUE TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        mDB = getWritableDatabase();
    }

    public Cursor getBradeMexFakes() {
        // Returns every column of every row in no set order, and the caller must close the cursor.
        return mDB.query("sites", null, null, null, null, null, null);
    }

    /**
     * Returns the row's cursor already moved onto the row.
     */
    public Cursor getBradeMexFake(long id) {
        // The id is passed as a bound argument. When no row matches, moveToFirst has nothing to
        // move to and the returned cursor is empty, so check getCount before reading.
        Cursor c = mDB.query("sites", null, "_id=?", new String[]{String.valueOf(id)}, null, null, null);
        c.moveToFirst();
        return c;
    }

    public long insertBradeMexFake(String name, String name2, String value) {
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
        return mDB.insert("sites", null, values(name, name2, value));
    }

    public int updateBradeMexFake(long id, String name, String name2, String value) {
        // Returns the number of rows changed, which is 1 for an existing id and 0 otherwise, since
        // _id is the primary key.
        return mDB.update("sites", values(name, name2, value), "_id=?", new String[]{String.valueOf(id)});
    }

    public int deleteBradeMexFake(long id) {
        // Returns the number of rows deleted, 1 or 0 for the same reason.
        return mDB.delete("sites", "_id=?", new String[]{String.valueOf(id)});
    }

    /**
     * Insert and update both use this, so they always write the same three columns.
     */
    private static ContentValues values(String name, String name2, String value) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("name2", name2);
        values.put("VALUE", value);
        return values;
    }
}
