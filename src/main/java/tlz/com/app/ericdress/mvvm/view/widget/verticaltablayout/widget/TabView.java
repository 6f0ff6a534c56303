/*
 * A vertical tab that shows a centred title, with an optional icon above it, on a background that
 * changes when the tab is selected. While selected, it also draws a bar down its left edge. Icon,
 * text colour and background all use state lists keyed on the selected state, so a call to
 * setSelected on the view redraws all three together.
 */
package tlz.com.app.ericdress.mvvm.view.widget.verticaltablayout.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import tlz.com.app.ericdress.R;

/**
 * A tab of VerticalTabLayout: its title (and icon above it, if any) on a background that marks the
 * selected tab, with a bar along its left edge while selected.
 */
@SuppressLint("AppCompatCustomView")
public class TabView extends TextView implements ITabView {

    /**
     * Paints the selection bar; its colour is set once in the constructor.
     */
    private final Paint mIndicatorPaint = new Paint();
    private final float mIndicatorWidth;

    public TabView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ctrl_tab_text_size));
        mIndicatorPaint.setColor(ContextCompat.getColor(context, R.color.ctrl_tab_indicator));
        mIndicatorWidth = getResources().getDimension(R.dimen.ctrl_vtab_indicator_width);
        // Resource id 0 installs the default selected/normal colour background, so a new tab
        // already reacts to selection.
        setBackground(0);
    }

    @Override
    public ITabView setIcon(TabIcon icon) {
        // A null icon removes any drawable shown earlier, so a reused tab shows text only.
        if (icon == null) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            return this;
        }
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_selected}, ContextCompat.getDrawable(getContext(), icon.getSelectedIcon()));
        // The empty state set matches every state, so it must come after the selected entry or the
        // selected icon would never be chosen.
        drawable.addState(new int[]{}, ContextCompat.getDrawable(getContext(), icon.getNormalIcon()));
        setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        return this;
    }

    @Override
    public ITabView setTitle(TabTitle title) {
        // The title must not be null, since its content is read straight away.
        setText(title.getContent());
        // As with the icon, the selected colour is listed first and the empty catch-all set last.
        setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{title.getColorSelected(), title.getColorNormal()}));
        return this;
    }

    @Override
    public ITabView setBackground(int resId) {
        if (resId != 0) {
            setBackgroundResource(resId);
        } else {
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_selected},
                    new ColorDrawable(ContextCompat.getColor(getContext(), R.color.ctrl_vtab_bg_selected)));
            background.addState(new int[]{},
                    new ColorDrawable(ContextCompat.getColor(getContext(), R.color.ctrl_vtab_bg_normal)));
            // This calls View.setBackground(Drawable), not the int overload above, so it does not
            // recurse.
            setBackground(background);
        }
        return this;
    }

    @Override
    public View getTabView() {
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bar is drawn after super so it sits on top of the background and text.
        super.onDraw(canvas);
        if (isSelected()) {
            // The bar spans the full height at x 0 to mIndicatorWidth, and is drawn only while
            // isSelected() is true.
            canvas.drawRect(0, 0, mIndicatorWidth, getHeight(), mIndicatorPaint);
        }
    }
}
