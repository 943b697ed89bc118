/*
 * Onboarding screen where the user picks contacts to add to the current group, with a Skip button
 * and a bottom toolbar that submits the choice. When the activity is created it checks the
 * contacts permission through the dispatcher functions, and a denied result shows a dialog that
 * can open the app's system settings. The editor listener and the click handlers are attached in
 * onResume, and onPause clears the editor listener and the Skip handler again. Submitting sends an
 * analytics event and, if anything is selected, enqueues an AddGroupMembersWorker job carrying the
 * selected emails and the group id before the view model is told to advance.
 */
package co.ixletro.joyapp.fragments.onboarding

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import co.ixletro.analytics.AnalyticsEventHelper
import co.ixletro.joyapp.JoyApplication
import co.ixletro.joyapp.R
import co.ixletro.joyapp.databinding.FragmentOnboardingContactsBinding
import co.ixletro.joyapp.fragments.BaseFragment
import co.ixletro.joyapp.fragments.viewmodels.OnboardingViewModel
import co.ixletro.joyapp.services.workers.AddGroupMembersWorker
import co.ixletro.joyapp.utils.JoyAppDialogHelper
import co.ixletro.joyapp.views.controls.ContactsEditorView
import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import org.jetbrains.anko.textResource
import permissions.dispatcher.PermissionUtils
import java.util.concurrent.TimeUnit

class OnboardingAddContactsFragment : BaseOnboardingFragment(), ContactsEditorView.Listener {
    lateinit var mBinding: FragmentOnboardingContactsBinding
    /**
     * Receives onAddContactsDone only after a non-empty selection has been queued; when it is
     * null, submitting still enqueues the work.
     */
    var listener: Listener? = null

