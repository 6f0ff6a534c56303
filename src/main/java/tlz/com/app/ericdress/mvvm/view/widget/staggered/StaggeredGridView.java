/*
 * Places adapter items in two columns from a record per item, built lazily in position order.
 * measureNextItem() gets a view, measures it at the column width, puts it under the shorter
 * column, stores its top, height and column, and then scraps the view. layoutChildren() clamps
 * mScrollY, measures only as far as needed, picks the items overlapping the viewport, reattaches
 * or creates their views, adds the footers in view and scraps the rest. Drags and flings only
 * change mScrollY through scrollContentTo() and lay out again.
 */
package tlz.com.app.ericdress.mvvm.view.widget.staggered;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

import tlz.com.app.ericdress.R;

/**
 * 瀑布流
 * <p>
 * A vertically scrolling grid of two columns in which each item goes under the shorter column, so
 * items of different heights pack without gaps; footer views follow the last item across the full
 * width. Only the items in view (and those between them) are attached, in position order, so
 * getChildAt(position - getFirstVisiblePosition()) is the view of position; views that leave are
 * recycled through the adapter's convertView. Scrolling is reported to an AbsListView
 * OnScrollListener, with the item counts including the footers; as there is no AbsListView here,
 * its view argument is null.
 */
public class StaggeredGridView extends AdapterView<ListAdapter> {

    private static final int COLUMN_COUNT = 2;

