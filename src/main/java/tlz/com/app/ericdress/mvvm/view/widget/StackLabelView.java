/*
 * Builds one TextView per string in setLabels(), styled from the app's label dimensions, colour
 * and background, and places them left to right. onMeasure() and onLayout() walk the children with
 * the same wrapping rule, so the measured size matches the rows that are laid out. A label moves
 * to a new row when its row already holds a label and it would pass the right edge. The click
 * listener is read at tap time, so it can be set before or after the labels.
 */
package tlz.com.app.ericdress.mvvm.view.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.listener.OnLabelClickListener;

/**
 * 堆叠标签
 * <p>
 * Shows a list of words as labels in rows, starting a new row when the next label does not fit.
 * A tap on a label reports its position, view and text to the OnLabelClickListener.
 */
public class StackLabelView extends ViewGroup {

    private OnLabelClickListener onLabelClickListener;
    /**
     * Gap in pixels between labels in a row and between rows, read once from resources.
     */
    private final int spacing;

    public StackLabelView(Context context) {
        this(context, null);
    }

    public StackLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StackLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = getResources().getDimensionPixelSize(R.dimen.ctrl_flow_tag_spacing);
    }

    public void setOnLabelClickListener(OnLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }

    /**
     * Replaces the labels; null or an empty list leaves none.
     */
    public void setLabels(List<String> labels) {
        // Old labels are removed first, so null clears the view as well.
        removeAllViews();
        if (labels == null) {
            return;
        }
        int paddingH = getResources().getDimensionPixelSize(R.dimen.ctrl_label_padding_horizontal);
        int paddingV = getResources().getDimensionPixelSize(R.dimen.ctrl_label_padding_vertical);
        for (int i = 0; i < labels.size(); i++) {
            // position and label are copied into finals so that each click handler reports its own
            // index and text.
            final int position = i;
            final String label = labels.get(i);
            TextView view = new TextView(getContext());
            view.setText(label);
            view.setSingleLine();
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ctrl_label_text_size));
            view.setTextColor(ContextCompat.getColor(getContext(), R.color.ctrl_label_text));
            view.setBackgroundResource(R.drawable.ctrl_label_bg);
            view.setPadding(paddingH, paddingV, paddingH, paddingV);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onLabelClickListener != null) {
                        onLabelClickListener.onClick(position, v, label);
                    }
                }
            });
            addView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit (UNSPECIFIED), every label fits on one row; otherwise the row width
        // is the given size minus the horizontal padding.
        int maxLineWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        // AT_MOST caps each label at the row width. max(0, ...) turns padding wider than the view
        // into 0 rather than a negative size.
        int childWidthSpec = maxLineWidth == Integer.MAX_VALUE
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(0, maxLineWidth), MeasureSpec.AT_MOST);
        // Heights are unconstrained, so each label takes its own height.
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, childHeightSpec);
            int w = child.getMeasuredWidth();
            // A label starts a new row only when the row already holds one, so a too-wide first
            // label stays on its row.
            if (lineWidth > 0 && lineWidth + w > maxLineWidth) {
                // lineWidth counts one spacing after each label, so the trailing one is taken off
                // here.
                usedWidth = Math.max(usedWidth, lineWidth - spacing);
                totalHeight += lineHeight + spacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            // For example, with a row width of 200, spacing 10 and labels 80, 80 and 50: after two
            // labels lineWidth is 180; 180 + 50 > 200, so the third label starts row two,
            // usedWidth is 170 and totalHeight gains the first row's height plus 10.
            lineWidth += w + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // This closes the last row. With no children lineWidth is 0, and max(0, -spacing) keeps
        // usedWidth at 0.
        usedWidth = Math.max(usedWidth, lineWidth - spacing);
        totalHeight += lineHeight;
        // resolveSize keeps the wanted size within an AT_MOST limit and takes an EXACTLY size as
        // given.
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed in this view's own coordinates, so the right edge is the width minus
        // the right padding.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            // Same rule as onMeasure(): x past the left padding means the row already holds a
            // label.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + spacing;
            // The row height is its tallest label, so the next row clears all of them.
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
