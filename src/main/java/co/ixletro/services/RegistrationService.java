/*
 * Runs sign-up, sign-in and password-reset flows against the Repository and reports their outcomes
 * as EventBus events rather than through return values. Dependencies arrive through the
 * CommonsComponent when the constructor runs. Task callbacks build a User from the repository's
 * UserFirestore result. Successful account creation and logins also post a sticky LoggedInState,
 * which EventBus keeps so that subscribers registering later still receive the current session.
 * Failures post the matching failed event carrying the exception message.
 */
package co.ixletro.services;

import android.content.Context;
import android.util.Log;

import co.ixletro.di.CommonsComponent;
import co.ixletro.model.User;
import co.ixletro.repository.Repository;
import co.ixletro.repository.dto.UserFirestore;
import co.ixletro.services.events.registration.CheckUserFailedEvent;
import co.ixletro.services.events.registration.CheckUserSuccessEvent;
import co.ixletro.services.events.registration.CreateUserFailedEvent;
import co.ixletro.services.events.registration.CreateUserSuccessEvent;
import co.ixletro.services.events.registration.LoginUserFailedEvent;
import co.ixletro.services.events.registration.LoginUserSuccessEvent;
import co.ixletro.services.events.registration.ResetPasswordFailedEvent;
import co.ixletro.services.events.registration.ResetPasswordSuccessEvent;
import co.ixletro.services.events.sessionstate.LoggedInState;

