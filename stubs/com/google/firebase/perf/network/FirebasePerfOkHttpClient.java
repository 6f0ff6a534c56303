// Stand-in for Firebase Performance Monitoring's OkHttp wrapper (firebase-perf is not served):
// it enqueues the call unchanged, without recording a network trace.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public class FirebasePerfOkHttpClient {

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
