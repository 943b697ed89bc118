/*
 * Checks a batch of shared content URIs before import and posts one
 * ContentProviderMediaIntegrityCheckerEvent. It looks up file info for every URI and sums the
 * sizes, and a total that is too large fails at once with INVALID_SIZE. Otherwise each file is
 * tested against Provider.RESTRICTED_EXTENSIONS. The result is ALL_UNSUPPORTED_FILES,
 * SOME_UNSUPPORTED_FILES with only the supported files, or success. Cancellation posts a
 * ContentProviderExtractionFailedEvent instead.
 */
package co.ixletro.joyapp.services.jobs.system;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import co.ixletro.di.CommonsComponent;
import co.ixletro.joyapp.di.ApplicationComponent;
import co.ixletro.joyapp.services.albums.creation.ContentProviderExtractor;
import co.ixletro.joyapp.services.albums.creation.SharedFileInfo;
import co.ixletro.joyapp.services.events.system.ContentProviderExtractionFailedEvent;
import co.ixletro.joyapp.services.events.system.ContentProviderMediaIntegrityCheckerEvent;
import co.ixletro.services.jobs.BaseJob;
import co.ixletro.services.jobs.JobPriority;
import co.ixletro.services.mediaproviders.Provider;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ContentProviderMediaIntegrityCheckerJob extends BaseJob {

    private static final String TAG = "ContentProviderMediaIntegrityCheckerJob";
    /**
     * Byte limit for the whole batch. The check is strict, so a total of exactly 100,000,000
     * fails, and so do three files of 40,000,000 bytes each (120,000,000).
     */
    private static final long BATCH_SIZE_MAX_LIMIT = 100_000_000;

    private final List<Uri> mMediaUriList;
    private final ContentResolver mContentResolver;

    @Inject
    Context mContext;

    @Inject
    EventBus mEventBus;

    public ContentProviderMediaIntegrityCheckerJob(ContentResolver contentResolver, List<Uri> uriList) {
        super(new Params(JobPriority.HIGH).setRequiresNetwork(false).groupBy("content-provider-file-checker").singleInstanceBy("content-provider-file-checker"));
        mContentResolver = contentResolver;
        mMediaUriList = uriList;
    }

    @Override
    public void inject(CommonsComponent commonsComponent) {
        super.inject(commonsComponent);
        ((ApplicationComponent) commonsComponent).inject(this);
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        ContentProviderExtractor helper = new ContentProviderExtractor(mContext, mContentResolver);
        // Builds one SharedFileInfo per URI, in the same order.
        List<SharedFileInfo> sharedFileInfoList = Stream.of(mMediaUriList).map(helper::getFileInfo).collect(Collectors.toList());
        // Summed from 0L, so an empty URI list totals 0, passes the size check and then ends as
        // ALL_UNSUPPORTED_FILES.
        long totalByteCount = Stream.of(sharedFileInfoList).map(SharedFileInfo::getFileSize).reduce(0L, (value, element) -> value + element);
        boolean checkSize = totalByteCount < BATCH_SIZE_MAX_LIMIT;
        if (!checkSize) {
            mEventBus.post(ContentProviderMediaIntegrityCheckerEvent.createFailedEvent(sharedFileInfoList, totalByteCount, ContentProviderMediaIntegrityCheckerEvent.ErrorType.INVALID_SIZE));
            return;
        }
        //check file formats
        int unrestrictedFileCount = sharedFileInfoList.size();
        int restrictedFileCount = 0;
        // A separate copy is edited so that the loop below can iterate sharedFileInfoList without
        // a ConcurrentModificationException.
        List<SharedFileInfo> supportedFileInfoList = new ArrayList<>(sharedFileInfoList);
        for (SharedFileInfo sharedFileInfo : sharedFileInfoList) {
            // The null test sits inside this loop, so a file without an extension counts as
            // restricted only when the restricted list has entries. The break counts each file at
            // most once.
            for (String restrictedExtension : Provider.RESTRICTED_EXTENSIONS) {
                //if the extension cannot be inferred, we assume it can be restricted
                if (sharedFileInfo.getExtension() == null
                        || sharedFileInfo.getExtension().toLowerCase().endsWith(restrictedExtension)) {
                    restrictedFileCount += 1;
                    supportedFileInfoList.remove(sharedFileInfo);
                    break;
                }
            }
        }
        // Example: 5 files with 2 restricted leave 3, which is below 5, so the event is
        // SOME_UNSUPPORTED_FILES with the 3 supported entries; the byte total still covers all 5.
        unrestrictedFileCount = sharedFileInfoList.size() - restrictedFileCount;
        if (unrestrictedFileCount == 0) {
            mEventBus.post(ContentProviderMediaIntegrityCheckerEvent.createFailedEvent(sharedFileInfoList, totalByteCount, ContentProviderMediaIntegrityCheckerEvent.ErrorType.ALL_UNSUPPORTED_FILES));
        } else if (unrestrictedFileCount < sharedFileInfoList.size()) {
            mEventBus.post(ContentProviderMediaIntegrityCheckerEvent.createFailedEvent(supportedFileInfoList, totalByteCount, ContentProviderMediaIntegrityCheckerEvent.ErrorType.SOME_UNSUPPORTED_FILES));
        } else {
            mEventBus.post(ContentProviderMediaIntegrityCheckerEvent.createSuccessEvent(sharedFileInfoList, totalByteCount));
        }
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        // Cancellation is reported with the extraction failure type, so listeners that only watch
        // for the integrity event never see it.
        mEventBus.post(new ContentProviderExtractionFailedEvent(throwable != null ? throwable.getMessage() : null));
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }

}
