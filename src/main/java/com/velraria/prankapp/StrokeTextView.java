/*
 * Draws the text twice on every frame. The first pass draws the layout with the view's own paint
 * set to a black stroke, and the second is the normal fill pass in super.onDraw.
 */
package com.velraria.prankapp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that draws a black outline around its text.
 */
public class StrokeTextView extends AppCompatTextView {

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout != null) {
            Paint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            // The outline scales with the text: 48 px text gives a 6 px stroke.
            paint.setStrokeWidth(getTextSize() / 8);
            paint.setColor(Color.BLACK);
            canvas.save();
            // Moves the canvas to where TextView draws its text, so the outline lines up with the
            // fill drawn by super.
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
            layout.draw(canvas);
            canvas.restore();
            // The paint belongs to the view, so its style must go back to FILL before super draws.
            // Otherwise the fill pass would also draw only outlines.
            paint.setStyle(Paint.Style.FILL);
        }
        super.onDraw(canvas);
    }
}
