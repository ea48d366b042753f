// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics). The real SDK needs Google Play services
// and a FirebaseApp configuration that this app can't have here; this one keeps each logged event, in order.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final List<Pair<String, Bundle>> loggedEvents = new ArrayList<>();
    private Context application;

    /** One instance for the running application; a new application starts with no events. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null || instance.application != context.getApplicationContext()) {
            instance = new FirebaseAnalytics();
            instance.application = context.getApplicationContext();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        loggedEvents.add(new Pair<>(name, params == null ? null : new Bundle(params)));
    }

    /** The events logged so far, each with a copy of its parameters. */
    public List<Pair<String, Bundle>> getLoggedEvents() {
        return loggedEvents;
    }
}