    private ListAdapter mAdapter;
    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onInvalidated() {
            onDataChanged();
        }
    };
    /**
     * Footers in order. They are attached as children only while in view, and they never go into
     * the scrap.
     */
    private final List<View> mFooterViews = new ArrayList<>();
    private AbsListView.OnScrollListener mOnScrollListener;

    /**
     * Top and height (in content pixels) and column of each item measured so far, in position
     * order. Item tops never decrease with position, as each goes under the shorter column.
     */
    private final ArrayList<int[]> mRecords = new ArrayList<>();
    /**
     * Next free top in each column: the bottom of its last item plus mItemMargin, so an item
     * placed there keeps the margin below the one above.
     */
    private final int[] mColumnBottoms = new int[COLUMN_COUNT];
    /**
     * Width of one column from the last layout. It is 0 before the first layout, which
     * setSelection() and layoutChildren() treat as not ready.
     */
    private int mColumnWidth;
    private final int mItemMargin;

    /**
     * Scroll offset in content pixels; layouts keep it between 0 and getMaxScrollY().
     */
    private int mScrollY;
    /**
     * Position of the first attached child. Positions from mItemCount upward stand for footers,
     * with footer i at mItemCount + i.
     */
    private int mFirstPosition;
    /**
     * Cached so that onDataChanged() can compare the new count with the old one.
     */
    private int mItemCount;
    /**
     * Detached item views keyed by view type; obtainView() hands them back as convertView.
     */
    private final SparseArray<ArrayList<View>> mScrapViews = new SparseArray<>();

    private final OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final int mMinimumVelocity;
    private final int mMaximumVelocity;
    /**
     * mLastY is the y of the previous event, for drag deltas; mDownY is the y of the touch down,
     * for the slop test.
     */
    private float mLastY;
    private float mDownY;
    private boolean mIsBeingDragged;
    /**
     * The last state reported, so that setScrollState() reports only changes.
     */
    private int mScrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

    public StaggeredGridView(Context context) {
        this(context, null);
    }

    public StaggeredGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StaggeredGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mItemMargin = getResources().getDimensionPixelSize(R.dimen.ctrl_staggered_item_margin);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
        setWillNotDraw(false);
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        // The old views are scrapped under the old adapter's types and then the scrap is cleared,
        // so no view from the old adapter is handed to the new one.
        recycleAllChildren();
        mScrapViews.clear();
        mAdapter = adapter;
        resetRecords();
        mScrollY = 0;
        mItemCount = adapter == null ? 0 : adapter.getCount();
        if (adapter != null) {
            adapter.registerDataSetObserver(mDataSetObserver);
        }
        requestLayout();
    }

    public void addFooterView(View view) {
        // Adding the same view again is ignored.
        if (!mFooterViews.contains(view)) {
            mFooterViews.add(view);
            requestLayout();
        }
    }

    public boolean removeFooterView(View view) {
        if (!mFooterViews.remove(view)) {
            return false;
        }
        // A footer is a child only while it is in view; otherwise it is only dropped from the
        // list.
        if (view.getParent() == this) {
            removeViewInLayout(view);
        }
        requestLayout();
        return true;
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * Scrolls so that the item at position is at the top.
     */
    @Override
    public void setSelection(int position) {
        // Does nothing before the first layout or for a position outside the adapter.
        if (mColumnWidth <= 0 || position < 0 || position >= mItemCount) {
            return;
        }
        // Items are measured in order up to position so that its top is known. scrollContentTo()
        // then clamps the scroll, so an item near the end may not reach the top.
        ensureRecords(position);
        scrollContentTo(mRecords.get(position)[0]);
    }

    @Override
    public int getFirstVisiblePosition() {
        return mFirstPosition;
    }

    @Override
    public int getLastVisiblePosition() {
        // Attached footers count too, so this can exceed mItemCount - 1; with no children it is
        // mFirstPosition - 1.
        return mFirstPosition + getChildCount() - 1;
    }

    private void onDataChanged() {
        int newCount = mAdapter == null ? 0 : mAdapter.getCount();
        // Items already measured are kept when the list grows (a page added at the end); any other
        // change measures everything again.
        if (newCount <= mItemCount) {
            resetRecords();
        }
        mItemCount = newCount;
        // Views are scrapped now, and the requested layout rebuilds the children from the records.
        recycleAllChildren();
        requestLayout();
    }

    private void resetRecords() {
        mRecords.clear();
        for (int i = 0; i < COLUMN_COUNT; i++) {
            mColumnBottoms[i] = 0;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the sizes of the specs as they are, whatever their modes; the grid does not size
        // itself to its content.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // For example, with a width of 720, padding of 16 on each side and a margin of 8: (720 -
        // 32 - 8) / 2 = 340 px per column.
        int columnWidth = (right - left - getPaddingLeft() - getPaddingRight() - (COLUMN_COUNT - 1) * mItemMargin) / COLUMN_COUNT;
        // Item heights depend on the column width, so a new width discards every record and every
        // attached view.
        if (columnWidth != mColumnWidth) {
            mColumnWidth = columnWidth;
            recycleAllChildren();
            resetRecords();
        }
        layoutChildren();
    }

    private int getViewportHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * Measures items in order until position is measured (or all are).
     */
    private void ensureRecords(int position) {
        // Stops at the last item when position is past the end.
        while (mRecords.size() <= position && mRecords.size() < mItemCount) {
            measureNextItem();
        }
    }

    /**
     * Measures items until the next one would start below bottom (content pixels).
     */
    private void ensureRecordsTo(int bottom) {
        // Item tops never decrease, so once the shortest column reaches bottom, every item that
        // starts above bottom is recorded.
        while (mRecords.size() < mItemCount && shortestColumnBottom() < bottom) {
            measureNextItem();
        }
    }

    private int shortestColumn() {
        int column = 0;
        for (int i = 1; i < COLUMN_COUNT; i++) {
            // Ties go to the lower index, so with equal heights the next item goes into the left
            // column.
            if (mColumnBottoms[i] < mColumnBottoms[column]) {
                column = i;
            }
        }
        return column;
    }

    private int shortestColumnBottom() {
        return mColumnBottoms[shortestColumn()];
    }

    private void measureNextItem() {
        int position = mRecords.size();
        // The view is only borrowed to learn its height; it goes straight to the scrap and is
        // reused when the item is shown.
        View view = obtainView(position);
        measureItem(view);
        int column = shortestColumn();
        int top = mColumnBottoms[column];
        mRecords.add(new int[]{top, view.getMeasuredHeight(), column});
        // For example, with a margin of 8, an item of height 300 placed in an empty column records
        // top 0 and moves that column's bottom to 308.
        mColumnBottoms[column] = top + view.getMeasuredHeight() + mItemMargin;
        addScrapView(view, position);
    }

    private void measureItem(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A fixed layout height is used exactly; otherwise the item takes the height its content
        // wants at the column width.
        int heightSpec = lp != null && lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(MeasureSpec.makeMeasureSpec(mColumnWidth, MeasureSpec.EXACTLY), heightSpec);
    }

    private void measureFooter(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int heightSpec = lp != null && lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // Footers span the full content width rather than one column.
        view.measure(MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                heightSpec);
    }

    private View obtainView(int position) {
        int type = mAdapter.getItemViewType(position);
        ArrayList<View> scrap = mScrapViews.get(type);
        // Takes the most recently scrapped view of the item's type; with none left, the adapter
        // gets null and creates a view.
        View convertView = scrap == null || scrap.isEmpty() ? null : scrap.remove(scrap.size() - 1);
        return mAdapter.getView(position, convertView, this);
    }

    private void addScrapView(View view, int position) {
        int type = mAdapter.getItemViewType(position);
        ArrayList<View> scrap = mScrapViews.get(type);
        if (scrap == null) {
            scrap = new ArrayList<>();
            mScrapViews.put(type, scrap);
        }
        scrap.add(view);
    }

    private void recycleAllChildren() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int position = mFirstPosition + i;
            // Footers, and positions at or past the current count, are dropped rather than
            // scrapped.
            if (mAdapter != null && position < mItemCount && !mFooterViews.contains(child)) {
                addScrapView(child, position);
            }
        }
        removeAllViewsInLayout();
        mFirstPosition = 0;
    }

    /**
     * Height of all content, or -1 while items remain unmeasured.
     */
    private int getContentHeight() {
        // The total is unknown until every item has a record, hence -1.
        if (mRecords.size() < mItemCount) {
            return -1;
        }
        int height = 0;
        // The tallest column bottom includes a trailing mItemMargin; the footer heights are added
        // below it.
        for (int bottom : mColumnBottoms) {
            height = Math.max(height, bottom);
        }
        for (View footer : mFooterViews) {
            measureFooter(footer);
            height += footer.getMeasuredHeight();
        }
        return height;
    }

    private int getMaxScrollY() {
        // Measures up to two viewports past the current offset and no further. Unless that reaches
        // the last item, the maximum is treated as unbounded, and items keep being measured as
        // scrolling brings them near.
        ensureRecordsTo(mScrollY + getViewportHeight() * 2);
        int contentHeight = getContentHeight();
        if (contentHeight < 0) {
            return Integer.MAX_VALUE;
        }
        return Math.max(0, contentHeight - getViewportHeight());
    }

    /**
     * Attaches the views from the first item in view to the last (then the footers in view),
     * reusing the views already attached, and places them at the scroll offset.
     */
    private void layoutChildren() {
        if (mAdapter == null || mColumnWidth <= 0) {
            recycleAllChildren();
            return;
        }
        // Clamped first, so a shrunk list or a taller viewport never leaves the offset past the
        // end.
        mScrollY = Math.max(0, Math.min(mScrollY, getMaxScrollY()));
        int viewportTop = mScrollY;
        int viewportBottom = mScrollY + getViewportHeight();
        ensureRecordsTo(viewportBottom);

        int first = -1;
        int last = -1;
        for (int i = 0; i < mRecords.size(); i++) {
            int[] record = mRecords.get(i);
            // Item tops never decrease with position, so the first record that starts at or below
            // the viewport ends the search.
            if (record[0] >= viewportBottom) {
                break;
            }
            // An item overlapping the viewport by one pixel counts as in view. Items between first
            // and last are attached even if they lie above the viewport in the other column, so
            // the children stay one run of positions.
            if (record[0] + record[1] > viewportTop) {
                if (first < 0) {
                    first = i;
                }
                last = i;
            }
        }

        // When a footer is in view, every item after first is attached, so the run of positions
        // reaches the footers without a gap.
        if (first >= 0 && mRecords.size() == mItemCount && footersInView(viewportTop, viewportBottom)) {
            last = mItemCount - 1;
        }

        // Current children by position, detached but kept, so matching views are reused without
        // being bound or measured again.
        SparseArray<View> oldViews = new SparseArray<>();
        for (int i = 0; i < getChildCount(); i++) {
            oldViews.put(mFirstPosition + i, getChildAt(i));
        }
        detachAllViewsFromParent();

        int left = getPaddingLeft();
        int top = getPaddingTop() - mScrollY;
        // With no item in view, the first position is the one after the records.
        int newFirst = first < 0 ? mRecords.size() : first;
        if (first >= 0) {
            for (int position = first; position <= last; position++) {
                View view = oldViews.get(position);
                int[] record = mRecords.get(position);
                if (view != null) {
                    oldViews.remove(position);
                    // A reused view keeps its earlier measurement, taken at the same column width.
                    attachViewToParent(view, -1, view.getLayoutParams());
                } else {
                    view = obtainView(position);
                    measureItem(view);
                    ViewGroup.LayoutParams lp = view.getLayoutParams();
                    // New views are measured at the column width and added without requesting
                    // another layout.
                    addViewInLayout(view, -1, lp != null ? lp : generateDefaultLayoutParams(), true);
                }
                // For example, column 1 with a width of 340 and a margin of 8 starts 348 px right
                // of the left padding.
                int childLeft = left + record[2] * (mColumnWidth + mItemMargin);
                int childTop = top + record[0];
                view.layout(childLeft, childTop, childLeft + mColumnWidth, childTop + view.getMeasuredHeight());
            }
        }

        if (mRecords.size() == mItemCount) {
            // Footers start below the taller column.
            int footerTop = 0;
            for (int bottom : mColumnBottoms) {
                footerTop = Math.max(footerTop, bottom);
            }
            // A footer is attached only while every item and earlier footer not above the viewport
            // is attached too, so positions stay contiguous.
            boolean attachedAll = first < 0 || last == mItemCount - 1;
            for (int i = 0; i < mFooterViews.size(); i++) {
                View footer = mFooterViews.get(i);
                measureFooter(footer);
                boolean inView = footerTop < viewportBottom && footerTop + footer.getMeasuredHeight() > viewportTop;
                if (inView && attachedAll) {
                    if (first < 0 && getChildCount() == 0) {
                        // With no item attached, the first child is this footer, so mFirstPosition
                        // names it as mItemCount + i.
                        newFirst = mItemCount + i;
                    }
                    oldViews.remove(mItemCount + i);
                    if (footer.getParent() == null) {
                        ViewGroup.LayoutParams lp = footer.getLayoutParams();
                        addViewInLayout(footer, -1, lp != null ? lp : generateDefaultLayoutParams(), true);
                    } else {
                        attachViewToParent(footer, -1, footer.getLayoutParams());
                    }
                    footer.layout(left, top + footerTop, left + footer.getMeasuredWidth(),
                            top + footerTop + footer.getMeasuredHeight());
                } else if (footerTop + footer.getMeasuredHeight() > viewportTop) {
                    // A footer not above the viewport but left unattached stops the later footers
                    // from being attached.
                    attachedAll = false;
                }
                footerTop += footer.getMeasuredHeight();
            }
        }

        // Views no longer in view leave: item views go to the scrap for reuse.
        for (int i = 0; i < oldViews.size(); i++) {
            int position = oldViews.keyAt(i);
            View view = oldViews.valueAt(i);
            // Finishes removing a view that was detached above and not reattached.
            removeDetachedView(view, false);
            if (position < mItemCount && !mFooterViews.contains(view)) {
                addScrapView(view, position);
            }
        }
        mFirstPosition = newFirst;
        invalidate();
        if (mOnScrollListener != null) {
            // The visible count includes attached footers, and the total includes all footers.
            mOnScrollListener.onScroll(null, mFirstPosition, getChildCount(), mItemCount + mFooterViews.size());
        }
    }

    private boolean footersInView(int viewportTop, int viewportBottom) {
        int footerTop = 0;
        for (int bottom : mColumnBottoms) {
            footerTop = Math.max(footerTop, bottom);
        }
        int footerBottom = footerTop;
        for (View footer : mFooterViews) {
            measureFooter(footer);
            footerBottom += footer.getMeasuredHeight();
        }
        return !mFooterViews.isEmpty() && footerTop < viewportBottom && footerBottom > viewportTop;
    }

    private void scrollContentTo(int y) {
        // Clamping here bounds drags, flings and setSelection() alike; an unchanged offset skips
        // the layout.
        int target = Math.max(0, Math.min(y, getMaxScrollY()));
        if (target != mScrollY) {
            mScrollY = target;
            layoutChildren();
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (direction < 0) {
            return mScrollY > 0;
        }
        // While items remain unmeasured, getMaxScrollY() is Integer.MAX_VALUE, so scrolling down
        // is reported as possible.
        return mScrollY < getMaxScrollY();
    }

    private void setScrollState(int state) {
        if (state != mScrollState) {
            mScrollState = state;
            if (mOnScrollListener != null) {
                mOnScrollListener.onScrollStateChanged(null, state);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                // A touch during a fling stops it and belongs to the grid.
                mIsBeingDragged = !mScroller.isFinished();
                mScroller.abortAnimation();
                if (mIsBeingDragged) {
                    setScrollState(AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Past the slop the grid takes the gesture and stops its ancestors from
                // intercepting it.
                if (!mIsBeingDragged && Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                    mIsBeingDragged = true;
                    mLastY = ev.getY();
                    setScrollState(AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
        }
        // Returning true sends the rest of the gesture to onTouchEvent().
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // One tracker serves each gesture; it is recycled on up or cancel.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mScroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                if (!mIsBeingDragged && Math.abs(y - mDownY) > mTouchSlop) {
                    mIsBeingDragged = true;
                    setScrollState(AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
                }
                if (mIsBeingDragged) {
                    // A finger moving up (y getting smaller) raises mScrollY and shows later
                    // items.
                    scrollContentTo(mScrollY + Math.round(mLastY - y));
                }
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (mIsBeingDragged) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    float velocity = mVelocityTracker.getYVelocity();
                    if (Math.abs(velocity) > mMinimumVelocity) {
                        // The fling's limits are 0 and Integer.MAX_VALUE / 2 rather than the
                        // content end, which may not be known yet; computeScroll() stops it once
                        // clamping holds the offset.
                        mScroller.fling(0, mScrollY, 0, (int) -velocity, 0, 0, 0, Integer.MAX_VALUE / 2);
                        setScrollState(AbsListView.OnScrollListener.SCROLL_STATE_FLING);
                        postInvalidateOnAnimation();
                    } else {
                        setScrollState(AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
                    }
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Only a cancel sets idle here; on up, idle or fling was already set above.
                if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    setScrollState(AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
                }
                mIsBeingDragged = false;
                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int before = mScrollY;
            scrollContentTo(mScroller.getCurrY());
            // stuck means the scroller moved but clamping kept the offset, so the fling has
            // reached the top or the end.
            boolean stuck = mScrollY == before && mScroller.getCurrY() != before;
            if (mScroller.isFinished() || stuck) {
                mScroller.abortAnimation();
                setScrollState(AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            } else {
                postInvalidateOnAnimation();
            }
        }
    }
}
