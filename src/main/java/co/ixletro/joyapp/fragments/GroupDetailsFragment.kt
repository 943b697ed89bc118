/*
 * Shows one group's name, member count and a controller-driven member list, and lets the user
 * rename it, add or remove members, mute notifications, delete it or leave it. The group id
 * arrives in the fragment arguments set by newInstance, and onCreate builds a view model for it
 * through a factory. onCreateView binds the list and subscribes to four LiveData streams, each
 * pushing its value into the controller or the header views. Click handlers and the controller
 * callback are attached in onResume and cleared in onPause, so user actions arrive only while the
 * fragment is resumed. Rename and add-member requests go to the host through Listener, while
 * delete, leave, mute and member removal go to the view model.
 */
package co.ixletro.joyapp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import co.ixletro.joyapp.JoyApplication
import co.ixletro.joyapp.R
import co.ixletro.joyapp.databinding.FragmentGroupDetailsBinding
import co.ixletro.joyapp.fragments.epoxy.models.GroupDetailsController
import co.ixletro.joyapp.fragments.viewmodels.GroupDetailsViewModel
import co.ixletro.joyapp.utils.JoyAppDialogHelper
import co.ixletro.joyapp.views.JoyErrorStickyBar
import co.ixletro.joyapp.views.decorators.GroupDetailsListItemDecorator
import co.ixletro.model.Group
import co.ixletro.utils.StringUtils

class GroupDetailsFragment : BaseFragment(), GroupDetailsController.Listener {
    lateinit var binding: FragmentGroupDetailsBinding
    lateinit var detailsController: GroupDetailsController
    lateinit var viewModel: GroupDetailsViewModel
    var listener: Listener? = null

    /**
     * Stays false until groupEditableLiveData emits, and gates renaming, adding members and
     * deleting.
     */
    var isEditableByCurrentUser = false
    /**
     * Assigned only by updateGroup, so groupLiveData must have emitted before any rename, add,
     * delete or leave handler reads it, because reading an unassigned lateinit throws.
     */
    lateinit var group: Group
    lateinit var groupId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Yields an empty string when the key is absent, and throws if no arguments bundle was set
        // at all.
        groupId = arguments?.getString(GROUP_ID_PARAM_EXTRA, "")!!
        detailsController = GroupDetailsController(context!!)

        // A missing or empty id closes the host activity.
        if (StringUtils.isEmpty(groupId)) activity?.finish()

        val applicationComponent = (activity?.application as JoyApplication).applicationComponent
        val factory = GroupDetailsViewModel.Factory(groupId, applicationComponent)
        // The factory is used only when no view model exists yet for this fragment, so the
        // instance and its group id survive configuration changes.
        viewModel = ViewModelProviders.of(this, factory).get(GroupDetailsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_group_details, container, false)

        binding.recyclerView.adapter = detailsController.adapter
        binding.recyclerView.addItemDecoration(GroupDetailsListItemDecorator(context))

        // Each observer is tied to the fragment's lifecycle and force-unwraps its value, so a null
        // emission throws.
        viewModel.groupMembersLiveData.observe(this, Observer { newDetails ->
            updateMembersDetails(newDetails!!)
        })
        viewModel.groupEditableLiveData.observe(this, Observer { editable ->
            updateEditableMode(editable!!)
        })
        viewModel.groupLiveData.observe(this, Observer { group ->
            updateGroup(group!!)
        })
        viewModel.notificationsEnabledLiveData.observe(this, Observer { enabled ->
            updateNotificationsState(enabled!!)
        })

