/*
 * Runs one blocking HTTP exchange per call. execute opens a connection through the connection
 * factory and applies the method, timeout and headers. It then sends the body for methods that
 * output one, and reads status, headers and body into an HttpResponse. Subclasses supply only the
 * read timeout. The connection is disconnected afterwards whether the exchange succeeds or throws,
 * and the calling thread blocks for the whole exchange.
 */
package com.adyen.threeds2.internal.api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public abstract class BaseHttpClient {

    /**
     * HTTPS connections get the TLS 1.2 socket factory through this factory, while any other
     * scheme goes through the plain factory's configure step, which logs a warning.
     */
    private ConnectionFactory connectionFactory = new PlainHttpConnectionFactory();

    protected abstract int getReadTimeout();

    protected HttpResponse execute(final HttpRequest request) throws IOException {
        HttpURLConnection connection = null;

        try {
            connection = openConnection(request);

            connection.connect();

            // Only POST writes a body. The request builder rejects POST without a body and the
            // default method is GET, so write never receives null here.
            if (request.getMethod().doesOutput()) {
                final OutputStream outputStream = connection.getOutputStream();

                outputStream.write(request.getBody());

                outputStream.flush();

                outputStream.close();
            }

            return readResponse(connection);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private HttpURLConnection openConnection(final HttpRequest request) throws IOException {
        final HttpURLConnection httpURLConnection = connectionFactory.openConnection(request.getUrl());

        httpURLConnection.setRequestMethod(request.getMethod().getValue());
        httpURLConnection.setReadTimeout(getReadTimeout());
        httpURLConnection.setUseCaches(false);
        httpURLConnection.setDoInput(true);
        httpURLConnection.setDoOutput(request.getMethod().doesOutput());

        final Map<String, List<String>> headers = request.getHeaders();

        if (headers != null) {
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                final String headerKey = entry.getKey();

                for (String value : entry.getValue()) {
                    httpURLConnection.addRequestProperty(headerKey, value);
                }
            }
        }

        return httpURLConnection;
    }

    private HttpResponse readResponse(final HttpURLConnection connection) throws IOException {
        final HttpResponse.ResponseBuilder responseBuilder = new HttpResponse.ResponseBuilder()
                .statusCode(connection.getResponseCode())
                .headers(connection.getHeaderFields())
                .statusMessage(connection.getResponseMessage());

        // The error stream is null when there was no error or no error body, and then the normal
        // input stream is read instead. Error responses therefore return their body like
        // successful ones rather than going through getInputStream alone.
        InputStream inputStream = connection.getErrorStream();

        if (inputStream == null) {
            inputStream = connection.getInputStream();
        }

        responseBuilder.body(readStream(inputStream));

        return responseBuilder.build();
    }

    /**
     * Returns null for a null stream. Otherwise it copies the data in 1024-byte chunks until read
     * yields no more bytes, then closes the stream. For example, a 2500-byte body arrives as 1024
     * + 1024 + 452.
     */
    private byte[] readStream(final InputStream inputStream) throws IOException {
        byte[] responseBytes = null;

        if (inputStream != null) {
            final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            int length;
            byte[] buffer = new byte[1024];
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }

            inputStream.close();

            responseBytes = outputStream.toByteArray();
        }

        return responseBytes;
    }
}
