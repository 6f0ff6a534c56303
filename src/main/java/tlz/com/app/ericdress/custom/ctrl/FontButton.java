/*
 * A button that loads its typeface from an app asset chosen in XML and can underline its text. The
 * asset is either a path given directly or one of six preset fonts picked by number. The
 * attributes come from the FontTextView styleable, which the other font widgets in this package
 * share.
 */
package tlz.com.app.ericdress.custom.ctrl;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import tlz.com.app.ericdress.R;

public class FontButton extends AppCompatButton {
    /**
     * This constructor reads no attributes, so the default typeface is kept.
     */
    public FontButton(Context context) {
        super(context);
    }

    public FontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);
    }

    public FontButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomFont(context, attrs);
    }

    private void setCustomFont(Context ctx, AttributeSet attrs) {
        TypedArray ta = ctx.obtainStyledAttributes(attrs, R.styleable.FontTextView);
        // Index 0 is an asset path, index 1 the line type and index 3 the preset number. A preset
        // from 1 to 6 overrides the path, while 0 or any other number keeps it.
        String customFont = ta.getString(0);
        int lineType = ta.getInt(1, 0);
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
            default:
                break;
        }
        setCustomFont(ctx, customFont);
        // setFlags replaces every paint flag with the underline flag, so anti-aliasing is switched
        // back on afterwards.
        if (lineType == 8) {
            getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            getPaint().setAntiAlias(true);
        }

        ta.recycle();
    }

    /**
     * If creating the typeface throws, this returns false and the current typeface stays.
     */
    public boolean setCustomFont(Context ctx, String asset) {
        Typeface tf = null;
        try {
            tf = Typeface.createFromAsset(ctx.getAssets(), asset);
        } catch (Exception e) {
            return false;
        }

        setTypeface(tf);
        return true;
    }
}
