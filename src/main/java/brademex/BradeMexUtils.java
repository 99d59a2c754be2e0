package brademex;

import android.content.Context;
import android.database.Cursor;
import android.widget.Toast;

import com.velraria.prankapp.R;

import java.util.Random;

public class BradeMexUtils {
    /**
     * Returns false and shows a toast when a name or the score is empty.
     */
    public static boolean CheckName(Context context, String name, String name2, String value) {
        // All three must be non-null. Only empty strings are caught here.
        if (name.length() == 0 || name2.length() == 0 || value.length() == 0) {
            Toast.makeText(context, R.string.brademex_fill_in_all, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Returns false and shows a toast when the pair is already stored, otherwise true. The
     * cursor and the database are closed on both paths.
     */
    public static boolean CheckFakeDB(Context context, String name, String name2) {
        // Opens its own helper, so it needs no instance opened by the caller.
        BradeMexFakeDB DB = new BradeMexFakeDB(context);
        DB.open();
        Cursor cursor = DB.mDB.rawQuery("SELECT _id FROM sites WHERE name=? AND name2=?", new String[]{name, name2});
        // On a fresh cursor, moveToNext is true only if at least one row matches. One stored copy
        // of the pair is enough.
        boolean stored = cursor.moveToNext();
        cursor.close();
        DB.close();
        if (stored)
            Toast.makeText(context, R.string.brademex_pair_exists, Toast.LENGTH_SHORT).show();
        return !stored;
    }

    /**
     * A score from 0 to 100.
     */
    public static int GetRandomNumber() {
        // The bound 101 is exclusive, so both 0 and 100 can come out: 101 possible scores.
        return new Random().nextInt(101);
    }
}
