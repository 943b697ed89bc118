/*
 * Inflates each of the app's six navigation graphs and checks its start destination, and each
 * action the code navigates by, against expected fragment class names and destination ids. setUp
 * builds a NavInflater over a provider that knows graph and fragment navigators, hosted by a bare
 * FragmentActivity. graph() checks the start destination; route() checks that one action leaves
 * its source, lands on the expected id and that id is the expected fragment. Every class name is
 * also loaded, so a renamed fragment fails here instead of at navigation time.
 */
package co.ixletro.joyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;


import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavAction;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavInflater;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The six graphs the activities host (R.navigation.*, aliases of res/xml files because Debian's aapt
 * knows no res/navigation) start at the screen each activity expects, and every action id the code
 * navigates by leads from its source screen to the fragment the code then casts to.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationGraphsTest {
    /**
     * Package prefix of the fragment classes; nested packages such as onboarding are added after
     * it.
     */
    private static final String F = "co.ixletro.joyapp.fragments.";
    private NavInflater inflater;

    @Before
    public void setUp() {
        // FragmentNavigator needs a FragmentManager and a container id; only inflation happens
        // here, so android.R.id.content is enough.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NavigatorProvider provider = new NavigatorProvider();
        // NavInflater looks up a navigator by element name, so without these two the <navigation>
        // root or the <fragment> destinations could not be inflated.
        provider.addNavigator(new NavGraphNavigator(provider));
        provider.addNavigator(new FragmentNavigator(activity, activity.getSupportFragmentManager(), android.R.id.content));
        inflater = new NavInflater(activity, provider);
    }

    @Test
    public void everyGraphStartsWhereItsActivityExpectsAndEveryActionLeadsOn() throws Exception {
        // Each block inflates one graph, checks its start fragment, then follows each action from
        // its source screen.
        NavGraph createGroup = graph(R.navigation.create_group_navigation, F + "EditGroupNameFragment");
        route(createGroup, R.id.editGroupNameFragment, R.id.action_editGroupNameFragment_to_editGroupAddContactsFragment, R.id.editGroupAddContactsFragment, F + "EditGroupAddContactsNewFragment");

        NavGraph editGroup = graph(R.navigation.edit_group_navigation, F + "GroupDetailsFragment");
        route(editGroup, R.id.groupDetailsFragment, R.id.action_groupDetailsFragment_to_editGroupNameFragment, R.id.editGroupNameFragment, F + "EditGroupNameFragment");
        route(editGroup, R.id.groupDetailsFragment, R.id.action_groupDetailsFragment_to_editGroupAddContactsFragment, R.id.editGroupAddContactsFragment, F + "EditGroupAddContactsNewFragment");

        NavGraph editAlbum = graph(R.navigation.edit_album_navigation, F + "EditAlbumFragment");
        route(editAlbum, R.id.albumEditMainFragment, R.id.action_albumEditMainFragment_to_selectAlbumCoverFragment, R.id.selectAlbumCoverFragment, F + "SelectAlbumCoverFragment");
        route(editAlbum, R.id.albumEditMainFragment, R.id.action_albumEditMainFragment_to_editAlbumFieldFragment, R.id.editAlbumFieldFragment, F + "EditAlbumFieldFragment");

        NavGraph onboarding = graph(R.navigation.onboarding_navigation, F + "onboarding.OnboardingPermissionsFragment");
        route(onboarding, R.id.onboardingPermissionsFragment, R.id.action_onboardingPermissionsFragment_to_onboardingCreateGroupFragment, R.id.onboardingCreateGroupFragment, F + "onboarding.OnboardingCreateGroupFragment");
        route(onboarding, R.id.onboardingCreateGroupFragment, R.id.action_onboardingCreateGroupFragment_to_onboardingAddContactsFragment, R.id.onboardingAddContactsFragment, F + "onboarding.OnboardingAddContactsFragment");

        NavGraph singleMedia = graph(R.navigation.single_media_navigation, F + "MediaDetailFragment");
        route(singleMedia, R.id.mediaFragment, R.id.action_mediaFragment_to_commentsFragment, R.id.commentsFragment, F + "CommentsFragment");

        NavGraph share = graph(R.navigation.share_navigation, F + "PickGroupFragment");
        route(share, R.id.pickGroupFragment, R.id.action_pickGroupFragment_to_pickAlbumFragment, R.id.pickAlbumFragment, F + "PickAlbumFragment");
    }

    /**
     * Inflates the graph and checks that the destination its start id points at is the expected
     * fragment class.
     */
    private NavGraph graph(int graphId, String startFragment) throws Exception {
        NavGraph graph = inflater.inflate(graphId);
        assertFragment(graph.findNode(graph.getStartDestination()), startFragment);
        return graph;
    }

    /** The destination ids matter too: GroupDetailsActivity picks each screen's listener by them. */
    private void route(NavGraph graph, int from, int actionId, int toId, String toFragment) throws Exception {
        // Looks the action up on the source destination, so an action defined elsewhere in the
        // graph does not satisfy this check.
        NavAction action = graph.findNode(from).getAction(actionId);
        assertNotNull("no action " + actionId + " from " + from, action);
        // The id is compared as well as the class, because code chooses behaviour by destination
        // id.
        assertEquals(toId, action.getDestinationId());
        assertFragment(graph.findNode(toId), toFragment);
    }

    private static void assertFragment(NavDestination destination, String className) throws Exception {
        // The cast throws if the destination is not a fragment destination, such as an activity or
        // a nested graph, which also fails the check.
        assertEquals(className, ((FragmentNavigator.Destination) destination).getClassName());
        // The class must exist, or navigating there fails at run time.
        Class.forName(className);
    }
}
