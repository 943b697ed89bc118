// Stand-in for com.google.firebase.functions.HttpsCallableReference: a callable by name; call() runs
// the in-process backend's function of that name.
package com.google.firebase.functions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

/**
 * Offers only call(Object); the library's reference also has call() without data and setTimeout().
 */
public class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    @NonNull
    public Task<HttpsCallableResult> call(@Nullable Object data) {
        return Backend.INSTANCE.call(name, data);
    }
}
