// Stand-in for com.google.firebase.functions.HttpsCallableResult: what a callable returned (maps,
// lists and primitives, as decoded from the function's JSON).
package com.google.firebase.functions;

import androidx.annotation.Nullable;

public class HttpsCallableResult {
    private final Object data;

    HttpsCallableResult(Object data) {
        this.data = data;
    }

    @Nullable
    public Object getData() {
        return data;
    }
}
