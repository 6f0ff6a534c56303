/*
 * A radio button that loads its typeface from an app asset chosen in XML and can underline its
 * label. The asset is picked by path or by one of six presets. The logic matches FontButton and
 * reads the same FontTextView styleable.
 */
package tlz.com.app.ericdress.custom.ctrl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RadioButton;

import tlz.com.app.ericdress.R;

@SuppressLint("AppCompatCustomView")
public class FontRadioButton extends RadioButton {
    /**
     * No attributes are read, so the default typeface is kept.
     */
    public FontRadioButton(Context context) {
        super(context);
    }

    public FontRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);
    }

    public FontRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomFont(context, attrs);
    }

    private void setCustomFont(Context ctx, AttributeSet attrs) {
        TypedArray ta = ctx.obtainStyledAttributes(attrs, R.styleable.FontTextView);
        // Index 0 is an asset path, index 1 the line type and index 3 the preset number. Presets 1
        // to 6 override the path, and other values keep it.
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
        // setFlags replaces all paint flags with the underline flag alone, which is why
        // anti-aliasing is set again right after.
        if (lineType == 8) {
            getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            getPaint().setAntiAlias(true);
        }

        ta.recycle();
    }

    /**
     * If loading throws, this returns false and leaves the typeface unchanged.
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
