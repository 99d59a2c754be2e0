/*
 * Keeps a list of preset scores for name pairs and lets the user add, edit and delete them.
 * onResume opens a new BradeMexFakeDB and calls init to build a cursor-backed adapter, and onPause
 * closes both, so the cursor and database handle are live only while the screen is in the
 * foreground. Every click and menu handler relies on that window. Saving, editing and deleting
 * write through BradeMexFakeDB and then requery the shared cursor so the list redraws. Three tab
 * buttons switch which of four panels is visible, and the result button opens BradeMexFakeTest and
 * finishes this screen.
 */
package brademex;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

import com.velraria.prankapp.KiddingApp;
import com.velraria.prankapp.R;

/**
 * List screen for the preset name-pair scores. Each row comes from BradeMexFakeDB and shows name,
 * name2 and VALUE, and rows can be edited or deleted from a long-press menu.
 */
public class BradeMexFakeMain extends ListActivity {
    /**
     * Shares its name with its type, and inside this class the name resolves to this field, so
     * calls such as BradeMexFakeDB.insertBradeMexFake go to the instance. In a new expression it
     * still names the type, which is how onResume replaces it with a fresh open instance on each
     * resume.
     */
    private BradeMexFakeDB BradeMexFakeDB;
    /**
     * Cursor over all presets, returned by getBradeMexFakes. It is reassigned on each resume and
     * closed on pause, and the handlers call requery on it, which needs it to still be open.
     */
    private Cursor cursor;
    private SimpleCursorAdapter adapter;
    /**
     * Context menu item ids. Menu.FIRST is 1, so edit is 1 and delete is 2, and
     * onContextItemSelected switches on these values.
     */
    private static final int MENU_EDIT = Menu.FIRST;
    private static final int MENU_DELETE = Menu.FIRST+1;
    private Toast msg_popup = null;
    private int LENGTH_TO_SHOW = Toast.LENGTH_SHORT;

    FrameLayout mBannerLayout;

    /**
     * Builds a new adapter over a new cursor each time. It must run after BradeMexFakeDB has been
     * opened, which onResume does just before calling it.
     */
    private void init(){

        cursor = BradeMexFakeDB.getBradeMexFakes();
        // 데이터베이스에서 가져온 Cursor의 컬럼을 목록 행의 뷰에 대응시킨다.
        String colums[] = {"name", "name2", "VALUE"};

        // SimpleCursorAdapter needs the cursor to include a column named _id. That id is what the
        // context menu later receives as info.id, so getBradeMexFakes must select it.
        adapter = new SimpleCursorAdapter(BradeMexFakeMain.this
                , R.layout.findloverfake_row
                , cursor
                , colums
                , new int[]{R.id.findloverfake_row_name, R.id.findloverfake_row_name2, R.id.findloverfake_row_value});

        setListAdapter(adapter);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.findloverfake_main);

        mBannerLayout = findViewById(R.id.banners_layout);
        ((KiddingApp) this.getApplication()).loadAd(mBannerLayout);

        Button BTN_main = (Button)findViewById(R.id.findlovefakeBTN_main);
        Button BTN_faker = (Button)findViewById(R.id.findlovefakeBTN_fake);
        Button BTN_faker2 = (Button)findViewById(R.id.findlovefakeBTN_fake2);
        Button BTN_save = (Button)findViewById(R.id.gosave);
        Button BTN_result = (Button)findViewById(R.id.goresult);
        
        final LinearLayout findloverfake_layoutleft = (LinearLayout)findViewById(R.id.findloverfake_layoutleft);
        final LinearLayout findloverfake_layoutcenter = (LinearLayout)findViewById(R.id.findloverfake_layoutcenter);
        final LinearLayout findloverfake_layoutright = (LinearLayout)findViewById(R.id.findloverfake_layoutright);
        final LinearLayout findloverfake_layoutright2 = (LinearLayout)findViewById(R.id.findloverfake_layoutright2);


        final RelativeLayout layout = (RelativeLayout)findViewById(R.id.findloverfakelayout);
        final EditText name = (EditText)findViewById(R.id.findloverfake_name);
        final EditText name2 = (EditText)findViewById(R.id.findloverfake_name2);
        final EditText value = (EditText)findViewById(R.id.findloverfake_value);
        
        // The screen starts on the first panel. Each tab button below sets all four visibilities,
        // so the panel groups never overlap. INVISIBLE keeps the hidden panels' space in the
        // layout.
        findloverfake_layoutleft.setVisibility(View.VISIBLE);
        findloverfake_layoutcenter.setVisibility(View.INVISIBLE);
        findloverfake_layoutright.setVisibility(View.INVISIBLE);
        findloverfake_layoutright2.setVisibility(View.INVISIBLE);

