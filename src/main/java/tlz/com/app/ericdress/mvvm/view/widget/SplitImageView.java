package tlz.com.app.ericdress.mvvm.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import java.util.List;

import tlz.com.app.ericdress.models.ResultModel.Ad_info_hotarea;

/**
 * 分区点击的广告图
 * <p>
 * An advert image whose taps open a link: with hot areas, the link of the area under the finger
 * (none outside every area); without, the image's one link. An area's Coords are in the image's
 * own pixels, as in an HTML image map: "x,y,r" is a circle, "x1,y1,x2,y2" a rectangle, and six or
 * more numbers the corners of a polygon. The image is taken to fill the view (FIT_XY).
 */
@SuppressLint("AppCompatCustomView")
public class SplitImageView extends ImageView {

    public interface OnWhereClickListener {
        void onClick(View view, String Url);
    }

    private List<Ad_info_hotarea> hotAreas;
    private String href;
    private OnWhereClickListener onWhereClickListener;
    private final int touchSlop;
    private float downX;
    private float downY;

    public SplitImageView(Context context) {
        this(context, null);
    }

    public SplitImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setUrlList(List<Ad_info_hotarea> hotAreaList) {
        this.hotAreas = hotAreaList;
        this.href = null;
    }

    public void setUrlList(String href) {
        this.href = href;
        this.hotAreas = null;
    }

    public void setOnWhereClickListener(OnWhereClickListener onWhereClickListener) {
        this.onWhereClickListener = onWhereClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onWhereClickListener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) <= touchSlop && Math.abs(event.getY() - downY) <= touchSlop) {
                    String url = getUrlAt(event.getX(), event.getY());
                    if (url != null) {
                        onWhereClickListener.onClick(this, url);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * The link for a tap at (x, y) in the view, or null.
     */
    private String getUrlAt(float x, float y) {
        if (hotAreas == null) {
            return href;
        }
        Drawable drawable = getDrawable();
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || contentWidth <= 0 || contentHeight <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        float imageX = (x - getPaddingLeft()) * drawable.getIntrinsicWidth() / contentWidth;
        float imageY = (y - getPaddingTop()) * drawable.getIntrinsicHeight() / contentHeight;
        for (Ad_info_hotarea area : hotAreas) {
            if (area != null && contains(area.getCoords(), imageX, imageY)) {
                return area.getHref();
            }
        }
        return null;
    }

    private static boolean contains(String coords, float x, float y) {
        if (coords == null) {
            return false;
        }
        String[] parts = coords.split(",");
        float[] values = new float[parts.length];
        try {
            for (int i = 0; i < parts.length; i++) {
                values[i] = Float.parseFloat(parts[i].trim());
            }
        } catch (NumberFormatException e) {
            return false;
        }
        if (values.length == 3) {
            float dx = x - values[0];
            float dy = y - values[1];
            return dx * dx + dy * dy <= values[2] * values[2];
        }
        if (values.length == 4) {
            return x >= Math.min(values[0], values[2]) && x <= Math.max(values[0], values[2])
                    && y >= Math.min(values[1], values[3]) && y <= Math.max(values[1], values[3]);
        }
        if (values.length >= 6 && values.length % 2 == 0) {
            // Even-odd rule: a ray to the right crosses the outline an odd number of times.
            boolean inside = false;
            int n = values.length / 2;
            for (int i = 0, j = n - 1; i < n; j = i++) {
                float xi = values[2 * i], yi = values[2 * i + 1];
                float xj = values[2 * j], yj = values[2 * j + 1];
                if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) {
                    inside = !inside;
                }
            }
            return inside;
        }
        return false;
    }
}
