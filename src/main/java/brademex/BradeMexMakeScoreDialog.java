/*
 * Dialog version of the preset-score editor. The constructor builds the views and wires every
 * listener. onStart opens a new BradeMexFakeDB and fetches a cursor over all presets, and onStop
 * closes both. The save button validates a name pair with its score, inserts it and requeries that
 * cursor. The context menu handlers edit or delete a row by id through the same database calls as
 * the list screen. Toasts, the input method service and the edit AlertDialog all go through
 * mContext, because a Dialog is not itself a Context.
 */
package brademex;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

import com.velraria.prankapp.R;

/**
 * Dialog form of the preset-score editor. It uses the same layout ids and save flow as
 * BradeMexFakeMain, but has its own lifecycle.
 */
public class BradeMexMakeScoreDialog extends Dialog implements View.OnClickListener{
    /**
     * Shares its name with its type, and in the handlers the name resolves to this field, while
     * new BradeMexFakeDB in onStart names the type.
     */
    private BradeMexFakeDB BradeMexFakeDB;
    /**
     * Cursor over all presets. Save, edit and delete each requery it, so it has to have been
     * opened by onStart.
     */
    private Cursor cursor;
    private SimpleCursorAdapter adapter;
    private static final int MENU_EDIT = Menu.FIRST;
    private static final int MENU_DELETE = Menu.FIRST+1;
    private Toast msg_popup = null;
    private int LENGTH_TO_SHOW = Toast.LENGTH_SHORT;

    private int SELECTED_TYPE = -1;

    /**
     * The context passed to the constructor. Every handler that needs a Context uses it.
     */
    Context mContext = null;

    FrameLayout mBannerLayout;


    public BradeMexMakeScoreDialog(Context context) {
        super(context);
        // The no-title feature has to be requested before setContentView, so the two calls must
        // stay in this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.findloverfake_make_score_dialog);
        // Assigned after the views are set up. That works because the listeners that read mContext
        // only run on later clicks.
        mContext = context;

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

        // The dialog starts on the first panel. Each tab button sets all four visibilities, and
        // INVISIBLE keeps the hidden panels' space.
        findloverfake_layoutleft.setVisibility(View.VISIBLE);
        findloverfake_layoutcenter.setVisibility(View.INVISIBLE);
        findloverfake_layoutright.setVisibility(View.INVISIBLE);
        findloverfake_layoutright2.setVisibility(View.INVISIBLE);

        layout.setOnClickListener(new View.OnClickListener() {  //키패드 종료
            @Override
            public void onClick(View v) {
                // The service is fetched through mContext because Dialog has no getSystemService
                // of its own.
                InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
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
                // The third tab shows both right-hand panels together.
                findloverfake_layoutright2.setVisibility(View.VISIBLE);
            }
        });


        BTN_save.setOnClickListener(new View.OnClickListener() {  //저장하기 버튼

            @Override
            public void onClick(View v) {
                String str_name = name.getText().toString();
                String str_name2 = name2.getText().toString();
                String str_value = value.getText().toString();



                // Because of the short-circuit, CheckFakeDB runs only when CheckName passes, and
                // the row is inserted only when both return true.
                if(BradeMexUtils.CheckName(mContext, str_name, str_name2, str_value) && BradeMexUtils.CheckFakeDB(mContext, str_name, str_name2)) {
                    BradeMexFakeDB.insertBradeMexFake(name.getText().toString(), name2.getText().toString(), value.getText().toString());

                    // Reloads the cursor opened in onStart so that it includes the new row.
                    cursor.requery();
                    msg_popup = Toast.makeText(mContext, R.string.brademex_go_find_lover, LENGTH_TO_SHOW);
                    msg_popup.show();
                }
            }
        });
    }

    /**
     * The database is opened each time the dialog is shown and closed in onStop. cursor and
     * BradeMexFakeDB are usable only between those two calls.
     */
    @Override
    protected void onStart() {
        super.onStart();

        BradeMexFakeDB = new BradeMexFakeDB(mContext);
        BradeMexFakeDB.open();

        init();
    }

    @Override
    protected void onStop() {
        // The cursor is closed before the database that produced it.
        if(cursor !=null && !cursor.isClosed())	cursor.close();
        BradeMexFakeDB.close();
        super.onStop();
    }

    /**
     * Only fetches the cursor. The handlers keep it for their requery calls.
     */
    private void init(){
        cursor = BradeMexFakeDB.getBradeMexFakes();
    }

    @Override
    public void onClick(View v) {

    }

    /* ContextMenu */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Item ids 1 and 2, matched by the switch in onContextItemSelected.
        menu.add(0, MENU_EDIT, 0, R.string.global_modify);
        menu.add(0, MENU_DELETE, 0, R.string.global_delete);
    }

    @Override
    public boolean onContextItemSelected(final MenuItem item) {
        super.onContextItemSelected(item);
        // The cast expects the menu to come from an AdapterView, whose info carries the row id.
        // The edit and delete calls both use info.id.
        final AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
        switch(item.getItemId()) {
            case MENU_EDIT:
                // Inflated with no parent because the view goes into the AlertDialog below.
                View view = getLayoutInflater().inflate(R.layout.findloverfake_edit, null);

                final EditText name = (EditText)view.findViewById(R.id.findloverfake_edit_name);
                final EditText name2 = (EditText)view.findViewById(R.id.findloverfake_edit_name2);
                final EditText value = (EditText)view.findViewById(R.id.findloverfake_edit_value);

                // The returned cursor is read without moving it, so getBradeMexFake must return
                // it already on the row.
                Cursor c = BradeMexFakeDB.getBradeMexFake(info.id);
                String str_name = c.getString(c.getColumnIndex("name"));
                String str_name2 = c.getString(c.getColumnIndex("name2"));
                String str_value = c.getString(c.getColumnIndex("VALUE"));
                // Closed right after the three values are copied out.
                c.close();

                name.setText(str_name);
                name2.setText(str_name2);
                value.setText(str_value);

                // AlertDialog.Builder needs a Context, so it is given mContext rather than this
                // dialog.
                new AlertDialog.Builder(mContext)
                        .setTitle(R.string.global_modify)
                        .setView(view)
                        .setPositiveButton(R.string.global_save,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Writes the field text for the captured row id without
                                        // running CheckName or CheckFakeDB.
                                        BradeMexFakeDB.updateBradeMexFake(info.id, name.getText().toString(), name2.getText().toString(), value.getText().toString());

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
                // The row is deleted at once, and the requery drops it from the cursor.
                BradeMexFakeDB.deleteBradeMexFake(info.id);
                cursor.requery();
                return true;

        }
        // Any other item id is reported as not handled.
        return false;
    }
    /* ContextMenu */

}
