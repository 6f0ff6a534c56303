/*
 * Draws a segmented switch: one outline drawn as the layout's background, with a plain TextView
 * per title laid out at equal widths. setTabData rebuilds the segments and applies the selection;
 * updateTabSelection gives the selected segment a filled background and white text and clears the
 * others. Click handlers and setCurrentTab share mCurrentTab, which decides between a select and a
 * reselect callback.
 */
package tlz.com.app.ericdress.custom.ctrl.ctrltablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.ctrltablayout.listener.OnTabSelectListener;

/**
 * 分段选择Tab栏
 * <p>
 * A segmented switch: titled segments of equal width in an outlined bar, the selected one filled
 * with the bar colour. A tap selects the segment and tells the OnTabSelectListener; setCurrentTab
 * selects without telling it.
 */
public class CtrlSegmentTabLayout extends LinearLayout {

    /**
     * Holds the array as passed, not a copy.
     */
    private String[] mTitles = new String[0];
    private int mCurrentTab;
    private OnTabSelectListener mListener;
    private final int mBarColor;
    private final int mTextUnselectColor;
    private final float mTextSize;
    private final float mCornerRadius;
    private final int mStrokeWidth;

    public CtrlSegmentTabLayout(Context context) {
        this(context, null);
    }

    public CtrlSegmentTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CtrlSegmentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CtrlSegmentTabLayout);
        mBarColor = ta.getColor(R.styleable.CtrlSegmentTabLayout_ctrlIndicatorColor,
                ContextCompat.getColor(context, R.color.ctrl_tab_indicator));
        // Unselected text defaults to the bar colour, so it reads against the transparent
        // background.
        mTextUnselectColor = ta.getColor(R.styleable.CtrlSegmentTabLayout_ctrlTabUnselectColor, mBarColor);
        mTextSize = ta.getDimension(R.styleable.CtrlSegmentTabLayout_ctrlTabTextSize,
                getResources().getDimension(R.dimen.ctrl_tab_text_size));
        ta.recycle();
        mCornerRadius = getResources().getDimension(R.dimen.ctrl_segment_corner);
        // At least 1 px: density 0.75 truncates to 0 and becomes 1, while density 3 gives 3.
        mStrokeWidth = Math.max(1, (int) getResources().getDisplayMetrics().density);

        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(mCornerRadius);
        frame.setStroke(mStrokeWidth, mBarColor);
        frame.setColor(Color.TRANSPARENT);
        setBackground(frame);
        // Padding equal to the stroke keeps the segment fills inside the outline.
        setPadding(mStrokeWidth, mStrokeWidth, mStrokeWidth, mStrokeWidth);
    }

    public void setTabData(String[] titles) {
        mTitles = titles;
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            // Each click listener keeps its own index through this final copy.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            // The size is in pixels, as getDimension returns it.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With segment 1 selected, tapping it gives onTabReselect(1); tapping segment
                    // 0 updates the fill first, then calls onTabSelect(0).
                    if (mCurrentTab != position) {
                        setCurrentTab(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            // Zero width with weight 1 gives every segment an equal share of the width.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // An index too large for the new titles falls back to the first segment.
        if (mCurrentTab >= titles.length) {
            mCurrentTab = 0;
        }
        updateTabSelection(mCurrentTab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.mListener = listener;
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabSelection(currentTab);
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    /**
     * A position matching no segment leaves all of them unfilled.
     */
    private void updateTabSelection(int position) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? Color.WHITE : mTextUnselectColor);
            if (selected) {
                // Only the outer corners of the end segments are rounded.
                float left = i == 0 ? mCornerRadius : 0;
                // A lone segment gets both radii, so its fill matches the whole rounded outline.
                float right = i == count - 1 ? mCornerRadius : 0;
                GradientDrawable fill = new GradientDrawable();
                fill.setColor(mBarColor);
                // The eight values are x and y radius pairs for the top-left, top-right,
                // bottom-right and bottom-left corners.
                fill.setCornerRadii(new float[]{left, left, right, right, right, right, left, left});
                tab.setBackground(fill);
            } else {
                // Dropping the background shows the transparent bar behind the unselected segment.
                tab.setBackground(null);
            }
        }
    }
}
