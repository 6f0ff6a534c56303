/*
 * Pager callbacks drive the bar. setViewPager registers it as the pager's page-change listener and
 * rebuilds the tab row. onPageScrolled records which page is under the drag and how far the drag
 * has gone, then scrolls the bar and repaints it. onPageSelected recolours the tabs. mCurrentTab
 * and mCurrentPositionOffset are the shared state that scrollToCurrentTab and onDraw both read, so
 * the scroll position and the indicator stay in step. No tab views exist until setViewPager has
 * run.
 */
package tlz.com.app.ericdress.custom.ctrl.ctrltablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tlz.com.app.ericdress.R;

/**
 * 跟随ViewPager滑动的Tab栏
 * <p>
 * A scrolling row of tabs titled by a ViewPager's page titles, with an indicator under the current
 * tab that follows the pager as it is dragged. A tap on a tab turns the pager to that page. When
 * the tabs are narrower than the bar they share its width.
 */
public class CtrlSlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private final LinearLayout mTabsContainer;
    private ViewPager mViewPager;
    /**
     * Index of the page the pager last reported as current or under the drag. It can point past
     * the tabs, so every read first checks it against the child count.
     */
    private int mCurrentTab;
    /**
     * Fraction the drag has moved from mCurrentTab toward the next page, as reported by the pager.
     * At 0 the indicator sits exactly under mCurrentTab.
     */
    private float mCurrentPositionOffset;

    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mIndicatorHeight;
    private final int mTextSelectColor;
    private final int mTextUnselectColor;
    private final float mTextSize;
    /**
     * Padding in pixels on each side of every tab's text. onDraw insets the indicator by the same
     * amount, so the indicator spans the text area rather than the whole tab.
     */
    private final int mTabPadding;

    public CtrlSlidingTabLayout(Context context) {
        this(context, null);
    }

    public CtrlSlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CtrlSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Lets the container stretch to the bar's width when its content is narrower. Together
        // with the weight-1 tabs, this is what spreads a short row across the bar.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default. Without this call the indicator would never be
        // painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CtrlSlidingTabLayout);
        mIndicatorPaint.setColor(ta.getColor(R.styleable.CtrlSlidingTabLayout_ctrlIndicatorColor,
                ContextCompat.getColor(context, R.color.ctrl_tab_indicator)));
        mIndicatorHeight = ta.getDimension(R.styleable.CtrlSlidingTabLayout_ctrlIndicatorHeight,
                getResources().getDimension(R.dimen.ctrl_tab_indicator_height));
        mTextSelectColor = ta.getColor(R.styleable.CtrlSlidingTabLayout_ctrlTabSelectColor,
                ContextCompat.getColor(context, R.color.ctrl_tab_text_select));
        mTextUnselectColor = ta.getColor(R.styleable.CtrlSlidingTabLayout_ctrlTabUnselectColor,
                ContextCompat.getColor(context, R.color.ctrl_tab_text_unselect));
        mTextSize = ta.getDimension(R.styleable.CtrlSlidingTabLayout_ctrlTabTextSize,
                getResources().getDimension(R.dimen.ctrl_tab_text_size));
        ta.recycle();
        // Read straight from resources, so unlike the values above it cannot be set from layout
        // attributes.
        mTabPadding = getResources().getDimensionPixelSize(R.dimen.ctrl_tab_padding);

        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds one tab per page of the pager's adapter, titled with its page title, and follows the
     * pager from then on. The adapter must be set first.
     */
    public void setViewPager(ViewPager vp) {
        // Unhooks the previous pager so it no longer moves this bar.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = vp;
        // A null vp throws here.
        mViewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        // Each call rebuilds the row from scratch, dropping the old tabs and their click
        // listeners.
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        // A pager without an adapter yields no tabs. The count is read only here, so later adapter
        // changes show only after setViewPager is called again.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            // getDimension has already converted the size to pixels, so passing it as sp would
            // scale it a second time.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            tab.setPadding(mTabPadding, 0, mTabPadding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the tab that is already current does nothing.
                    if (mViewPager.getCurrentItem() != position) {
                        mViewPager.setCurrentItem(position);
                    }
                }
            });
            // Weight 1 splits any spare width equally among the tabs when the row is shorter than
            // the bar.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT, 1));
        }
        // The bar starts on the pager's page with no drag offset. For example, a pager on page 2
        // gets tab 2 coloured and the indicator under it.
        mCurrentTab = mViewPager.getCurrentItem();
        mCurrentPositionOffset = 0;
        updateTabSelection(mCurrentTab);
    }

    /**
     * Turns the pager to the tab at position.
     */
    public void setCurrentTab(int currentTab) {
        // With a pager, the selection comes back through onPageSelected. Without one, it is set
        // here directly.
        if (mViewPager != null) {
            mViewPager.setCurrentItem(currentTab);
        } else {
            mCurrentTab = currentTab;
            updateTabSelection(currentTab);
        }
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? mTextSelectColor : mTextUnselectColor);
        }
        invalidate();
    }

    /**
     * Scrolls so that the current tab, moved by the drag offset, sits in the middle of the bar.
     */
    private void scrollToCurrentTab() {
        // Guards against an index with no tab behind it, such as when there are no tabs at all.
        if (mTabsContainer.getChildCount() <= mCurrentTab) {
            return;
        }
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        float left = tab.getLeft();
        if (mCurrentPositionOffset > 0 && mCurrentTab + 1 < mTabsContainer.getChildCount()) {
            View next = mTabsContainer.getChildAt(mCurrentTab + 1);
            // Moves the left edge toward the next tab. For example, tab left 0, next left 200 and
            // offset 0.25 give 50.
            left += (next.getLeft() - tab.getLeft()) * mCurrentPositionOffset;
        }
        // Centres the tab. Continuing the example with tab width 200 and bar width 400: 50 + 100 -
        // 200 = -50, and HorizontalScrollView's scrollTo clamps that to the start.
        int target = (int) (left + tab.getWidth() / 2f - getWidth() / 2f);
        scrollTo(target, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips the indicator in the layout editor preview.
        if (mTabsContainer.getChildCount() <= mCurrentTab || isInEditMode()) {
            return;
        }
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        float left = tab.getLeft() + mTabPadding;
        float right = tab.getRight() - mTabPadding;
        if (mCurrentPositionOffset > 0 && mCurrentTab + 1 < mTabsContainer.getChildCount()) {
            View next = mTabsContainer.getChildAt(mCurrentTab + 1);
            // Each edge is interpolated toward the next tab's inset edge. For example, left 16,
            // target 216 and offset 0.5 give 116.
            left += (next.getLeft() + mTabPadding - left) * mCurrentPositionOffset;
            right += (next.getRight() - mTabPadding - right) * mCurrentPositionOffset;
        }
        // The strip fills the bottom mIndicatorHeight pixels of the bar.
        canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mIndicatorPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentTab = position;
        mCurrentPositionOffset = positionOffset;
        scrollToCurrentTab();
        // Only the indicator and scroll follow the drag. Text colours change only in
        // onPageSelected.
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
