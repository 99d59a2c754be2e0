package tortenia;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stored brain test results: table TorteniaDB with _id, name and value1 to value5, in that order.
 */
public class TorteniaDB extends SQLiteOpenHelper {
    public SQLiteDatabase mDB;

    public TorteniaDB(Context context) {
        // This is schema version 1. onUpgrade does nothing, so raising the version leaves the
        // existing table as it is.
        super(context, "TorteniaDB.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE TorteniaDB (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, value1 TEXT, value2 TEXT, value3 TEXT, value4 TEXT, value5 TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * mDB stays null until this runs, so call it before any query.
     */
    public void open() {
        mDB = getWritableDatabase();
    }
}
