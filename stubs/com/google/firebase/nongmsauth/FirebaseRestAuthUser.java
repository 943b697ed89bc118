// Stand-in for com.google.firebase.nongmsauth.FirebaseRestAuthUser (the REST sign-in library is not
// served here): the fields the app's RestFirebaseUserWrapper reads.
package com.google.firebase.nongmsauth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FirebaseRestAuthUser {
    private final String userId;

    FirebaseRestAuthUser(String userId) {
        this.userId = userId;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    @NonNull
    public String getProviderId() {
        return "custom";
    }

    @Nullable
    public String getName() {
        return null;
    }

    @Nullable
    public String getEmail() {
        return null;
    }

    public boolean getEmailVerified() {
        return false;
    }
}
