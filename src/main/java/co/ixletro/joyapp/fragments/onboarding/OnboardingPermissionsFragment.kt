/*
 * Runs an onboarding step where the user picks, with two switches, whether to grant contacts and
 * photo-storage access. The view model owns the state: the fragment observes its button,
 * navigation, permission-display and permission-request streams, and sends switch toggles and
 * next-button clicks back to it. When a request event arrives, the fragment asks the system for
 * the listed permissions and hands the results back to the view model. If the state has nothing to
 * show and nothing blocked, the step completes at once.
 */
package co.ixletro.joyapp.fragments.onboarding

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import co.ixletro.analytics.AnalyticsEventHelper
import co.ixletro.joyapp.R
import co.ixletro.joyapp.activities.ActivityRequestCodes
import co.ixletro.joyapp.databinding.FragmentOnboardingPermissionsBinding
import co.ixletro.joyapp.fragments.viewmodels.OnboardingViewModel

class OnboardingPermissionsFragment : BaseOnboardingFragment() {

    /**
     * Set in onCreateView, so it must not be read before the view is inflated.
     */
    internal lateinit var mBinding: FragmentOnboardingPermissionsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_onboarding_permissions,
                container,
                false
            )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are tied to viewLifecycleOwner so they stop delivering once the view is
        // destroyed, even though the fragment itself may live on.
        mViewModel.buttonStateLiveData.observe(
            viewLifecycleOwner,
            Observer { buttonState -> updateButtonState(buttonState) }
        )
        mViewModel.navigationLiveData.observe(
            viewLifecycleOwner,
            Observer { navigationEvent -> handleNavigationEvent(navigationEvent) }
        )
        mViewModel.displayPermissionsData.observe(
            viewLifecycleOwner,
            Observer { permissionsState -> updatePermissionsState(permissionsState) }
        )

        // The toolbar is nullable; without it there is no next action and the button-state updates
        // are skipped.
        bottomToolbar?.setOnClickListener {
            mViewModel.onNextClicked()
        }

        // Handle permission requests
        mViewModel.permissionsRequestEvent.observe(
            viewLifecycleOwner,
            Observer { permissionsRequest -> handlePermissionsRequestEvent(permissionsRequest) }
        )

        // CompoundButton calls this listener on any change of checked state, including the
        // programmatic isChecked assignments in updatePermissionsState, so those also update the
        // selection and send an analytics event.
        mBinding.switchContactsPermission.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mViewModel.addSelectedPermission(Manifest.permission.READ_CONTACTS)
            } else {
                mViewModel.removeSelectedPermission(Manifest.permission.READ_CONTACTS)
            }
            AnalyticsEventHelper.sendSelectionEvent(
                mJoyAnalytics,
                if (isChecked) "select" else "deselect",
                "contacts"
            )
        }
        mBinding.switchPhotosPermission.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mViewModel.addSelectedPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            } else {
                mViewModel.removeSelectedPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            AnalyticsEventHelper.sendSelectionEvent(
                mJoyAnalytics,
                if (isChecked) "select" else "deselect",
                "photos"
            )
        }

        mJoyAnalytics.trackEnterScreenEvent("onb_permissions", null)
    }

    private fun handlePermissionsRequestEvent(event: OnboardingViewModel.PermissionsRequestEvent?) {
        // Runtime permission prompts exist only from API 23 (M); on older versions, and for a null
        // event, no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && event != null) {
            requestPermissions(event.permissionsToAsk.toTypedArray(), ActivityRequestCodes.REQUEST_PERMISSIONS)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Every result is forwarded without checking requestCode, so the view model gets the
        // permissions and grant codes exactly as the system returned them.
        mViewModel.onPermissionsRequestCompleted(permissions, grantResults)
    }

    private fun updatePermissionsState(state: OnboardingViewModel.PermissionsState?) {
        state?.let {
            // Empty lists for both shown and blocked permissions end the step here and leave the
            // switches untouched.
            if (it.permissionsToShow.isEmpty() && it.permissionsBlocked.isEmpty()) {
                // Nothing to do here
                mViewModel.onStepCompleted()
                return
            }

            // A switch is usable only while its permission is neither blocked nor granted; for
            // example, granted contacts gives a disabled, checked switch, and blocked contacts
            // that are not selected give a disabled, unchecked one.
            mBinding.switchContactsPermission.isEnabled =
                !it.permissionsBlocked.contains(Manifest.permission.READ_CONTACTS) and
                    !it.permissionsGranted.contains(Manifest.permission.READ_CONTACTS)
            mBinding.switchContactsPermission.isChecked =
                it.selectedPermissions.contains(Manifest.permission.READ_CONTACTS) or
                    it.permissionsGranted.contains(Manifest.permission.READ_CONTACTS)

            mBinding.switchPhotosPermission.isEnabled =
                !it.permissionsBlocked.contains(Manifest.permission.READ_EXTERNAL_STORAGE) and
                    !it.permissionsGranted.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
            mBinding.switchPhotosPermission.isChecked =
                it.selectedPermissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE) or
                    it.permissionsGranted.contains(Manifest.permission.READ_EXTERNAL_STORAGE)

            if (it.permissionsBlocked.isNotEmpty()) {
                mBinding.permissionsDontAskDetails.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the space reserved, so the layout does not
                // shift when blocked permissions appear.
                mBinding.permissionsDontAskDetails.visibility = View.INVISIBLE
            }
        }
    }

    private fun updateButtonState(state: OnboardingViewModel.ButtonState?) {
        state?.let {
            // GONE removes the toolbar from layout entirely when the state says not to show it.
            bottomToolbar?.visibility =
                if (state.show) View.VISIBLE else View.GONE
            bottomToolbar?.setMessage(state.label)

            // The loading indicator follows showLoading on every emission, so each state must
            // carry the flag it wants.
            if (state.showLoading) {
                bottomToolbar?.showLoading()
            } else {
                bottomToolbar?.hideLoading()
            }
        }
    }
}
