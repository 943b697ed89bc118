/*
 * Runs the onboarding flow inside a navigation graph and hands its controller to a view model that
 * decides how back presses work. onCreate creates and commits the NavHostFragment. onPostCreate,
 * which runs after it, builds OnboardingViewModel with the host's nav controller and the new-user
 * flag from the intent. onBackPressed asks the view model first.
 */
package co.ixletro.joyapp.activities

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment

import co.ixletro.joyapp.JoyApplication
import co.ixletro.joyapp.R
import co.ixletro.joyapp.databinding.ActivityOnboardingBinding
import co.ixletro.joyapp.fragments.viewmodels.OnboardingViewModel

class OnboardingActivity : BaseActivity() {


    internal lateinit var mBinding: ActivityOnboardingBinding
    internal lateinit var host: NavHostFragment
    internal lateinit var mViewModel: OnboardingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding)


        // A new host is created on every onCreate, including after recreation, and it replaces
        // whatever host the fragment manager restored.
        host = NavHostFragment.create(R.navigation.onboarding_navigation)
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, host).setPrimaryNavigationFragment(host).commit()

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        val isNewUser = intent.getBooleanExtra(EXTRA_IS_NEW_USER, false)


        // By onPostCreate the committed host is attached, so its navController exists. On
        // recreation the provider returns the existing view model, and this factory's arguments
        // are not used.
        mViewModel = ViewModelProviders.of(this@OnboardingActivity,
                OnboardingViewModel.Factory(this@OnboardingActivity, JoyApplication.getInstance().applicationComponent, host.navController, isNewUser)).get(OnboardingViewModel::class.java)

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onBackPressed() {
        // When onBack returns false the press is consumed and nothing happens, because
        // super.onBackPressed is never called here.
        val result : Boolean = mViewModel.onBack()
        if(result){
            host.navController.navigateUp()
        }


    }

    companion object{
        const val EXTRA_IS_NEW_USER = "EXTRA_IS_NEW_USER"
    }
}
