package tlz.com.app.ericdress.helper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * Gson conversions: request models to the JSON the web API reads, and answers to typed models.
 */
public class JsonHelper {

    private static final Gson gson = new Gson();

    public static String convertJsonToStr(Object object) {
        return gson.toJson(object);
    }

    /**
     * The JSON with dates written in the given pattern, such as "yyyy/MM/dd HH:mm:ss".
     */
    public static String convertJsonToStr(Object object, String datePattern) {
        return new GsonBuilder().setDateFormat(datePattern).create().toJson(object);
    }

    public static <T> T deserializeAny(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
