/*
 * Applies a cost rule to uploads: any file may go over a non-metered link, while a metered one
 * needs the user preference on and a file below 25,000,000 bytes. Uploads in the UNSUPPORTED state
 * are refused in both canUpload forms.
 */
package co.ixletro.services.upload;

import androidx.work.NetworkType;

import co.ixletro.di.CommonsComponent;
import co.ixletro.model.Upload;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.network.INetworkService;

import javax.inject.Inject;

public class MediaUploadMeteredPolicy implements IMediaUploadPolicy {

    private static final long MAX_SIZE_LIMIT = 25000000L;

    @Inject
    INetworkService mNetworkService;

    @Inject
    PreferencesService mPreferencesService;

    /**
     * The component fills both fields here; every method dereferences them, so it must inject
     * both.
     */
    public MediaUploadMeteredPolicy(CommonsComponent commonsComponent) {
        commonsComponent.inject(this);
    }

    @Override
    public boolean canUpload(Upload upload) {
        // A connection is required first, and then any non-mobile link passes. On mobile data a
        // 30,000,000-byte file fails the strict size test even with the preference on; an unset
        // preference counts as allowed.
        return mNetworkService.isConnected() &&
                upload.getUploadState() != Upload.UploadState.UNSUPPORTED &&
                (
                        !mNetworkService.isMobileDataConnected() ||
                                (
                                        mPreferencesService.getBoolean("ALLOW_UPLOADS_ON_METERED_CONNECTION", true) &&
                                                upload.getFileSize() < MAX_SIZE_LIMIT
                                )
                );
    }

    @Override
    public boolean canUpload(Upload upload, NetworkType networkType) {
        // Unlike the one-argument form, this does not check for a live connection; it relies on
        // the given type, and only UNMETERED skips the preference and size test.
        return !(upload.getUploadState() == Upload.UploadState.UNSUPPORTED) &&
                (networkType == NetworkType.UNMETERED ||
                        (
                                mPreferencesService.getBoolean("ALLOW_UPLOADS_ON_METERED_CONNECTION", true) &&
                                        upload.getFileSize() < MAX_SIZE_LIMIT
                        )
                );

    }

    @Override
    public long getFileSizeLimit() {
        // Mobile data gets the 25,000,000-byte cap and anything else gets none, which matches the
        // first canUpload.
        return ( mNetworkService.isMobileDataConnected() ? MAX_SIZE_LIMIT : Long.MAX_VALUE );
    }

    @Override
    public long getFileSizeLimit(NetworkType networkType) {
        // Only UNMETERED reports no limit. Every other type, including CONNECTED, gets the cap.
        return ( networkType == NetworkType.UNMETERED ? Long.MAX_VALUE : MAX_SIZE_LIMIT );
    }
}
