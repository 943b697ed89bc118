// Stand-in for com.google.firebase.perf.metrics.Trace: a named span with attributes; stop() logs its
// duration and attributes instead of sending them.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private long startedAt = -1;

    public Trace(@NonNull String name) {
        this.name = name;
    }

    public void putAttribute(@NonNull String attribute, @NonNull String value) {
        // Unlike the real Trace, this one puts no limit on attribute count or on name and value
        // length.
        attributes.put(attribute, value);
    }

    public void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (startedAt < 0) {
            return;
        }
        Log.d("FirebasePerformance", "trace " + name + " took " + (SystemClock.elapsedRealtime() - startedAt) + " ms " + attributes);
        startedAt = -1;
    }
}
