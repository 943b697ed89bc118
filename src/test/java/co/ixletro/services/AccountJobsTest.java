/*
 * Drives the account and profile flows through RegistrationService, UserService and the real
 * activities, then checks the result on the server, in the local database, preferences and files,
 * and on the EventBus. Views are touched with Finger, dialogs are confirmed through their positive
 * button, and a screen opened by a tap is built from the intent the previous activity started.
 * Events subscribes to the app's bus in setUp and records everything posted. Its next method waits
 * for one event of a type and consumes it, so a test expecting the same type twice takes them in
 * turn. Each test starts signed out and signs up a fresh account, and sign-up counts as done only
 * once a sticky LoggedInState appears.
 */
package co.ixletro.services;

import static co.ixletro.testing.TaskWaiting.await;
import static co.ixletro.testing.TaskWaiting.awaitFailure;
import static co.ixletro.testing.TaskWaiting.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.activities.AccountActivity;
import co.ixletro.joyapp.activities.AccountAddEmailActivity;
import co.ixletro.joyapp.activities.AccountEmailActivity;
import co.ixletro.joyapp.activities.ChangePasswordActivity;
import co.ixletro.joyapp.activities.EditAccountFieldActivity;
import co.ixletro.joyapp.activities.LoginActivity;
import co.ixletro.joyapp.activities.ProfileActivity;
import co.ixletro.joyapp.activities.WaitingListActivity;
import co.ixletro.joyapp.services.events.system.CacheClearedEvent;
import co.ixletro.model.MediaDownload;
import co.ixletro.model.Upload;
import co.ixletro.model.User;
import co.ixletro.model.UserEmail;
import co.ixletro.model.mappers.v3.firestore.UserMapper;
import co.ixletro.model.sync.KioskGroupSyncState;
import co.ixletro.repository.dto.EmailFirestore;
import co.ixletro.repository.dto.UserFirestore;
import co.ixletro.services.events.BaseEvent;
import co.ixletro.services.events.registration.ResetPasswordFailedEvent;
import co.ixletro.services.events.registration.ResetPasswordSuccessEvent;
import co.ixletro.services.events.sessionstate.LoggedInState;
import co.ixletro.services.events.user.AddUserEmailSuccessEvent;
import co.ixletro.services.events.user.RemoveUserEmailSuccessEvent;
import co.ixletro.services.events.user.UpdatePasswordFailedEvent;
import co.ixletro.services.events.user.UpdatePasswordSuccessEvent;
import co.ixletro.services.events.user.UpdateUserSuccessEvent;
import co.ixletro.testing.Finger;

