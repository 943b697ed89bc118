/*
 * Base for onboarding screens. After the view is created it finds the activity's bottom toolbar,
 * the NavController and an OnboardingViewModel scoped to the activity, so sibling onboarding
 * fragments share one view model. Navigation events either end onboarding or move to the event's
 * action.
 */
package co.ixletro.joyapp.fragments.onboarding

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import co.ixletro.joyapp.JoyApplication
import co.ixletro.joyapp.R
import co.ixletro.joyapp.activities.BaseActivity
import co.ixletro.joyapp.fragments.BaseFragment
import co.ixletro.joyapp.fragments.viewmodels.OnboardingViewModel
import co.ixletro.joyapp.views.JoyBottomToolbar

open class BaseOnboardingFragment: BaseFragment() {

    internal lateinit var navController: NavController
    internal lateinit var mViewModel: OnboardingViewModel
    var bottomToolbar: JoyBottomToolbar? = null

    /**
     * Needs onViewCreated to have run, as mViewModel is lateinit. Finishing starts the main
     * activity, marks onboarding done for the current user, then closes this activity.
     */
    fun handleNavigationEvent(event: OnboardingViewModel.NavigationEvent) {
        if(event.actionId == R.id.finish_onboarding) {
            (activity as BaseActivity).startMainActivity()
            mViewModel.onOnboardingCompletedForCurrentUser()
            activity?.finish()
        } else {
            NavHostFragment.findNavController(this).navigate(event.actionId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomToolbar = activity?.findViewById(R.id.bottom_toolbar)
        navController = NavHostFragment.findNavController(this)

        val factory = OnboardingViewModel.Factory(
                context!!,
                (JoyApplication.getInstance().applicationComponent),
                navController,
                activity?.intent?.getBooleanExtra("EXTRA_IS_NEW_USER", false)?:false
        )

        mViewModel = ViewModelProviders.of(activity!!, factory)
                .get(OnboardingViewModel::class.java)
    }

    override fun onBackPressed(): Boolean {
        // Up navigation happens only when the view model's onBack returns true.
        if(mViewModel.onBack()) {
            navController.navigateUp()
            return true
        }
        return false
    }
}
