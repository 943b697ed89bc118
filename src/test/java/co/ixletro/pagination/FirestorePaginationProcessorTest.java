/*
 * Creates a group with one linked media and subscribes a paginated comments listener limited to
 * three comments. It then adds four comments and deletes the third, collecting every snapshot the
 * listener delivers. Once the sixth snapshot shows the final list, each snapshot is fed in order
 * to a FirestorePaginationProcessor and re-rendered. After each snapshot the rendered list,
 * captured through notifyItemRangeChanged, must equal that snapshot's documents.
 */
package co.ixletro.pagination;

import static co.ixletro.testing.TaskWaiting.await;
import static co.ixletro.testing.TaskWaiting.idleUntil;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import co.ixletro.repository.Repository;
import co.ixletro.repository.api.JoyApi;
import co.ixletro.repository.api.RemoteMedia;
import co.ixletro.repository.dto.CommentFirestore;
import co.ixletro.repository.dto.UploadSession;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The document changes a comments listener receives, applied one by one by the app's
 * FirestorePaginationProcessor, keep its list equal to the query's newest comments while comments
 * are added, pushed out of the limit and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class FirestorePaginationProcessorTest {
    /**
     * Holds the contents from the latest notifyItemRangeChanged call; it is cleared each time, so
     * it mirrors the whole re-rendered list.
     */
    private final List<String> rendered = new ArrayList<>();

    /**
     * Only notifyItemRangeChanged records anything, so the test checks the list after
     * rerenderModels rather than the individual insert and remove notifications.
     */
    private final FirestorePaginationProcessor.ProcessorListener<CommentFirestore> renderTarget =
            new FirestorePaginationProcessor.ProcessorListener<CommentFirestore>() {
                @Override public void onRequestProcessingComplete(long requestId, int snapshotSize) { }
                @Override public void notifyItemChanged(int position, CommentFirestore item) { }
                @Override public void notifyItemInserted(int position, CommentFirestore item) { }
                @Override public void notifyItemRangeInserted(int position, int count, List<? extends CommentFirestore> items) { }
                @Override public void notifyItemRemoved(int position, CommentFirestore item) { }
                @Override public void notifyItemRangeRemoved(int position, int count) { }
                @Override public void notifyItemRangeChanged(int position, int count, List<? extends CommentFirestore> items) {
                    rendered.clear();
                    for (CommentFirestore comment : items) {
                        rendered.add(comment.getContent());
                    }
                }
            };

    /**
     * Converts each document to CommentFirestore and keeps its content, in the snapshot's order.
     */
    private static List<String> contents(QuerySnapshot snapshot) {
        List<String> contents = new ArrayList<>();
        for (DocumentSnapshot document : snapshot.getDocuments()) {
            contents.add(document.toObject(CommentFirestore.class).getContent());
        }
        return contents;
    }

    @Test
    public void appliedChangesFollowTheNewestCommentsQuery() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Repository repository = new Repository(context);
        repository.signOut();
        await(repository.createUser("gus@example.org", "Gus", "pw-gus"));
        await(repository.signIn("gus@example.org", "pw-gus"));
        String groupId = await(repository.createGroup("Club")).getId();
        UploadSession session = await(repository.createRemoteUploadSession(JoyApi.UploadSessionType.MEDIA_ADDED_TO_GROUP, groupId,
                Collections.singletonList(new RemoteMedia("https://photos.example/1.jpg", "GOOGLE_PHOTOS", null)), null));
        String mediaId = session.getMedia().get(0).getFirestoreId();
        await(repository.finishUploadSession(session.getUploadSessionId()));

        // The mapper turns each DocumentSnapshot into a CommentFirestore for the processor's list.
        FirestorePaginationProcessor<CommentFirestore> processor = new FirestorePaginationProcessor<>(
                snapshot -> snapshot.toObject(CommentFirestore.class), renderTarget);
        // A concurrent queue lets listener callbacks add snapshots while the test thread reads
        // them; iteration keeps arrival order.
        ConcurrentLinkedQueue<QuerySnapshot> snapshots = new ConcurrentLinkedQueue<>();
        // Request id 1 and a limit of 3; errors are ignored, so a failing listener shows up as a
        // timeout in idleUntil.
        repository.listenCommentsForMediaPaginated(1L, groupId, mediaId, 3, null,
                (requestId, snapshot) -> {
                    snapshots.add(snapshot);
                    return Unit.INSTANCE;
                },
                (requestId, e) -> Unit.INSTANCE);

        List<String> ids = new ArrayList<>();
        for (String content : new String[]{"one", "two", "three", "four"}) {
            ids.add(await(repository.addCommentToMedia(groupId, mediaId, content, null)).getId());
            // The short sleep keeps creation times distinct, so the newest-first order of the four
            // comments is fixed.
            Thread.sleep(2);
        }
        // Deleting "three" removes it from the newest three (four, three, two), which lets "one"
        // back into the window.
        await(repository.deleteCommentFromMediaById(groupId, mediaId, ids.get(2)));
        idleUntil("the snapshot after the deletion", () -> {
            QuerySnapshot[] received = snapshots.toArray(new QuerySnapshot[0]);
            // Six snapshots: the first one, one per added comment and one for the deletion.
            return received.length == 6 && contents(received[5]).equals(Arrays.asList("four", "two", "one"));
        });

        QuerySnapshot last = null;
        for (QuerySnapshot snapshot : snapshots) {
            // The request id matches the listener's, and each snapshot is applied in arrival order
            // before re-rendering.
            processor.processChangesInCollection(1L, snapshot);
            processor.rerenderModels();
            assertEquals(contents(snapshot), rendered);
            last = snapshot;
        }
        assertEquals(Arrays.asList("four", "two", "one"), contents(last));
    }
}
