/*
 * Copies the bytes behind each shared content URI into a new local file and turns each copy into
 * an UploadModel with setRemoveFileAfterUpload(true). It then posts one
 * ContentProviderExtractionSuccessEvent with all models in input order. If any URI cannot be
 * opened, or the job is cancelled, a ContentProviderExtractionFailedEvent is posted instead. The
 * job runs at high priority without network; its group and single-instance keys share one string,
 * so at most one such job waits and none run at once.
 */
package co.ixletro.joyapp.services.jobs.system;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import co.ixletro.di.CommonsComponent;
import co.ixletro.joyapp.di.ApplicationComponent;
import co.ixletro.joyapp.services.albums.creation.ContentProviderExtractor;
import co.ixletro.joyapp.services.albums.creation.SharedFileInfo;
import co.ixletro.joyapp.services.events.system.ContentProviderExtractionFailedEvent;
import co.ixletro.joyapp.services.events.system.ContentProviderExtractionSuccessEvent;
import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.services.jobs.BaseJob;
import co.ixletro.services.jobs.JobPriority;
import co.ixletro.services.upload.UploadModel;
import co.ixletro.utils.FileUtils;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ContentProviderExtractorJob extends BaseJob {

    private static final String TAG = ContentProviderExtractorJob.class.getSimpleName();
    /**
     * Image extensions with their leading dot, in lower case. A copy is a PHOTO only when its
     * extension is in this list; any other value, null included, makes it a VIDEO.
     */
    private static List<String> IMAGE_EXTENSTIONS;

    /**
     * Shared files to copy, in the order their UploadModels appear in the success event.
     */
    private final List<SharedFileInfo> mMediaUriList;
    private final ContentResolver mContentResolver;

    @Inject
    Context mContext;

    @Inject
    EventBus mEventBus;

    public ContentProviderExtractorJob(ContentResolver contentResolver, List<SharedFileInfo> uriList) {
        super(new Params(JobPriority.HIGH).setRequiresNetwork(false).groupBy("content-provider-extractor").singleInstanceBy("content-provider-extractor"));
        mContentResolver = contentResolver;
        mMediaUriList = uriList;
        IMAGE_EXTENSTIONS = Arrays.asList(".jpg", ".jpeg", ".jif", ".jfif", ".png", ".bmp",
                ".tif", ".tiff", ".jp2", ".jpx", ".j2k", ".j2c", ".gif", ".heic");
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
        ArrayList<UploadModel> uploadModels = new ArrayList<>();
        new ContentProviderExtractor(mContext, mContentResolver);
        for (SharedFileInfo sharedFileInfo : mMediaUriList) {
            // Opened read-only; openFileDescriptor turns a FileNotFoundException into null.
            ParcelFileDescriptor fd = openFileDescriptor(sharedFileInfo.getMediaUri());
            if (fd == null) {
                // One unopenable URI ends the whole job: the success event is never posted, and
                // models built so far are dropped.
                mEventBus.post(new ContentProviderExtractionFailedEvent("Could not open files"));
                return;
            }
            String fileName = sharedFileInfo.getFilename();
            String extension = sharedFileInfo.getExtension();
            if (TextUtils.isEmpty(fileName)) {
                // No name available: use a timestamp and derive the extension from the MIME subtype
                fileName = String.valueOf(System.nanoTime());
                String mimeType = sharedFileInfo.getMimeType();
                // Example: 'image/png' gives indexOf 5 and substring(6) 'png', hence '.png'; a
                // type without '/' gives -1 and keeps the whole string.
                int typeSeparator = mimeType.indexOf("/");
                extension = "." + mimeType.substring(typeSeparator + 1);
            }
            if (!TextUtils.isEmpty(extension)) {
                // Lower-casing lets '.JPG' match '.jpg' in IMAGE_EXTENSTIONS; empty or null
                // extensions stay as they are.
                extension = extension.toLowerCase();
            }
            // Both parts are kept to one path segment before the file is created, so 'a/b' becomes
            // 'a_b'.
            fileName = toSingleSegment(fileName);
            extension = toSingleSegment(extension);

            File f = FileUtils.createFileWithExtension(mContext, fileName, extension);
            OutputStream outStream = new FileOutputStream(f);
            // Copies in 1024-byte chunks until read returns -1 at end of stream, and writes only
            // the first len bytes of each chunk.
            byte[] buf = new byte[1024];
            int len;
            if (fd != null) {
                FileDescriptor fileDescriptor = fd.getFileDescriptor();
                FileInputStream fis = new FileInputStream(fileDescriptor);
                while ((len = fis.read(buf)) > 0) {
                    outStream.write(buf, 0, len);
                }
                // The output is flushed before it is closed, and the input stream and descriptor
                // are closed before the next URI is opened.
                outStream.flush();
                fis.close();
                fd.close();
                outStream.close();
                // Example: '.heic' is in the list, giving PHOTO and content type 'image'; '.mp4'
                // is not, giving VIDEO and 'video'.
                boolean isImage = IMAGE_EXTENSTIONS.contains(extension);
                UploadModel uploadModel = new UploadModel(f.getAbsolutePath(), isImage ? UploadModel.Type.PHOTO : UploadModel.Type.VIDEO);
                uploadModel.setSourceType(PhotoSource.SourceType.CAMERA_ROLL);
                // The upload time comes from the shared file's own date, not from when the copy
                // was made.
                uploadModel.setUploadedAt(sharedFileInfo.getDateTime());
                uploadModel.setContentType(isImage ? "image" : "video");
                uploadModel.setRemoveFileAfterUpload(true);
                uploadModels.add(uploadModel);
            }
        }
        // Reached only when every URI opened; an empty input list still yields a success event
        // with an empty list.
        mEventBus.post(new ContentProviderExtractionSuccessEvent(uploadModels));
    }


    /**
     * Keeps a name to one path segment: both kinds of slash become '_', and a name that is exactly
     * '.' or '..' becomes '_' or '__'. A null name passes through as null.
     */
    private static String toSingleSegment(String name) {
        if (name == null) {
            return null;
        }
        String result = name.replace('/', '_').replace('\\', '_');
        if (result.equals(".") || result.equals("..")) {
            result = result.replace('.', '_');
        }
        return result;
    }

    /**
     * Only FileNotFoundException is caught, printed and turned into null; any other exception from
     * openFileDescriptor propagates out of onRun.
     */
    private ParcelFileDescriptor openFileDescriptor(Uri uri) {
        try {
            return mContentResolver.openFileDescriptor(uri, "r");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void queryMedia(Uri uri, long fileSizeFromFileDescriptor) {
        Cursor c = mContentResolver.query(uri,
                null,
                null,
                null,
                null);

        if (c != null) {
            try {
                c.moveToFirst();
                int dateTakenColumn = c.getColumnIndex("datetaken");
                int idColumn = c.getColumnIndex("_id");
                int nameColumn = c.getColumnIndex("_display_name");
                int sizeColumn = c.getColumnIndex("_size");
                int mimetypeColumn = c.getColumnIndex("mime_type");
                int dataColumn = c.getColumnIndex("_data");
                int orientationColumn = c.getColumnIndex("orientation");
                int latitudeColumn = c.getColumnIndex("latitude");
                int longitudeColumn = c.getColumnIndex("longitude");
                int primaryIdColumn = c.getColumnIndex("special_type_id");
                String id = c.getString(idColumn);
                String name = c.getString(nameColumn);
                long size = c.getLong(sizeColumn);
                String mimeType = c.getString(mimetypeColumn);
                byte[] data = c.getBlob(dataColumn);
                String dateTaken = c.getString(dateTakenColumn);
                String specialId = c.getString(primaryIdColumn);
                Log.d(TAG, String.format("id: %s, diplayname: %s, size: %d, mimeType: %s, dateTaken: %s, specialId: %s, statSize: %d", id, name, size, mimeType, dateTaken, specialId, fileSizeFromFileDescriptor));
            } finally {
                c.close();
            }
        }
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        // Reports cancellation through the failure event; the message is null when no throwable is
        // given.
        mEventBus.post(new ContentProviderExtractionFailedEvent(throwable != null ? throwable.getMessage() : null));
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }

}
