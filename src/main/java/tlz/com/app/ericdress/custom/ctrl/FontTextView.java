/*
 * A text view that loads its typeface from an app asset, picked by path, by preset number or by
 * the TextFont enum, and can paint its text with a horizontal colour gradient. setTextShadeColor
 * stores the colours and invalidates the view. onDraw then either draws normally with no shader,
 * or draws the string itself, centred, with a LinearGradient across the view width. The
 * FontTextView styleable read here is shared with the other font widgets in this package.
 */
package tlz.com.app.ericdress.custom.ctrl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import tlz.com.app.ericdress.R;

/**
 * 自定义字体TxtView类
 */
@SuppressLint("AppCompatCustomView")
public class FontTextView extends TextView {

    private static final String TAG = "TextView";
    private TextFont font;
    private Matrix mGradientMatrix;
    private LinearGradient mLinearGradient;

    private Paint mPaint;
    private Rect mTextBound = new Rect();
    private int mViewWidth;
    /**
     * These are the gradient colours. When the array is null or empty, TextView draws the text
     * without a shader.
     */
    private int[] color;

    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomFont(context, attrs);
    }

    private void setCustomFont(Context ctx, AttributeSet attrs) {
        TypedArray ta = ctx.obtainStyledAttributes(attrs, R.styleable.FontTextView);
        String customFont = ta.getString(0);
        // Index 2 is applied as raw paint flags and replaces all existing ones, so anti-aliasing
        // is set again. A value of 0 leaves the paint unchanged.
        int linetype = ta.getInt(2, 0);
        if (linetype != 0) {
            getPaint().setFlags(linetype);
            getPaint().setAntiAlias(true);
        }
        // Presets 1 to 7, 11 and 12 replace the path read from index 0, and any other value keeps
        // it.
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
     * Before loading, Avenir-Heavy becomes SourceSansPro-Semibold, and Avenir-Book or Georgia
     * become SourceSansPro-Regular, so presets 1, 2 and 4 load Source Sans Pro files. If loading
     * throws, this returns false and keeps the current typeface.
     */
    public boolean setCustomFont(Context ctx, String asset) {

        if ("fonts/Avenir-Heavy.ttf".equals(asset))
            asset = "fonts/SourceSansPro-Semibold.otf";
        if ("fonts/Avenir-Book.ttf".equals(asset) || "fonts/Georgia.ttf".equals(asset))
            asset = "fonts/SourceSansPro-Regular.otf";

        Typeface tf = null;
        try {
            tf = Typeface.createFromAsset(ctx.getAssets(), asset);
        } catch (Exception e) {
            return false;
        }

        setTypeface(tf);
        return true;
    }

    /**
     * Only the two enum values map to assets, and a null context or font returns with no change.
     * If loading throws, setTypeface is called with null rather than keeping the previous
     * typeface.
     */
    public void setCustomFont(Context ctx, TextFont font) {
        if (ctx == null || font == null) {
            return;
        }
        String asset = "";
        if (font == TextFont.Text_Semibold) {
            asset = "fonts/SourceSansPro-Semibold.otf";
        }
        if (font == TextFont.Text_Regular) {
            asset = "fonts/SourceSansPro-Regular.otf";
        }
        if (TextUtils.isEmpty(asset)) {
            return;
        }
        Typeface tf = null;
        try {
            tf = Typeface.createFromAsset(ctx.getAssets(), asset);
        } catch (Exception e) {
            tf = null;
        }
        setTypeface(tf);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shader is cleared because getPaint returns the view's own paint, which would
        // otherwise keep the last gradient after the colours are removed.
        if (color == null || color.length <= 0) {
            getPaint().setShader(null);
            super.onDraw(canvas);
        } else {
            mViewWidth = getMeasuredWidth();
            mPaint = getPaint();
            String mTipText = getText().toString();
            mPaint.getTextBounds(mTipText, 0, mTipText.length(), mTextBound);

            //第一个和第四个参数要设计合理
            mLinearGradient = new LinearGradient(0, 0, mViewWidth, 0, color, null, Shader.TileMode.REPEAT);
            // The gradient runs from x 0 to the measured width. Null positions spread the colours
            // evenly, and REPEAT tiles the gradient past both ends.
            mPaint.setShader(mLinearGradient);

            // super.onDraw is skipped in this branch, so only the plain string is painted. It is
            // centred from its bounds using integer division: a width of 200 and a text width of
            // 80 give x = 60, and a height of 50 and a text height of 20 give a baseline y of 35.
            canvas.drawText(mTipText,
                    getMeasuredWidth() / 2 - mTextBound.width() / 2,
                    getMeasuredHeight() / 2 + mTextBound.height() / 2,
                    mPaint);
        }
    }

    public enum TextFont {
        /**
         * 粗体灰体
         */
        Text_Semibold,
        /**
         * 细体
         */
        Text_Regular,
    }

    /**
     * 字体内的渐变
     *
     * @param ints
     */
    public void setTextShadeColor(int[] ints) {
        color = ints;
        invalidate();
    }
}
