/*
 * Takes media shared into the app through a send intent, checks it and copies it in two background
 * stages, and reports progress and results to a single Listener. handleIntent collects the stream
 * URIs and queues an integrity-check job. That job's result arrives as an event on the main
 * thread, which stores the file-info list and calls either onBatchSizeSuccess or onError.
 * startProcessingMedia then queues a copy job over that stored list, and its success or failure
 * event ends in onBatchCopySuccess or onError. Each queued job is announced with onShowLoading,
 * and each job-result handler calls onHideLoading before its outcome, so the listener sees paired
 * calls.
 */
package co.ixletro.joyapp.fragments.controllers;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import co.ixletro.joyapp.di.ApplicationComponent;
import co.ixletro.joyapp.services.albums.creation.SharedFileInfo;
import co.ixletro.joyapp.services.events.system.ContentProviderExtractionFailedEvent;
import co.ixletro.joyapp.services.events.system.ContentProviderExtractionSuccessEvent;
import co.ixletro.joyapp.services.events.system.ContentProviderMediaIntegrityCheckerEvent;
import co.ixletro.joyapp.services.jobs.system.ContentProviderExtractorJob;
import co.ixletro.joyapp.services.jobs.system.ContentProviderMediaIntegrityCheckerJob;
import co.ixletro.services.jobs.DBJobManager;
import co.ixletro.services.upload.UploadModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContentReceiverController {

    private final ContentResolver mContentResolver;
    private final Listener mListener;
    /**
     * Accumulates URIs across every handleIntent call, and nothing in this class clears it, so a
     * second intent adds to the first batch. Its first entry decides getProviderType.
     */
    List<Uri> mMediaUris = new ArrayList<>();
    /**
     * Set to true whenever a job is queued; only the integrity-check result handler sets it back
     * to false.
     */
    private boolean mLoading;
    private boolean mIsValidBatchSize;
    /**
     * Filled from the integrity-check event and handed to the copy job, so it stays null until the
     * first check result arrives.
     */
    private List<SharedFileInfo> mSharedFileInfoList;
    @Inject EventBus mEventBus;
    @Inject DBJobManager mDBJobManager;
    @Inject Context mContext;

    public ContentReceiverController(ApplicationComponent applicationComponent,
                                     ContentResolver contentResolver,
                                     Listener listener) {

        applicationComponent.inject(this);

        mContentResolver = contentResolver;
        mListener = listener;

        // Registers straight away so that job events are delivered even if the owner never calls
        // subscribe; subscribe therefore has to guard against a second registration.
        mEventBus.register(this);
    }

    public void handleIntent(Intent intent) {
        final String action = intent.getAction();
        final String type = intent.getType();

        String error = null;

        // A null type, or one outside the supported families, is handled before the action is
        // looked at, so no URIs are added for it.
        if (type == null || !isSupportedType(type)) {
            error = String.format("Incorrect intent.type value: " + type);
        } else if (Intent.ACTION_SEND.equals(action)) {
            // ACTION_SEND carries one Uri; a missing extra adds null, which the loop below turns
            // into an error.
            mMediaUris.add((Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM));
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {
            ArrayList<Uri> uris = intent.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            if (uris == null) {
                error = "Media uri is null";
            } else {
                mMediaUris.addAll(uris);
            }
        } else {
            error = String.format("Incorrect intent.action value: " + action);
        }

        // Scans the whole accumulated list, including URIs from earlier intents, and stops at the
        // first null.
        for (Uri uri : mMediaUris) {
            if (uri == null) {
                error = "Media uri is null";
                break;
            }
        }

        // The error text only decides the branch: whichever check failed, the listener always
        // receives CHECK_URI_INTEGRITY with INVALID_MEDIA_URI.
        if (!TextUtils.isEmpty(error)) {
            if (mListener != null) {
                mListener.onError(ActionType.CHECK_URI_INTEGRITY, ErrorType.INVALID_MEDIA_URI);
            }
        } else {
            processBatchSize();
        }
    }

    private boolean isSupportedType(String type) {
        return type.contains("*/*") || type.startsWith("image/") || type.startsWith("video/");
    }

    /**
     * Queues the integrity check over the collected URIs; its outcome comes back in the
     * ContentProviderMediaIntegrityCheckerEvent handler.
     */
    private void processBatchSize() {
        mLoading = true;

        mDBJobManager.addJobInBackground(
                new ContentProviderMediaIntegrityCheckerJob(
                        mContentResolver,
                        mMediaUris));

        if (mListener != null) {
            mListener.onShowLoading(ActionType.CHECK_MEDIA_INTEGRITY);
        }
    }

    /**
     * Must follow a successful integrity check, because the copy job takes the file-info list that
     * the check delivered.
     */
    public void startProcessingMedia() {

        mLoading = true;

        mDBJobManager.addJobInBackground(
                new ContentProviderExtractorJob(
                        mContentResolver,
                        mSharedFileInfoList));

        if (mListener != null) {
            mListener.onShowLoading(ActionType.COPYING_FILES);
        }
    }

    public ProviderType getProviderType() {
        ProviderType type;

        // Needs at least one collected URI, since get(0) on an empty list throws
        // IndexOutOfBoundsException. Matching is a substring test on the whole URI text, checked
        // for com.google first, so a URI containing both markers gives GOOGLE and one containing
        // neither gives OTHER.
        Uri uri = mMediaUris.get(0);

        if (uri.toString().contains("com.google")) {
            type = ProviderType.GOOGLE;
        } else if (uri.toString().contains("com.dropbox")) {
            type = ProviderType.DROPBOX;
        } else {
            type = ProviderType.OTHER;
        }

        return type;
    }

    public void subscribe() {
        // EventBus throws if the same subscriber registers twice, and the constructor already
        // registers, so this only has an effect after unsubscribe.
        if (!mEventBus.isRegistered(this)) {
            mEventBus.register(this);
        }
    }

    public void unsubscribe() {
        mEventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ContentProviderMediaIntegrityCheckerEvent event) {

        mLoading = false;

        // Stored before the error check, so the list from a failed check also replaces any earlier
        // one.
        mSharedFileInfoList = event.getSharedFileInfoList();

        if (event.getErrorType() == null) {
            mIsValidBatchSize = true;
            if (mListener != null) {
                mListener.onHideLoading();

                mListener.onBatchSizeSuccess();
            }
        } else {
            if (mListener != null) {
                mListener.onHideLoading();

                mListener.onError(ActionType.CHECK_MEDIA_INTEGRITY, getError(event.getErrorType()));
            }

            mIsValidBatchSize = false;
        }
    }

    private ErrorType getError(ContentProviderMediaIntegrityCheckerEvent.ErrorType errorType) {
        ErrorType error;

        // Only called with a non-null type, since a null here would throw from the switch. Any
        // constant other than the three named ones maps to UNKNOWN.
        switch (errorType) {
            case INVALID_SIZE:
                error = ErrorType.INVALID_SIZE;

                break;
            case ALL_UNSUPPORTED_FILES:
                error = ErrorType.ALL_UNSUPPORTED;

                break;
            case SOME_UNSUPPORTED_FILES:
                error = ErrorType.SOME_UNSUPPORTED;

                break;
            default:
                error = ErrorType.UNKNOWN;
        }

        return error;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(
            ContentProviderExtractionSuccessEvent event) {

        if (mListener != null) {
            mListener.onHideLoading();

            mListener.onBatchCopySuccess(event.getUploadModels());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(
            ContentProviderExtractionFailedEvent event) {

        if (mListener != null) {
            mListener.onHideLoading();
            mListener.onError(ActionType.COPYING_FILES, ErrorType.COPY_FILES);
        }
    }

    public boolean isLoading() {
        return mLoading;
    }

    public enum ProviderType {
        /**
         * OTHER has a null display name, so callers of getDisplayName must handle null.
         */
        GOOGLE("Google Photos"), DROPBOX("Dropbox"), OTHER(null);

        String mDisplayName;

        ProviderType(String displayName) {
            mDisplayName = displayName;
        }

        public String getDisplayName() {
            return mDisplayName;
        }
    }

    public enum ErrorType {
        INVALID_MEDIA_URI, INVALID_SIZE, ALL_UNSUPPORTED, SOME_UNSUPPORTED, COPY_FILES, UNKNOWN
    }

    public enum ActionType {
        CHECK_URI_INTEGRITY, CHECK_MEDIA_INTEGRITY, COPYING_FILES
    }

    public interface Listener {
        void onBatchSizeSuccess();
        void onShowLoading(ActionType actionType);
        void onHideLoading();
        void onBatchCopySuccess(List<UploadModel> uploadModels);
        void onError(ActionType actionType, ErrorType errorType);
    }
}
