// Replacement for the AutoFitTextView library (not served by Maven Central): a text view that
// shrinks its text size until the text fits its box.
package com.lb.auto_fit_textview;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoResizeTextView extends AppCompatTextView {
    private static final float MIN_TEXT_SIZE = 8;

    public AutoResizeTextView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = bottom - top - getCompoundPaddingTop() - getCompoundPaddingBottom();
        TextPaint paint = new TextPaint(getPaint());
        float size = getTextSize();
        while (width > 0 && size > MIN_TEXT_SIZE) {
            paint.setTextSize(size);
            StaticLayout layout = new StaticLayout(getText(), paint, width, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
            if (layout.getHeight() <= height)
                break;
            size--;
        }
        if (size != getTextSize())
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        super.onLayout(changed, left, top, right, bottom);
    }
}
