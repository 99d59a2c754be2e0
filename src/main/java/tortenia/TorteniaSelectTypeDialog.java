/*
 * Shows six image choices and records which one was tapped as a type number before closing itself.
 * The first five images map to types 1 to 5, and the sixth picks one of those five at random. A
 * caller reads the choice with getSELECTED_TYPE once the dialog is gone; the value stays -1 if the
 * dialog closed without a tap.
 */
package tortenia;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.velraria.prankapp.R;

import java.util.Random;

public class TorteniaSelectTypeDialog extends Dialog implements View.OnClickListener{

    Context mContext;

    ImageView iv_tortenia_dialog_type1;
    ImageView iv_tortenia_dialog_type2;
    ImageView iv_tortenia_dialog_type3;
    ImageView iv_tortenia_dialog_type4;
    ImageView iv_tortenia_dialog_type5;
    ImageView iv_tortenia_dialog_type6;

    /**
     * -1 marks no choice; a tap stores a value from 1 to 5.
     */
    private int SELECTED_TYPE = -1;

    public TorteniaSelectTypeDialog(Context context) {
        super(context);

        // The no-title feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.tortenia_add_dialog_type);

        mContext = context;

        // The views come from the dialog's own layout, so they can only be found after
        // setContentView.
        iv_tortenia_dialog_type1 = (ImageView) findViewById(R.id.tortenia_type_dialog_type1);
        iv_tortenia_dialog_type2 = (ImageView) findViewById(R.id.tortenia_type_dialog_type2);
        iv_tortenia_dialog_type3 = (ImageView) findViewById(R.id.tortenia_type_dialog_type3);
        iv_tortenia_dialog_type4 = (ImageView) findViewById(R.id.tortenia_type_dialog_type4);
        iv_tortenia_dialog_type5 = (ImageView) findViewById(R.id.tortenia_type_dialog_type5);
        iv_tortenia_dialog_type6 = (ImageView) findViewById(R.id.tortenia_type_dialog_type6);

        iv_tortenia_dialog_type1.setOnClickListener(this);
        iv_tortenia_dialog_type2.setOnClickListener(this);
        iv_tortenia_dialog_type3.setOnClickListener(this);
        iv_tortenia_dialog_type4.setOnClickListener(this);
        iv_tortenia_dialog_type5.setOnClickListener(this);
        iv_tortenia_dialog_type6.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Every branch stores the type before dismissing, so the value is already set when the
        // dialog closes.
        switch (v.getId()) {
            case R.id.tortenia_type_dialog_type1:
                setSELECTED_TYPE(1);
                this.dismiss();
                break;
            case R.id.tortenia_type_dialog_type2:
                setSELECTED_TYPE(2);
                this.dismiss();
                break;
            case R.id.tortenia_type_dialog_type3:
                setSELECTED_TYPE(3);
                this.dismiss();
                break;
            case R.id.tortenia_type_dialog_type4:
                setSELECTED_TYPE(4);
                this.dismiss();
                break;
            case R.id.tortenia_type_dialog_type5:
                setSELECTED_TYPE(5);
                this.dismiss();
                break;
            case R.id.tortenia_type_dialog_type6:
                // random type between 1 and 5
                setSELECTED_TYPE(new Random().nextInt(5)+1);
                this.dismiss();
                break;
        }
    }

    public int getSELECTED_TYPE() {
        return SELECTED_TYPE;
    }

    /**
     * No range check: any int, -1 included, can be stored from outside.
     */
    public void setSELECTED_TYPE(int selected) {
        SELECTED_TYPE = selected;
    }

}
