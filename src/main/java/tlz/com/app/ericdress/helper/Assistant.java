package tlz.com.app.ericdress.helper;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Wraps request text for the "application/text" bodies that the web API reads, and unwraps the
 * answers that come back wrapped. The wrapping is Base64 without line breaks (Base64.NO_WRAP), so
 * a wrapped value can go into a URL as it is.
 */
public class Assistant {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String Boxing(String text) {
        return Base64.encodeToString(text.getBytes(UTF_8), Base64.NO_WRAP);
    }

    public static String getBoxing(String text) {
        return Boxing(text);
    }

    public static String UnBoxing(String text) {
        return new String(Base64.decode(text, Base64.DEFAULT), UTF_8);
    }
}
