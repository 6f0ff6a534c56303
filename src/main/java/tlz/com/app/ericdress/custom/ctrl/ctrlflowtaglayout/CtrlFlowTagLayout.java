/*
 * setAdapter registers a DataSetObserver, and every adapter notification runs reloadData. That
 * method discards all tag views, asks the adapter for new ones and wires each one's click to
 * onTagClick. onTagClick updates mPosition or mCheckedPositions, the state that survives rebuilds,
 * and sets the tapped view's selected flag. onMeasure and onLayout apply the same row-break rule,
 * so the rows that are drawn match the measured height.
 */
package tlz.com.app.ericdress.custom.ctrl.ctrlflowtaglayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import tlz.com.app.ericdress.R;

/**
 * 流式标签布局
 * <p>
 * Lays out its adapter's views in rows, starting a new row when the next tag does not fit, and
 * rebuilds them whenever the adapter reports a change. A selected tag view has setSelected(true).
 * In single-select mode the selection is the position given to setPosition (or the last tapped
 * one); tapping the selected tag clears it. In multi-select mode each tap toggles a tag, and an
 * adapter implementing OnInitSelectedPosition picks the tags selected at the start. Every tap in
 * either mode is reported to the OnEnhanceTagSelectListener.
 */
public class CtrlFlowTagLayout extends ViewGroup {

    /**
     * In NONE mode a tap still reaches onTagClick, but nothing changes, and the listener is not
     * called.
     */
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    public interface OnEnhanceTagSelectListener {
        /**
         * selectedList holds the tapped position in single-select mode and every selected
         * position in multi-select mode; isSelected tells whether the tapped tag is now selected.
         */
        void onItemSelected(CtrlFlowTagLayout parent, List<Integer> selectedList, boolean isSelected);
    }

