package tlz.com.app.ericdress.custom.Ex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view that the grid advert layout names; it adds nothing that the code relies on.
 */
@SuppressLint("AppCompatCustomView")
public class ImageViewEX extends ImageView {

    public ImageViewEX(Context context) {
        super(context);
    }

    public ImageViewEX(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewEX(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
