/*
 * Builds a row of equal-width tabs, each inflated from one layout holding a title, an icon and a
 * badge view. setTabData copies the entities, rebuilds the child views, then applies the
 * selection. updateTabSelection is the one place that recolours titles and swaps icons, pairing
 * entity i with child i, so the two must stay in step by index. Click handlers and setCurrentTab
 * share mCurrentTab, which decides between a select and a reselect callback, and the badge methods
 * reach a tab by child index and return early for indexes at or past the child count.
 */
package tlz.com.app.ericdress.custom.ctrl.ctrltablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.ctrltablayout.listener.CustomTabEntity;
import tlz.com.app.ericdress.custom.ctrl.ctrltablayout.listener.OnTabSelectListener;
import tlz.com.app.ericdress.custom.ctrl.ctrltablayout.utils.UnreadMsgUtils;

/**
 * 底部导航Tab栏
 * <p>
 * Tabs of equal width, each an icon over a title, with a count badge at the icon's top right. A
 * tap selects the tab and tells the OnTabSelectListener; setCurrentTab selects without telling it.
 */
public class CtrlCommonTabLayout extends LinearLayout {

    /**
     * Filled by addAll from the caller's list, so adding to or removing from that list afterwards
     * does not shift the tabs.
     */
    private final ArrayList<CustomTabEntity> mTabEntitys = new ArrayList<>();
    /**
     * Starts at 0 and survives setTabData whenever it still fits the new tab count.
     */
    private int mCurrentTab;
    private OnTabSelectListener mListener;
    private final int mTextSelectColor;
    private final int mTextUnselectColor;
    private final float mTextSize;

    public CtrlCommonTabLayout(Context context) {
        this(context, null);
    }

    public CtrlCommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CtrlCommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // Each value comes from the layout attributes, falling back to an app resource when the
        // attribute is absent.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CtrlCommonTabLayout);
        mTextSelectColor = ta.getColor(R.styleable.CtrlCommonTabLayout_ctrlTabSelectColor,
                ContextCompat.getColor(context, R.color.ctrl_tab_text_select));
        mTextUnselectColor = ta.getColor(R.styleable.CtrlCommonTabLayout_ctrlTabUnselectColor,
                ContextCompat.getColor(context, R.color.ctrl_tab_text_unselect));
        mTextSize = ta.getDimension(R.styleable.CtrlCommonTabLayout_ctrlTabTextSize,
                getResources().getDimension(R.dimen.ctrl_common_tab_text_size));
        ta.recycle();
    }

    /**
     * Builds one tab per entity; the first tab is selected when nothing else was.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        // Cleared first so a second call replaces the tabs instead of appending to them.
        mTabEntitys.clear();
        mTabEntitys.addAll(tabEntitys);
        removeAllViews();
        for (int i = 0; i < mTabEntitys.size(); i++) {
            // Each click listener keeps its own index through this final copy.
            final int position = i;
            // Not attached here: addView below adds it with weighted params.
            View tab = LayoutInflater.from(getContext()).inflate(R.layout.ctrl_tab_common, this, false);
            TextView title = (TextView) tab.findViewById(R.id.ctrl_tab_title);
            title.setText(mTabEntitys.get(i).getTabTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With tab 2 selected, tapping tab 2 gives onTabReselect(2); tapping tab 0
                    // updates the selection first, so the listener's onTabSelect(0) already sees
                    // getCurrentTab() as 0.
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
            // Zero width with weight 1 splits the width evenly: three tabs in 300 px get 100 px
            // each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // With tab 4 selected and new data of 3 tabs, selection falls back to 0; empty data also
        // leaves 0, and the update then touches nothing.
        if (mCurrentTab >= mTabEntitys.size()) {
            mCurrentTab = 0;
        }
        updateTabSelection(mCurrentTab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.mListener = listener;
    }

    /**
     * A position matching no tab leaves every tab unselected.
     */
    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabSelection(currentTab);
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    private void updateTabSelection(int position) {
        // Bounded by both counts, in case the children and the entity list differ in size.
        for (int i = 0; i < getChildCount() && i < mTabEntitys.size(); i++) {
            View tab = getChildAt(i);
            boolean selected = i == position;
            CustomTabEntity entity = mTabEntitys.get(i);
            ((TextView) tab.findViewById(R.id.ctrl_tab_title)).setTextColor(selected ? mTextSelectColor : mTextUnselectColor);
            ((ImageView) tab.findViewById(R.id.ctrl_tab_icon)).setImageResource(
                    selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            tab.setSelected(selected);
        }
    }

    /**
     * Shows num on the badge of the tab at position ("99+" above 99; 0 or less hides it).
     */
    public void showMsg(int position, int num) {
        // Indexes at or past the child count do nothing.
        if (position >= getChildCount()) {
            return;
        }
        UnreadMsgUtils.show((TextView) getChildAt(position).findViewById(R.id.ctrl_tab_msg), num);
    }

    public void hideMsg(int position) {
        if (position >= getChildCount()) {
            return;
        }
        getChildAt(position).findViewById(R.id.ctrl_tab_msg).setVisibility(GONE);
    }

    /**
     * Moves the badge of the tab at position leftPadding dp right of the icon's right edge and
     * bottomPadding dp up from the icon's top edge (0, 0 puts its corner on the icon's corner).
     */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        if (position >= getChildCount()) {
            return;
        }
        View msg = getChildAt(position).findViewById(R.id.ctrl_tab_msg);
        // Dips become pixels: at density 2, leftPadding 5 gives a 10 px margin.
        float density = getResources().getDisplayMetrics().density;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) msg.getLayoutParams();
        lp.leftMargin = (int) (leftPadding * density);
        // A negative top margin lifts the badge above the icon's top edge.
        lp.topMargin = (int) (-bottomPadding * density);
        msg.setLayoutParams(lp);
    }
}