import com.bumptech.glide.Glide;
import com.google.firebase.firestore.Source;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The account and profile jobs (reset password, log out, delete account, edit name and phone,
 * manage email addresses, change password, clear the image cache) through the services, jobs and
 * screens the profile and account screens use, against the in-process Functions backend.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private JoyApplication app;
    private RegistrationService registration;
    private UserService users;
    /**
     * JUnit makes a new test instance per test method, so each test starts with an empty record.
     */
    private final Events events = new Events();

    /** Records what the app posts on its EventBus. */
    public static class Events {
        /**
         * A copy-on-write list, so events posted from other threads can be added while the test
         * thread scans and removes entries.
         */
        final List<Object> posted = new CopyOnWriteArrayList<>();

        /**
         * Subscribing to Object has the bus deliver every posted event type to this one method.
         */
        @Subscribe
        public void onEvent(Object event) {
            posted.add(event);
        }

        /** Waits for the first event of the type and takes it off the record. */
        <T> T next(Class<T> type) {
            // Takes the first match in posting order. Removing it means a later call for the same
            // type waits for a new event instead of returning this one again.
            idleUntil(type.getSimpleName(), () -> posted.stream().anyMatch(type::isInstance));
            Object event = posted.stream().filter(type::isInstance).findFirst().get();
            posted.remove(event);
            return type.cast(event);
        }
    }

    @Before
    public void setUp() {
        // Glide keeps one instance per process; each test has an application with its own dirs.
        Glide.tearDown();
        app = (JoyApplication) RuntimeEnvironment.getApplication();
        // Events is registered only on users.mEventBus, yet it receives events RegistrationService
        // posts, so these tests rely on both services sharing one bus from the component.
        registration = new RegistrationService(app.getApplicationComponent());
        users = new UserService(app.getApplicationComponent());
        registration.mRepository.signOut();
        users.mEventBus.register(events);
    }

    @After
    public void tearDown() {
        // Unregistering keeps a later test's posts out of this test's record.
        users.mEventBus.unregister(events);
    }

    /** Signs up (and so in) and returns the user as the profile screens hold it. */
    private User signUp(String email, String name, String password) {
        // Dropping the previous sticky state first means the wait below can only be met by the
        // state this sign-up posts.
        registration.mEventBus.removeStickyEvent(LoggedInState.class);
        await(registration.createUser(email, name, password));
        idleUntil("the sign-in after sign-up", () -> registration.mEventBus.getStickyEvent(LoggedInState.class) != null);
        return signedInUser();
    }

    private User signedInUser() {
        // Reads the user from the server and maps it to the User model the profile screens use.
        return UserMapper.Companion.getINSTANCE().map(serverUser());
    }

    private UserFirestore serverUser() {
        // A SERVER read, so values just changed by a test are not answered from an older cached
        // copy.
        return await(users.mRepository.getUser(users.mRepository.getSignedInUserId(), Source.SERVER));
    }

    private void awaitLoggedOut() {
        idleUntil("the logged-out state", () -> {
            LoggedInState state = users.mEventBus.getStickyEvent(LoggedInState.class);
            // A LoggedInState alone is not enough; it must exist and report logged out.
            return state != null && !state.isLoggedIn();
        });
    }

    private static Intent nextStarted(Activity activity) {
        // peek only looks, and get consumes the intent, so each call returns a different started
        // activity.
        idleUntil("a started activity", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Answers the latest dialog's positive button by touch. */
    private static void confirm() {
        Finger.tap(latestDialog().findViewById(R.id.joy_alert_button_positive));
    }

    private static String dialogMessage() {
        return ((TextView) latestDialog().findViewById(R.id.joy_alert_message)).getText().toString();
    }

    /** The account screen's row of an email address. */
    private static View emailRow(Activity account, String email) {
        // Rows are filled in asynchronously, so it first waits until some row's text_email matches
        // the address, then scans again to return that row. The result is null only if the rows
        // changed between the two passes.
        ViewGroup rows = account.findViewById(R.id.container_emails);
        idleUntil("the row of " + email, () -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (email.equals(((TextView) rows.getChildAt(i).findViewById(R.id.text_email)).getText().toString())) {
                    return true;
                }
            }
            return false;
        });
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (email.equals(((TextView) rows.getChildAt(i).findViewById(R.id.text_email)).getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    private static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails the test unless a dialog exists and is still showing.
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    /** Job 6: the forgot-password screen's request; an address without an account is reported. */
    @Test
    public void resetPasswordMailGoesToAnAccountOnly() {
        signUp("carla@example.org", "Carla", "secret-06");
        registration.mRepository.signOut();

        // After signing out, a reset for the existing account posts success, and one for an
        // address without an account posts failure. Consuming each event keeps the two checks from
        // seeing the same one.
        registration.resetPassword("carla@example.org");
        events.next(ResetPasswordSuccessEvent.class);

        registration.resetPassword("nobody@example.org");
        events.next(ResetPasswordFailedEvent.class);
    }

    /** Job 8: the profile's log-out row, confirmed, signs out and deletes the local rows, prefs and kiosk files. */
    @Test
    public void logOutSignsOutAndClearsLocalData() throws IOException {
        signUp("dan@example.org", "Dan", "secret-08");
        // Puts something in every local store that log-out must clear: DBFlow rows of three
        // tables, one preference and a kiosk file.
        KioskGroupSyncState syncState = new KioskGroupSyncState();
        syncState.groupId = "g1";
        syncState.save();
        MediaDownload download = new MediaDownload();
        download.id = "d1";
        download.mediaId = "m1";
        download.save();
        new Upload("u1", "content://media/1", "/sdcard/1.jpg").save();
        PreferencesService prefs = PreferencesService.getInstance(app);
        prefs.setString("selected_group", "g1");
        File kiosk = new File(app.getFilesDir(), "kiosk/g1");
        // mkdirs and createNewFile are true only when they create something, so this fails if a
        // kiosk folder or file was left over.
        assertTrue(kiosk.mkdirs() && new File(kiosk, "m1.jpg").createNewFile());

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        Finger.tap(profile.findViewById(R.id.logout_layout));
        confirm();
        awaitLoggedOut();

        assertFalse(users.mRepository.isSignedIn());
        assertEquals(0, SQLite.selectCountOf().from(KioskGroupSyncState.class).count());
        assertEquals(0, SQLite.selectCountOf().from(MediaDownload.class).count());
        assertEquals(0, SQLite.selectCountOf().from(Upload.class).count());
        assertNull(prefs.getString("selected_group", null));
        // The whole kiosk directory must be gone, not only the file inside it.
        assertFalse(new File(app.getFilesDir(), "kiosk").exists());
    }

    /**
     * Job 8: the login screen that the profile's and the waiting list's log-out open replaces the
     * task, so Back leaves the app instead of resuming a signed-in screen under it.
     */
    @Test
    public void logOutOpensLoginInPlaceOfTheSignedInScreens() {
        signUp("dora@example.org", "Dora", "secret-08");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        Finger.tap(profile.findViewById(R.id.logout_layout));
        confirm();
        assertStartsLoginInANewTask(nextStarted(profile));

        // Signs in again, because the waiting list's log-out needs a session to end.
        await(registration.loginUser("dora@example.org", "secret-08"));
        Activity waitingList = Robolectric.buildActivity(WaitingListActivity.class).setup().get();
        Finger.tap(waitingList.findViewById(R.id.button_logout));
        assertStartsLoginInANewTask(nextStarted(waitingList));
    }

    private static void assertStartsLoginInANewTask(Intent started) {
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // Both flags must be set. Masking with their union and comparing to it ignores any other
        // flags the intent carries.
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(newTask, started.getFlags() & newTask);
    }

    /** Job 9: AccountFragment's delete: the account is gone and the session ends. */
    @Test
    public void deleteAccountRemovesItAndLogsOut() {
        signUp("eva@example.org", "Eva", "secret-09");
        // Read while still signed in; after deletion the session ends and the id can't be asked
        // for.
        String userId = users.mRepository.getSignedInUserId();

        Activity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        Finger.tap(account.findViewById(R.id.layout_delete_account));
        confirm();
        awaitLoggedOut();

        assertFalse(users.mRepository.isSignedIn());
        // A null server read means the user document was deleted, and the failed login shows the
        // credentials were removed too.
        assertNull(await(users.mRepository.getUser(userId, Source.SERVER)));
        awaitFailure(registration.loginUser("eva@example.org", "secret-09"));
    }

    /** Types into the field screen the account row opens and touches Done. */
    private Activity editField(Activity account, int row, String value) {
        Finger.tap(account.findViewById(row));
        // The field screen is built from the intent the account row started, so it gets the extras
        // that row put in.
        Activity field = Robolectric.buildActivity(EditAccountFieldActivity.class, nextStarted(account)).setup().get();
        ((EditText) field.findViewById(R.id.input_field)).setText(value);
        Finger.tap(field.findViewById(R.id.btn_tab_action));
        return field;
    }

    /** Job 13: the account's name and phone rows open the field screen; what it saves is read back. */
    @Test
    public void editNameAndPhoneIsSaved() {
        signUp("finn@example.org", "Finn", "secret-13");
        Activity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // Waits for the screen to show the stored name, so it has loaded the user before the row
        // is edited.
        idleUntil("the account's name", () -> "Finn".equals(((TextView) account.findViewById(R.id.text_name)).getText().toString()));

        editField(account, R.id.text_name, "Finn Berg");
        // The success event carries the updated user, so the new name can be checked before the
        // server read.
        assertEquals("Finn Berg", events.next(UpdateUserSuccessEvent.class).getUser().getName());
        editField(account, R.id.text_phone, "+1 415-555-0123");
        events.next(UpdateUserSuccessEvent.class);

        UserFirestore saved = serverUser();
        assertEquals("Finn Berg", saved.getName());
        assertEquals("+1 415-555-0123", saved.getPhone());
        // Saving name and phone leaves the primary address as it was.
        assertEquals("finn@example.org", saved.getPrimaryEmail());
    }

    /** Job 15: an address is added, made primary, and the old one removed (users/{uid}/emails). */
    @Test
    public void emailAddressesAreAddedMadePrimaryAndRemoved() {
        User user = signUp("gia@example.org", "Gia", "secret-15");

        // Added in mixed case; the server list shows it stored in lower case after the original
        // address.
        users.addUserEmail(user, "Gia.Work@example.org");
        events.next(AddUserEmailSuccessEvent.class);
        assertEquals(Arrays.asList("gia@example.org", "gia.work@example.org"), serverUser().getEmails());

        Activity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        Finger.tap(emailRow(account, "gia.work@example.org"));
        Activity work = Robolectric.buildActivity(AccountEmailActivity.class, nextStarted(account)).setup().get();
        // Switching the work address to primary is confirmed by a RemoveUserEmailSuccessEvent, and
        // that is the type waited for.
        Finger.tap(work.findViewById(R.id.switch_primary_email));
        events.next(RemoveUserEmailSuccessEvent.class);
        List<EmailFirestore> emails = await(users.mRepository.getUserEmails(user.getId()));
        assertEquals(2, emails.size());
        for (EmailFirestore email : emails) {
            // Exactly one address is primary, the work one.
            assertEquals(email.getEmail().equals("gia.work@example.org"), email.isPrimary);
        }

        Finger.tap(emailRow(account, "gia@example.org"));
        Activity old = Robolectric.buildActivity(AccountEmailActivity.class, nextStarted(account)).setup().get();
        // Removing the old address, now no longer primary, asks for confirmation before anything
        // is sent.
        Finger.tap(old.findViewById(R.id.layout_remove_email));
        confirm();
        events.next(RemoveUserEmailSuccessEvent.class);
        UserFirestore saved = serverUser();
        assertEquals("gia.work@example.org", saved.getPrimaryEmail());
        assertEquals(Arrays.asList("gia.work@example.org"), saved.getEmails());
        assertEquals(1, await(users.mRepository.getUserEmails(user.getId())).size());
    }

    /** Job 16: ChangePasswordFragment's change: the new password logs in, the old one no longer. */
    @Test
    public void changedPasswordReplacesTheOldOne() {
        signUp("hal@example.org", "Hal", "secret-16");
        Activity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        Finger.tap(account.findViewById(R.id.layout_change_password));
        Activity change = Robolectric.buildActivity(ChangePasswordActivity.class, nextStarted(account)).setup().get();
        ((EditText) change.findViewById(R.id.input_current_password)).setText("secret-16");
        ((EditText) change.findViewById(R.id.input_new_password)).setText("better-16");
        ((EditText) change.findViewById(R.id.input_confirm_password)).setText("better-61");
        Finger.tap(change.findViewById(R.id.action_button));
        // Confirmation differs from the new password, so the first tap only shows the mismatch
        // message.
        assertEquals(app.getString(R.string.dialog_message_passwords_mismatch), dialogMessage());

        ((EditText) change.findViewById(R.id.input_confirm_password)).setText("better-16");
        Finger.tap(change.findViewById(R.id.action_button));
        events.next(UpdatePasswordSuccessEvent.class);
        // Signed out so both logins below check the stored password from scratch; the old one must
        // fail and the new one succeed.
        registration.mRepository.signOut();

        awaitFailure(registration.loginUser("hal@example.org", "secret-16"));
        await(registration.loginUser("hal@example.org", "better-16"));
        assertTrue(registration.mRepository.isSignedIn());
    }

    /** Job 18: the profile's clear-cache row empties Glide's disk cache and shows its notice. */
    @Test
    public void clearImageCacheEmptiesTheDiskCache() throws IOException {
        // A file in Glide's disk cache folder under the cache dir, created before sign-up so the
        // profile's clear-cache action has something to delete.
        File cached = new File(app.getCacheDir(), "image_manager_disk_cache/cached.0");
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());

        signUp("ivy@example.org", "Ivy", "secret-18");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();

        Finger.tap(profile.findViewById(R.id.clear_cache_layout));

        // The cache-cleared event must report SUCCESS, and the planted file must be gone.
        assertEquals(BaseEvent.Type.SUCCESS, events.next(CacheClearedEvent.class).getType());
        assertFalse(cached.exists());
        // The snackbar text view appears only once the notice shows, so the test waits for it
        // before reading it.
        idleUntil("the notice", () -> profile.findViewById(R.id.snackbar_text) != null);
        assertEquals(app.getString(R.string.cache_cleared_notice),
                ((TextView) profile.findViewById(R.id.snackbar_text)).getText().toString());
    }

    /** A name of 3 characters and the phone "12345" are refused on the field screen; nothing is sent. */
    @Test
    public void shortNameAndBadPhoneAreRefused() {
        signUp("gus@example.org", "Gus Ray", "secret-14");
        Activity account = Robolectric.buildActivity(AccountActivity.class).setup().get();

        // A three-character name and a five-digit phone each bring up the field screen's refusal
        // dialog.
        editField(account, R.id.text_name, "Abc");
        assertEquals(app.getString(R.string.invalid_name), dialogMessage());
        editField(account, R.id.text_phone, "12345");
        assertEquals(app.getString(R.string.invalid_phone_number), dialogMessage());

        assertEquals("Gus Ray", serverUser().getName());
        // The phone stays null because none was ever saved and the refused one was not sent.
        assertNull(serverUser().getPhone());
    }

    /** A wrong current password is refused and the password stays as it was. */
    @Test
    public void wrongCurrentPasswordIsRefused() {
        User user = signUp("ida@example.org", "Ida", "secret-17");

        // Called on the service directly, with a current password that doesn't match.
        users.updatePassword(user, "guessed-17", "better-17");
        events.next(UpdatePasswordFailedEvent.class);
        registration.mRepository.signOut();

        // The old password still logs in; await would fail the test otherwise.
        await(registration.loginUser("ida@example.org", "secret-17"));
    }

    /** AccountEmailFragment: removing the primary address only explains that it is the primary. */
    @Test
    public void primaryEmailCannotBeRemoved() {
        User user = signUp("jon@example.org", "Jon", "secret-18");
        users.addUserEmail(user, "jon.work@example.org");
        events.next(AddUserEmailSuccessEvent.class);
        // The screen is opened directly with a UserEmail marked primary and wrapped by Parceler,
        // rather than through the account list.
        UserEmail primary = new UserEmail();
        primary.setEmail("jon@example.org");
        primary.setPrimary(true);
        Intent intent = new Intent(app, AccountEmailActivity.class)
                .putExtra(AccountEmailActivity.EXTRA_EMAIL, Parcels.wrap(primary));
        Activity screen = Robolectric.buildActivity(AccountEmailActivity.class, intent).setup().get();

        Finger.tap(screen.findViewById(R.id.layout_remove_email));

        TextView message = latestDialog().findViewById(R.id.joy_alert_message);
        assertEquals(app.getString(R.string.dialog_message_primary_email), message.getText().toString());
        // Both addresses remain on the server after the refused removal.
        assertEquals(Arrays.asList("jon@example.org", "jon.work@example.org"), serverUser().getEmails());
    }

    /** AccountAddEmailFragment: an address the account already has, in any capitals, is refused before sending. */
    @Test
    public void duplicateEmailIsRejected() {
        signUp("kim@example.org", "Kim", "secret-19");
        Activity screen = Robolectric.buildActivity(AccountAddEmailActivity.class).setup().get();

        ((EditText) screen.findViewById(R.id.input_email)).setText("KIM@Example.org");
        Finger.tap(screen.findViewById(R.id.bottom_toolbar));

        TextView message = latestDialog().findViewById(R.id.joy_alert_message);
        assertEquals(app.getString(R.string.email_already_exists), message.getText().toString());
    }
}
