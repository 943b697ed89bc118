// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth is not served here): one signed-in
// user per process. signInWithCustomToken accepts a JWT (as the in-process Functions backend issues)
// and signs in the user named by its "uid" claim; a token without one fails.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    @NonNull
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    @Nullable
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    @NonNull
    public Task<AuthResult> signInWithCustomToken(@NonNull String token) {
        String[] parts = token.split("\\.");
        try {
            if (parts.length != 3) {
                throw new IllegalArgumentException("not a JWT");
            }
            // In this stub only the payload is decoded: no signature is verified and no server is
            // contacted, unlike Firebase, so the task it returns is already complete.
            String payload = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
            String uid = new JSONObject(payload).getString("uid");
            FirebaseUser user = new FirebaseUser(uid);
            currentUser = user;
            return Tasks.forResult(() -> user);
        } catch (IllegalArgumentException | JSONException e) {
            return Tasks.forException(new FirebaseException("The custom token format is incorrect. Please check the documentation.", e));
        }
    }

    public void signOut() {
        currentUser = null;
    }
}
