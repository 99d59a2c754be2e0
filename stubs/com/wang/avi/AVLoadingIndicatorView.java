// Replacement for the AVLoadingIndicatorView library (not served by Maven Central): a small
// working indicator, a turning arc, hidden until show(); the name from setIndicator is kept as
// its content description.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float angle;

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        setVisibility(INVISIBLE);
    }

    public void setIndicator(String indicatorName) {
        setContentDescription(indicatorName);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawArc(0, 0, getWidth(), getHeight(), angle, 270, true, paint);
        angle = (angle + 10) % 360;
        postInvalidateOnAnimation();
    }
}
