/*
 * Reformats the text on every edit: afterTextChanged passes the Editable to format, which strips
 * non-digits, caps them at MAX_DIGITS, regroups them and restores the cursor by counting digits
 * rather than characters. The rewrite runs with isFormatting set, so the change it causes does not
 * re-enter format. getCardType then sorts the bare digits by prefix, using prefix to read the
 * first two, three or four as a number.
 */
package tlz.com.app.ericdress.custom.Ex;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import tlz.com.app.ericdress.custom.ctrl.FontEditText;

/**
 * 银行卡号输入框
 * <p>
 * Keeps up to 19 digits, shown in groups of four ("4111 1111 1111 1111"). After every change the
 * BankCardListener receives the shown text, then the card brand its first digits name (VISA,
 * MASTER, AMERICAN_EXPRESS, JCB, DINERS_CLUB, MAESTRO) through success, or failure while they name
 * none.
 */
public class BandCardEditTextEx extends FontEditText {

    /**
     * 19 digits plus four separating spaces make at most 23 shown characters.
     */
    private static final int MAX_DIGITS = 19;

    public interface BankCardListener {
        void success(String type);

        void failure();

        void changetext(String s);
    }

    private BankCardListener listener;
    /**
     * True only while format writes its own result back into the field.
     */
    private boolean isFormatting;

    public BandCardEditTextEx(Context context) {
        super(context);
        init();
    }

    public BandCardEditTextEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BandCardEditTextEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Digits, plus the spaces that the grouping puts in.
        setKeyListener(DigitsKeyListener.getInstance("0123456789 "));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The replace inside format fires this watcher again before it returns; leaving
                // here stops the recursion and keeps the listener from being called twice.
                if (isFormatting) {
                    return;
                }
                format(s);
            }
        });
    }

    public void setBankCardListener(BankCardListener listener) {
        this.listener = listener;
    }

    private void format(Editable s) {
        String text = s.toString();
        // Digits before the cursor, so the cursor keeps its place among the digits.
        int cursor = getSelectionEnd() < 0 ? text.length() : Math.min(getSelectionEnd(), text.length());
        int digitsBeforeCursor = text.substring(0, cursor).replaceAll("\\D", "").length();
        String digits = text.replaceAll("\\D", "");
        if (digits.length() > MAX_DIGITS) {
            digits = digits.substring(0, MAX_DIGITS);
        }
        // Truncation can leave fewer digits than were counted: pasting 22 digits with the cursor
        // at the end counts 22, clamped here to 19.
        digitsBeforeCursor = Math.min(digitsBeforeCursor, digits.length());

        StringBuilder formatted = new StringBuilder();
        int newCursor = 0;
        for (int i = 0; i < digits.length(); i++) {
            // A space goes in before the digits at indexes 4, 8, 12 and 16.
            if (i > 0 && i % 4 == 0) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
            // Typing a ninth digit into "4111 1111" gives "4111 11111" with 9 digits before the
            // cursor; the result "4111 1111 1" sets newCursor to 11. With no digits before the
            // cursor it stays 0.
            if (i + 1 == digitsBeforeCursor) {
                newCursor = formatted.length();
            }
        }
        String result = formatted.toString();
        // When the text is already formatted, nothing is written and the cursor is left alone.
        if (!result.equals(text)) {
            isFormatting = true;
            s.replace(0, s.length(), result);
            isFormatting = false;
            setSelection(Math.min(newCursor, getText().length()));
        }

        if (listener != null) {
            // The listener is called on every change, even when the text needed no rewrite.
            listener.changetext(result);
            String type = getCardType(digits);
            if (type != null) {
                listener.success(type);
            } else {
                listener.failure();
            }
        }
    }

    /**
     * The brand named by the leading digits, or null while they name none (or too few are typed to
     * tell).
     */
    static String getCardType(String digits) {
        if (digits.startsWith("4")) {
            return "VISA";
        }
        int p2 = prefix(digits, 2);
        int p3 = prefix(digits, 3);
        int p4 = prefix(digits, 4);
        // For example "3530" gives 35, 353 and 3530, which fail the American Express and Diners
        // Club tests and fall into the JCB range below.
        if (p2 == 34 || p2 == 37) {
            return "AMERICAN_EXPRESS";
        }
        if ((p3 >= 300 && p3 <= 305) || p4 == 3095 || p2 == 36 || p2 == 38 || p2 == 39) {
            return "DINERS_CLUB";
        }
        if (p4 >= 3528 && p4 <= 3589) {
            return "JCB";
        }
        // The four-digit range takes "2720" as MASTER, while "2721" names no brand.
        if ((p2 >= 51 && p2 <= 55) || (p4 >= 2221 && p4 <= 2720)) {
            return "MASTER";
        }
        if (p4 == 5018 || p4 == 5020 || p4 == 5038 || p4 == 5893 || p4 == 6304
                || p4 == 6759 || p4 == 6761 || p4 == 6762 || p4 == 6763) {
            return "MAESTRO";
        }
        return null;
    }

    private static int prefix(String digits, int length) {
        // -1 when too few digits are typed, so it fails every test: a lone "3" gives null. The
        // digits are only 0-9 and at most four long, so parseInt cannot fail.
        return digits.length() < length ? -1 : Integer.parseInt(digits.substring(0, length));
    }
}
