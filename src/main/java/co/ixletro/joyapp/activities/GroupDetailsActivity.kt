/*
 * Hosts a navigation graph for viewing and editing one group. The group id from the launch intent
 * is passed in as the graph's start argument. Fragments in the graph report back through listener
 * interfaces, and the activity sets itself as their listener whenever a fragment resumes, using
 * lifecycle callbacks it registers in onResume and removes in onPause. Finished edits, cancels and
 * finished member additions each go up one step in the back stack. Actions on the details screen
 * navigate forward to the name editor or the add-contacts screen.
 */
package co.ixletro.joyapp.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import co.ixletro.joyapp.R
import co.ixletro.joyapp.databinding.ActivityGroupDetailsBinding
import co.ixletro.joyapp.fragments.EditGroupAddContactsNewFragment
import co.ixletro.joyapp.fragments.EditGroupNameFragment
import co.ixletro.joyapp.fragments.GroupDetailsFragment
import co.ixletro.model.Group

class GroupDetailsActivity : BaseActivity(), EditGroupNameFragment.EditGroupNameListener,
    GroupDetailsFragment.Listener, EditGroupAddContactsNewFragment.Listener {

    internal lateinit var host: NavHostFragment

    internal lateinit var mBinding: ActivityGroupDetailsBinding

    companion object {
        /**
         * The same key names the launch intent extra and the nav host's start argument, so the
         * start fragment has to read this key to get the id.
         */
        val GROUP_ID_PARAM_EXTRA = "EXTRA_PARAM_GROUP_ID"

        @JvmStatic
        fun createLaunchIntent(context: Context, groupId: String): Intent {
            val intent = Intent(context, GroupDetailsActivity::class.java)
            intent.putExtra(GROUP_ID_PARAM_EXTRA, groupId)
            return intent
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityGroupDetailsBinding = DataBindingUtil.setContentView(this, R.layout.activity_group_details)
        this.mBinding = binding
        val args: Bundle = Bundle()
        // If the activity is started without this extra, getStringExtra returns null and the start
        // argument is stored as null.
        args.putString(GROUP_ID_PARAM_EXTRA, intent.getStringExtra(GROUP_ID_PARAM_EXTRA))

        // The nav host is created only on first launch. After recreation the fragment manager
        // restores it with its back stack, so the existing one is looked up instead of replaced.
        if (savedInstanceState == null) {
            host = NavHostFragment.create(R.navigation.edit_group_navigation, args)
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.content, host)
                .setPrimaryNavigationFragment(host)
                .commit();
        } else {
            host = supportFragmentManager.findFragmentById(R.id.content) as NavHostFragment
        }

    }

    override fun onPause() {
        super.onPause()
        unregisterListeners()
    }

    private fun unregisterListeners() {
        host.childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleListener)
    }


    override fun onResume() {
        super.onResume()
        registerListeners()
    }

    private fun registerListeners() {
        // Interface abstraction to allow the groups to pass data back to the activity.
        host.childFragmentManager
            .registerFragmentLifecycleCallbacks(fragmentLifecycleListener, true)

    }

    override fun onEditDone(g: Group) {
        stepBack()
    }

    override fun onCancelled() {
        stepBack()
    }

    override fun onAddContactsDone() {
        stepBack()
    }

    private fun stepBack() {
        host.findNavController().navigateUp()
    }

    override fun onEditGroupName(group: Group) {
        host.findNavController()
            .navigate(
                R.id.action_groupDetailsFragment_to_editGroupNameFragment,
                bundleOf(
                    Pair(EditGroupNameFragment.EXTRA_PARAM_MODE, EditGroupNameFragment.Mode.Edit.ordinal),
                    Pair(EditGroupNameFragment.EXTRA_PARAM_GROUP_ID, group.id)
                )
            )

    }

    override fun onAddMembers(group: Group) {
        host.findNavController()
            .navigate(
                R.id.action_groupDetailsFragment_to_editGroupAddContactsFragment,
                bundleOf(
                    Pair("ARG_GROUP_ID", group.id)
                )
            )
    }

    override fun onRemoveMember(group: Group, memberIdToRemove: String) {
        // noop
    }

    override fun onBackPressed() {
        // navigateUp returns false at the graph's start destination, so Back then falls through to
        // the default behaviour and leaves the activity.
        val shouldStepBack = host.findNavController().navigateUp()
        if (!shouldStepBack) {
            super.onBackPressed()
        }
    }

    /**
     * The listener is chosen from the nav controller's current destination, not from the resumed
     * fragment f, and is set again on every resume. A fragment rebuilt after recreation therefore
     * gets this activity as its listener once it resumes.
     */
    val fragmentLifecycleListener = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            super.onFragmentResumed(fm, f)
            when (host.navController.currentDestination?.id) {
                R.id.editGroupNameFragment -> {
                    // The primary navigation fragment of the host's child manager is the fragment
                    // shown for the current destination, so it is cast to that destination's type.
                    host.childFragmentManager.primaryNavigationFragment?.let {
                        (it as EditGroupNameFragment).listener = this@GroupDetailsActivity
                    }
                }
                R.id.editGroupAddContactsFragment -> {
                    host.childFragmentManager.primaryNavigationFragment?.let {
                        (it as EditGroupAddContactsNewFragment).listener = this@GroupDetailsActivity
                    }
                }
                R.id.groupDetailsFragment -> {
                    host.childFragmentManager.primaryNavigationFragment?.let {
                        (it as GroupDetailsFragment).listener = this@GroupDetailsActivity
                    }
                }
            }

        }

        override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
            super.onFragmentPaused(fm, f)

        }
    }

    override fun onInvitedPeopleListCountChanged(peopleCount: Int) {

    }

}
