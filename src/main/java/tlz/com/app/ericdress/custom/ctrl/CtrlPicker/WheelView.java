/*
 * Draws a vertical selection wheel and turns touch into a float scroll offset, from which the
 * current index is derived by dividing the offset by the row height and rounding. Drags move the
 * offset directly; on release the wheel either flings through an OverScroller or snaps with a
 * short scroll, and a tap scrolls the tapped row into the middle. computeScroll advances the
 * offset each frame until it lands on a whole row, and onScrollFinished then reports a changed
 * index. Non-cyclic wheels clamp the offset between the first and last rows, while cyclic ones let
 * it grow and wrap indices modulo the count.
 */
package tlz.com.app.ericdress.custom.ctrl.CtrlPicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import tlz.com.app.ericdress.R;

/**
 * 滚动选择器
 * <p>
 * A vertical wheel over a WheelAdapter. The middle row is the selection; a drag or fling always
 * comes to rest on a whole row, which then becomes the current item and is reported to the
 * OnItemSelectedListener. An item that implements IPickerViewData shows its picker text, any
 * other item its toString().
 */
public class WheelView extends View {

    /**
     * Rows drawn at once; odd, so that one row sits in the middle.
     */
    private static final int VISIBLE_ITEMS = 7;
    /**
     * Row height as a multiple of the text height.
     */
    private static final float LINE_SPACING = 2.2f;
    /**
     * Milliseconds for a snap or tap scroll to settle on a row.
     */
    private static final int SNAP_DURATION = 200;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isCyclic = false;

    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Height of one row in pixels, set by setTextSize; every offset and index calculation is
     * measured in it.
     */
    private float itemHeight;
    /**
     * Scroll offset in pixels: item i sits in the middle when scrollOffset == i * itemHeight.
     */
    private float scrollOffset;
    /**
     * The index last reported to the listener.
     */
    private int selectedItem;

    private final OverScroller scroller;
    /**
     * Obtained on the first touch event and recycled on up or cancel, so each gesture starts with
     * a fresh tracker.
     */
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    /**
     * downY is where the gesture began, for the touch-slop test; lastY is the previous event, for
     * the per-move delta.
     */
    private float downY;
    private float lastY;
    /**
     * Set once the finger has moved past touchSlop; until then the gesture counts as a tap.
     */
    private boolean isDragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();

        paintOuterText.setColor(ContextCompat.getColor(context, R.color.ctrl_wheel_text_outer));
        paintCenterText.setColor(ContextCompat.getColor(context, R.color.ctrl_wheel_text_center));
        paintDivider.setColor(ContextCompat.getColor(context, R.color.ctrl_wheel_divider));
        paintDivider.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        // The dimension resource comes back in pixels; dividing by scaledDensity turns it back
        // into sp, which setTextSize expects.
        setTextSize(context.getResources().getDimension(R.dimen.ctrl_wheel_text_size)
                / context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Stops any running fling so computeScroll cannot move the wheel over the new items; the
        // wheel restarts at the first row without notifying the listener.
        scroller.forceFinished(true);
        scrollOffset = 0;
        selectedItem = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * A cyclic wheel runs on past its last item back to the first.
     */
    public void setCyclic(boolean cyclic) {
        isCyclic = cyclic;
        invalidate();
    }

    /**
     * Text size in sp; the row height follows it.
     */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        // Read before the row height changes, so that the same item stays in the middle once
        // scrollOffset is rescaled below.
        int current = getCurrentItem();
        paintOuterText.setTextSize(px);
        paintCenterText.setTextSize(px);
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        // Without font metrics (a canvas-less renderer) the text size stands for the text height.
        itemHeight = Math.max(fm.descent - fm.ascent, px) * LINE_SPACING;
        scrollOffset = current * itemHeight;
        requestLayout();
        invalidate();
    }

