/*
 * Keeps a newline-separated keyword list in the private preferences file "search_keyword" under
 * "keywords", and uses a string array resource until the first save. The dialog loads the current
 * list into a text box and saves the trimmed text. The nested main activity rebuilds its
 * suggestions from getKeywords after every change to the search text and again when the dialog
 * closes, so saved edits show at once.
 */
package search_keyword;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.velraria.prankapp.KiddingApp;
import com.velraria.prankapp.R;

import java.util.ArrayList;

/**
 * Edits the prepared keywords, one a line, and saves them.
 */
public class KeywordEditDialog extends Dialog {

    public KeywordEditDialog(Context context) {
        super(context);
        // requestWindowFeature must be called before setContentView, or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.search_keyword_edit_dialog);

        final EditText keywords = findViewById(R.id.search_keyword_edit_text);
        keywords.setText(String.join("\n", getKeywords(context)));
        findViewById(R.id.search_keyword_save_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Trimming drops leading and trailing blank lines and spaces. An empty box is
                // still saved as a non-null value, so the prepared keywords do not come back after
                // that. apply updates the in-memory preferences at once, so the suggest that runs
                // on dismiss already reads the new list.
                prefs(getContext()).edit().putString("keywords", keywords.getText().toString().trim()).apply();
                // Dismissing fires the dismiss listener that main sets, which refreshes the
                // suggestions.
                dismiss();
            }
        });
    }

    /**
     * The dialog and main both go through this one helper, so they read and write the same file.
     */
    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("search_keyword", Context.MODE_PRIVATE);
    }

    /**
     * The saved keywords, or the prepared ones until a list is saved.
     */
    static String[] getKeywords(Context context) {
        String saved = prefs(context).getString("keywords", null);
        // A saved "cat\ndog" splits into two keywords. Blank lines inside the text stay as empty
        // entries.
        return saved == null ? context.getResources().getStringArray(R.array.search_keyword_defaults) : saved.split("\n");
    }

    /**
     * A fake search box: whatever is typed, the suggestions are the typed text followed by each
     * prepared keyword.
     */
    public static class main extends AppCompatActivity {
        FrameLayout mBannerLayout;
        EditText mSearch;
        ArrayAdapter<String> mSuggestions;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.search_keyword_main);

            mBannerLayout = (FrameLayout)findViewById(R.id.banners_layout);
            ((KiddingApp)getApplication()).loadAd(mBannerLayout);

            mSearch = findViewById(R.id.search_keyword_box);
            // The adapter is backed by a mutable ArrayList, so clear and add work. An array-backed
            // adapter would throw on add.
            mSuggestions = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
            ((ListView) findViewById(R.id.search_keyword_list)).setAdapter(mSuggestions);
            mSearch.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                // Fires once per edit, so the suggestions follow every keystroke.
                public void afterTextChanged(Editable s) {
                    suggest();
                }
            });
            findViewById(R.id.search_keyword_edit_btn).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    KeywordEditDialog dialog = new KeywordEditDialog(main.this);
                    // Re-reads the list whenever the dialog closes, whether or not Save was
                    // pressed.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        public void onDismiss(DialogInterface dialogInterface) {
                            suggest();
                        }
                    });
                    dialog.show();
                }
            });
        }

        void suggest() {
            // Trimming turns "  pizza " into "pizza", so with keywords cat and dog the list shows
            // "pizza cat" and "pizza dog".
            String typed = mSearch.getText().toString().trim();
            mSuggestions.clear();
            // A box that is empty or holds only spaces leaves the list empty.
            if (typed.length() != 0)
                for (String keyword : getKeywords(this))
                    mSuggestions.add(typed + " " + keyword);
        }
    }
}
