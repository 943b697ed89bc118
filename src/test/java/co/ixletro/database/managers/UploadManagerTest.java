/*
 * Two Robolectric tests drive a real UploadManager built from the application's commons component.
 * Rows are saved with createUpload and read back through getUploads, getUpload,
 * getOverallUploadReport and getReadyUploadsForSession. The upload() helper fills in what the
 * tests don't vary, such as the group g1 for every row, so only the album, content type, state and
 * session differ. The first test covers queue order, completion, the report and deleting completed
 * rows; the second covers which retried uploads become ready and which go back to pending.
 */
package co.ixletro.database.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.model.Upload;
import co.ixletro.model.UploadOverallReport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The upload table behind the upload queue: rows the UploadManager writes through DBFlow are read
 * back by its own queries.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadManagerTest {

    private static Upload upload(String id, String album, String contentType, Upload.UploadState state,
                                 String sessionId) {
        Upload upload = new Upload(id, "content://media/" + id, "/sdcard/" + id);
        upload.setAlbumId(album);
        upload.setGroupId("g1");
        upload.setContentType(contentType);
        upload.setUploadState(state);
        upload.setUploadSessionId(sessionId);
        return upload;
    }

    /**
     * Reduces a query result to its ids so that order can be compared as a plain list.
     */
    private static List<String> ids(List<Upload> uploads) {
        List<String> ids = new ArrayList<>();
        for (Upload upload : uploads) {
            ids.add(upload.getUploadId());
        }
        return ids;
    }

    private static UploadManager uploadManager() {
        JoyApplication app = (JoyApplication) RuntimeEnvironment.getApplication();
        return new UploadManager(app.getCommonsComponent());
    }

    @Test
    public void queuedUploadsAreReadBackInQueueOrderAndReported() {
        UploadManager manager = uploadManager();
        // createUpload returns the saved row, and its positive sequence shows that the insert has
        // gone through.
        Upload video = manager.createUpload(upload("v", "a1", "video/mp4", Upload.UploadState.PENDING, null));
        manager.createUpload(upload("i", "a1", "image/jpeg", Upload.UploadState.PENDING, null));
        manager.createUpload(upload("voice", "a1", "audio/mp4", Upload.UploadState.PENDING, null));
        // A FAILED row in another album, which getUploads(false) still lists alongside the pending
        // ones.
        manager.createUpload(upload("other", "a0", "image/png", Upload.UploadState.FAILED, null));
        assertTrue(video.getSequence() > 0);

        // Album first, then audio, image, video.
        assertEquals(Arrays.asList("other", "voice", "i", "v"), ids(manager.getUploads(false)));

        // After completion v drops out of getUploads(false), but it can still be fetched by id
        // with the state COMPLETED.
        manager.markAsCompleted(manager.getUpload("v"));
        assertEquals(Arrays.asList("other", "voice", "i"), ids(manager.getUploads(false)));
        assertEquals(Upload.UploadState.COMPLETED, manager.getUpload("v").getUploadState());

        // The report leaves the voice clip out.
        UploadOverallReport report = manager.getOverallUploadReport();
        // Three are counted (other, i and v); of those, v is completed and other is failed.
        assertEquals(3, report.getTotal());
        assertEquals(1, report.getCompleted());
        assertEquals(1, report.getFailed());
        assertEquals(100, report.getTotalPercentage());

        // Asserted to return true here; afterwards only v is gone, and getUploads(true) returns
        // the three other rows.
        assertTrue(manager.deleteCompletedUploads());
        assertNull(manager.getUpload("v"));
        assertEquals(3, manager.getUploads(true).size());
    }

    @Test
    public void retriedUploadsGoBackToPendingUnlessTheyHaveASession() {
        UploadManager manager = uploadManager();
        manager.createUpload(upload("s", "a1", "image/jpeg", Upload.UploadState.FAILED, "session-1"));
        manager.createUpload(upload("n", "a1", "image/jpeg", Upload.UploadState.FAILED, null));
        manager.createUpload(upload("untouched", "a1", "image/jpeg", Upload.UploadState.FAILED, null));

        // Only s and n are named; untouched shows that other FAILED rows keep their state.
        manager.markUploadsReadyForUpload(Arrays.asList("s", "n"));

        // s has a session, so it becomes READY_FOR_UPLOAD and is found by
        // getReadyUploadsForSession; n has none, so it goes back to PENDING with the force-retry
        // flag set.
        assertEquals(Upload.UploadState.READY_FOR_UPLOAD, manager.getUpload("s").getUploadState());
        assertEquals(Upload.UploadState.PENDING, manager.getUpload("n").getUploadState());
        assertTrue(manager.getUpload("n").isForceRetry());
        assertEquals(Upload.UploadState.FAILED, manager.getUpload("untouched").getUploadState());
        assertEquals(Arrays.asList("s"), ids(manager.getReadyUploadsForSession("session-1")));
    }
}
