/*
 * Exercises Repository reads against the in-process database. It covers cursor paging of albums in
 * alphabetical order, and a live album listener that sees a later insert. It also checks that a
 * cache-only user read fails as OFFLINE until hydrating the group's members has fetched that user
 * from the server. setUp signs out first, and each test signs up and in a fresh owner and creates
 * a group before reading.
 */
package co.ixletro.repository;

import static co.ixletro.testing.TaskWaiting.await;
import static co.ixletro.testing.TaskWaiting.awaitFailure;
import static co.ixletro.testing.TaskWaiting.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import co.ixletro.model.User;
import co.ixletro.repository.dto.AlbumFirestore;
import co.ixletro.repository.dto.AlbumOrder;
import co.ixletro.repository.dto.GroupFirestore;
import co.ixletro.repository.dto.UserFirestore;
import co.ixletro.repository.exceptions.RepositoryException;
import co.ixletro.repository.exceptions.RepositoryExceptionType;
import co.ixletro.services.hydration.GroupHydrationUtils;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Source;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.Pair;
import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Repository's Firestore reads against the in-process database, with the data written by the
 * Functions backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoryFirestoreTest {
    /**
     * Rebuilt before every test on the Robolectric application.
     */
    private Repository repository;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        repository = new Repository(context);
        // Clears any session left over, so each test's sign-up and sign-in start from a signed-out
        // state.
        repository.signOut();
    }

    /**
     * Creates the account, signs in with it and returns the group it then creates. The password is
     * derived from the address, so each test's account has its own.
     */
    private GroupFirestore signUpWithGroup(String email) {
        await(repository.createUser(email, "Owner", "pw-" + email));
        await(repository.signIn(email, "pw-" + email));
        return await(repository.createGroup("Family"));
    }

    private AlbumFirestore album(String groupId, String name) {
        AlbumFirestore album = new AlbumFirestore();
        album.setGroupId(groupId);
        album.setName(name);
        return await(repository.createAlbum(album));
    }

    private static List<String> names(List<? extends AlbumFirestore> albums) {
        List<String> names = new ArrayList<>();
        for (AlbumFirestore album : albums) {
            names.add(album.getName());
        }
        return names;
    }

    @Test
    public void albumsArePagedAndAListenerSeesANewAlbum() {
        String groupId = signUpWithGroup("carla@example.org").getId();
        // Created out of alphabetical order, so the pages below prove that ALPHA ordering decides
        // the order, not insertion.
        album(groupId, "Gamma");
        album(groupId, "Alpha");
        album(groupId, "Beta");

        // getAlbumsInGroup returns the page's cursor document with the page. Feeding the first
        // cursor into the second call continues after it. With page size 2 over three albums, the
        // pages are Alpha, Beta and then Gamma alone.
        Pair<DocumentSnapshot, List<AlbumFirestore>> first = await(repository.getAlbumsInGroup(groupId, 2, null, AlbumOrder.ALPHA));
        Pair<DocumentSnapshot, List<AlbumFirestore>> second = await(repository.getAlbumsInGroup(groupId, 2, first.getFirst(), AlbumOrder.ALPHA));
        assertEquals(Arrays.asList("Alpha", "Beta"), names(first.getSecond()));
        assertEquals(Arrays.asList("Gamma"), names(second.getSecond()));

        List<List<String>> seen = new ArrayList<>();
        // Each call to the listener gets the full ordered list, which is recorded by name. The
        // first call is the initial snapshot and the second follows the Delta insert.
        repository.listenAlbumsInGroup(groupId, 10, AlbumOrder.ALPHA,
                (albums, last) -> {
                    seen.add(names(albums));
                    return Unit.INSTANCE;
                },
                e -> Unit.INSTANCE, true);
        // Waiting for the first snapshot before inserting makes the insert arrive as its own
        // second call, with Delta sorted between Beta and Gamma.
        idleUntil("the first snapshot", () -> seen.size() == 1);
        album(groupId, "Delta");
        idleUntil("the snapshot with the new album", () -> seen.size() == 2);

        assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), seen.get(0));
        assertEquals(Arrays.asList("Alpha", "Beta", "Delta", "Gamma"), seen.get(1));
    }

    @Test
    public void aCacheMissFallsBackToTheServer() throws Exception {
        String groupId = signUpWithGroup("dana@example.org").getId();
        await(repository.addUserToGroup(groupId, "eve@example.org"));
        GroupFirestore group = await(repository.getGroupById(groupId, false));
        // Index 1 depends on the owner being first in the group's user list and the invited member
        // second.
        String eveId = group.getUsers().get(1);

        // The invited user has not yet been read on this device, so a CACHE-only read fails. The
        // repository reports that as a RepositoryException of type OFFLINE.
        Exception miss = awaitFailure(repository.getUser(eveId, Source.CACHE));
        assertEquals(RepositoryExceptionType.OFFLINE, ((RepositoryException) miss).getType());

        // Hydration waits on its reads, so it runs off the main thread as in the app.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        Future<List<User>> members = worker.submit(() -> GroupHydrationUtils.Companion.getGroupMembers(group, repository, true, false));
        // members.get() is called only after the future reports done, so it never blocks the test
        // thread.
        idleUntil("the group's members", members::isDone);
        worker.shutdown();

        assertEquals("eve@example.org", members.get().get(1).getEmail());
        // The same CACHE-only read that failed above now succeeds, because hydration's server read
        // left the user in the local cache.
        UserFirestore cached = await(repository.getUser(eveId, Source.CACHE));
        assertNotNull(cached);
        // The invited member never signed up, and the stored user is marked anonymous.
        assertTrue(cached.isAnonymous);
    }
}
