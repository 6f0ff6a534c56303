/*
 * Draws the usual text, then, while isInvalid is set through setInvalid, adds a diagonal line over
 * it in the ctrl_invalid_line colour.
 */
package tlz.com.app.ericdress.custom.Ex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontTextView;

/**
 * 扩展TextView
 * <p>
 * A text view that, while invalid, is struck through by a line from its top-left to its
 * bottom-right corner, as InvalidImageViewEX is.
 */
public class InvalidTextEX extends FontTextView {
    private Boolean isInvalid = false;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public InvalidTextEX(Context context) {
        super(context);
        initPaint(context);
    }

    public InvalidTextEX(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public InvalidTextEX(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint(context);
    }

    private void initPaint(Context context) {
        linePaint.setColor(ContextCompat.getColor(context, R.color.ctrl_invalid_line));
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public Boolean getInvalid() {
        return isInvalid;
    }

    /**
     * null counts as valid.
     */
    public void setInvalid(Boolean invalid) {
        // After any call here the field holds true or false, never null, so getInvalid gives false
        // for a null argument.
        isInvalid = invalid != null && invalid;
        // Asks for a redraw so the line appears or goes away at once.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInvalid) {
            // Drawn after super.onDraw, so the line lies over the text and runs corner to corner
            // across the whole measured size, padding included.
            canvas.drawLine(0, 0, getMeasuredWidth(), getMeasuredHeight(), linePaint);
        }
    }
}
