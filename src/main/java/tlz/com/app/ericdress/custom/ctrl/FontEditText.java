/*
 * An edit field whose typeface comes from an app asset picked in XML, either by path or by preset
 * number, read from the FontTextView styleable. Before loading, two Avenir paths are swapped for
 * Source Sans Pro files, so presets 1 and 2 load those files instead.
 */
package tlz.com.app.ericdress.custom.ctrl;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.EditText;

import tlz.com.app.ericdress.R;

public class FontEditText extends EditText {

    private static final String TAG = "TextView";

    /**
     * No attributes are read here, so the default typeface stays.
     */
    public FontEditText(Context context) {
        super(context);
    }

    public FontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);
    }

    public FontEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomFont(context, attrs);
    }

    private void setCustomFont(Context ctx, AttributeSet attrs) {
        TypedArray ta = ctx.obtainStyledAttributes(attrs, R.styleable.FontTextView);
        // Index 0 is an asset path and index 3 a preset number. Presets 1 to 7, 11 and 12 replace
        // the path, and any other value keeps it. Unlike the button widgets, this one reads no
        // line-type attribute.
        String customFont = ta.getString(0);
        int font = ta.getInt(3, 0);
        switch (font) {
            case 0:
                break;
            case 1:
                customFont = "fonts/Avenir-Book.ttf";
                break;
            case 2:
                customFont = "fonts/Avenir-Heavy.ttf";
                break;
            case 3:
                customFont = "fonts/Avenir-Roman.ttf";
                break;
            case 4:
                customFont = "fonts/Georgia.ttf";
                break;
            case 5:
                customFont = "fonts/Georgia-Italic.ttf";
                break;
            case 6:
                customFont = "fonts/OCRAEXT.ttf";
                break;
            case 7:
                customFont = "fonts/Avenir-Black.otf";
                break;
            case 11:
                customFont = "fonts/SourceSansPro-Regular.otf";
                break;
            case 12:
                customFont = "fonts/SourceSansPro-Semibold.otf";
                break;
            default:
                break;
        }
        setCustomFont(ctx, customFont);
        ta.recycle();
    }

    /**
     * Avenir-Book becomes SourceSansPro-Semibold and Avenir-Heavy becomes SourceSansPro-Regular.
     * This applies whether the path came from a preset or from a caller.
     */
    public boolean setCustomFont(Context ctx, String asset) {
        if ("fonts/Avenir-Book.ttf".equals(asset))
            asset = "fonts/SourceSansPro-Semibold.otf";
        if ("fonts/Avenir-Heavy.ttf".equals(asset))
            asset = "fonts/SourceSansPro-Regular.otf";

        Typeface tf = null;
        try {
            tf = Typeface.createFromAsset(ctx.getAssets(), asset);
        } catch (Exception e) {
            // The failure is logged with the exception message, and the current typeface is kept.
            Log.e(TAG, "Could not get typeface: " + e.getMessage());
            return false;
        }

        setTypeface(tf);
        return true;
    }
}
