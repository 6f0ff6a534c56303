/*
 * Runs challenge message exchanges off the main thread and reports their progress to a single
 * listener. submit builds a Callable with ChallengeMessageCaller and hands it to a three-thread
 * pool. The worker signals onStart, then onSuccess or onError, then onFinish. Every notification
 * goes through runOnMainThread, so the listener is only called on the main looper's thread.
 */
package com.adyen.threeds2.internal.api.challenge;

import android.os.Handler;
import android.os.Looper;

import com.adyen.threeds2.internal.api.Callback;
import com.adyen.threeds2.internal.api.challenge.model.MessageRequest;
import com.adyen.threeds2.internal.api.challenge.model.MessageResponse;
import com.adyen.threeds2.internal.jose.encryption2.JweEncryptor;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ChallengeSubmitter {
    /**
     * Bound to the main looper, so posted runnables run on the UI thread in the order they were
     * posted.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Up to three submissions run at once, so the callbacks of different submissions may
     * interleave.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final ChallengeMessageCaller client;
    private final Callback<MessageResponse> listener;

    public ChallengeSubmitter(final String serverUrl, JweEncryptor encryptor, final Callback<MessageResponse> listener) {
        client = new ChallengeMessageCaller(serverUrl, encryptor);
        this.listener = listener;
    }

    private void notifyStart() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
            }
        });
    }

    /**
     * The message may be null when an ERROR request received an empty reply.
     */
    private void notifySuccess(final MessageResponse message) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(message);
            }
        });
    }

    private void notifyError(final Exception e, final String message) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onError(e, message);
            }
        });
    }

    private void runOnMainThread(final Runnable runnable) {
        // Runs the runnable directly when already on the main thread; from a worker thread it is
        // queued instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Run on current thread
            runnable.run();
        } else {
            // Run on UI thread
            mainHandler.post(runnable);
        }
    }

    private void notifyFinish() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onFinish();
            }
        });
    }

    /**
     * Returns at once while the exchange runs on the executor. Any exception from the call,
     * unchecked ones included, reaches onError with a fixed message.
     */
    public void submit(final MessageRequest request) {
        final Callable<MessageResponse> callable = client.createCall(request);
        executor.submit(new Runnable() {
            @Override
            public void run() {
                notifyStart();
                try {
                    MessageResponse response = callable.call();
                    notifySuccess(response);
                } catch (final Exception e) {
                    notifyError(e, "An error occurred while submitting a challenge.");
                    // The finally block still runs after this return, so onFinish follows onError
                    // just as it follows onSuccess.
                    return;
                } finally {
                    notifyFinish();
                }
            }
        });
    }
}
