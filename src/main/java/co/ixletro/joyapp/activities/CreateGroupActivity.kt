/*
 * Hosts a two-step group-creation flow inside a navigation graph: naming the group, then adding
 * contacts. onCreate reuses the NavHostFragment restored from saved state, or creates a new one
 * and commits it as the primary navigation fragment. While the activity is resumed, a
 * fragment-lifecycle callback on the host's child manager sets the activity as listener on each
 * name or contacts fragment as it resumes. Finishing the name step navigates to the contacts step
 * and saves the group id to preferences. Cancelling returns RESULT_CANCELED, and finishing the
 * contacts step closes the activity.
 */
package co.ixletro.joyapp.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import co.ixletro.joyapp.JoyApplication
import co.ixletro.joyapp.R
import co.ixletro.joyapp.databinding.ActivityCreateGroupBinding
import co.ixletro.joyapp.fragments.EditGroupAddContactsNewFragment
import co.ixletro.joyapp.fragments.EditGroupNameFragment
import co.ixletro.model.Group
import co.ixletro.services.PreferencesService
import javax.inject.Inject

class CreateGroupActivity : BaseActivity(), EditGroupNameFragment.EditGroupNameListener,
    EditGroupAddContactsNewFragment.Listener {
    internal lateinit var host: NavHostFragment
    lateinit var mBinding: ActivityCreateGroupBinding

    @Inject
    lateinit var preferencesService: PreferencesService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        JoyApplication.getInstance().applicationComponent.inject(this)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_group)
        // The let runs only when there is saved state, so restored is null on a fresh start and a
        // new host is created. After recreation, the fragment manager already holds the old host
        // under R.id.content, and as? yields null if it is missing or of another type.
        val restored = savedInstanceState?.let {
            supportFragmentManager.findFragmentById(R.id.content) as? NavHostFragment
        }
        host = restored ?: NavHostFragment.create(R.navigation.create_group_navigation)
        if (restored == null) supportFragmentManager.beginTransaction()
            .replace(R.id.content, host)
            .setPrimaryNavigationFragment(host)
            .commit()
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
        // The second argument, true, makes the callback also fire for fragments nested below the
        // host's direct children.
        host.childFragmentManager.registerFragmentLifecycleCallbacks(
            fragmentLifecycleListener,
            true
        )
    }

    val fragmentLifecycleListener: FragmentManager.FragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            super.onFragmentResumed(fm, f)
            if (f is EditGroupNameFragment) {
                f.listener = this@CreateGroupActivity
            } else if (f is EditGroupAddContactsNewFragment) {
                f.listener = this@CreateGroupActivity
            }
        }

        override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
            super.onFragmentPaused(fm, f)
        }
    }

    override fun onEditDone(g: Group) {
        showAddMembersUi(g)
        preferencesService.setString("selected_group", g.id)
    }

    private fun showAddMembersUi(g: Group) {
        val extras = Bundle()
        // Passes the new group's id and an empty subscriber list, since a freshly named group has
        // no subscribed users yet.
        extras.putString("ARG_GROUP_ID", g.id)
        extras.putStringArrayList(
            "ARG_SUBSCRIBED_USERS",
            java.util.ArrayList()
        )
        host.navController.navigate(
            R.id.action_editGroupNameFragment_to_editGroupAddContactsFragment,
            extras
        )
    }

    override fun onCancelled() {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onAddContactsDone() {
        finish()
    }

    override fun onInvitedPeopleListCountChanged(peopleCount: Int) {}
}
