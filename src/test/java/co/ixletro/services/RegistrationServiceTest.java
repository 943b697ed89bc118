/*
 * Tests RegistrationService's sign-up and log-in under Robolectric. The signUp helper creates an
 * account, waits for the LoggedInState that the automatic sign-in posts, then signs out again, so
 * each test starts its own log-in from a signed-out session. The tests then log in with the right
 * password and check that the returned user, the repository's session and the sticky event agree,
 * or log in with a wrong one and expect a FirebaseFunctionsException with no session.
 */
package co.ixletro.services;

import static co.ixletro.testing.TaskWaiting.await;
import static co.ixletro.testing.TaskWaiting.awaitFailure;
import static co.ixletro.testing.TaskWaiting.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.repository.dto.UserFirestore;
import co.ixletro.services.events.sessionstate.LoggedInState;

import com.google.firebase.functions.FirebaseFunctionsException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sign-up and log-in as RegistrationService runs them: accounts are created and checked by the
 * in-process Functions backend, the session is the FirebaseAuth stand-in's.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationServiceTest {
    private RegistrationService registration;

    @Before
    public void setUp() {
        JoyApplication app = (JoyApplication) RuntimeEnvironment.getApplication();
        registration = new RegistrationService(app.getApplicationComponent());
        // Signs out first so that a session from before the test can't satisfy the isSignedIn
        // assertions.
        registration.mRepository.signOut();
    }

    private void signUp(String email, String name, String password) {
        // Removing the sticky event first means the wait below can only end on the state posted by
        // this sign-up.
        registration.mEventBus.removeStickyEvent(LoggedInState.class);
        // The task completing doesn't by itself mean the LoggedInState is posted, so idleUntil
        // runs the looper until it is.
        await(registration.createUser(email, name, password));
        idleUntil("the sign-in after sign-up", () -> registration.mEventBus.getStickyEvent(LoggedInState.class) != null);
        // Ends signed out, so the caller's log-in is the one that creates the session.
        registration.mRepository.signOut();
    }

    @Test
    public void signUpThenLogIn() {
        signUp("ana@example.org", "Ana", "secret-1");
        assertFalse(registration.mRepository.isSignedIn());

        // The sign-up left a state of the same user; the log-in's own is waited for.
        registration.mEventBus.removeStickyEvent(LoggedInState.class);
        // The email differs in case from the one signed up with, so log-in must match emails
        // regardless of case, while the stored primary email stays as checked below.
        UserFirestore user = (UserFirestore) await(registration.loginUser("Ana@Example.org", "secret-1"));
        idleUntil("the logged-in state", () -> registration.mEventBus.getStickyEvent(LoggedInState.class) != null);

        assertEquals("Ana", user.getName());
        assertEquals("ana@example.org", user.getPrimaryEmail());
        assertTrue(registration.mRepository.isSignedIn());
        // The returned user, the repository's signed-in id and the user in the sticky event must
        // all name the same account.
        assertEquals(user.getId(), registration.mRepository.getSignedInUserId());
        assertEquals(user.getId(), registration.mEventBus.getStickyEvent(LoggedInState.class).getUser().getId());
    }

    @Test
    public void wrongPasswordIsRefused() {
        signUp("ben@example.org", "Ben", "secret-2");

        // The refusal comes back as the task's failure, which awaitFailure returns, not as a null
        // user.
        Exception e = awaitFailure(registration.loginUser("ben@example.org", "secret-3"));

        // e.toString() is the assertion message, so a failure of another type shows what it was.
        assertTrue(e.toString(), e instanceof FirebaseFunctionsException);
        assertFalse(registration.mRepository.isSignedIn());
    }
}
