/*
 * Clips the image's drawing to a circle: onSizeChanged rebuilds clipPath for each new size, and
 * onDraw applies it around the superclass's drawing.
 */
package tlz.com.app.ericdress.custom.Ex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像
 * <p>
 * Shows its image center-cropped inside the largest circle that fits within its padding.
 */
@SuppressLint("AppCompatCustomView")
public class CircleImageViewEx extends ImageView {

    private final Path clipPath = new Path();

    public CircleImageViewEx(Context context) {
        this(context, null);
    }

    public CircleImageViewEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Center-crop fills the whole content box, so the circle shows no empty corners.
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float contentWidth = w - getPaddingLeft() - getPaddingRight();
        float contentHeight = h - getPaddingTop() - getPaddingBottom();
        clipPath.reset();
        // A 100x80 view with 10px padding has an 80x60 content box, giving a circle at (50, 40)
        // with radius 30.
        clipPath.addCircle(getPaddingLeft() + contentWidth / 2f, getPaddingTop() + contentHeight / 2f,
                Math.min(contentWidth, contentHeight) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring keeps the clip from reaching whatever the canvas draws afterwards;
        // the background, which is drawn outside onDraw, is not clipped.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