    private ListAdapter mAdapter;
    /**
     * Both notifications rebuild every tag view from scratch. Anything set directly on the old
     * views is lost, while selection is restored from mPosition and mCheckedPositions.
     */
    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }

        @Override
        public void onInvalidated() {
            reloadData();
        }
    };
    /**
     * The mode is read at each rebuild and each tap, so it must be set before setAdapter for the
     * first tags to show their selection.
     */
    private int mTagCheckMode = FLOW_TAG_CHECKED_NONE;
    private int mPosition = -1;
    /**
     * A sorted set, so the list given to the listener in multi-select mode is in ascending order,
     * with no duplicates.
     */
    private final TreeSet<Integer> mCheckedPositions = new TreeSet<>();
    /**
     * Lets OnInitSelectedPosition run once per adapter, so later rebuilds keep the user's toggles
     * instead of restoring the adapter's picks; setAdapter resets it.
     */
    private boolean mInitialSelectionApplied;
    private OnEnhanceTagSelectListener mOnEnhanceTagSelectListener;
    private final int mSpacing;

    public CtrlFlowTagLayout(Context context) {
        this(context, null);
    }

    public CtrlFlowTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CtrlFlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSpacing = getResources().getDimensionPixelSize(R.dimen.ctrl_flow_tag_spacing);
    }

    /**
     * One of FLOW_TAG_CHECKED_NONE, FLOW_TAG_CHECKED_SINGLE (1) and FLOW_TAG_CHECKED_MULTI.
     */
    public void setTagCheckedMode(int tagMode) {
        // Changing the mode does not rebuild, so tags already shown keep their selected state
        // until the next reload.
        this.mTagCheckMode = tagMode;
    }

    /**
     * The selected tag in single-select mode, -1 for none; it shows on the next rebuild, which
     * the adapter's notifyDataSetChanged() starts.
     */
    public void setPosition(int position) {
        this.mPosition = position;
    }

    public void setOnEnhanceTagSelectListener(OnEnhanceTagSelectListener listener) {
        this.mOnEnhanceTagSelectListener = listener;
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        // A new adapter starts with an empty multi-select set and gets its initial picks again;
        // mPosition is not reset, so a single-select position carries over.
        mInitialSelectionApplied = false;
        mCheckedPositions.clear();
        removeAllViews();
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataSetObserver);
            reloadData();
        }
    }

    private void reloadData() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        // An empty adapter leaves the flag false, so the initial picks are still applied once
        // items arrive.
        if (mTagCheckMode == FLOW_TAG_CHECKED_MULTI && !mInitialSelectionApplied
                && count > 0 && mAdapter instanceof OnInitSelectedPosition) {
            for (int i = 0; i < count; i++) {
                if (((OnInitSelectedPosition) mAdapter).isSelectedPosition(i)) {
                    mCheckedPositions.add(i);
                }
            }
            mInitialSelectionApplied = true;
        }
        for (int i = 0; i < count; i++) {
            final int position = i;
            // convertView is always null, so the adapter builds a fresh view for every tag on each
            // rebuild; child index equals adapter position because items are added in order.
            View child = mAdapter.getView(i, null, this);
            addView(child);
            child.setSelected(isChecked(i));
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(v, position);
                }
            });
        }
    }

    private boolean isChecked(int position) {
        if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            return position == mPosition;
        }
        if (mTagCheckMode == FLOW_TAG_CHECKED_MULTI) {
            return mCheckedPositions.contains(position);
        }
        return false;
    }

    private void onTagClick(View view, int position) {
        if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            // Tapping the selected tag clears it. With mPosition 2, a tap on 2 gives -1 and false;
            // a tap on 4 deselects child 2 and selects 4.
            boolean selected = mPosition != position;
            // The bounds check covers a value from setPosition that is beyond the current
            // children.
            if (mPosition >= 0 && mPosition < getChildCount()) {
                getChildAt(mPosition).setSelected(false);
            }
            mPosition = selected ? position : -1;
            view.setSelected(selected);
            if (mOnEnhanceTagSelectListener != null) {
                mOnEnhanceTagSelectListener.onItemSelected(this, Collections.singletonList(position), selected);
            }
        } else if (mTagCheckMode == FLOW_TAG_CHECKED_MULTI) {
            // remove returns true when the tag was selected, so selected becomes false. From
            // {1,3}, a tap on 3 leaves {1} and false; a tap on 5 gives {1,5} and true.
            boolean selected = !mCheckedPositions.remove(position);
            if (selected) {
                mCheckedPositions.add(position);
            }
            view.setSelected(selected);
            if (mOnEnhanceTagSelectListener != null) {
                // A copy is passed, so the listener can keep or change it without touching the
                // internal set.
                mOnEnhanceTagSelectListener.onItemSelected(this, new ArrayList<>(mCheckedPositions), selected);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width the limit is never reached, so all tags stay on one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each tag is measured against the whole width rather than the space left on the row,
            // so a tag is not squeezed to fit; it moves to the next row instead.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A row breaks only when it already holds a tag, so an over-wide tag gets a row of its
            // own. With limit 300 and tags 120, 120 and 100 wide: 240 fits, 340 breaks, and row
            // two holds 100. Height is the sum of each row's tallest tag.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;

        // EXACTLY keeps the given width; otherwise the widest row plus padding is used, capped by
        // the given size under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // x starts at the left padding, so this test matches onMeasure's limit of width minus both
        // paddings, and rows break at the same tags.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    /**
     * Tags without layout params of their own get the tag spacing to their right and below.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Spacing sits only on the right and bottom, so the last tag of each row and the last row
        // also carry it, and it counts toward the measured size.
        MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.rightMargin = mSpacing;
        lp.bottomMargin = mSpacing;
        return lp;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Rejecting other params makes ViewGroup convert them through generateLayoutParams when a
        // view is added, which keeps the MarginLayoutParams casts in onMeasure and onLayout valid.
        return p instanceof MarginLayoutParams;
    }
}
