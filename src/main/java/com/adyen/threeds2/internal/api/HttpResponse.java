/*
 * Holds a snapshot of an HTTP response, filled by BaseHttpClient through ResponseBuilder with the
 * status code, status message, header fields and body bytes.
 */
package com.adyen.threeds2.internal.api;

import java.util.List;
import java.util.Map;

public class HttpResponse {

    private final int statusCode;

    private final String statusMessage;

    private final Map<String, List<String>> headers;

    private final byte[] body;

    private HttpResponse(final ResponseBuilder builder) {
        statusCode = builder.statusCode;
        statusMessage = builder.statusMessage;
        headers = builder.headers;
        body = builder.body;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    /**
     * Null when the connection supplied no stream to read. Otherwise it holds the raw bytes, which
     * may be empty.
     */
    public byte[] getBody() {
        return body;
    }

    /**
     * Every setter is optional and returns the builder for chaining. Unset fields stay 0 or null,
     * so build always succeeds.
     */
    public static final class ResponseBuilder {

        private int statusCode;

        private String statusMessage;

        private Map<String, List<String>> headers;

        private byte[] body;

        public ResponseBuilder statusCode(final int statusCode) {
            this.statusCode = statusCode;

            return this;
        }

        public ResponseBuilder statusMessage(final String statusMessage) {
            this.statusMessage = statusMessage;

            return this;
        }

        public ResponseBuilder headers(final Map<String, List<String>> headers) {
            this.headers = headers;

            return this;
        }

        public ResponseBuilder body(final byte[] body) {
            this.body = body;

            return this;
        }

        public HttpResponse build() {
            return new HttpResponse(this);
        }
    }
}
