/*
 * Image view that, while flagged, draws a 1dp light-grey diagonal from the top-left to the
 * bottom-right corner over its image. setInvalid stores the flag and triggers a redraw, and onDraw
 * adds the line after the normal image drawing.
 */
package tlz.com.app.ericdress.mvvm.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.ImageView;

import tlz.com.app.ericdress.common.utils.ToolsUtil;

/**
 * 扩展ImageviewEx
 */

public class InvalidImageViewEX extends ImageView {
    /**
     * The boxed flag is unboxed in onDraw, so a null passed to setInvalid throws on the next draw.
     */
    private Boolean isInvalid = false;

    public InvalidImageViewEX(Context context) {
        super(context);
    }

    public InvalidImageViewEX(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InvalidImageViewEX(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public InvalidImageViewEX(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public Boolean getInvalid() {
        return isInvalid;
    }

    public void setInvalid(Boolean invalid) {
        // This invalidates the view, so the change shows on the next redraw.
        isInvalid = invalid;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first, so the line lands on top of it.
        super.onDraw(canvas);
        if (isInvalid) {
            Paint paint = new Paint();
            paint.setColor(Color.parseColor("#eeeeee"));
            paint.setStrokeWidth(ToolsUtil.dip2px(getContext(), 1));
            canvas.drawLine(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint);
        }
    }
}
