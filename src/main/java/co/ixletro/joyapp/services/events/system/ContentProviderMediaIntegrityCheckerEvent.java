/*
 * Result of checking shared files before import, made only through its two static factories
 * because the constructor is private. A success event has a null error type, so getErrorType() ==
 * null is the success test, while a failed one names its reason.
 * ContentProviderMediaIntegrityCheckerJob posts it with the byte total of every checked file. For
 * SOME_UNSUPPORTED_FILES it passes only the supported files as the list.
 */
package co.ixletro.joyapp.services.events.system;

import co.ixletro.joyapp.services.albums.creation.SharedFileInfo;

import java.util.List;

public class ContentProviderMediaIntegrityCheckerEvent {

    public static enum ErrorType {
        INVALID_SIZE,
        SOME_UNSUPPORTED_FILES,
        ALL_UNSUPPORTED_FILES
    }

    private List<SharedFileInfo> mSharedFileInfoList;
    private long mTotalByteCount;
    private ErrorType mErrorType;

    private ContentProviderMediaIntegrityCheckerEvent(List<SharedFileInfo> sharedFileInfoList, long totalByteCount, ErrorType errorType) {
        mSharedFileInfoList = sharedFileInfoList;
        mTotalByteCount = totalByteCount;
        mErrorType = errorType;
    }

    public static final ContentProviderMediaIntegrityCheckerEvent createSuccessEvent(List<SharedFileInfo> sharedFileInfoList, long totalByteCount) {
        return new ContentProviderMediaIntegrityCheckerEvent(sharedFileInfoList, totalByteCount, null);
    }

    public static final ContentProviderMediaIntegrityCheckerEvent createFailedEvent(List<SharedFileInfo> sharedFileInfoList, long totalByteCount, ErrorType errorType) {
        return new ContentProviderMediaIntegrityCheckerEvent(sharedFileInfoList, totalByteCount, errorType);
    }

    public List<SharedFileInfo> getSharedFileInfoList() {
        return mSharedFileInfoList;
    }

    public long getTotalByteCount() {
        return mTotalByteCount;
    }

    public ErrorType getErrorType() {
        return mErrorType;
    }
}
