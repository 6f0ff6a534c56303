package tlz.com.app.ericdress.common.utils;

import java.util.regex.Pattern;

/**
 * Turns HTML text from the server into plain text for a TextView.
 */
public class HtmlRegexpUtil {

    private static final Pattern BREAK = Pattern.compile("<\\s*(br|/p|/div|/li)\\s*/?>", Pattern.CASE_INSENSITIVE);
    private static final Pattern TAG = Pattern.compile("<[^>]*>");

    /**
     * Removes every tag, so "<b>Color</b>:Red" gives "Color:Red"; line-ending tags (br, /p, /div,
     * /li) become line breaks first. A few common entities are decoded. Null gives null.
     */
    public static String filterHtml(String str) {
        if (str == null) {
            return null;
        }
        String text = BREAK.matcher(str).replaceAll("\n");
        text = TAG.matcher(text).replaceAll("");
        return text.replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&amp;", "&");
    }
}
