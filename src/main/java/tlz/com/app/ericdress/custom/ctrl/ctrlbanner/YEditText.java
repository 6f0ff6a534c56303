/*
 * Keeps a fixed, tinted prefix at the start of an editable field and guards it against edits.
 * setNameTitle, also reached through setFix or the layout attribute read in init, styles the
 * prefix, stores its length in index and writes it through setFixText. onSelectionChanged keeps
 * the selection start at or after index and restores the prefix when the text becomes shorter than
 * it. dispatchKeyEvent drops any backspace that canDelete rejects. getYDText and setYDText read
 * and write the text after the prefix.
 */
package tlz.com.app.ericdress.custom.ctrl.ctrlbanner;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.FontEditText;

/**
 * 用于TextView显示一段前缀
 */
public class YEditText extends FontEditText {

    private ColorStateList defColor;
    /**
     * Zero means no color was chosen, and in that case setFixText leaves the view's text color
     * unchanged.
     */
    private int fixColor = 0;
    /**
     * Length of the prefix. Selection clamping, canDelete and getYDText all treat the characters
     * before this position as the prefix.
     */
    public int index = 0;
    private SpannableStringBuilder fixText;

    public YEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }
    /**
     * Returns a new empty builder when no prefix has been set, so callers never receive null.
     */
    public SpannableStringBuilder getFixText(){
        return fixText==null?new SpannableStringBuilder(""):fixText;
    }
    public void setFixTextColor(int color){
        this.fixColor = color;
    }

    private void init(Context context, AttributeSet attrs) {
        this.defColor = getTextColors();
        setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.YEditText);
        int n = arr.getIndexCount();
        for(int i=0;i<n;i++){

            // When at least one attribute is present, a non-empty string at styleable index 0
            // becomes the prefix.
            switch (i){
                case 0:
                    String fixName = arr.getString(i);
                    if(!TextUtils.isEmpty(fixName))
                        setNameTitle(fixName);
                break;
            }

        }
        arr.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // Moves a start that falls inside the prefix to the prefix's end. The setSelection call
        // below re-enters this method with the clamped value.
        if (selStart < index)
            selStart = index;
        if(getText().length()<index){
            setFixText(getFixText());
        }else
            setSelection(selStart,selEnd);
    }

    public void setYDText(String name){
        SpannableStringBuilder a = this.getFixText();
        // Joining with a String turns the builder into plain text and drops its spans, so the
        // prefix color and size are applied again.
        SpannableStringBuilder c = new SpannableStringBuilder(a+name);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.bg_name_image_activity));
        c.setSpan(colorSpan,0,a.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if(a.length()>1) {
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.9f);
            c.setSpan(sizeSpan, 0, a.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(c);
        setSelection(c.length());
    }

    public String getYDText(){
        // Throws StringIndexOutOfBoundsException if the text is shorter than index.
        return super.getText().toString().substring(index);
    }

    @Override
    @Deprecated
    public Editable getText() {
        return super.getText();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Swallow backspace while the cursor is inside or at the end of the prefix, unless a
        // selection starts at its end.
        if(event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            if (!canDelete()){
                return true;
            }
        }
        return super.dispatchKeyEvent(event);

    }

    public void setFix(String fix){
        this.setNameTitle(fix);
    }



    /**
     * 光标前固定文字
     */
    @Deprecated
    public void setNameTitle(String name) {
        // Example: the prefix "Name:" gives index 5, a color span over 0–5 and a 0.9 size span
        // over 0–4, so the last character keeps full size.
        index = name.length();
        SpannableStringBuilder c = new SpannableStringBuilder(name);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.bg_name_image_activity));
        c.setSpan(colorSpan,0,name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if(name.length()>1) {
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.9f);
            c.setSpan(sizeSpan, 0, name.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setFixText(c);
    }
    private void setFixText(SpannableStringBuilder fix){
        this.fixText = fix;
        if (fixColor!=0)
            setTextColor(fixColor);

        setText(fixText);
        // Places the cursor after the prefix so that typing starts in the editable part.
        setSelection(fixText.length());
    }

    private boolean canDelete(){
        // With index 5, a cursor at 6 allows deleting, a cursor at 5 blocks it, and a selection
        // from 5 to 8 allows it because only the selected text is removed.
        return index<getSelectionStart() || (index<=getSelectionStart() && getSelectionStart()<getSelectionEnd());
    }

}
