package tlz.com.app.ericdress.common.utils;

import java.util.regex.Pattern;

/**
 * Checks of what the user types.
 */
public class VerificationUtils {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * Whether the text is an e-mail address: name@domain.tld, no spaces.
     */
    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }
}
