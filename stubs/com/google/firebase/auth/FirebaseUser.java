// Stand-in for com.google.firebase.auth.FirebaseUser: the user a custom token signed in. Its uid is
// the token's uid claim; a custom-token user has no email, name, photo or phone of its own.
package com.google.firebase.auth;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return false;
    }

    @NonNull
    public String getProviderId() {
        return "firebase";
    }

    @Nullable
    public String getDisplayName() {
        return null;
    }

    @Nullable
    public Uri getPhotoUrl() {
        return null;
    }

    @Nullable
    public String getEmail() {
        return null;
    }

    @Nullable
    public String getPhoneNumber() {
        return null;
    }

    public boolean isEmailVerified() {
        return false;
    }

    /** Nothing is held elsewhere to refresh from, so this completes at once. */
    @NonNull
    public Task<Void> reload() {
        return Tasks.forResult(null);
    }
}
