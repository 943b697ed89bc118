/*
 * Builds the Epoxy rows for a group's details screen: a top spacer, an optional add-people button,
 * one row per member, then a spacer, the group actions and a closing spacer. Member data enters
 * only through setGroupMembers, which replaces the stored list and asks for a rebuild. The boolean
 * flags are read only inside buildModels, so changing a flag alone does not redraw the list. Every
 * click, check and delete callback forwards to the optional listener and does nothing while it is
 * null.
 */
package co.ixletro.joyapp.fragments.epoxy.models

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import co.ixletro.joyapp.R
import co.ixletro.joyapp.fragments.viewmodels.GroupDetailsViewModel
import com.airbnb.epoxy.EpoxyController

class GroupDetailsController(val context: Context) : EpoxyController() {
    /**
     * Each lateinit model must be assigned before buildModels first runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var spacerTop: SpacerModel_
    lateinit var addPeopleButton: AddGroupMemberButtonModel_
    lateinit var spacer1: SpacerModel_

    lateinit var editGroupNameButton: TextButtonItemModel_
    lateinit var muteNotificationsCheckbox: CheckboxItemModel_
    lateinit var deleteGroupButton: TextButtonItemModel_
    lateinit var leaveGroupButton: TextButtonItemModel_
    lateinit var spacer2: SpacerModel_

    /**
     * When true, the edit-name and delete rows are shown and the leave row is hidden; when false,
     * only the leave row appears, so exactly one of delete or leave is shown.
     */
    var canDeleteGroup = true
    var canAddGroupMembers = true
    var notificationsMuted = false

    /**
     * A private copy: later changes to the caller's list have no effect until setGroupMembers is
     * called again.
     */
    private val groupMembers = arrayListOf<GroupDetailsViewModel.MemberDetails>()

    var listener: Listener? = null

    val onGroupMemberClickListener = View.OnClickListener {
        listener?.onGroupMemberSelected()
    }

    val onAddPeopleClickListener = View.OnClickListener {
        listener?.onAddPeople()
    }

    val onDeleteGroupClickListener = View.OnClickListener {
        listener?.onDeleteGroup()
    }

    val onLeaveGroupClickListener = View.OnClickListener {
        listener?.onLeaveGroup()
    }

    val onEditGroupNameClickListener = View.OnClickListener {
        listener?.onEditGroupName()
    }

    /**
     * Reports the id of the member bound to the row whose delete control was pressed.
     */
    val onGroupMemberDeleteListener = object : GroupMemberItemModel.DeleteListener {
        override fun onDeleteClicked(model: GroupDetailsViewModel.MemberDetails) {
            listener?.onRemoveGroupMember(model.id)
        }
    }

    /**
     * Passes the new checked state on; the button argument is unused.
     */
    val onMuteNotificationChangedListener =
        CompoundButton.OnCheckedChangeListener { compoundButton, newVal ->
            listener?.onMuteNotificationsChanged(newVal)
        }

    override fun buildModels() {
        spacerTop
            .spacerHeight(context.resources.getDimensionPixelSize(R.dimen.activity_vertical_margin))
            .spacerColor(context.resources.getColor(R.color.grey6))
            .addTo(this)

        addPeopleButton
            .onClickListener(onAddPeopleClickListener)
            .addIf(canAddGroupMembers, this)

        for (details in groupMembers) {
            // The id comes from the member id's hash, so a member's row keeps its identity across
            // rebuilds.
            GroupMemberItemModel_()
                .id(details.id.hashCode())
                .authorProfileUri(details.avatarModel)
                .details(details.details)
                .groupOwner(details.isOwner)
                .onClickListener(onGroupMemberClickListener)
                .model(details)
                .removable(details.enableRemove)
                .deleteListener(onGroupMemberDeleteListener)
                .addTo(this)
        }

        spacer1.spacerHeight(context.resources.getDimensionPixelSize(R.dimen.activity_vertical_margin))
            .spacerColor(context.resources.getColor(R.color.grey6))
            .addTo(this)

        editGroupNameButton
            .buttonLabel(context.resources.getString(R.string.edit_group_name_button_label))
            .buttonLabelColor(context.resources.getColor(R.color.grey1))
            .onClickListener(onEditGroupNameClickListener)
            .addIf(canDeleteGroup, this)
        muteNotificationsCheckbox
            .checkboxLabel(context.resources.getString(R.string.mute_notifications_label))
            .value(notificationsMuted)
            .onCheckedChangedListener(onMuteNotificationChangedListener)
            .addTo(this)
        deleteGroupButton
            .buttonLabel(context.resources.getString(R.string.delete_group_button_label))
            .buttonLabelColor(context.resources.getColor(R.color.joyRed))
            .onClickListener(onDeleteGroupClickListener)
            .addIf(canDeleteGroup, this)
        leaveGroupButton
            .buttonLabel(context.resources.getString(R.string.leave_group_button_label))
            .buttonLabelColor(context.resources.getColor(R.color.joyRed))
            .onClickListener(onLeaveGroupClickListener)
            .addIf(!canDeleteGroup, this)
        // No height or colour is set here, so this spacer uses whatever values its model already
        // holds.
        spacer2.addTo(this)
    }

    /**
     * Clearing before adding replaces the members rather than appending, and an empty list leaves
     * no member rows.
     */
    fun setGroupMembers(users: List<GroupDetailsViewModel.MemberDetails>) {
        groupMembers.clear()
        groupMembers.addAll(users)
        requestModelBuild()
    }

    /**
     * Callbacks for user actions on the rows, implemented by whoever owns this controller.
     */
    interface Listener {
        fun onAddPeople()
        fun onGroupMemberSelected()
        fun onMuteNotificationsChanged(newVal: Boolean)
        fun onEditGroupName()
        fun onDeleteGroup()
        fun onLeaveGroup()
        fun onRemoveGroupMember(memberId: String)
    }
}
