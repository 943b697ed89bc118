/*
 * Exposes sign-in state, the signed-in user's id and the auth token by delegating each query to
 * the injected Repository, so no value is cached here. A shared instance comes from getInstance,
 * though the public constructor can also build separate ones.
 */
package co.ixletro.services;

import android.app.Application;

import co.ixletro.di.DependencyInjectionHelper;
import co.ixletro.repository.Repository;

import javax.inject.Inject;

/**
 * Singleton giving access to the signed-in user's id, sign-in state and token
 * through the repository.
 */
public class TokenService {
    private static final String TAG = "TokenService";
    private static final Object monitor = new Object();
    private static TokenService theInstance;
    private static final String TOKEN_STORE_KEY = "auth_token";
    private static final String UID_STORE_KEY = "uid";

    @Inject
    Repository mRepository;

    private String uid;
    private String token;

    /**
     * Injection happens here, so mRepository is set before any getter can run.
     */
    public TokenService(Application application) {
        DependencyInjectionHelper
                .getLibraryComponent(application)
                .inject(this);
    }

    public static TokenService getInstance(Application application) {
        synchronized (monitor) {
            if (theInstance == null) {
                theInstance = new TokenService(application);
            }
        }

        return theInstance;
    }

    /**
     * Holds the class-wide monitor while reading, so it waits for any getInstance call in
     * progress.
     */
    public String getUid() {
        synchronized (monitor) {
            return mRepository.getSignedInUserId();
        }
    }

    public boolean isAuthorized() {
        return mRepository.isSignedIn();
    }

    public String getToken() {
        return mRepository.getFirebaseToken();
    }
}
