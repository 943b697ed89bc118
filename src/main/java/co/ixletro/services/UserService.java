/*
 * Runs the signed-in user's account operations (session sync, profile and settings updates,
 * passwords, avatar upload and email list changes) against the injected repositories. Results come
 * back as EventBus events, not return values. Most successful writes map the returned
 * UserFirestore to a User and re-post a sticky LoggedInState, so subscribers keep seeing the
 * newest user. The email methods lowercase the model's email list, adjust a writable copy, then
 * send the whole list plus a primary address through updateUserEmails.
 */
package co.ixletro.services;

import android.util.Log;

import co.ixletro.di.CommonsComponent;
import co.ixletro.model.User;
import co.ixletro.model.mappers.v3.firestore.UserMapper;
import co.ixletro.repository.Repository;
import co.ixletro.repository.UploadRepository;
import co.ixletro.repository.dto.UserFirestore;
import co.ixletro.repository.exceptions.ExceptionMessageMapper;
import co.ixletro.services.events.sessionstate.LoggedInState;
import co.ixletro.services.events.user.AddUserEmailFailedEvent;
import co.ixletro.services.events.user.AddUserEmailSuccessEvent;
import co.ixletro.services.events.user.RemoveUserEmailFailedEvent;
import co.ixletro.services.events.user.RemoveUserEmailSuccessEvent;
import co.ixletro.services.events.user.UpdatePasswordFailedEvent;
import co.ixletro.services.events.user.UpdatePasswordSuccessEvent;
import co.ixletro.services.events.user.UpdateUserEmailFailedEvent;
import co.ixletro.services.events.user.UpdateUserFailedEvent;
import co.ixletro.services.events.user.UpdateUserSettingsFailedEvent;
import co.ixletro.services.events.user.UpdateUserSettingsSuccessEvent;
import co.ixletro.services.events.user.UpdateUserSuccessEvent;
import co.ixletro.services.events.user.UploadAvatarFailedEvent;
import co.ixletro.services.events.user.UploadAvatarSuccessEvent;
import co.ixletro.services.jobs.DBJobManager;
import co.ixletro.services.jobs.registration.LogOutUserJob;
import co.ixletro.services.jobs.user.UploadAvatarProgressEvent;
import co.ixletro.utils.StringUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.Source;
import com.google.firebase.firestore.util.Executors;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class UserService {
    private static final String TAG = UserService.class.getSimpleName();

    @Inject
    DBJobManager mDBJobManager;

    @Inject
    EventBus mEventBus;

    @Inject
    Repository mRepository;

    @Inject
    UploadRepository mUploadRepository;

    /**
     * Set when syncLoggedInUser starts and cleared only by the cache read's completion listener.
     * The server refresh does not hold it, so a new sync can begin while a server read is still
     * pending.
     */
    boolean mUserSyncInProgress = false;

    public UserService(CommonsComponent commonsComponent) {
        commonsComponent.inject(this);
    }

    public boolean isLoggedIn() {
        return mRepository.isSignedIn();
    }

    /**
     * A signed-out user or a running sync makes this return without posting anything, so
     * subscribers keep the last sticky LoggedInState.
     */
    public void syncLoggedInUser() {
        if (!mRepository.isSignedIn() || mUserSyncInProgress) {
            return;
        }
        mUserSyncInProgress = true;
        // Reads the cache first so subscribers get a user quickly even offline; a failed cache
        // read falls through to the failure listener, which posts a null user.
        mRepository.getUser(mRepository.getSignedInUserId(), Source.CACHE)
                .addOnSuccessListener(Executors.DIRECT_EXECUTOR,
                        userFirestore -> {
                            // A successful read with no document means the signed-in id has no
                            // user record, so the session is ended and a null state posted.
                            if (userFirestore == null) {
                                logOutUser();
                                mEventBus.postSticky(new LoggedInState(null));
                                return;
                            }
                            User user = UserMapper.Companion.getINSTANCE().map(userFirestore);
                            mEventBus.postSticky(new LoggedInState(user));

                            // once user loaded on cache get latest from server
                            mRepository.getUser(mRepository.getSignedInUserId(), Source.SERVER)
                                    .addOnSuccessListener(Executors.DIRECT_EXECUTOR,
                                            userFirestoreFromServer -> {
                                                User userFromServer = UserMapper.Companion.getINSTANCE().map(userFirestoreFromServer);
                                                mEventBus.postSticky(new LoggedInState(userFromServer));
                                            })
                                    .addOnFailureListener(Executors.DIRECT_EXECUTOR,
                                            new OnFailureListener() {
                                                @Override
                                                public void onFailure(Exception e) {
                                                    // server refresh failures are ignored; the cached user stays posted
                                                }
                                            });

                        })
                .addOnFailureListener(Executors.DIRECT_EXECUTOR, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // post null user
                        Log.e(TAG, "User seems to be OFFLINE!!!", e);
                        mEventBus.postSticky(new LoggedInState(null));
                    }
                })
                .addOnCompleteListener(new OnCompleteListener<UserFirestore>() {
                    @Override
                    public void onComplete(Task<UserFirestore> task) {
                        mUserSyncInProgress = false;
                    }
                });
    }

    /**
     * Only queues the logout job, so the call returns before sign-out has happened.
     */
    public void logOutUser() {
        mDBJobManager.addJobInBackground(new LogOutUserJob());
    }

    /**
     * The model is mapped to the Firestore DTO only to extract the six profile fields. Success
     * posts both the sticky state and a one-off success event; failure reports e.toString(), which
     * includes the exception class name.
     */
    public void updateUser(User userModel) {
        UserFirestore userFirestore = UserMapper.Companion.getINSTANCE()
                .map(userModel);
        mRepository.updateUser(userFirestore.getName(),
                userFirestore.getPrimaryEmail(),
                userFirestore.getEmails(),
                userFirestore.getPhotoUrl(),
                userFirestore.getBirthday(),
                userFirestore.getPhone())
                .addOnSuccessListener(userFirestoreFromServer -> {
                    User user = UserMapper.Companion.getINSTANCE().map(userFirestoreFromServer);
                    mEventBus.postSticky(new LoggedInState(user));
                    mEventBus.post(new UpdateUserSuccessEvent(user));
                })
                .addOnFailureListener(
                        e -> {
                            Log.e(TAG, "Exception while updating user: ", e);
                            mEventBus.post(new UpdateUserFailedEvent(e.toString()));
                        });
    }

    /**
     * Sends the four notification flags and the daily digest flag, then follows the same success
     * and failure pattern as updateUser.
     */
    public void updateUserSettings(User userModel) {
        mRepository.updateUserSettings(userModel.getNotificationAlbumShared(),
                userModel.getNotificationMedia(),
                userModel.getNotificationSubscribers(),
                userModel.getNotificationVoiceNotes(),
                userModel.isDailyDigest())
                .addOnSuccessListener(userFirestoreFromServer -> {
                    User user = UserMapper.Companion.getINSTANCE().map(userFirestoreFromServer);
                    mEventBus.postSticky(new LoggedInState(user));
                    mEventBus.post(new UpdateUserSettingsSuccessEvent(user));
                })
                .addOnFailureListener(e -> {
                    Log.e(TAG, "Exception while updating user settings: ", e);
                    mEventBus.post(new UpdateUserSettingsFailedEvent(e.toString()));
                });
    }

    /**
     * A task that completes with false reports a fixed message with code 401, while a failed task
     * reports the mapped exception message with 500. userModel is only passed through to the
     * success event.
     */
    public void updatePassword(User userModel, String oldPassword, String newPassword) {
        mRepository.changePassword(oldPassword, newPassword)
                .addOnSuccessListener(isSuccess -> {
                    if (isSuccess) {
                        mEventBus.post(new UpdatePasswordSuccessEvent(userModel));
                    } else {
                        mEventBus.post(new UpdatePasswordFailedEvent("Incorrect parameters", 401));
                    }
                })
                .addOnFailureListener(exception ->
                        mEventBus.post(new UpdatePasswordFailedEvent(ExceptionMessageMapper.Companion
                                .getMessageFromException(exception), 500)));
    }

    /**
     * Uses the same 401 and 500 reporting scheme as updatePassword, with a single new password.
     */
    public void createPassword(User userModel, String password) {
        mRepository.createPassword(password)
                .addOnSuccessListener(isSuccess -> {
                    if (isSuccess) {
                        mEventBus.post(new UpdatePasswordSuccessEvent(userModel));
                    } else {
                        mEventBus.post(new UpdatePasswordFailedEvent("Incorrect parameters", 401));
                    }
                })
                .addOnFailureListener(exception ->
                        mEventBus.post(new UpdatePasswordFailedEvent(ExceptionMessageMapper.Companion
                                .getMessageFromException(exception), 500)));
    }

    /**
     * Chains four steps: enqueue the file upload, report progress, resolve the uploaded file's
     * download URL, then store that URL on the user record. Success posts the success event before
     * the new sticky state.
     */
    public void uploadAvatar(String userId, String localFilePath) {
        mUploadRepository.enqueueAvatarUpload(localFilePath)
                .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        mEventBus.post(new UploadAvatarFailedEvent(e.getMessage()));
                    }
                })
                .addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {
                        // For example, 512 of 2048 bytes gives 0.25 and an event value of 25; the
                        // int cast truncates, so 0.999 gives 99.
                        float progress = (float) taskSnapshot.getBytesTransferred()
                                / (float) taskSnapshot.getTotalByteCount();
                        mEventBus.post(new UploadAvatarProgressEvent(userId, localFilePath, (int) (progress * 100)));
                    }
                })
                .continueWithTask(task -> task.getResult().getMetadata().getReference().getDownloadUrl())
                .continueWithTask(task -> mRepository.updateUserAvatar(task.getResult().toString())
                        .addOnSuccessListener(firestore -> {
                            mEventBus.post(new UploadAvatarSuccessEvent(userId, localFilePath));
                            User user = UserMapper.Companion.getINSTANCE().map(firestore);
                            mEventBus.postSticky(new LoggedInState(user));
                        })
                        .addOnFailureListener(e -> {
                            mEventBus.post(new UploadAvatarFailedEvent(e.getMessage()));
                        }));
    }

    public void addUserEmail(User userModel, String email) {
        String primaryEmail = userModel.getEmail();
        List<String> currentEmails = Stream.of(userModel.getEmails())
                .map(StringUtils::toLowerCase)
                .collect(Collectors.toList());

        // update primary field if needed
        List<String> upddatedEmails = new ArrayList<>(); // create a temporary list in order to ensure it has write perms
        upddatedEmails.addAll(currentEmails);
        // Puts the primary into the list when the model's emails lack it, so the stored list
        // always contains the primary.
        if (!upddatedEmails.contains(StringUtils.toLowerCase(primaryEmail))) {
            upddatedEmails.add(primaryEmail);
        }

        // update new email
        if (!upddatedEmails.contains(StringUtils.toLowerCase(email))) {
            upddatedEmails.add(StringUtils.toLowerCase(email));
            mRepository.updateUserEmails(primaryEmail, upddatedEmails)
                    .addOnSuccessListener(isSuccess -> {
                        if (isSuccess) {
                            mEventBus.post(new AddUserEmailSuccessEvent(userModel, email));
                        } else {
                            mEventBus.post(new AddUserEmailFailedEvent("Unknown error"));
                        }
                    })
                    .addOnFailureListener(e -> {
                        mEventBus.post(new AddUserEmailFailedEvent(e.getMessage()));
                    });
        } else {
            mEventBus.post(new AddUserEmailFailedEvent("Email already added"));
        }
    }

    public void removeEmail(User userModel, String email) {
        String primaryEmail = userModel.getEmail();
        List<String> currentEmails = Stream.of(userModel.getEmails())
                .map(StringUtils::toLowerCase)
                .collect(Collectors.toList());

        List<String> upddatedEmails = new ArrayList<>(); // create a temporary list in order to ensure it has write perms
        upddatedEmails.addAll(currentEmails);
        // ArrayList.remove drops only the first matching entry, so a second copy of the address
        // would stay in the list.
        upddatedEmails.remove(StringUtils.toLowerCase(email));
        if (StringUtils.safeCompareStringsIgnoreCase(email, primaryEmail)) {
            // When the primary was the only address, the list is now empty, so the method posts a
            // failure and sends nothing.
            if (upddatedEmails.size() > 0) {
                // setep 1. assign primary email to be the first in the list
                primaryEmail = upddatedEmails.get(0);
            } else {
                // step 2. no other email is left to become primary
                mEventBus.post(new RemoveUserEmailFailedEvent("Cannot remove primary email"));
                return;
            }
        }
        // The catch handles exceptions thrown while starting the update; failures of the task
        // itself reach the failure listener instead.
        try {
            mRepository.updateUserEmails(primaryEmail, upddatedEmails)
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            mEventBus.post(new RemoveUserEmailFailedEvent(e.getMessage()));
                        }
                    })
                    .addOnSuccessListener(new OnSuccessListener<Boolean>() {
                        @Override
                        public void onSuccess(Boolean updateSuccess) {
                            if (updateSuccess) {
                                mEventBus.post(new RemoveUserEmailSuccessEvent(userModel, email));
                            } else {
                                mEventBus.post(new RemoveUserEmailFailedEvent("Unknown error"));
                            }
                        }
                    });
        } catch (Exception e) {
            mEventBus.post(new RemoveUserEmailFailedEvent(e.getMessage()));
        }
    }

    /**
     * Adds the address to the list when it is absent and sends it lowercased as the primary.
     * Success posts RemoveUserEmailSuccessEvent, and a false result or a failure posts
     * UpdateUserEmailFailedEvent.
     */
    public void setPrimaryEmail(User userModel, String email) {
        String primaryEmail = email;
        List<String> currentEmails = Stream.of(userModel.getEmails())
                .map(StringUtils::toLowerCase)
                .collect(Collectors.toList());

        // update primary field if needed
        List<String> updatedEmails = new ArrayList<>(); // create a temporary list in order to ensure it has write perms
        updatedEmails.addAll(currentEmails);
        if (!updatedEmails.contains(StringUtils.toLowerCase(primaryEmail))) {
            updatedEmails.add(primaryEmail);
        }
        mRepository.updateUserEmails(StringUtils.toLowerCase(primaryEmail), updatedEmails)
                .addOnSuccessListener(isSuccess -> {
                    if (isSuccess) {
                        mEventBus.post(new RemoveUserEmailSuccessEvent(userModel, email));
                    } else {
                        mEventBus.post(new UpdateUserEmailFailedEvent("Unknown error"));
                    }
                })
                .addOnFailureListener(e -> {
                    mEventBus.post(new UpdateUserEmailFailedEvent(e.getMessage()));
                });
    }
}