    /**
     * True after the last permission result held a denial, and reset once the user chooses to open
     * settings.
     */
    private var mPermissionsDenied = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // When READ_CONTACTS is already held, this calls requestContactsPermissions directly;
        // otherwise the system prompt answers in onRequestPermissionsResult.
        requestContactsPermissionsWithPermissionCheck()
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Resolves to the two-argument dispatcher extension, which acts only on its own request
        // code.
        onRequestPermissionsResult(requestCode, grantResults)
        // Runs for every result whatever its request code, so any denied entry in grantResults
        // brings up the dialog.
        handleDenyPermissions(grantResults)
    }

    private fun handleDenyPermissions(grantResults: IntArray) {
        mPermissionsDenied = !PermissionUtils.verifyPermissions(*grantResults)
        if (!mPermissionsDenied) return
        // The negative choice only closes the dialog; the positive choice opens this package's
        // details page in system settings so the permission can be granted there.
        JoyAppDialogHelper.showConfirmationDialog(context, R.string.dialog_title_permissions_contacts,
                getString(R.string.dialog_message_permissions_contacts),
                getString(R.string.label_no), getString(R.string.label_yes),
                object : JoyAppDialogHelper.DialogConfirmationListenerAdapter() {
                    public override fun onPositiveConfirmation() {
                        val intent = Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:co.ixletro.joyapp")
                        )
                        // FLAG_ACTIVITY_NEW_TASK starts the Settings screen in a task of its own.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                        mPermissionsDenied = false
                    }

                    public override fun onNegativeConfirmation() {
                        super.onNegativeConfirmation()
                    }
                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val application = requireActivity().application as JoyApplication
        // Injection runs before the binding is inflated and before mJoyAnalytics is used below.
        application.applicationComponent.inject(this as BaseFragment)
        mBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_onboarding_contacts,
                container,
                false
        )
        mBinding.contactsEditor.subscribedUsers = ArrayList()
        mBinding.albumActionBarFloating.setShowAddButton(false)
        bottomToolbar?.setShowRightIcon(true)

        // The floating bar's tab action button is turned into a visible Skip button, and its
        // options button is hidden.
        mBinding.albumActionBarFloating.binding.btnTabAction.apply {
            textResource = R.string.skip_label
            visibility = View.VISIBLE
        }
        mBinding.albumActionBarFloating.binding.buttonOptions.visibility = View.GONE
        mJoyAnalytics.trackEnterScreenEvent("onb_add_contacts", null)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, so
        // events no longer reach this binding.
        mViewModel.navigationLiveData.observe(viewLifecycleOwner, Observer<OnboardingViewModel.NavigationEvent> { event ->
            handleNavigationEvent(event)
        })
    }

    override fun onPause() {
        // Clears the editor listener and the Skip handler while paused; registerListeners sets
        // them again on resume.
        unregisterListeners()
        super.onPause()
    }

    private fun unregisterListeners() {
        mBinding.contactsEditor.listener = null
        mBinding.albumActionBarFloating.binding
                .btnTabAction.setOnClickListener(null)
    }

    override fun onResume() {
        registerListeners()
        super.onResume()
    }

    private fun registerListeners() {
        mBinding.contactsEditor.listener = this
        // The member addition is queued before the view model is told to advance, so the request
        // is already enqueued when navigation happens.
        bottomToolbar?.setOnClickListener {
            handleSubmit()
            mViewModel.onNextClicked()
        }
        mBinding.albumActionBarFloating.binding.buttonBack.setOnClickListener {
            onBackPressed()
        }
        mBinding.albumActionBarFloating.binding
                .btnTabAction.setOnClickListener {
                    mViewModel.onSkipClicked()
                }
    }

    private fun handleSubmit() {
        // onAddContactsDone fires only when something was queued; an empty selection just moves on
        // through the view model.
        if (applySelection()) listener?.onAddContactsDone()
    }

    fun applySelection(): Boolean {
        val groupId = mViewModel.group.id
        val selectedPeople = mBinding.contactsEditor.controller.selectedPeople
        // Sent before the empty check, so an add event with a count of 0 is recorded even when
        // nothing is queued.
        AnalyticsEventHelper.sendGroupMembersEvent(
                mJoyAnalytics,
                "add",
                groupId,
                selectedPeople.size
        )
        if (selectedPeople.isEmpty()) return false
        // Only a connected network is required; the charging, storage and battery constraints are
        // explicitly off, and so is device idle on API 23 and above, where setRequiresDeviceIdle
        // exists.
        val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresCharging(false)
                .setRequiresStorageNotLow(false)
                .setRequiresBatteryNotLow(false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            constraints.setRequiresDeviceIdle(false)
        }
        val workRequest = OneTimeWorkRequest.Builder(AddGroupMembersWorker::class.java)
                .setConstraints(constraints.build())
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                .setInputData(
                        Data.Builder()
                                .putStringArray(
                                        AddGroupMembersWorker.PARAM_NAME_EMAILS_LIST,
                                        Stream.of(selectedPeople)
                                                .map { contactItem -> contactItem.email }
                                                .collect(Collectors.toList())
                                                .toTypedArray()
                                )
                                .putString(AddGroupMembersWorker.PARAM_NAME_GROUP_ID, groupId)
                                .build()
                )
                .addTag("members-add")
        WorkManager.getInstance().enqueue(workRequest.build())
        return true
    }

    private fun handleCancel() {
        listener?.onAddContactsDone()
    }

    override fun onContactsListChanged(selectionCount: Int) {
        // The toolbar shows only when at least one contact is selected: 1 shows the singular
        // message, 4 shows the plural message formatted with 4, and 0 hides the toolbar but still
        // sets the plural text.
        bottomToolbar?.visibility = if (selectionCount > 0) View.VISIBLE else View.GONE
        bottomToolbar?.setShowRightIcon(false)
        bottomToolbar?.setShowLeftIcon(true)
        if (selectionCount == 1) {
            bottomToolbar?.setMessage(resources.getString(R.string.add_person_to_group))
        } else {
            bottomToolbar?.setMessage(
                    resources.getString(
                            R.string.add_persons_to_group,
                            selectionCount
                    )
            )
        }
    }

    interface Listener {
        fun onInvitedPeopleListCountChanged(peopleCount: Int)
        fun onAddContactsDone()
    }

    override fun onBackPressed(): Boolean {
        // Returns true whether or not navigateUp found a destination to go back to.
        NavHostFragment.findNavController(this).navigateUp()
        return true
    }

    fun requestContactsPermissions() {
    }
}
