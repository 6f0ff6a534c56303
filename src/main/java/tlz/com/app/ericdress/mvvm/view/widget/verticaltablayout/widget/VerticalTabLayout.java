/*
 * Keeps a scrolling column of TabViews in step with a ViewPager. setupWithViewPager attaches to
 * the pager and its adapter, then builds one tab per page; an adapter change rebuilds them all.
 * Each tab's click turns the pager, and the pager's onPageSelected callback calls setTabSelected.
 * That method marks one tab and centres it. mSelectedTab holds the last position passed in.
 */
package tlz.com.app.ericdress.mvvm.view.widget.verticaltablayout.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.mvvm.view.widget.verticaltablayout.adapter.TabAdapter;

/**
 * 竖直Tab栏
 * <p>
 * A scrolling column of tabs, one per page of a ViewPager. When the pager's adapter is a
 * TabAdapter, each tab takes its title, icon and background from it; otherwise the page title. A
 * tap turns the pager to that page, the pager's page is the selected tab, and the tabs are built
 * again whenever the adapter reports a change.
 */
public class VerticalTabLayout extends ScrollView implements ViewPager.OnPageChangeListener {

    /**
     * The ScrollView's single child; every tab is added here, and it is cleared before each
     * rebuild.
     */
    private final LinearLayout mTabStrip;
    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    /**
     * Both data-change callbacks discard and rebuild every tab, so the tabs never hold stale
     * titles or counts.
     */
    private final DataSetObserver mPagerAdapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPagerAdapter();
        }

        @Override
        public void onInvalidated() {
            populateFromPagerAdapter();
        }
    };
    private int mSelectedTab;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The strip fills the full height even when there are too few tabs to scroll.
        setFillViewport(true);
        setVerticalScrollBarEnabled(false);
        mTabStrip = new LinearLayout(context);
        mTabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(mTabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Builds the tabs from the pager's adapter (which must be set first) and follows the pager.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        // The old pager and adapter are detached first, so switching pagers does not leave stale
        // callbacks rebuilding these tabs.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        if (mPagerAdapter != null) {
            mPagerAdapter.unregisterDataSetObserver(mPagerAdapterObserver);
        }
        mViewPager = viewPager;
        // The adapter is read only at this call; an adapter set on the pager later is not picked
        // up until this method runs again. A null pager clears every tab.
        mPagerAdapter = viewPager == null ? null : viewPager.getAdapter();
        if (mViewPager != null) {
            mViewPager.addOnPageChangeListener(this);
        }
        if (mPagerAdapter != null) {
            mPagerAdapter.registerDataSetObserver(mPagerAdapterObserver);
        }
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        mTabStrip.removeAllViews();
        if (mPagerAdapter == null) {
            return;
        }
        int tabHeight = getResources().getDimensionPixelSize(R.dimen.ctrl_vtab_height);
        int count = mPagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // A final copy of the index, so each click listener turns the pager to its own page.
            final int position = i;
            TabView tab = new TabView(getContext());
            if (mPagerAdapter instanceof TabAdapter) {
                TabAdapter tabAdapter = (TabAdapter) mPagerAdapter;
                tab.setTitle(tabAdapter.getTitle(i));
                // With a TabAdapter, a null icon gives a text-only tab and a background of 0 keeps
                // the default.
                tab.setIcon(tabAdapter.getIcon(i));
                tab.setBackground(tabAdapter.getBackground(i));
            } else {
                CharSequence title = mPagerAdapter.getPageTitle(i);
                // A null page title becomes an empty string, with the default colours from the
                // Builder.
                tab.setTitle(new ITabView.TabTitle.Builder().setContent(title == null ? "" : title.toString()).build());
            }
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(position);
                    }
                }
            });
            mTabStrip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, tabHeight));
        }
        // Without a pager, the first tab is selected.
        setTabSelected(mViewPager == null ? 0 : mViewPager.getCurrentItem());
    }

    public int getSelectedTabPosition() {
        return mSelectedTab;
    }

    /**
     * Marks the tab at position selected and scrolls it into view.
     */
    public void setTabSelected(int position) {
        mSelectedTab = position;
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            mTabStrip.getChildAt(i).setSelected(i == position);
        }
        // A position at or past the tab count, for example after the adapter shrinks, leaves every
        // tab unselected and skips the scroll.
        if (position < mTabStrip.getChildCount()) {
            final View tab = mTabStrip.getChildAt(position);
            // The scroll is posted so it runs after layout, when the tab's top and height are
            // known.
            post(new Runnable() {
                @Override
                public void run() {
                    // This centres the tab. For example, top 600, height 100 and a 400-pixel view
                    // give 600 + 50 − 200 = 450. A first tab (top 0) gives −150, which is clamped
                    // to 0.
                    int y = tab.getTop() + tab.getHeight() / 2 - getHeight() / 2;
                    smoothScrollTo(0, Math.max(0, y));
                }
            });
        }
    }

    /**
     * Selection changes only when a page is settled on, not while the pager is being dragged.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setTabSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