    /**
     * Moves the wheel to index at once, clamped into the adapter's range. The listener is not
     * called: it hears only what the user picks.
     */
    public void setCurrentItem(int index) {
        // For count 5, index 9 becomes 4 and -1 becomes 0; even a cyclic wheel clamps here rather
        // than wrapping. An empty adapter gives index 0 and offset 0.
        int count = getItemsCount();
        if (count == 0) {
            index = 0;
        } else if (index < 0) {
            index = 0;
        } else if (index >= count) {
            index = count - 1;
        }
        // Cancels any fling or snap so it cannot overwrite the offset set here.
        scroller.forceFinished(true);
        scrollOffset = index * itemHeight;
        // Recording the index as already reported means a later scroll coming to rest on this same
        // row does not call the listener.
        selectedItem = index;
        invalidate();
    }

    /**
     * The index of the row nearest the middle.
     */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0 || itemHeight == 0) {
            return 0;
        }
        // With itemHeight 100, offset 249 rounds to position 2 and 251 to 3; on a cyclic wheel
        // offset -100 gives position -1, which toIndex wraps to count - 1.
        int position = Math.round(scrollOffset / itemHeight);
        return toIndex(position, count);
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * Maps a row position to an adapter index: wrapped when cyclic, clamped otherwise.
     */
    private int toIndex(int position, int count) {
        if (isCyclic) {
            // Java's % keeps the dividend's sign: -1 % 5 is -1, so adding count gives 4.
            int index = position % count;
            return index < 0 ? index + count : index;
        }
        return Math.max(0, Math.min(count - 1, position));
    }

    private String getItemText(int index) {
        Object item = adapter.getItem(index);
        if (item == null) {
            return "";
        }
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tall enough for VISIBLE_ITEMS rows plus padding; resolveSize still lets the parent's
        // measure spec override it.
        int desiredHeight = (int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        float textWidth = 0;
        int count = getItemsCount();
        // The width fits the widest text, found by measuring every item, so measuring costs more
        // as the adapter grows.
        for (int i = 0; i < count; i++) {
            textWidth = Math.max(textWidth, paintCenterText.measureText(getItemText(i)));
        }
        int desiredWidth = (int) Math.ceil(textWidth) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(Math.max(desiredWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(desiredHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Vertical middle of the padded area; the two divider lines frame the row centred on it.
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paintDivider);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paintDivider);

        int count = getItemsCount();
        // Dividers are drawn even for an empty wheel; only the text is skipped.
        if (count == 0 || itemHeight == 0) {
            return;
        }
        int half = VISIBLE_ITEMS / 2;
        // Starts one row above the first visible row and covers VISIBLE_ITEMS + 3 positions, so
        // rows partly visible at both edges are drawn mid-scroll. Example: itemHeight 100, offset
        // 250: floor gives 2, first is 2 - 3 - 1 = -2, and the loop runs from -2 to 7.
        int first = (int) Math.floor(scrollOffset / itemHeight) - half - 1;
        for (int position = first; position <= first + VISIBLE_ITEMS + 2; position++) {
            // A non-cyclic wheel leaves blank space above its first and below its last item; on a
            // cyclic wheel toIndex wraps these positions instead.
            if (!isCyclic && (position < 0 || position >= count)) {
                continue;
            }
            float distance = position * itemHeight - scrollOffset;
            float rowCenter = centerY + distance;
            // Rows lying more than a row's height past either edge are not drawn.
            if (rowCenter < -itemHeight || rowCenter > getHeight() + itemHeight) {
                continue;
            }
            // Only the row within half a row of the middle uses the centre paint, so the highlight
            // switches as a row crosses a divider.
            Paint paint = Math.abs(distance) < itemHeight / 2 ? paintCenterText : paintOuterText;
            String text = getItemText(toIndex(position, count));
            float x = (getWidth() - paint.measureText(text)) / 2f;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Ascent is negative, so this moves the baseline until the text's middle, halfway
            // between ascent and descent, lies on the row centre.
            float baseline = rowCenter - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(text, x, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false so an empty wheel does not consume the gesture.
        if (getItemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touching stops a running fling or snap; the wheel stays where it stopped until
                // release.
                scroller.forceFinished(true);
                downY = lastY = event.getY();
                isDragging = false;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // Motion inside touchSlop is ignored so that a tap does not nudge the wheel.
                if (!isDragging && Math.abs(y - downY) > touchSlop) {
                    isDragging = true;
                }
                if (isDragging) {
                    // Moving the finger down lowers the offset, bringing earlier items toward the
                    // middle.
                    scrollOffset = clampOffset(scrollOffset - (y - lastY));
                    invalidate();
                }
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    // Pixels per second, capped at the system maximum; the fling below negates it
                    // because finger-down motion lowers the offset.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocity = velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        fling((int) -velocity);
                    } else {
                        snap();
                    }
                } else {
                    // A tap on a row scrolls that row into the middle.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    // Example: itemHeight 100, offset 300, tap 100 px below the centre: round(4.0)
                    // gives row 4, which scrolls to the middle.
                    int target = Math.round((scrollOffset + event.getY() - centerY) / itemHeight);
                    smoothScrollTo(clampOffset(target * itemHeight));
                }
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture still comes to rest on a whole row.
                snap();
                recycleVelocityTracker();
                break;
        }
        return true;
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private float clampOffset(float offset) {
        if (isCyclic) {
            return offset;
        }
        // Offset of the last row; with a single item it is 0, which pins the wheel.
        float max = (getItemsCount() - 1) * itemHeight;
        return Math.max(0, Math.min(max, offset));
    }

    private void fling(int velocity) {
        // Cyclic bounds are halved so that the start position plus the scroller's travel stays
        // within int range.
        int min = isCyclic ? Integer.MIN_VALUE / 2 : 0;
        int max = isCyclic ? Integer.MAX_VALUE / 2 : (int) ((getItemsCount() - 1) * itemHeight);
        // The start offset is truncated to whole pixels; computeScroll copies the scroller's y
        // into scrollOffset on each frame.
        scroller.fling(0, (int) scrollOffset, 0, velocity, 0, 0, min, max);
        postInvalidateOnAnimation();
    }

    private void snap() {
        // Rounds to the nearest row and scrolls there; clampOffset keeps a non-cyclic wheel
        // between its first and last rows.
        smoothScrollTo(clampOffset(Math.round(scrollOffset / itemHeight) * itemHeight));
    }

    private void smoothScrollTo(float target) {
        // A distance under half a pixel rounds to 0 and finishes at once, since the scroller works
        // in whole pixels.
        int dy = Math.round(target - scrollOffset);
        if (dy == 0) {
            scrollOffset = target;
            onScrollFinished();
            invalidate();
            return;
        }
        // Starts from the truncated offset, so up to a pixel of error can remain; the settle check
        // in computeScroll corrects it.
        scroller.startScroll(0, (int) scrollOffset, 0, dy, SNAP_DURATION);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Runs on each draw pass; once the scroller has finished, computeScrollOffset returns
        // false and nothing here runs.
        if (scroller.computeScrollOffset()) {
            scrollOffset = clampOffset(scroller.getCurrY());
            if (scroller.isFinished()) {
                // A fling can stop between rows; this second, short scroll brings it onto the
                // nearest row, and only after that does onScrollFinished run.
                float target = clampOffset(Math.round(scrollOffset / itemHeight) * itemHeight);
                // Less than a pixel off counts as aligned, which stops an endless series of
                // sub-pixel scrolls.
                if (Math.abs(target - scrollOffset) >= 1) {
                    smoothScrollTo(target);
                } else {
                    scrollOffset = target;
                    onScrollFinished();
                }
            } else {
                // Asks for another frame while the scroller is still moving.
                postInvalidateOnAnimation();
            }
            invalidate();
        }
    }

    /**
     * The wheel is at rest on a row: report it if it changed.
     */
    private void onScrollFinished() {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int index = getCurrentItem();
        if (isCyclic) {
            // Keeps the offset small however far a cyclic wheel has turned.
            scrollOffset = index * itemHeight;
        }
        // The listener hears a row only when it differs from the one last reported or set through
        // setCurrentItem.
        if (index != selectedItem) {
            selectedItem = index;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(index);
            }
        }
    }
}
