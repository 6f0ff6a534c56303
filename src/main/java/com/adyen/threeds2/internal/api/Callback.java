/*
 * Lifecycle hooks for an asynchronous operation that produces a result of type T.
 */
package com.adyen.threeds2.internal.api;

public interface Callback<T> {

    void onStart();

    void onSuccess(T result);

    void onError(Throwable error, String message);

    void onFinish();
}
