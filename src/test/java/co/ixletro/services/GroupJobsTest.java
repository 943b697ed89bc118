/*
 * Runs the group screens end to end under Robolectric: each test signs users up or in through
 * RegistrationService, builds the onboarding, create-group or group-details activity, types into
 * and taps its views, then reads the outcome back from the backend through the same Repository.
 * setUp leaves every test signed out, with a one-contact device provider and the contacts
 * permission granted. Results arrive asynchronously, so each step waits with idleUntil on a UI or
 * backend condition rather than for a fixed time. Most detail tests start from groupWithMember,
 * which leaves the owner signed in; the member tests switch users with logIn before opening the
 * screen.
 */
package co.ixletro.services;

import static co.ixletro.testing.Finger.find;
import static co.ixletro.testing.Finger.tap;
import static co.ixletro.testing.TaskWaiting.await;
import static co.ixletro.testing.TaskWaiting.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.activities.CreateGroupActivity;
import co.ixletro.joyapp.activities.GroupDetailsActivity;
import co.ixletro.joyapp.activities.MainActivity;
import co.ixletro.joyapp.activities.OnboardingActivity;
import co.ixletro.joyapp.fragments.EditGroupAddContactsNewFragment;
import co.ixletro.joyapp.fragments.EditGroupNameFragment;
import co.ixletro.joyapp.fragments.GroupDetailsFragment;
import co.ixletro.joyapp.fragments.onboarding.OnboardingAddContactsFragment;
import co.ixletro.joyapp.fragments.viewmodels.GroupDetailsViewModel;
import co.ixletro.joyapp.fragments.viewmodels.OnboardingViewModel;
import co.ixletro.joyapp.fragments.viewmodels.OnboardingViewModel.OnboardingStep;
import co.ixletro.joyapp.services.notifications.NotificationsService;
import co.ixletro.joyapp.views.ContactsCompletionView;
import co.ixletro.repository.Repository;
import co.ixletro.repository.dto.GroupFirestore;
import co.ixletro.repository.dto.UserFirestore;
import co.ixletro.repository.dto.UserRole;
import co.ixletro.services.events.sessionstate.LoggedInState;
import co.ixletro.services.upload.MediaUploaderService;
import co.ixletro.services.video.server.VideoPlayerService;
import co.ixletro.testing.BoundServices;
import co.ixletro.testing.ManifestProviders;
import co.ixletro.testing.TextMeasurementPaintShadow;

import com.google.firebase.firestore.Source;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The group jobs as their screens run them: onboarding's first group, CreateGroupActivity, and
 * GroupDetailsActivity's members, rename, invite, remove, leave, delete and mute, against the
 * in-process Functions backend and Firestore; outcomes are read back through the app's Repository.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TextMeasurementPaintShadow.class)
public class GroupJobsTest {
    /**
     * Fetched per test from Robolectric's application, so no screen or view state carries over
     * between tests.
     */
    private JoyApplication app;
    private RegistrationService registration;
    private Repository repository;

