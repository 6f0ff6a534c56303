/*
 * Holds header helpers: the Content-Type values used by this code and a check for whether a header
 * carries a given value.
 */
package com.adyen.threeds2.internal.api;

import java.util.List;
import java.util.Map;

public final class HeaderUtils {

    public enum ContentType {
        APPLICATION_JSON_UTF8("application/json;charset=UTF-8"),
        APPLICATION_JOSE_UTF8("application/jose;charset=UTF-8");

        public static final String NAME = "Content-Type";

        private final String mValue;

        ContentType(final String value) {
            mValue = value;
        }

        public String toString() {
            return mValue;
        }
    }

    /**
     * Returns false for a null map or an absent key. The key is looked up with the map's own get,
     * while values compare case-insensitively, so "APPLICATION/JSON;CHARSET=UTF-8" matches the
     * JSON constant's text.
     */
    public static boolean hasHeaderValue(final Map<String, List<String>> headers, final String key, final String value) {
        boolean hasHeader = false;

        if (headers != null) {
            final List<String> headerValues = headers.get(key);

            if (headerValues != null) {
                for (final String headerValue : headerValues) {
                    if (headerValue.equalsIgnoreCase(value)) {
                        hasHeader = true;
                        break;
                    }
                }
            }
        }

        return hasHeader;
    }
}
