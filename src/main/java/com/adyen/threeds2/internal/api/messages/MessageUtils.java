/*
 * Static helpers for building message headers and combining JSON objects. Each header method
 * returns a new LinkedHashMap holding one Content-Type entry with the JOSE UTF-8 type.
 */
package com.adyen.threeds2.internal.api.messages;

import com.adyen.threeds2.internal.api.HeaderUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageUtils {
    private static final TimeZone utcTimeZone = TimeZone.getTimeZone("UTC");

    /**
     * A new map is made on each call, so callers can add headers without affecting one another.
     * The value list comes from Arrays.asList and has a fixed size.
     */
    public static Map<String, List<String>> createContentTypeHeaders() {
        final Map<String, List<String>> headers = new LinkedHashMap<String, List<String>>();
        headers.put("Content-Type", Arrays.asList(HeaderUtils.ContentType.APPLICATION_JOSE_UTF8.toString()));
        return headers;
    }

    /**
     * Copies m1's keys and then m2's into a new object, so m2 wins on duplicate keys and neither
     * input changes. For example, {"a":1,"b":2} and {"b":3} give {"a":1,"b":3}.
     */
    public static JSONObject merge(final JSONObject m1, final JSONObject m2) throws JSONException {
        final JSONObject merged = new JSONObject();

        Iterator<String> keys = m1.keys();
        while (keys.hasNext()) {
            final String key = keys.next();
            merged.put(key, m1.get(key));
        }
        keys = m2.keys();
        while (keys.hasNext()) {
            final String key = keys.next();
            merged.put(key, m2.get(key));
        }
        return merged;
    }

    /**
     * Returns a fresh single-entry map with a fixed-size value list, like
     * createContentTypeHeaders.
     */
    public static Map<String, List<String>> createDefaultHeaders() {
        final Map<String, List<String>> headers = new LinkedHashMap<String, List<String>>();
        headers.put("Content-Type", Arrays.asList(HeaderUtils.ContentType.APPLICATION_JOSE_UTF8.toString()));
        return headers;
    }
}
