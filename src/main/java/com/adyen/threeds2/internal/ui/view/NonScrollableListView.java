/*
 * ListView that measures itself tall enough to show every row, so it never scrolls on its own and
 * can sit inside a scrolling parent.
 */
package com.adyen.threeds2.internal.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

final class NonScrollableListView extends ListView {

    public NonScrollableListView(Context context) {
        this(context, null);
    }

    public NonScrollableListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NonScrollableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, so MAX_VALUE >> 2 is the largest size
        // that fits. With AT_MOST, the list measures all of its rows.
        int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
        // Pinning the layout height to the measured height keeps the parent from making the list
        // shorter.
        getLayoutParams().height = getMeasuredHeight();
    }
}
