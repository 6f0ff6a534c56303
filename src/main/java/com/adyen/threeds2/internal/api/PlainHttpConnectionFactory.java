/*
 * Connection factory that returns non-HTTPS connections unchanged, logging a warning each time one
 * is opened.
 */
package com.adyen.threeds2.internal.api;

import android.util.Log;

import java.net.HttpURLConnection;

class PlainHttpConnectionFactory extends ConnectionFactory {

    private static final String TAG = PlainHttpConnectionFactory.class.getSimpleName();

    @Override
    HttpURLConnection configure(final HttpURLConnection connection) {
        Log.w(TAG, "Trying to connect to a URL that is not HTTPS.");

        return connection;
    }
}