        return binding.root
    }

    private fun updateNotificationsState(enabled: Boolean) {
        // The controller stores the muted state, which is the inverse of the enabled flag, and the
        // rebuild makes the list reflect it.
        detailsController.notificationsMuted = !enabled
        detailsController.requestModelBuild()
    }

    private fun updateGroup(group: Group) {
        this.group = group
        binding.groupName.setText(group.groupName)
        // The member count both selects the plural form and fills the message, so 1 member picks
        // the singular text and 3 members produces the plural text containing 3.
        binding.groupMembersCount.text = resources.getQuantityString(R.plurals.users_in_group_message, group.members.size, group.members.size)
    }

    private fun updateEditableMode(editable: Boolean) {
        isEditableByCurrentUser = editable

        // Both controller permissions always follow the single editable flag together.
        if (editable) {
            detailsController.canAddGroupMembers = true
            detailsController.canDeleteGroup = true
        } else {
            detailsController.canAddGroupMembers = false
            detailsController.canDeleteGroup = false
        }

        detailsController.requestModelBuild()
    }

    private fun updateMembersDetails(newDetails: List<GroupDetailsViewModel.MemberDetails>) {
        detailsController.setGroupMembers(newDetails)

    }

    override fun onResume() {
        super.onResume()

        // Registered on every resume and always paired with unregisterListeners in onPause, so
        // handlers are never attached twice.
        registerListeners();

        // Reloads the group on every resume, including when the user comes back from another
        // screen.
        viewModel.refreshGroup()
    }

    private fun registerListeners() {
        binding.close.setOnClickListener { handleCloseButton() }
        detailsController.listener = this

        binding.groupName.setOnClickListener {
            editGroupName()
        }
    }

    private fun editGroupName() {
        // Nothing happens when the user cannot edit or when no host listener is set.
        if (isEditableByCurrentUser) listener?.onEditGroupName(group)
    }

    override fun onPause() {
        // Handlers are removed before super.onPause, so no click reaches the fragment once pausing
        // starts.
        unregisterListeners()

        super.onPause()
    }

    private fun unregisterListeners() {
        binding.close.setOnClickListener(null)
        detailsController.listener = null
        binding.groupName.setOnClickListener(null)
    }

    private fun handleCloseButton() {
        activity!!.finish()
    }

    override fun onDeleteGroup() {
        // For users who cannot edit, no confirmation dialog is shown.
        if (!isEditableByCurrentUser) return

        JoyAppDialogHelper.showConfirmationDialog(context, R.string.dialog_title_group_delete, requireContext().getString(R.string.dialog_message_delete_group_confirmation, group.groupName), requireContext().getString(R.string.cancel), requireContext().getString(R.string.dialog_button_delete), object : JoyAppDialogHelper.DialogConfirmationListenerAdapter() {
            override fun onPositiveConfirmation() {
                // The callback's message is ignored. On success the host activity closes; on
                // failure a fixed error text appears in the sticky bar, and dismissing the bar
                // clears it.
                viewModel.deleteGroup() { success, message ->
                    if (success) {
                        activity?.finish()
                    } else {
                        binding.joyErrorStickyBar.viewModel.setError(getString(R.string.failed_to_delete_group_message))
                        binding.joyErrorStickyBar.setDismissListener(object : JoyErrorStickyBar.OnDismissListener {
                            override fun onDismiss() {
                                binding.joyErrorStickyBar.viewModel.setError(null)
                            }
                        })
                    }
                }
            }
        })
    }

    override fun onLeaveGroup() {
        // Unlike delete, leaving is not gated by isEditableByCurrentUser, so any member can leave.
        JoyAppDialogHelper.showConfirmationDialog(context, R.string.dialog_title_group_leave, requireContext().getString(R.string.dialog_message_leave_group_confirmation, group.groupName), requireContext().getString(R.string.cancel), requireContext().getString(R.string.dialog_button_leave), object : JoyAppDialogHelper.DialogConfirmationListenerAdapter() {
            override fun onPositiveConfirmation() {
                viewModel.leaveGroup() { success, message ->
                    if (success) {
                        activity?.finish()
                    } else {
                        binding.joyErrorStickyBar.viewModel.setError(getString(R.string.failed_to_leave_group_message))
                        binding.joyErrorStickyBar.setDismissListener(object : JoyErrorStickyBar.OnDismissListener {
                            override fun onDismiss() {
                                binding.joyErrorStickyBar.viewModel.setError(null)
                            }
                        })
                    }
                }
            }
        })
    }

    override fun onMuteNotificationsChanged(shouldMute: Boolean) {
        viewModel.setMuteNotifications(shouldMute)
    }

    override fun onAddPeople() {
        if (isEditableByCurrentUser) listener?.onAddMembers(group)
    }

    override fun onEditGroupName() {
        // editGroupName checks the same flag again, so the request goes through only when editing
        // is allowed.
        if (isEditableByCurrentUser) editGroupName()
    }

    override fun onGroupMemberSelected() {
        // nothing
    }

    override fun onRemoveGroupMember(memberId: String) {
        // Removal goes straight to the view model without a confirmation dialog.
        viewModel.removeGroupMember(memberId)
    }

    /**
     * Implemented by the host, which receives the current Group when the user asks to rename the
     * group or add members.
     */
    interface Listener {
        fun onEditGroupName(group: Group)
        fun onRemoveMember(group: Group, memberIdToRemove: String)
        fun onAddMembers(group: Group)
    }

    companion object {
        /**
         * Bundle key written by newInstance and read back in onCreate.
         */
        val GROUP_ID_PARAM_EXTRA = "EXTRA_PARAM_GROUP_ID"

        /**
         * Creates the fragment with only the group id in its arguments, and the rest of its state
         * is loaded through the view model.
         */
        fun newInstance(groupId: String) = GroupDetailsFragment().apply {
            arguments = Bundle().also {
                it.putString(GROUP_ID_PARAM_EXTRA, groupId)
            }
        }
    }
}
