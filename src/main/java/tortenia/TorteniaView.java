/*
 * Places between one and five TextViews on a RelativeLayout drawn over the brain picture. Each
 * public overload packs its views and params into two arrays of equal length and passes them to
 * the private method, which adds the views in order. A null params entry gets a default 110 by 50
 * dp box pinned to the area for its position, while a supplied entry is used as it is and its area
 * is not applied.
 */
package tortenia;

import android.content.Context;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Lays the brain test values out on the brain picture, each in its own area.
 */
public class TorteniaView {
    /**
     * Rule sets are indexed by view position: 0 is the centre, 1 top-left, 2 top-right, 3
     * bottom-left and 4 bottom-right. The five entries match the largest overload.
     */
    private static final int[][] AREAS = {
            {RelativeLayout.CENTER_IN_PARENT},
            {RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_LEFT},
            {RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_RIGHT},
            {RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_LEFT},
            {RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_RIGHT}};

    private Context mContext;
    private RelativeLayout mLayout;

    public TorteniaView(Context context, RelativeLayout layout) {
        mContext = context;
        mLayout = layout;
    }

    /**
     * With a null p1, the single view lands in the centre area.
     */
    public void setBrainValues(TextView tv1, RelativeLayout.LayoutParams p1) {
        setBrainValues(new TextView[]{tv1}, new RelativeLayout.LayoutParams[]{p1});
    }

    public void setBrainValues(TextView tv1, TextView tv2, RelativeLayout.LayoutParams p1, RelativeLayout.LayoutParams p2) {
        setBrainValues(new TextView[]{tv1, tv2}, new RelativeLayout.LayoutParams[]{p1, p2});
    }

    public void setBrainValues(TextView tv1, TextView tv2, TextView tv3, RelativeLayout.LayoutParams p1, RelativeLayout.LayoutParams p2, RelativeLayout.LayoutParams p3) {
        setBrainValues(new TextView[]{tv1, tv2, tv3}, new RelativeLayout.LayoutParams[]{p1, p2, p3});
    }

    public void setBrainValues(TextView tv1, TextView tv2, TextView tv3, TextView tv4, RelativeLayout.LayoutParams p1, RelativeLayout.LayoutParams p2, RelativeLayout.LayoutParams p3, RelativeLayout.LayoutParams p4) {
        setBrainValues(new TextView[]{tv1, tv2, tv3, tv4}, new RelativeLayout.LayoutParams[]{p1, p2, p3, p4});
    }

    public void setBrainValues(TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5, RelativeLayout.LayoutParams p1, RelativeLayout.LayoutParams p2, RelativeLayout.LayoutParams p3, RelativeLayout.LayoutParams p4, RelativeLayout.LayoutParams p5) {
        setBrainValues(new TextView[]{tv1, tv2, tv3, tv4, tv5}, new RelativeLayout.LayoutParams[]{p1, p2, p3, p4, p5});
    }

    /**
     * A null params entry places its view in the view's own area: the centre first, then the
     * four corners.
     */
    private void setBrainValues(TextView[] views, RelativeLayout.LayoutParams[] params) {
        // Converts dp to pixels; at density 2.0 the default box is 220 by 100 px.
        float density = mContext.getResources().getDisplayMetrics().density;
        for (int i = 0; i < views.length; i++) {
            RelativeLayout.LayoutParams p = params[i];
            if (p == null) {
                p = new RelativeLayout.LayoutParams((int) (110 * density), (int) (50 * density));
                for (int rule : AREAS[i])
                    p.addRule(rule);
            }
            views[i].setGravity(Gravity.CENTER);
            // Each call adds new children, so the views must not already have a parent; adding one
            // that does throws IllegalStateException.
            mLayout.addView(views[i], p);
        }
    }
}
