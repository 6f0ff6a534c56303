// Stand-in for Firebase Analytics (firebase-analytics is not served): logged events are kept in
// memory, in order, instead of being sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {

    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private static FirebaseAnalytics instance;
    private final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Kept with no check of name or parameters, unlike Firebase Analytics, which drops events
        // with invalid names.
        events.add(new Event(name, params == null ? null : new Bundle(params)));
    }

    public List<Event> getLoggedEvents() {
        return new ArrayList<>(events);
    }
}
