// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics). The real one needs the
// project's Google services config (google_app_id) and Google's servers; this one writes each event to the log
// (tag "FA") and sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.d("FA", "Logging event: name=" + name + ", params=" + params);
    }
}
