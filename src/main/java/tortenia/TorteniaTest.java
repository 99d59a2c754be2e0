/*
 * Collects a name, with the soft keyboard hidden at start and closed again by a tap on the
 * background. An empty name only shows a toast. Otherwise every matching row of TorteniaDB is
 * read, and the type is worked out from which value columns are filled. Name, type as text, and
 * value1 to value5 go to TorteniaResult as intent extras.
 */
package tortenia;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velraria.prankapp.KiddingApp;
import com.velraria.prankapp.R;

import info.hoang8f.widget.FButton;

import java.util.Random;

/**
 * Entry screen. It looks the typed name up in TorteniaDB and starts TorteniaResult with the
 * stored values, or with random ones when no row matches.
 */
public class TorteniaTest extends AppCompatActivity {
    Cursor cursor;
    InputMethodManager imm;
    FrameLayout mBannerLayout;

    ConstraintLayout Layout_BG;
    EditText name_edit, birth;
    FButton btn_goResult;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tortenia_test);

        mBannerLayout = (FrameLayout)findViewById(R.id.banners_layout);
        ((KiddingApp)getApplication()).loadAd(mBannerLayout);

        // Keeps the keyboard closed when the screen opens, until the user taps the field.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        Layout_BG = (ConstraintLayout) findViewById(R.id.tortenia_testmain);
        name_edit = (EditText)findViewById(R.id.tortenia_name);
        btn_goResult = (FButton)findViewById(R.id.tortenia_result_btn);

        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        Layout_BG.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A tap on the background closes the keyboard opened for the name field.
                imm.hideSoftInputFromWindow(name_edit.getWindowToken(), 0);
            }
        });

        btn_goResult.setButtonColor(Color.parseColor("#00092b"));
        btn_goResult.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String Name = "";
                String tv1 = null,tv2 = null,tv3 = null,tv4 = null,tv5 = null;
                String type = null;

                // An empty field shows a toast and starts nothing.
                if(name_edit.getText().length()==0)
                {
                    Toast.makeText(TorteniaTest.this, getString(R.string.tortenia_putthename), Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Name = name_edit.getText().toString();
                    TorteniaDB DB= new TorteniaDB(TorteniaTest.this);
                    DB.open();

                    // The name is bound to the ? placeholder, so quotes in it do not change the
                    // query.
                    String sql="SELECT * FROM TorteniaDB  WHERE name=?";
                    Cursor cursor=DB.mDB.rawQuery(sql,new String[]{Name});

                    while(cursor.moveToNext())
                    {
                        // Column 1 holds the stored name and columns 2 to 6 the five values; with
                        // several matching rows, the last one overwrites the earlier ones.
                        Name=cursor.getString(1);
                        tv1 =cursor.getString(2);
                        tv2 =cursor.getString(3);
                        tv3 =cursor.getString(4);
                        tv4 =cursor.getString(5);
                        tv5 =cursor.getString(6);
                        // CheckType calls length() on each of columns 3 to 6, so in a stored row
                        // these have to be non-null.
                        type =String.valueOf(TorteniaUtils.CheckType( tv2, tv3, tv4,tv5));
                    }
                    cursor.close();
                    DB.close();

                    // no stored entry for this name: generate random values
                    if(tv1 == null)
                    {
                        Name = name_edit.getText().toString();

                        // Type 1 to 5; getRandum fills only that many slots. Example: type 2 puts
                        // words in Arr[0] and Arr[1], while tv3 to tv5 stay null.
                        byte randumType = (byte)((new Random().nextInt(5))+1);
                        String[] Arr = TorteniaUtils.getRandum(randumType);
                        type = Integer.toString(randumType);
                        tv1=Arr[0];
                        tv2=Arr[1];
                        tv3=Arr[2];
                        tv4=Arr[3];
                        tv5=Arr[4];
                    }

                    // The type travels as a string, and TorteniaResult parses it back with
                    // Integer.parseInt.
                    Intent intent = new Intent(TorteniaTest.this,TorteniaResult.class);
                    intent.putExtra("name",Name);
                    intent.putExtra("type", type);
                    intent.putExtra("value1", tv1);
                    intent.putExtra("value2", tv2);
                    intent.putExtra("value3", tv3);
                    intent.putExtra("value4", tv4);
                    intent.putExtra("value5", tv5);
                    // This screen is not finished, so it stays below the result screen.
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        View v = findViewById(R.id.tortenia_testmain);
        // Clearing the background detaches its drawable from the view before the activity goes
        // away.
        v.setBackground(null);
        System.gc();
    }

    @Override
    protected void onResume(){
        super.onResume();
    }

    @Override
    protected void onPause(){
        super.onPause();
    }
}