import com.birbit.android.jobqueue.JobManager;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.util.Executors;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class RegistrationService {
    private static final String TAG = "RegistrationService";

    @Inject
    JobManager mJobManager;

    @Inject
    Context mAppContext;

    @Inject
    Repository mRepository;

    @Inject
    EventBus mEventBus;

    /**
     * Instantiates a new RegistrationService
     */
    public RegistrationService(CommonsComponent commonsComponent) {
        commonsComponent.inject(this);
    }

    /**
     * Maps the email lookup to true only when the address belongs to an existing, non-anonymous
     * account. It posts a CheckUserSuccessEvent in both outcomes and a CheckUserFailedEvent when
     * the lookup fails. The event's second flag is true when such an account has no password; for
     * example exists=true, anonymous=false, hasPassword=false gives flags (true, true, false).
     * Otherwise the event carries a null user, and its last flag reports an existing anonymous
     * account.
     */
    public Task<Boolean> checkExistingUser(String email) {
        return mRepository.isEmailInUse(email)
                .continueWith(task -> {
                    if (!task.isSuccessful()) {
                        mEventBus.post(new CheckUserFailedEvent(task.getException().getMessage()));
                        return false;
                    }
                    if (task.getResult().getExists() && !task.getResult().isAnonymous()) {
                        // Empty User; none of the lookup's fields are copied into it.
                        User existingUser = new User();
                        mEventBus.post(new CheckUserSuccessEvent(
                                existingUser,
                                task.getResult().getExists()
                                        && !task.getResult().isAnonymous()
                                        && !task.getResult().getHasPassword(),
                                task.getResult().getExists(),
                                task.getResult().isAnonymous()
                        ));
                        return true;
                    } else {
                        mEventBus.post(new CheckUserSuccessEvent(
                                null,
                                false,
                                false,
                                task.getResult().getExists() && task.getResult().isAnonymous()
                        ));
                        return false;
                    }
                });
    }

    /**
     * Creates the account, then signs in with the same credentials. Only after sign-in succeeds
     * does it post CreateUserSuccessEvent followed by LoggedInState, with requireSetup set to
     * true. The returned task is the creation task, so its completion does not wait for the
     * sign-in. A null creation result posts a failed event with a fixed message; a null sign-in
     * result posts nothing.
     */
    public Task createUser(String email, String name, String password) {
        Task task = mRepository.createUser(email, name, password);
        task.addOnSuccessListener((OnSuccessListener<UserFirestore>) userFirestore -> {
            if (userFirestore != null) {
                mRepository.signIn(email, password).addOnSuccessListener(userFirestore1 -> {
                    if (userFirestore1 != null) {
                        User user = new User();
                        user.setId(userFirestore1.getId());
                        user.setName(userFirestore1.getName());
                        user.setEmail(userFirestore1.getPrimaryEmail());
                        user.setPhoneNumber(userFirestore1.getPhone());
                        user.setAvatarUri(userFirestore1.getAvatar());
                        user.setRequireSetup(true);
                        user.setEmails(userFirestore1.getEmails());

                        mEventBus.post(new CreateUserSuccessEvent(user));
                        mEventBus.postSticky(new LoggedInState(user));
                    }
                }).addOnFailureListener(e -> {
                    mEventBus.post(new CreateUserFailedEvent(e.getMessage()));
                });
            } else {
                mEventBus.post(new CreateUserFailedEvent("Unknown error!"));
            }
        }).addOnFailureListener(e -> {
            mEventBus.post(new CreateUserFailedEvent(e.getMessage()));
        });
        return task;
    }

    /**
     * Returns the raw sign-in task; listeners on it see the UserFirestore, while the User sent in
     * events is built here. LoggedInState is posted before LoginUserSuccessEvent, so the sticky
     * state is already stored when the success event is delivered.
     */
    public Task loginUser(String email, String password) {
        Task task = mRepository.signIn(email, password);
        task.addOnSuccessListener((OnSuccessListener<UserFirestore>) userFirestore -> {
            User user = new User();
            // The id comes from the auth layer's current user, as the user documents name it.
            user.setId(mRepository.getSignedInUserId());
            user.setName(userFirestore.getName());
            user.setEmail(userFirestore.getPrimaryEmail());
            user.setPhoneNumber(userFirestore.getPhone());
            user.setAvatarUri(userFirestore.getPhotoUrl() == null ? null : userFirestore.getPhotoUrl());

            mEventBus.postSticky(new LoggedInState(user));
            mEventBus.post(new LoginUserSuccessEvent(user));
        }).addOnFailureListener(e -> {
            mEventBus.post(new LoginUserFailedEvent(e.getMessage()));
        });
        return task;
    }

    /**
     * Listeners run on DIRECT_EXECUTOR, that is on whichever thread completes the task, so these
     * event posts can happen off the main thread. requireSetup follows whether the result is a new
     * account. Here LoginUserSuccessEvent precedes LoggedInState.
     */
    public void loginUserWithGoogle(String accessToken) {
        mRepository.googleSignIn(accessToken).addOnSuccessListener(Executors.DIRECT_EXECUTOR,
                result -> {
                    UserFirestore userFirestore = result.getUser();
                    User user = new User();
                    user.setId(mRepository.getSignedInUserId());
                    user.setName(userFirestore.getName());
                    user.setEmail(userFirestore.getPrimaryEmail());
                    user.setPhoneNumber(userFirestore.getPhone());
                    user.setAvatarUri(userFirestore.getPhotoUrl() == null ? null : userFirestore.getPhotoUrl());
                    user.setRequireSetup(result.isNewUser());

                    mEventBus.post(new LoginUserSuccessEvent(user));
                    mEventBus.postSticky(new LoggedInState(user));
                }).addOnFailureListener(Executors.DIRECT_EXECUTOR, e -> {
            Log.e(TAG, "Failed to login with Google: ", e);
            mEventBus.post(new LoginUserFailedEvent(e.getMessage()));
        });
    }

    /**
     * A successful call whose result is false still posts ResetPasswordFailedEvent, with a fixed
     * message since there is no exception to read.
     */
    public void resetPassword(String email) {
        mRepository.resetPassword(email).addOnSuccessListener(aBoolean -> {
            if (aBoolean == true) {
                mEventBus.post(new ResetPasswordSuccessEvent());
            } else {
                mEventBus.post(new ResetPasswordFailedEvent("Unknown error occured"));
            }
        }).addOnFailureListener(e -> {
            mEventBus.post(new ResetPasswordFailedEvent(e.getMessage()));
        });
    }
}
