/*
 * Checks that feed pages come back newest first and that a cursor taken from one page starts the
 * next page after it. The test signs up an owner, creates a group and invites three addresses in
 * order, which gives the feed three entries. It then fetches two pages of size 2 through the
 * listener-based getFeedPage, passing the first page's last document as the second page's start.
 * Each document is turned back into a FeedEntryFirestore, and the invited user's primary email
 * identifies it.
 */
package co.ixletro.repository;

import static co.ixletro.testing.TaskWaiting.await;
import static co.ixletro.testing.TaskWaiting.idleUntil;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import co.ixletro.joyapp.fragments.viewmodels.mediamodel.FeedEntrySnapshotMapper;
import co.ixletro.repository.dto.FeedEntryFirestore;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The group feed as FeedViewModel pages it: Repository.getFeedPage gives the newest entries first,
 * and the next page starts after the last entry of the previous one.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoryFeedPageTest {

    /**
     * Turns the callback API into a plain call: it starts a page query of size 2 and waits until a
     * snapshot tagged with this request id arrives. It then removes the listener and returns the
     * documents. A null after means the first page.
     */
    private List<DocumentSnapshot> page(Repository repository, String groupId, long requestId, DocumentSnapshot after) {
        AtomicReference<QuerySnapshot> result = new AtomicReference<>();
        ListenerRegistration registration = repository.getFeedPage(groupId, requestId, 2, after,
                (id, snapshot) -> {
                    // Snapshots for any other request id are ignored, so an answer to an earlier
                    // page request can't be taken for this one.
                    if (id == requestId) {
                        result.set(snapshot);
                    }
                    return Unit.INSTANCE;
                },
                (id, error) -> Unit.INSTANCE);
        idleUntil("a feed page", () -> result.get() != null);
        // Removing the registration stops further snapshots from updating result after the page
        // has been returned.
        registration.remove();
        return result.get().getDocuments();
    }

    /**
     * Keeps page order, so the returned list can be compared with the expected newest-to-oldest
     * order of invitations.
     */
    private static List<String> invitedEmails(List<DocumentSnapshot> documents) {
        List<String> emails = new ArrayList<>();
        for (DocumentSnapshot document : documents) {
            FeedEntryFirestore entry = FeedEntrySnapshotMapper.INSTANCE.invoke(document);
            emails.add(entry.getUser().getPrimaryEmail());
        }
        return emails;
    }

    @Test
    public void pagesGoFromNewestToOldestWithoutRepeats() {
        Context context = RuntimeEnvironment.getApplication();
        Repository repository = new Repository(context);
        repository.signOut();
        await(repository.createUser("olga@example.org", "Olga", "pw-olga"));
        await(repository.signIn("olga@example.org", "pw-olga"));
        String groupId = await(repository.createGroup("Family")).getId();
        // Each invitation adds one USER_ADDED entry to the group's feed.
        for (String email : Arrays.asList("a@example.org", "b@example.org", "c@example.org")) {
            await(repository.addUserToGroup(groupId, email));
        }

        // Request ids 1 and 2 keep the two queries' answers apart. With three entries and page
        // size 2, the first page holds the third and second invitations. The second page, started
        // after the second invitation, holds only the first.
        List<DocumentSnapshot> first = page(repository, groupId, 1, null);
        List<DocumentSnapshot> second = page(repository, groupId, 2, first.get(first.size() - 1));

        assertEquals(Arrays.asList("c@example.org", "b@example.org"), invitedEmails(first));
        assertEquals(Arrays.asList("a@example.org"), invitedEmails(second));
    }
}
