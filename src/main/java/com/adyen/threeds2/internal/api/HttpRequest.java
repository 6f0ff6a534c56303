/*
 * Describes one HTTP request as method, URL, headers and body, built through RequestBuilder and
 * read by BaseHttpClient. The builder validates values as they are set: the body must match
 * HttpMethod's rules and the URL must be non-empty. build refuses a request without a URL.
 */
package com.adyen.threeds2.internal.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpRequest {

    private final HttpMethod method;

    private final String url;

    private final Map<String, List<String>> headers;

    private final byte[] body;

    /**
     * Takes the builder's references as they are, so later changes to the header map or body array
     * passed in also show in this request.
     */
    private HttpRequest(final RequestBuilder builder) {
        url = builder.url;
        method = builder.method;
        headers = builder.headers;
        body = builder.body;
    }

    public String getUrl() {
        return url;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public byte[] getBody() {
        return body;
    }

    public static final class RequestBuilder {

        /**
         * Starts as GET with no body, so a builder that only sets a URL builds a valid GET
         * request.
         */
        private HttpMethod method = HttpMethod.GET;

        private String url;

        /**
         * An empty map by default. headers() may replace it with null, which BaseHttpClient treats
         * as no headers.
         */
        private Map<String, List<String>> headers = new HashMap<>();

        private byte[] body;

        public RequestBuilder get() {
            return method(HttpMethod.GET, null);
        }

        /**
         * For example, method(GET, bytes) throws IllegalArgumentException, as does method(POST,
         * null). method(null, ...) throws NullPointerException before either check runs.
         */
        public RequestBuilder method(final HttpMethod method, final byte[] body) {
            if (method == null) {
                throw new NullPointerException("method is null.");
            }

            if (body != null && !HttpMethod.allowsBody(method)) {
                throw new IllegalArgumentException("method " + method + " must not have a request body.");
            }

            if (body == null && HttpMethod.requiresBody(method)) {
                throw new IllegalArgumentException("method " + method + " must have a request body.");
            }

            this.method = method;
            this.body = body;

            return this;
        }

        public RequestBuilder url(final String url) {
            if (url == null) {
                throw new NullPointerException("url is null.");
            }

            // An empty URL is also reported as NullPointerException, not IllegalArgumentException.
            if (url.isEmpty()) {
                throw new NullPointerException(("url is empty."));
            }

            this.url = url;

            return this;
        }

        public RequestBuilder headers(final Map<String, List<String>> headers) {
            this.headers = headers;

            return this;
        }

        public RequestBuilder post(final byte[] body) {
            return method(HttpMethod.POST, body);
        }

        public HttpRequest build() {
            if (url == null) {
                throw new IllegalStateException("url is null.");
            }

            return new HttpRequest(this);
        }
    }
}