        // Long-pressing a row opens the menu built in onCreateContextMenu, and the row's id
        // reaches onContextItemSelected.
        registerForContextMenu(getListView());
        BTN_result.setOnClickListener(new View.OnClickListener() {  //결과 보기 버튼

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BradeMexFakeMain.this, BradeMexFakeTest.class);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so pressing back on the test
                // screen does not return here.
                BradeMexFakeMain.this.finish();
            }
        });  
        
        layout.setOnClickListener(new View.OnClickListener() {  //키패드 종료
            @Override
            public void onClick(View v) {
                // All three fields sit in the same window, so the three calls use the same window
                // token and the later two repeat the first.
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(name.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(name2.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(value.getWindowToken(), 0);
            }

        });

        BTN_main.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
               findloverfake_layoutleft.setVisibility(View.VISIBLE);
               findloverfake_layoutcenter.setVisibility(View.INVISIBLE);
               findloverfake_layoutright.setVisibility(View.INVISIBLE);
               findloverfake_layoutright2.setVisibility(View.INVISIBLE);
          
            }
        });
        
        
        BTN_faker.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                findloverfake_layoutleft.setVisibility(View.INVISIBLE);
                findloverfake_layoutcenter.setVisibility(View.VISIBLE);
                findloverfake_layoutright.setVisibility(View.INVISIBLE);
                findloverfake_layoutright2.setVisibility(View.INVISIBLE);
            }
        });
         
        BTN_faker2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
               findloverfake_layoutleft.setVisibility(View.INVISIBLE);
               findloverfake_layoutcenter.setVisibility(View.INVISIBLE);
               findloverfake_layoutright.setVisibility(View.VISIBLE);
               // The third tab shows both right-hand panels together and hides the other two.
               findloverfake_layoutright2.setVisibility(View.VISIBLE);
            }
        });
        
        
        BTN_save.setOnClickListener(new View.OnClickListener() {  //저장하기 버튼

            @Override
            public void onClick(View v) {
                // These values feed the checks. The insert below reads the fields again, which
                // gives the same text because nothing runs in between.
                String str_name = name.getText().toString();
                String str_name2 = name2.getText().toString();
                String str_value = value.getText().toString();
                
                // A row is inserted only when both helper checks pass. Any messages on failure are
                // left to BradeMexUtils.
                if(BradeMexUtils.CheckName(BradeMexFakeMain.this, str_name, str_name2, str_value) && BradeMexUtils.CheckFakeDB(BradeMexFakeMain.this, str_name, str_name2)) {
                    BradeMexFakeDB.insertBradeMexFake(name.getText().toString(), name2.getText().toString(), value.getText().toString());

                    // Requery reloads the adapter's cursor so the new row appears without
                    // rebuilding the adapter.
                    cursor.requery();
                    msg_popup = Toast.makeText(BradeMexFakeMain.this, R.string.brademex_go_find_lover, LENGTH_TO_SHOW);
                    msg_popup.show();
                }
            }
        });      
   
    }
    
    @Override
    public void onResume() {
        super.onResume();

        // A new helper is created on every resume, to pair with the close in onPause.
        BradeMexFakeDB = new BradeMexFakeDB(this);
        BradeMexFakeDB.open();

        init();
    }

    @Override
    public void onPause() {
        // The cursor is closed before the database it reads from.
        if(cursor !=null && !cursor.isClosed())	cursor.close();
        BradeMexFakeDB.close();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the root background drops the view's reference to its drawable before garbage
        // collection is requested.
        findViewById(R.id.findloverfakelayout).setBackground(null);
        System.gc();
    }

/* ContextMenu */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Both items use group 0 and order 0, so they appear in the order they are added: edit
        // first, then delete.
        menu.add(0, MENU_EDIT, 0, R.string.global_modify);
        menu.add(0, MENU_DELETE, 0, R.string.global_delete);
    }

    @Override
    public boolean onContextItemSelected(final MenuItem item) {
        super.onContextItemSelected(item);
        // The cast holds because the menu was registered on the ListView, whose menu info is an
        // AdapterContextMenuInfo. info.id is the pressed row's _id.
        final AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
        switch(item.getItemId()) {
            case MENU_EDIT:
                // Inflated with no parent because the view is handed to the AlertDialog below.
                View view = getLayoutInflater().inflate(R.layout.findloverfake_edit, null);

                final EditText name = (EditText)view.findViewById(R.id.findloverfake_edit_name);
                final EditText name2 = (EditText)view.findViewById(R.id.findloverfake_edit_name2);
                final EditText value = (EditText)view.findViewById(R.id.findloverfake_edit_value);

                // The returned cursor is read directly, so getBradeMexFake must leave it
                // positioned on the row.
                Cursor c = BradeMexFakeDB.getBradeMexFake(info.id);
                String str_name = c.getString(c.getColumnIndex("name"));
                String str_name2 = c.getString(c.getColumnIndex("name2"));
                String str_value = c.getString(c.getColumnIndex("VALUE"));
                // The cursor is closed as soon as the three values are read. From here on the
                // dialog works only from the EditText contents.
                c.close();

                name.setText(str_name);
                name2.setText(str_name2);
                value.setText(str_value);

                new AlertDialog.Builder(this)
                        .setTitle(R.string.global_modify)
                        .setView(view)
                        .setPositiveButton(R.string.global_save,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // info.id is captured when the menu item is chosen, so the
                                        // update goes to the row that was long-pressed. It writes
                                        // the field text as is, without the CheckName or
                                        // CheckFakeDB checks that the save button runs.
                                        BradeMexFakeDB.updateBradeMexFake(info.id, name.getText().toString(), name2.getText().toString(), value.getText().toString());

                                        // Requery so the edited values show in the list.
                                        cursor.requery();
                                    }
                                })
                        .setNegativeButton(R.string.global_cancel,
                                new DialogInterface.OnClickListener() {
                                    // Empty on purpose, because AlertDialog dismisses itself after
                                    // either button.
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                        .show();
                return true;
            case MENU_DELETE:
                // The row is deleted at once with no confirmation, and the requery removes it from
                // the list.
                BradeMexFakeDB.deleteBradeMexFake(info.id);
                cursor.requery();
                return true;

        }
        // Any other item id is reported as not handled.
        return false;
    }
    /* ContextMenu */

}
