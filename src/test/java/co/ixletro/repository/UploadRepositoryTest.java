/*
 * Drives uploads end to end. Repository creates a remote upload session that reserves media ids,
 * and UploadRepository sends a local file for one of those ids. Finishing the session then lets
 * the backend process the media, and repository reads show the result. The order is required: the
 * media id only exists once the session does, and the session is finished only after the upload's
 * task has completed. The voice-note test attaches audio to a comment in the same way and polls
 * until the backend marks the comment processed.
 */
package co.ixletro.repository;

import static co.ixletro.testing.TaskWaiting.await;
import static co.ixletro.testing.TaskWaiting.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import co.ixletro.repository.api.JoyApi;
import co.ixletro.repository.api.RemoteMedia;
import co.ixletro.repository.dto.CommentFirestore;
import co.ixletro.repository.dto.AlbumFirestore;
import co.ixletro.repository.dto.MediaFirestore;
import co.ixletro.repository.dto.ProcessingStatus;
import co.ixletro.repository.dto.UploadSession;
import co.ixletro.repository.dto.UploadSessionStatus;
import co.ixletro.repository.dto.SessionStatus;
import co.ixletro.repository.dto.Status;
import co.ixletro.repository.dto.Type;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Source;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Uploads through UploadRepository to the Storage stand-in, and what the backend makes of them: an
 * album created with an upload session shows its media once the session is finished; a voice note's
 * audio completes its comment.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadRepositoryTest {

    @Test
    public void anAlbumWithAFinishedUploadSessionShowsItsMedia() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Repository repository = new Repository(context);
        UploadRepository uploads = new UploadRepository(context);
        repository.signOut();
        await(repository.createUser("fay@example.org", "Fay", "pw-fay"));
        await(repository.signIn("fay@example.org", "pw-fay"));
        String groupId = await(repository.createGroup("Friends")).getId();
        AlbumFirestore album = new AlbumFirestore();
        album.setGroupId(groupId);
        album.setName("Beach");
        String albumId = await(repository.createAlbum(album)).getId();

        // Reserves two media slots for the new album, but only the first slot's id gets a file
        // below.
        UploadSession session = await(repository.createRemoteUploadSession(
                JoyApi.UploadSessionType.ALBUM_CREATED, groupId, 2, albumId));
        String mediaId = session.getMedia().get(0).getFirestoreId();
        // The .jpg name is what gives the stored file its extension, as the URL check further down
        // expects.
        File photo = new File(context.getCacheDir(), "beach.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The test never inspects the content; 10,000 bytes just gives the upload a non-empty
            // file.
            out.write(new byte[10_000]);
        }
        // Awaiting the enqueue task means the file is stored before the session is finished on the
        // next line.
        await(uploads.enqueueMediaUpload(photo.getPath(), mediaId));
        await(repository.finishUploadSession(session.getUploadSessionId()));

        // Read through the album, only one medium comes back, the one that received a file, and
        // the backend has processed it.
        Pair<DocumentSnapshot, List<MediaFirestore>> page = await(repository.getMediaInAlbum(groupId, albumId, 10, null, true));
        assertEquals(1, page.getSecond().size());
        MediaFirestore medium = page.getSecond().get(0);
        assertEquals(mediaId, medium.getId());
        assertEquals(ProcessingStatus.PROCESSED, medium.getStatus());
        // The URL must point at the local http server and end with the media id plus the source
        // file's extension. The URL itself is the assertion message, so a failure shows it.
        assertTrue(medium.getFileUrl(), medium.getFileUrl().startsWith("http://127.0.0.1:") && medium.getFileUrl().endsWith(mediaId + ".jpg"));
        // One of the two reserved slots has no file, and the session status reads incomplete.
        UploadSessionStatus status = await(repository.getUploadSessionStatus(session.getUploadSessionId()));
        assertEquals(SessionStatus.incomplete, status.getSessionStatus());
    }

    @Test
    public void aPhotoFileWithoutAnExtensionIsStoredUnderItsMediaId() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Repository repository = new Repository(context);
        repository.signOut();
        await(repository.createUser("gus@example.org", "Gus", "pw-gus"));
        await(repository.signIn("gus@example.org", "pw-gus"));
        String groupId = await(repository.createGroup("Hikers")).getId();
        // One slot with no album (null), for media added straight to the group.
        UploadSession session = await(repository.createRemoteUploadSession(
                JoyApi.UploadSessionType.MEDIA_ADDED_TO_GROUP, groupId, 1, null));
        String mediaId = session.getMedia().get(0).getFirestoreId();
        // No extension in the name, so the stored file is named by the bare media id alone, as the
        // last assertion checks.
        File photo = new File(context.getCacheDir(), "summit");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[10_000]);
        }

        await(new UploadRepository(context).enqueueMediaUpload(photo.getPath(), mediaId));
        await(repository.finishUploadSession(session.getUploadSessionId()));

        // A SERVER read, so the status comes from the backend and not from a local copy cached
        // before processing.
        MediaFirestore medium = await(repository.getMediaById(groupId, mediaId, Source.SERVER));
        assertEquals(ProcessingStatus.PROCESSED, medium.getStatus());
        assertTrue(medium.getFileUrl(), medium.getFileUrl().endsWith("/" + mediaId));
    }

    @Test
    public void anUploadedVoiceNoteCompletesItsComment() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Repository repository = new Repository(context);
        UploadRepository uploads = new UploadRepository(context);
        repository.signOut();
        await(repository.createUser("hal@example.org", "Hal", "pw-hal"));
        await(repository.signIn("hal@example.org", "pw-hal"));
        String groupId = await(repository.createGroup("Band")).getId();
        // This session lists one remote media item instead of a count, so no local file is
        // uploaded for that media. Finishing the session is enough to make the media exist for the
        // comment below.
        UploadSession session = await(repository.createRemoteUploadSession(JoyApi.UploadSessionType.MEDIA_ADDED_TO_GROUP, groupId,
                Collections.singletonList(new RemoteMedia("https://photos.example/2.jpg", "GOOGLE_PHOTOS", null)), null));
        String mediaId = session.getMedia().get(0).getFirestoreId();
        await(repository.finishUploadSession(session.getUploadSessionId()));

        // A comment with null text starts as CREATED; its audio is attached afterwards.
        CommentFirestore voiceNote = await(repository.addCommentToMedia(groupId, mediaId, null, 3L));
        assertEquals(Status.CREATED, voiceNote.getStatus());
        File recording = new File(context.getCacheDir(), "note.m4a");
        try (FileOutputStream out = new FileOutputStream(recording)) {
            out.write(new byte[2_000]);
        }
        // The upload names both the media and the comment, and the comment id becomes the file
        // name under voice-notes.
        await(uploads.enqueueVoiceNoteUpload(recording.getPath(), mediaId, voiceNote.getId()));

        // Processing finishes only some time after the upload task has completed, so the server
        // copy of the comments is polled until the single comment reads PROCESSED.
        idleUntil("the voice note to be processed", () -> {
            List<CommentFirestore> comments = await(repository.getCommentsForMedia(groupId, mediaId, 0, null, Source.SERVER)).getSecond();
            return comments.size() == 1 && comments.get(0).getStatus() == Status.PROCESSED;
        });
        // Read again after the wait so the asserts see the processed comment. Its type is audio,
        // and its content is a path ending in the comment id with the .m4a extension.
        CommentFirestore comment = await(repository.getCommentsForMedia(groupId, mediaId, 0, null, Source.SERVER)).getSecond().get(0);
        assertEquals(Type.audio, comment.getType());
        assertTrue(comment.getContent(), comment.getContent().endsWith("/voice-notes/" + voiceNote.getId() + ".m4a"));
    }
}
