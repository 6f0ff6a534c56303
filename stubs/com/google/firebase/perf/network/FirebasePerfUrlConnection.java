// Stand-in for Firebase Performance Monitoring's URL connection wrapper (firebase-perf is not served):
// it hands back the connection it is given, without recording a network trace.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {

    /**
     * Returns the connection it is given, uninstrumented.
     */
    public static Object instrument(Object connection) {
        return connection;
    }
}
