/*
 * Applies a typeface from the app's assets and an optional underline to a CheckBox, using
 * attributes that only the XML constructors read. A preset number that matches a case overrides
 * any asset path. A load that fails leaves the default typeface in place.
 */
package tlz.com.app.ericdress.custom.ctrl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.CheckBox;

import tlz.com.app.ericdress.R;

/**
 * 自定义字体CheckBox
 * <p>
 * Reads the same font attributes as FontTextView: index 0 is an asset path, index 1 the underline
 * flag and index 3 a preset that replaces the path.
 */
@SuppressLint("AppCompatCustomView")
public class FontCheckBox extends CheckBox {
    /**
     * Built from code there is no attribute set, so no font or underline is applied here; call
     * setCustomFont(Context, String) afterwards instead.
     */
    public FontCheckBox(Context context) {
        super(context);
    }

    public FontCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);
    }

    public FontCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomFont(context, attrs);
    }

    private void setCustomFont(Context ctx, AttributeSet attrs) {
        // The TypedArray is recycled at the end of this method, after all three values are read;
        // reading it after recycle() is not allowed.
        TypedArray ta = ctx.obtainStyledAttributes(attrs, R.styleable.FontTextView);
        String customFont = ta.getString(0);
        int lineType = ta.getInt(1, 0);
        // The default 0, and any value without a case below, leaves customFont as read from index
        // 0, which is null when that attribute is absent.
        int font = ta.getInt(3, 0);
        switch (font) {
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
        // With no path and no matching preset, no asset load is tried. The boolean from a failed
        // load is ignored here, so inflation goes on with the default typeface.
        if (customFont != null) {
            setCustomFont(ctx, customFont);
        }
        // 8 is Paint.UNDERLINE_TEXT_FLAG; setFlags clears the other flags, so anti-aliasing is set
        // again.
        if (lineType == 8) {
            getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            getPaint().setAntiAlias(true);
        }
        ta.recycle();
    }

    /**
     * Returns false and keeps the current typeface if the asset cannot be loaded.
     */
    public boolean setCustomFont(Context ctx, String asset) {
        Typeface tf;
        try {
            // createFromAsset throws when the asset is missing or unreadable; catching Exception
            // turns that into a false return instead of an error escaping the constructor.
            tf = Typeface.createFromAsset(ctx.getAssets(), asset);
        } catch (Exception e) {
            return false;
        }
        setTypeface(tf);
        return true;
    }
}
