// Stand-in for com.google.firebase.nongmsauth.FirebaseRestAuth. The app fixes its auth provider to
// NATIVE and never creates this one; it signs in through the FirebaseAuth stand-in so that it still
// behaves the same if created.
package com.google.firebase.nongmsauth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class FirebaseRestAuth {
    @Nullable
    public FirebaseRestAuthUser getCurrentUser() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        return user == null ? null : new FirebaseRestAuthUser(user.getUid());
    }

    @NonNull
    public Task<Void> signInWithCustomToken(@NonNull String token) {
        return FirebaseAuth.getInstance().signInWithCustomToken(token).continueWith(task -> {
            task.getResult();
            return null;
        });
    }

    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }
}