    @Before
    public void setUp() {
        app = (JoyApplication) RuntimeEnvironment.getApplication();
        // Built on the application's component; its repository and event bus are the instances the
        // helpers below observe.
        registration = new RegistrationService(app.getApplicationComponent());
        // The same Repository the registration uses, so sign-in state and backend reads here match
        // what the screens see.
        repository = registration.mRepository;
        // Every test starts signed out; signUp and logIn depend on this to reach a fresh
        // LoggedInState.
        repository.signOut();
        // The device's part: its contacts, and the permissions onboarding asks for already given.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The device's contacts provider, holding one contact with an email: Yara. */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded, so the resolver routes contact
            // queries to it.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The uri, selection, arguments and sort order are ignored: every query answers with
            // the same single contact.
            Map<String, Object> yara = new HashMap<>();
            yara.put(Email._ID, 1L);
            yara.put(Email.CONTACT_ID, 1L);
            yara.put(Email.DISPLAY_NAME, "Yara");
            yara.put(Email.DATA, "yara@example.org");
            // The cursor takes exactly the caller's projection; a column the map lacks gets null,
            // e.g. a projection of DISPLAY_NAME and PHOTO_URI yields one row holding the name and
            // null.
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                row[i] = yara.get(projection[i]);
            }
            // Always exactly one row, so a suggestion search of any text lists this contact.
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The provider is read-only: no MIME type, inserts return null, and update and delete
            // report zero rows.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private String signUp(String email, String name) {
        // Clearing the sticky event first makes the wait below see only the sign-in caused by this
        // sign-up, not one left from an earlier user.
        registration.mEventBus.removeStickyEvent(LoggedInState.class);
        // The password is derived from the email, so logIn can rebuild it without storing it.
        await(registration.createUser(email, name, "pw-" + email));
        idleUntil("the sign-in after sign-up", () -> registration.mEventBus.getStickyEvent(LoggedInState.class) != null);
        // Read only after LoggedInState arrives, so it is the new user's id rather than the
        // previous one's.
        return repository.getSignedInUserId();
    }

    private void logIn(String email) {
        // Signing out before clearing the sticky event keeps a stale LoggedInState from satisfying
        // the wait.
        repository.signOut();
        registration.mEventBus.removeStickyEvent(LoggedInState.class);
        await(registration.loginUser(email, "pw-" + email));
        idleUntil("the log-in", () -> registration.mEventBus.getStickyEvent(LoggedInState.class) != null);
    }

    /** A group "Hikers" of the owner's, with the member (signed up first) invited; the owner stays signed in. */
    private String groupWithMember(String ownerEmail, String memberEmail) {
        // The member signs up first so the invited email already belongs to an account when the
        // owner adds it.
        signUp(memberEmail, "Member");
        // Ends the member's session so the owner's sign-up becomes the current user.
        repository.signOut();
        signUp(ownerEmail, "Owner");
        // Created while the owner is signed in, which gives the owner the owner role checked by
        // the detail tests.
        String groupId = await(repository.createGroup("Hikers")).getId();
        // Invites by email; the group then holds two users, owner and member.
        await(repository.addUsersToGroup(groupId, Arrays.asList(memberEmail)));
        return groupId;
    }

    private GroupFirestore group(String groupId) {
        // ownerDeletesTheGroup expects this read to give null once the group is deleted.
        return await(repository.getGroupById(groupId, false));
    }

    private UserFirestore user(String userId) {
        // Source.SERVER skips Firestore's local cache, so roles and group maps reflect the
        // backend's latest writes.
        return await(repository.getUser(userId, Source.SERVER));
    }

    /**
     * Scans the group's members with one server read each and returns the first whose primary
     * email matches, or null when none does; tests use a non-null result as proof of membership.
     */
    private String userIdOf(String groupId, String email) {
        for (String id : group(groupId).getUsers()) {
            if (email.equals(user(id).getPrimaryEmail())) {
                return id;
            }
        }
        return null;
    }

    /** The fragment of the activity's navigation host now showing. */
    private static Fragment shown(FragmentActivity activity) {
        // The activity's primary navigation fragment is its NavHostFragment; the current
        // destination is the primary fragment of that host's child manager, which may be null
        // before navigation settles, so callers test it with instanceof.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void type(View root, int id, String text) {
        EditText field = root.findViewById(id);
        // setText replaces the whole field, unlike typeContact's append, so a second call
        // overwrites the first name.
        field.setText(text);
    }

    /** Types an email into a contacts editor and waits for its toolbar to offer adding it. */
    private static void typeContact(View root, View toolbar, String email) {
        ContactsCompletionView search = root.findViewById(R.id.searchView);
        // Appending keeps contacts already picked in the editor, so a picked contact and a typed
        // email can both be added.
        search.append(email);
        // The toolbar turns visible once the editor holds something to add; this is the signal
        // that the token was accepted.
        idleUntil("the add-people button", () -> toolbar.getVisibility() == View.VISIBLE);
    }

    /** Taps the named contact in a contacts editor's suggestions and waits for the toolbar to offer adding it. */
    private static void pickContact(View root, View toolbar, String name) {
        RecyclerView suggestions = root.findViewById(R.id.recycler_view);
        // A one-slot array because the lambda cannot assign a local; it carries the matching row
        // out of the wait.
        View[] item = new View[1];
        idleUntil("the contact " + name, () -> {
            // Advances the main looper by 20 ms on each try, so work posted with a delay, such as
            // suggestion binding, can run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (int i = 0; i < suggestions.getChildCount(); i++) {
                TextView text = suggestions.getChildAt(i).findViewById(R.id.text_name);
                // An exact comparison of the characters, not a substring test, so only a row named
                // exactly this way matches.
                if (text != null && name.contentEquals(text.getText())) {
                    item[0] = suggestions.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        // One row: the name beside the avatar, not below it; a finger on the row picks the contact.
        View avatar = item[0].findViewById(R.id.image_avatar);
        // Window coordinates as x, y pairs: the name must start at or right of the avatar's right
        // edge and its top must lie above the avatar's bottom, e.g. an avatar at x 16 and 40 wide
        // needs the name at x 56 or more.
        int[] a = new int[2];
        int[] n = new int[2];
        avatar.getLocationInWindow(a);
        item[0].findViewById(R.id.text_name).getLocationInWindow(n);
        assertTrue("the name beside the avatar", avatar.getWidth() > 0 && n[0] >= a[0] + avatar.getWidth() && n[1] < a[1] + avatar.getHeight());
        // Taps the row rather than the name, since the row is what picks the contact.
        tap(item[0]);
        idleUntil("the add-people button", () -> toolbar.getVisibility() == View.VISIBLE);
    }

    /** Starts onboarding as after a sign-up; with the permissions given it moves on to naming the group. */
    private OnboardingActivity startOnboarding() {
        // Marks the launch as following a sign-up, the path onboarding takes for new users.
        Intent intent = new Intent(app, OnboardingActivity.class).putExtra(OnboardingActivity.EXTRA_IS_NEW_USER, true);
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class, intent).setup().get();
        // The activity-scoped view model, the same instance onboarding's fragments share, so its
        // step can be read here.
        OnboardingViewModel onboarding = new ViewModelProvider(activity).get(OnboardingViewModel.class);
        idleUntil("the create-group step", () -> onboarding.getCurrentStep() == OnboardingStep.CreateGroupScreen);
        return activity;
    }

    /** Opens the group's details as the members button does and waits until they show what loaded says. */
    private GroupDetailsFragment openGroupDetails(String groupId, Predicate<GroupDetailsFragment> loaded) {
        // Launched with the intent the app itself builds for a group id, then run through create,
        // start and resume.
        GroupDetailsActivity activity = Robolectric.buildActivity(GroupDetailsActivity.class,
                GroupDetailsActivity.createLaunchIntent(app, groupId)).setup().get();
        // The navigation host may not have a destination yet right after setup, so the fragment is
        // taken only after it is shown.
        idleUntil("the details screen", () -> shown(activity) instanceof GroupDetailsFragment);
        GroupDetailsFragment details = (GroupDetailsFragment) shown(activity);
        idleUntil("the group's members", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The caller's predicate runs on every poll once the group has loaded, so it can wait
            // for rows that are bound later.
            return details.getViewModel().getGroup() != null && loaded.test(details);
        });
        return details;
    }

    /** The owner's view is loaded once the member's row on the screen offers removal. */
    private GroupDetailsFragment openAsOwner(String groupId, String memberEmail) {
        // The X on a member's row shows only after the viewer's owner role is known, so its
        // visibility marks the owner's view as fully loaded.
        return openGroupDetails(groupId, details -> removable(item(details, memberEmail)));
    }

    /** The details list's row, as laid out on the screen, that shows the text (a member's email or a button's label). */
    private static View item(GroupDetailsFragment details, String text) {
        // Only rows with a non-zero size count: recycled or not yet laid out children are skipped,
        // so a match is a row really on the screen.
        RecyclerView list = details.getView().findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.getWidth() > 0 && row.getHeight() > 0 && shows(row, text)) {
                // The first match wins; because shows tests containment, a label or an email only
                // needs to appear inside the row.
                return row;
            }
        }
        return null;
    }

    /** Whether the view, or a view inside it, shows a text that holds this text. */
    private static boolean shows(View view, String text) {
        // Any TextView in the subtree whose text contains the given text counts, so partial
        // matches such as a count prefix succeed.
        return find(view, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text)) != null;
    }

    /** A member's row offers removal when its X is shown. */
    private static boolean removable(View memberRow) {
        // A missing row counts as not removable; isShown also needs the X's ancestors visible, not
        // only the X itself.
        return memberRow != null && memberRow.findViewById(R.id.close).isShown();
    }

    /** The signed-in user's role in the group has reached the details screen. */
    private static boolean roleLoaded(GroupDetailsFragment details, String groupId) {
        // The signed-in user's groups map is keyed by group id; its containing this id means the
        // user's role for the group has reached the view model.
        return details.getViewModel().getLoggedInUser() != null
                && details.getViewModel().getLoggedInUser().getGroups().containsKey(groupId);
    }

    private static void confirmDialog() {
        answerDialog(R.id.joy_alert_button_positive);
    }

    private static void answerDialog(int button) {
        // Takes the most recently shown dialog, so it must follow the tap that opened it; idling
        // afterwards runs the work the click posts.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<GroupDetailsViewModel.MemberDetails> rows(GroupDetailsFragment details) {
        // The member list as the view model last published it; null until the members have loaded.
        return details.getViewModel().getGroupMembersLiveData().getValue();
    }

    // ---- the jobs

    @Test
    public void onboardingCreatesTheFirstGroupAndInvitesThroughTheWorker() {
        // The device's part: WorkManager's start-up provider, and a validated network for the worker.
        ManifestProviders.startWorkManager(app);
        // A network with internet and validated capabilities is set as the active network's, so
        // work that needs a connection is allowed to start.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
        // Onboarding needs a signed-in new user, so the sign-up comes before the activity.
        String me = signUp("olga@example.org", "Olga");
        OnboardingActivity activity = startOnboarding();

        type(shown(activity).getView(), R.id.input_group_name, "Olga's family");
        View next = activity.findViewById(R.id.bottom_toolbar);
        // The bottom toolbar is the next button on the naming step; clicking it creates the group
        // and moves to adding contacts.
        next.performClick();
        idleUntil("the add-contacts step", () -> shown(activity) instanceof OnboardingAddContactsFragment);
        // On the contacts step the same toolbar becomes the add button; typing an email is what
        // makes it visible.
        typeContact(shown(activity).getView(), next, "pia@example.org");
        // The bar's left icon shows no back image: a finger on it is the bar's tap.
        ImageView icon = next.findViewById(R.id.icon_left);
        assertNotEquals(app.getDrawable(R.drawable.ic_arrow_back_white_24dp).getConstantState(), icon.getDrawable().getConstantState());
        tap(icon);

        // Holds the latest default group read inside the polling lambda for the assertions after
        // it.
        GroupFirestore[] made = new GroupFirestore[1];
        idleUntil("the invitation", () -> {
            made[0] = await(repository.getDefaultGroup());
            // Two users means the owner plus the invitee, i.e. the worker's invitation has reached
            // the backend.
            return made[0].getUsers().size() == 2;
        });
        assertEquals("Olga's family", made[0].getName());
        assertEquals(UserRole.owner, user(me).getGroups().get(made[0].getId()));
        assertTrue(userIdOf(made[0].getId(), "pia@example.org") != null);
        // Finishing after the invite shows onboarding ends once the group is set up.
        assertTrue(activity.isFinishing());
    }

    /** Going back from adding people and continuing renames the group just made rather than making a second. */
    @Test
    public void createGroupScreenCreatesOneGroupThenInvitesAPhoneContactAndATypedEmail() {
        String me = signUp("quinn@example.org", "Quinn");
        // As from Main's "Create group": its drawer lists the group, with its members, once it is made.
        BoundServices.serve(app, MediaUploaderService.class, VideoPlayerService.class);
        // Main is started first so the test runs from a screen that lists groups, as a user
        // reaches CreateGroupActivity.
        Robolectric.buildActivity(MainActivity.class).setup();
        CreateGroupActivity activity = Robolectric.buildActivity(CreateGroupActivity.class).setup().get();
        idleUntil("the name step", () -> shown(activity) instanceof EditGroupNameFragment);

        View nameStep = shown(activity).getView();
        type(nameStep, R.id.edit_group_name, "Weekend");
        // The first continue creates the group named on this step.
        nameStep.findViewById(R.id.bottom_toolbar).performClick();
        idleUntil("the add-people step", () -> shown(activity) instanceof EditGroupAddContactsNewFragment);
        // Going back here returns to the name step with the group already existing, which is the
        // case the test's rule covers.
        activity.onBackPressed();
        idleUntil("the name step again", () -> shown(activity) instanceof EditGroupNameFragment);
        nameStep = shown(activity).getView();
        type(nameStep, R.id.edit_group_name, "Weekend crew");
        // The second continue with a new name must update the existing group, checked below by
        // counting the user's groups.
        nameStep.findViewById(R.id.bottom_toolbar).performClick();
        idleUntil("the add-people step again", () -> shown(activity) instanceof EditGroupAddContactsNewFragment);
        View contactsStep = shown(activity).getView();
        View add = contactsStep.findViewById(R.id.bottom_toolbar);
        // One invitee picked from the device contacts and one typed, so both input paths reach the
        // invite.
        pickContact(contactsStep, add, "Yara");
        typeContact(contactsStep, add, "rita@example.org");
        add.performClick();

        List<GroupFirestore> mine = await(repository.getAllGroups(Source.SERVER));
        // Exactly one group proves the second continue renamed rather than created another.
        assertEquals(1, mine.size());
        String groupId = mine.get(0).getId();
        // Three users: the owner and the two invitees.
        idleUntil("the invitations", () -> group(groupId).getUsers().size() == 3);
        assertTrue(userIdOf(groupId, "yara@example.org") != null);
        assertEquals("Weekend crew", group(groupId).getName());
        assertEquals(UserRole.owner, user(me).getGroups().get(groupId));
        assertTrue(userIdOf(groupId, "rita@example.org") != null);
        // The new group becomes the selected one stored in preferences, so Main opens on it.
        assertEquals(groupId, PreferencesService.getInstance(app).getString("selected_group", null));
        assertTrue(activity.isFinishing());
        // The owner's own row offers no removal, also just after making the group; the others' rows do.
        GroupDetailsFragment details = openAsOwner(groupId, "yara@example.org");
        assertFalse(removable(item(details, "quinn@example.org")));
    }

    /** Turning the phone on the add-people step keeps that step and the group made before it. */
    @Test
    public void createGroupScreenKeepsItsStepWhenThePhoneTurns() {
        signUp("rob@example.org", "Rob");
        ActivityController<CreateGroupActivity> screen = Robolectric.buildActivity(CreateGroupActivity.class).setup();
        idleUntil("the name step", () -> shown(screen.get()) instanceof EditGroupNameFragment);
        View nameStep = shown(screen.get()).getView();
        type(nameStep, R.id.edit_group_name, "Climbers");
        nameStep.findViewById(R.id.bottom_toolbar).performClick();
        idleUntil("the add-people step", () -> shown(screen.get()) instanceof EditGroupAddContactsNewFragment);

        // Recreating the activity stands in for the configuration change; the navigation back
        // stack must survive it.
        screen.recreate();

        idleUntil("the add-people step after turning", () -> shown(screen.get()) instanceof EditGroupAddContactsNewFragment);
        // Back must lead to the name step, showing the earlier destination was kept, not only the
        // current one.
        screen.get().onBackPressed();
        idleUntil("the name step before it", () -> shown(screen.get()) instanceof EditGroupNameFragment);
    }

    @Test
    public void detailsListTheMembersWithTheOwnerNotRemovable() {
        String groupId = groupWithMember("sam@example.org", "tess@example.org");

        GroupDetailsFragment details = openAsOwner(groupId, "tess@example.org");

        // Two rows, one per user: owner and member.
        assertEquals(2, rows(details).size());
        assertTrue(item(details, "sam@example.org") != null);
        // The owner's own row is present but shows no X.
        assertFalse(removable(item(details, "sam@example.org")));
        assertEquals("Hikers", ((TextView) details.getView().findViewById(R.id.group_name)).getText().toString());
        // The owner may edit, which is what makes the rename, invite and delete rows appear.
        assertTrue(details.isEditableByCurrentUser());
    }

    @Test
    public void renameFromTheDetailsScreen() {
        String groupId = groupWithMember("uma@example.org", "vic@example.org");
        GroupDetailsFragment details = openAsOwner(groupId, "vic@example.org");
        FragmentActivity activity = details.requireActivity();

        // The rename row opens the name editor in place of the details destination.
        tap(item(details, "Edit group name"));
        idleUntil("the name editor", () -> shown(activity) instanceof EditGroupNameFragment);
        View editor = shown(activity).getView();
        EditText name = editor.findViewById(R.id.edit_group_name);
        // The editor loads the current name asynchronously, so it is awaited before being
        // replaced.
        idleUntil("the current name", () -> "Hikers".equals(name.getText().toString()));
        View update = editor.findViewById(R.id.bottom_toolbar);
        // Two characters is under the three-character minimum, so the update button must hide.
        name.setText("Hi");
        assertEquals(View.GONE, update.getVisibility());
        name.setText("Hill walkers");
        // Clicking the toolbar saves the name and navigates back to the details destination.
        update.performClick();

        idleUntil("the details with the new name", () -> shown(activity) instanceof GroupDetailsFragment
                && ((TextView) shown(activity).getView().findViewById(R.id.group_name)).getText().toString().equals("Hill walkers"));
        // Checked on the backend too, not only on the screen.
        assertEquals("Hill walkers", group(groupId).getName());
    }

    @Test
    public void invitePeopleFromTheDetailsScreen() {
        String groupId = groupWithMember("wes@example.org", "xena@example.org");
        GroupDetailsFragment details = openAsOwner(groupId, "xena@example.org");
        FragmentActivity activity = details.requireActivity();

        tap(item(details, "Add members"));
        idleUntil("the add-people screen", () -> shown(activity) instanceof EditGroupAddContactsNewFragment);
        View contacts = shown(activity).getView();
        View add = contacts.findViewById(R.id.bottom_toolbar);
        // One invitee from the device contacts, one typed as an email.
        pickContact(contacts, add, "Yara");
        typeContact(contacts, add, "zoe@example.org");
        add.performClick();

        // Four users: owner, original member and the two invitees.
        idleUntil("the invitation", () -> group(groupId).getUsers().size() == 4);
        String invited = userIdOf(groupId, "yara@example.org");
        // An invited user joins with the subscriber role, not as an owner.
        assertEquals(UserRole.subscriber, user(invited).getGroups().get(groupId));
        // The contact had no account of its own, so the invite is expected to create an anonymous
        // user.
        assertTrue(user(invited).isAnonymous);
        // The details screen, back on top, shows the group as the backend holds it.
        idleUntil("the new members on the details screen", () -> shown(activity) instanceof GroupDetailsFragment
                && item(details, "yara@example.org") != null && item(details, "zoe@example.org") != null
                && ((TextView) details.getView().findViewById(R.id.group_members_count)).getText().toString().startsWith("4 "));
    }

    @Test
    public void ownerRemovesAMember() {
        String groupId = groupWithMember("zack@example.org", "abby@example.org");
        // Read before the removal, since userIdOf can no longer find the member once it has left
        // the group.
        String member = userIdOf(groupId, "abby@example.org");
        GroupDetailsFragment details = openAsOwner(groupId, "abby@example.org");

        // The X on the member's row starts the removal without a confirmation dialog.
        tap(item(details, "abby@example.org").findViewById(R.id.close));

        // The backend takes the member off the group, then the group off the member's account.
        idleUntil("the removal", () -> !user(member).getGroups().containsKey(groupId));
        // Only the owner remains.
        assertEquals(1, group(groupId).getUsers().size());
        assertFalse(group(groupId).getUsers().contains(member));
        assertFalse(user(member).getGroups().containsKey(groupId));
    }

    @Test
    public void memberLeavesTheGroup() {
        String groupId = groupWithMember("bob@example.org", "cleo@example.org");
        // Read while the member still belongs to the group.
        String member = userIdOf(groupId, "cleo@example.org");
        // Switches to the member, whose screen offers leaving instead of deleting.
        logIn("cleo@example.org");
        GroupDetailsFragment details = openGroupDetails(groupId, d -> item(d, "Leave group") != null);

        tap(item(details, "Leave group"));
        // Cancelling the dialog must leave membership untouched, checked at once on the backend.
        answerDialog(R.id.joy_alert_button_negative);
        assertTrue(group(groupId).getUsers().contains(member));
        tap(item(details, "Leave group"));
        confirmDialog();

        // The activity closes once leaving succeeds.
        idleUntil("the leaving", () -> details.requireActivity().isFinishing());
        assertFalse(group(groupId).getUsers().contains(member));
        // The member's account has no groups left.
        assertTrue(await(repository.getAllGroups(Source.SERVER)).isEmpty());
    }

    @Test
    public void ownerDeletesTheGroup() {
        String groupId = groupWithMember("dora@example.org", "eli@example.org");
        String member = userIdOf(groupId, "eli@example.org");
        GroupDetailsFragment details = openAsOwner(groupId, "eli@example.org");

        tap(item(details, "Delete group"));
        // Cancelling keeps the group, so the read below still finds it.
        answerDialog(R.id.joy_alert_button_negative);
        assertTrue(group(groupId) != null);
        tap(item(details, "Delete group"));
        confirmDialog();

        idleUntil("the deletion", () -> details.requireActivity().isFinishing());
        // The group is gone from the backend after confirming.
        assertNull(group(groupId));
        // The member's account no longer lists the deleted group either.
        assertFalse(user(member).getGroups().containsKey(groupId));
    }

    /**
     * Muting unsubscribes from the FCM topic groups.<id> and records notifications_<id>; without
     * Play services the real firebase-messaging keeps the topic operation queued, so the record is
     * what can be read back.
     */
    @Test
    public void muteThenUnmuteTheGroup() {
        String groupId = groupWithMember("fay@example.org", "gus@example.org");
        GroupDetailsFragment details = openAsOwner(groupId, "gus@example.org");
        // The view model's own service, so enabled state is read as the screen reads it.
        NotificationsService notifications = details.getViewModel().getNotificationsService();
        PreferencesService prefs = PreferencesService.getInstance(app);
        // The switch inside the mute row; each tap flips the group's notification state.
        View mute = item(details, "Mute notifications").findViewById(R.id.switch_control);

        tap(mute);
        // The preference key is notifications_ followed by the group id; 0 is only the default
        // returned when the key is absent.
        assertEquals(notifications.getDISABLED(), prefs.getInt("notifications_" + groupId, 0));
        assertFalse(notifications.getGroupNotificationsEnabled(groupId));

        // A second tap restores notifications and rewrites the preference.
        tap(mute);
        assertEquals(notifications.getENABLED(), prefs.getInt("notifications_" + groupId, 0));
        assertTrue(notifications.getGroupNotificationsEnabled(groupId));
    }

    // ---- rules the jobs rest on

    /** A subscriber's screen offers no removal, renaming, deleting or adding people, and neither of the last two does anything. */
    @Test
    public void aSubscriberCanNeitherRemoveNorDeleteNorInvite() {
        String groupId = groupWithMember("hal@example.org", "ivy@example.org");
        logIn("ivy@example.org");
        // "Leave group" shows once the role has reached the screen; the member rows are built off the main thread.
        GroupDetailsFragment details = openGroupDetails(groupId, d -> roleLoaded(d, groupId) && item(d, "Leave group") != null
                && item(d, "hal@example.org") != null && item(d, "ivy@example.org") != null);

        // Neither the owner's row nor the subscriber's own row offers removal.
        for (String member : Arrays.asList("hal@example.org", "ivy@example.org")) {
            assertTrue(item(details, member) != null);
            assertFalse(removable(item(details, member)));
        }
        // The owner-only rows are absent, not merely disabled.
        assertNull(item(details, "Delete group"));
        assertNull(item(details, "Add members"));
        assertNull(item(details, "Edit group name"));
        assertFalse(details.isEditableByCurrentUser());
        // Called directly, bypassing the missing rows; for a subscriber both must do nothing.
        details.onDeleteGroup();
        details.onAddPeople();
        // Idling lets any work these calls posted run before the checks, so a late dialog or
        // navigation would be caught.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(shown(details.requireActivity()) instanceof GroupDetailsFragment);
    }

    /** Onboarding renames a group the new user already owns instead of making a second one. */
    @Test
    public void onboardingRenamesTheUsersOwnGroup() {
        signUp("jay@example.org", "Jay");
        // A group the user owns exists before onboarding starts.
        String groupId = await(repository.createGroup("My group")).getId();
        OnboardingActivity activity = startOnboarding();

        type(shown(activity).getView(), R.id.input_group_name, "Jay's people");
        activity.findViewById(R.id.bottom_toolbar).performClick();

        idleUntil("the add-contacts step", () -> shown(activity) instanceof OnboardingAddContactsFragment);
        // Still one group with the same id, now carrying onboarding's name.
        List<GroupFirestore> groups = await(repository.getAllGroups(Source.SERVER));
        assertEquals(1, groups.size());
        assertEquals(groupId, groups.get(0).getId());
        assertEquals("Jay's people", groups.get(0).getName());
    }

    /** A group name under 3 characters keeps onboarding's next button hidden. */
    @Test
    public void aGroupNameUnderThreeCharactersIsNotOffered() {
        signUp("kim@example.org", "Kim");
        OnboardingActivity activity = startOnboarding();
        View next = activity.findViewById(R.id.bottom_toolbar);

        type(shown(activity).getView(), R.id.input_group_name, "Ab");
        // Two characters keeps the button gone; three shows it, so the boundary sits at exactly
        // three.
        idleUntil("the button state", () -> next.getVisibility() == View.GONE);
        type(shown(activity).getView(), R.id.input_group_name, "Abc");
        idleUntil("the button state", () -> next.getVisibility() == View.VISIBLE);
    }
}
