/*
 * View helpers. One logs a view tree depth-first with each view's depth. One checks whether a
 * TextView's text, measured on a single line, is wider than its content width. One maps the last
 * digit of an id to one of five circle background drawables.
 */
package tlz.com.app.ericdress.utils;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tlz.com.app.ericdress.R;

public class ViewUtil {
    /**
     * @param start 递归起始level
     */
    public static void printView(View root, int start) {
        // Each view logs as "depth:ClassName", and children recurse at depth + 1. A FrameLayout
        // root started at 0 with one TextView child logs "0:FrameLayout" and then "1:TextView".
        LogUtil.d("viewtag", start + ":" + root.getClass().getSimpleName());
        if (root instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) root;
            for (int i = 0, count = viewGroup.getChildCount(); i < count; i++) {
                printView(viewGroup.getChildAt(i), start + 1);
            }
        }
    }

    public static boolean isOverFlowed(TextView textView) {
        boolean result = true;
        int avaliableWidth = 0;

        // getWidth() is 0 before layout, so any non-empty text then counts as overflowed. Line
        // wrapping is ignored because the whole text is measured as one line.
        int layoutWidth = textView.getWidth();
        int padding = textView.getPaddingLeft() + textView.getPaddingRight();

        avaliableWidth = layoutWidth - padding;    //得到行可以容纳的width

        Paint textViewPaint = textView.getPaint();
        float textViewPaintWidth = textViewPaint.measureText(textView.getText().toString());  //measure text width
        if (textViewPaintWidth > avaliableWidth) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * 根据ID改背景色
     *
     * @param id
     * @return
     */
    public static int getRandomShapeBackground(int id) {
        int random = 1;
        try {
            String idString = String.valueOf(id);
            int idstringLength = idString.length();
            String lastchar = idString.substring(idstringLength - 1, idstringLength);
            // Only the last decimal digit is used: id 1234 gives 4 and the third drawable; for a
            // negative id such as -7, the digit 7 is used.
            random = Integer.parseInt(lastchar);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


        int backgroundResid = R.drawable.shape_circle_bg1;
        // Digits pair up to five drawables: 0–1, 2–3, 4–5, 6–7 and 8–9.
        switch (random) {
            case 0:
            case 1:
                backgroundResid = R.drawable.shape_circle_bg1;
                break;
            case 2:
            case 3:
                backgroundResid = R.drawable.shape_circle_bg2;
                break;
            case 4:
            case 5:
                backgroundResid = R.drawable.shape_circle_bg3;
                break;
            case 6:
            case 7:
                backgroundResid = R.drawable.shape_circle_bg4;
                break;
            case 8:
            case 9:
                backgroundResid = R.drawable.shape_circle_bg5;
                break;
        }

        return backgroundResid;
    }
}
