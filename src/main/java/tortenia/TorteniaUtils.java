/*
 * Static helpers for the name test. getRandum draws up to five words from two fixed lists for a
 * random result, using getRandumNumber for each pick. CheckType turns the filled slots of a stored
 * entry into a type from 1 to 5. CheckFakeDB tells whether a name already has a row in TorteniaDB.
 */
package tortenia;

import android.content.Context;
import android.database.Cursor;
import android.widget.Toast;

import java.util.Random;

public class TorteniaUtils {
    public static String[] getRandum(int type)
    {
        // New String arrays start with every slot null, so unused slots stay null for the caller.
        String[] value = new String[5];
        Random rand = new Random();

        for(int j=0;j<5;j++)
            value[j]=null;

        // 47 entries, matching the bound 47 used below; some words appear twice, which doubles
        // their chance.
        final String Type1[] = {"Friend","Girls","Boys","Run Away","Money","Study",
                "Sleep","Smile","Kiss","Money X2","Exit","Lotto","Fly","Love",
                "Sad","Annoyed","Sleepy","Game","Girls","Boys","Study","Sleep X100",
                "Thinking","Happiness","Hope","Fart","Home","Swim","Sleeping",
                "Farting","Liar","돈생각","Tiredness","Bother","Laziness","Play","Game",
                "Mother","Father","Food","Scary","Hungry","Happy","Boring","Naughty","Unhappy","Anxious"};

        // 15 entries, matching the bound 15; only the fifth slot of type 5 draws from this list.
        final String Type2[] = {"Game","Boys","Girls","Fly","Fart","Home","Swim","Happy","Love",
                "Money","Sad","Kiss","Smile","Study","Food"};

        // getRandumNumber returns 1..n, so shift down to a valid index
        switch(type)
        {
            case 1:
                // Two draws bias picks toward the front: n is 1 to 47, then the index is 0 to n-1.
                // Example: n = 3 allows only indexes 0 to 2, while index 46 needs n = 47 and then
                // the top draw. A type outside 1 to 5 returns all nulls.
                value[0]=Type1[getRandumNumber(rand.nextInt(47)+1)-1];
                break;
            case 2:
                value[0]=Type1[getRandumNumber(rand.nextInt(47)+1)-1];
                value[1]=Type1[getRandumNumber(rand.nextInt(47)+1)-1];
                break;
            case 3:
                value[0]=Type1[getRandumNumber(rand.nextInt(47)+1)-1];
                value[1]=Type1[getRandumNumber(rand.nextInt(47)+1)-1];
                value[2]=Type1[getRandumNumber(rand.nextInt(47)+1)-1];
                break;
            case 4:
                value[0]=Type1[getRandumNumber(rand.nextInt(47)+1)-1];
                value[1]=Type1[getRandumNumber(rand.nextInt(47)+1)-1];
                value[2]=Type1[getRandumNumber(rand.nextInt(47)+1)-1];
                value[3]=Type1[getRandumNumber(rand.nextInt(47)+1)-1];
                break;
            case 5:
                value[0]=Type1[getRandumNumber(rand.nextInt(47)+1)-1];
                value[1]=Type1[getRandumNumber(rand.nextInt(47)+1)-1];
                value[2]=Type1[getRandumNumber(rand.nextInt(47)+1)-1];
                value[3]=Type1[getRandumNumber(rand.nextInt(47)+1)-1];
                value[4]=Type2[getRandumNumber(rand.nextInt(15)+1)-1];
                break;
        }

        return value;
    }

    public static int getRandumNumber(int inputNumber)
    {
        Random rand = new Random();
        // inputNumber has to be at least 1, or nextInt throws IllegalArgumentException; the byte
        // cast keeps values up to 127, and callers here pass at most 47.
        byte b= (byte)(rand.nextInt(inputNumber)+1);

        return b;
    }


    public static int CheckName(Context context, String Name, String dtv1,String dtv2,String dtv3,String dtv4,String dtv5)
    {
        // Returns the same type as CheckType for the last four values.
        return CheckType(dtv2,dtv3,dtv4,dtv5);
    }

    public static int CheckType(String tv2,String tv3,String tv4,String tv5)
    {
        int type=1;

        // The highest filled slot decides; an empty string marks an unused slot, and a null
        // throws. Example: "Money", "", "", "" gives 2.
        if(tv5.length()!=0)
            type=5;
        else if(tv4.length()!=0)
            type=4;
        else if(tv3.length()!=0)
            type=3;
        else if(tv2.length()!=0)
            type=2;
        else
            type=1;

        return type;
    }

    /**
     * Returns false and shows a toast when the name is already stored, otherwise true. The
     * cursor and the database are closed on both paths.
     */
    public static boolean CheckFakeDB(Context mContext, String name)
    {
        TorteniaDB DB= new TorteniaDB(mContext);
        DB.open();
        String sql="SELECT name FROM TorteniaDB WHERE name=?";
        Cursor cursor=DB.mDB.rawQuery(sql,new String[]{name});
        while(cursor.moveToNext())
        {
            // The SQL already matches the name; this check compares it exactly again before
            // rejecting.
            if(cursor.getString(0).equals(name))
            {
                Toast.makeText(mContext, "이미 존재하는 이름입니다. 다른 이름을 넣거나, 삭제 후 다시 입력해 주세요.", Toast.LENGTH_SHORT).show();
                cursor.close();
                DB.close();
                return false;
            }
        }
        // No row matched, so the name is free to store.
        cursor.close();
        DB.close();
        return true;
    }
}
