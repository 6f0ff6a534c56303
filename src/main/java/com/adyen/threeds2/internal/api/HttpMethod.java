/*
 * Supported HTTP methods, each with its wire name and whether a request body is written.
 */
package com.adyen.threeds2.internal.api;

public enum HttpMethod {

    GET("GET", false),
    POST("POST", true);

    private String mValue;

    private boolean mDoOutput;

    HttpMethod(final String value, final boolean doOutput) {
        mValue = value;
        mDoOutput = doOutput;
    }

    public String getValue() {
        return mValue;
    }

    public boolean doesOutput() {
        return mDoOutput;
    }

    /**
     * GET must not carry a body and POST must; HttpRequest.RequestBuilder enforces both rules.
     */
    public static boolean allowsBody(final HttpMethod method) {
        return !method.equals(GET);
    }

    public static boolean requiresBody(final HttpMethod method) {
        return method.equals(POST);
    }
}
