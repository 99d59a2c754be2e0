/*
 * Shows a full-screen translucent dialog with two text buttons and records which one closed it.
 * The negative button sets the exit flag to true and the positive button sets it to false, and
 * each then dismisses the dialog. A caller reads isExit after dismissal to decide whether to
 * leave.
 */
package com.velraria.prankapp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CloseAd_Dialog extends Dialog
{
    private RelativeLayout mContentLayout;
    private TextView mNegativeButton;
    private TextView mPositiveButton;

    /**
     * Starts false and keeps its last value, so a dialog closed without either button reports
     * false on first use.
     */
    private Boolean isExit = false;

    public Boolean isExit()
    {
        return isExit;
    }

    public CloseAd_Dialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lpWnd = new WindowManager.LayoutParams();
        // dimAmount runs from 0 (no dim) to 1 (fully dark), so 0.8 darkens the content behind the
        // dialog heavily.
        lpWnd.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWnd.dimAmount = 0.8f;
        getWindow().setAttributes(lpWnd);

        setContentView(R.layout.close_ad_dialog_layout);

        mContentLayout    = (RelativeLayout)findViewById(R.id.contentLayout);
        mNegativeButton   = (TextView)findViewById(R.id.negativeButton);
        mPositiveButton   = (TextView)findViewById(R.id.positiveButton);

        mNegativeButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                isExit = true;
                dismiss();
            }
        });

        mPositiveButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                isExit = false;
                dismiss();
            }
        });

    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
    }
}
