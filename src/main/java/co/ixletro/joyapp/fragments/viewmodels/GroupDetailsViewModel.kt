/*
 * Backs a group details screen: it listens to one group and to the signed-in user through the
 * repository, turns each group snapshot into a hydrated Group and each member list into display
 * rows, and exposes them through LiveData. Snapshots flow from refreshGroup's listener into
 * updateGroupModel, which hydrates off the main thread and then passes the members to
 * updateGroupMembersModel. Both paths keep their last Job so results publish in arrival order.
 * Role checks read each user's groups map for the group id, and the delete, leave, remove and mute
 * actions act on the last published group.
 */
package co.ixletro.joyapp.fragments.viewmodels

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.ixletro.joyapp.JoyApplication
import co.ixletro.joyapp.R
import co.ixletro.joyapp.di.ApplicationComponent
import co.ixletro.joyapp.fragments.viewmodels.hydration.GroupHydrationUtils
import co.ixletro.joyapp.logging.Log
import co.ixletro.joyapp.services.model.ApplicationModel
import co.ixletro.joyapp.services.notifications.NotificationsService
import co.ixletro.model.Group
import co.ixletro.model.User
import co.ixletro.model.mappers.v3.firestore.UserMapper
import co.ixletro.repository.Repository
import co.ixletro.repository.dto.GroupFirestore
import co.ixletro.repository.dto.UserRole
import co.ixletro.services.events.sessionstate.LoggedInState
import co.ixletro.utils.FontHelper
import co.ixletro.utils.StringUtils
import co.ixletro.views.CustomTypefaceSpan

import com.google.firebase.firestore.ListenerRegistration

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * Built through Factory with the group id to show; the component injects the lateinit fields below
 * during init, so they cannot be read before construction finishes.
 */
class GroupDetailsViewModel(val groupId: String, val applicationComponent: ApplicationComponent) : ViewModel() {

    companion object {
        val TAG: String = GroupDetailsViewModel::class.simpleName!!
    }

    @Inject
    lateinit var applicationModel: ApplicationModel

    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var notificationsService: NotificationsService

    @Inject
    lateinit var eventBus: EventBus

    /**
     * Last hydrated group, set on the main thread after the previous snapshot's job has finished;
     * the actions below do nothing while it is null.
     */
    var group: Group? = null
    /**
     * Raw snapshot last received; its id gates updateGroupMembersModel.
     */
    private var firestoreGroup: GroupFirestore? = null
    /**
     * Most recent publishing jobs; each new launch waits on the one before it.
     */
    private var groupModelJob: Job? = null
    private var groupMembersModelJob: Job? = null
    /**
     * Replaced by each current-user snapshot, so role checks use the latest group roles.
     */
    var loggedInUser: User? = null

    val groupMembersLiveData = MutableLiveData<List<MemberDetails>>()
    val groupLiveData = MutableLiveData<Group?>()
    val groupEditableLiveData = MutableLiveData<Boolean>()
    val notificationsEnabledLiveData = MutableLiveData<Boolean>()

    /**
     * Parent job for both launch paths; work starts on the main dispatcher and only the build
     * steps move to Default.
     */
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    lateinit var ginger: Typeface
    lateinit var gingerLight: Typeface
    var regularTextColor = 0
    private var greyTextColor = 0

    /**
     * Read once from the sticky event during init and not updated by the user listener, unlike
     * loggedInUser; leaveGroup uses it.
     */
    private val loggedInUserId: String

    private var groupListenerRegistration: ListenerRegistration? = null
    private var userListenerRegistration: ListenerRegistration? = null

    init {
        // Injection must run first, because eventBus, applicationModel and the services are
        // lateinit and would throw if read before it.
        applicationComponent.inject(this)
        ginger = FontHelper.selectTypeface(JoyApplication.getInstance().applicationContext, "ginger", 0)
        gingerLight = FontHelper.selectTypeface(JoyApplication.getInstance().applicationContext, "ginger", 10)
        // Colors and typefaces are resolved once here and reused for every member row.
        regularTextColor = JoyApplication.getInstance().applicationContext.resources.getColor(R.color.grey1)
        greyTextColor = JoyApplication.getInstance().applicationContext.resources.getColor(R.color.grey8)

        loggedInUserId = eventBus.getStickyEvent(LoggedInState::class.java)?.user?.id ?: ""
        loggedInUser = eventBus.getStickyEvent(LoggedInState::class.java)?.user

        // When the app model already holds this group, it is shown at once instead of waiting for
        // the first snapshot.
        if (groupId == applicationModel.currentGroup?.id) {
            groupLiveData.value = applicationModel.currentGroup
            applicationModel.currentGroup?.let { group ->
                group.members?.let { members ->
                    updateGroupMembersModel(members)
                }
            }
        }
    }

    /**
     * Builds one MemberDetails per user on Dispatchers.Default and publishes the list on the main
     * thread. Nothing is built until firestoreGroup is set, and with no signed-in user the
     * published list is empty.
     */
    internal fun updateGroupMembersModel(groupUsers: List<User>) {
        val startTime = System.currentTimeMillis()
        firestoreGroup?.id?.let { groupId ->
            val previousJob = groupMembersModelJob
            groupMembersModelJob = uiScope.launch {
                val result = async(Dispatchers.Default) {
                    val models = mutableListOf<MemberDetails>()
                    loggedInUser?.let { loggedIn ->
                        val adminPrivileges = hasAdminPrivileges(loggedIn, groupId)
                        val groupOwner = isGroupOwner(loggedIn, groupId)

                        // postValue is used because this block runs on Dispatchers.Default; only
                        // owners make the group editable, admins do not.
                        if (groupOwner) {
                            groupEditableLiveData.postValue(true)
                        } else {
                            groupEditableLiveData.postValue(false)
                        }

                        // The signed-in member is taken from its live copy: the hydrated members may be cached
                        // from before a group it just made.
                        val members = groupUsers.map { if (it.id == loggedIn.id) loggedIn else it }
                        members.forEach { user ->
                            val avatarModel = if(StringUtils.isEmpty(user.avatarUri)) user else user.avatarUri
                            // Name falls back to the email, then to empty text.
                            val userDisplayName = (if (!StringUtils.isEmpty(user.getName())) user.getName() else user.email) ?: ""

                            val details: SpannableStringBuilder = SpannableStringBuilder(userDisplayName)
                            var startIndex = 0
                            details.setSpan(
                                    CustomTypefaceSpan("", ginger, regularTextColor),
                                    startIndex,
                                    startIndex + userDisplayName.length,
                                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                            )

                            startIndex += userDisplayName.length

                            // The second line is added only when an email exists, so rows without
                            // an email have a single line.
                            if(!StringUtils.isEmpty(user.email)) {
                                details.appendln()
                                // skip past the line separator appended above
                                startIndex += (System.getProperty("line.separator")?.length ?: 0)
                                val email = if(!StringUtils.isEmpty(user.email)) user.email!! else ""
                                details.append(email)
                                details.setSpan(
                                        CustomTypefaceSpan("", gingerLight, regularTextColor),
                                        startIndex,
                                        startIndex + email.length,
                                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                )
                                // The email line is drawn in the light typeface at three quarters
                                // of the name's size.
                                details.setSpan(
                                        RelativeSizeSpan(.75f),
                                        startIndex,
                                        startIndex + email.length,
                                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                )
                            }

                            // Removal is offered to admins and owners, but never for a member who
                            // owns this group.
                            val enableRemove = (adminPrivileges || groupOwner) && userIsRemovable(user, groupId)

                            // Each row's owner flag is looked up by id in the merged list, not
                            // read from the signed-in user's role.
                            models.add(
                                    MemberDetails(
                                            user.id,
                                            avatarModel,
                                            details,
                                            enableRemove,
                                            isGroupOwner(user.id, members, groupId)
                                    )
                            )
                        }
                    }
                    return@async models
                }.await()

                // After await the coroutine is back on Dispatchers.Main, so setting value directly
                // is allowed here. Lists publish in the order they were asked for.
                previousJob?.join()
                groupMembersLiveData.value = result

                // Elapsed time includes any wait on the previous job.
                Log.d(TAG, "Total time to process group members: ${System.currentTimeMillis() - startTime} ms")
            }
        }
    }

    internal fun userIsRemovable(user: User, groupId: String): Boolean {
        // True when the user has no role in the group, or any role other than owner.
        return (!user.groups.containsKey(groupId)) || (user.groups[groupId] !== UserRole.owner)
    }

    /**
     * Finds the member by id in the list; an unknown id or a missing role entry gives false.
     */
    internal fun isGroupOwner(userId: String, groupUsers: List<User>, groupId: String): Boolean {
        val member = GroupHydrationUtils.getGroupMember(groupUsers, userId)
        return member?.let { m ->
            if(m.groups.containsKey(groupId)) {
                (m.groups[groupId] == UserRole.owner)
            } else {
                false
            }
        } ?: false
    }

    internal fun isGroupOwner(user: User, groupId: String): Boolean {
        return if(user.groups.containsKey(groupId)) {
            (user.groups[groupId] == UserRole.owner)
        } else {
            false
        }
    }

    /**
     * Any role except subscriber counts, owner included; a user not in the list gives false.
     */
    private fun hasAdminPrivileges(userId: String, groupUsers: List<User>, groupId: String): Boolean {
        val member = GroupHydrationUtils.getGroupMember(groupUsers, userId)
        return member?.let { m ->
            if(m.groups.containsKey(groupId)) {
                (m.groups[groupId] != UserRole.subscriber)
            } else {
                false
            }
        } ?: false
    }

    internal fun hasAdminPrivileges(user: User, groupId: String): Boolean {
        return if(user.groups.containsKey(groupId)) {
            (user.groups[groupId] != UserRole.subscriber)
        } else {
            false
        }
    }

    /**
     * Entry point for a member list from outside; the same firestoreGroup precondition applies.
     */
    fun setMemberUsers(groupUsers: List<User>) {
        updateGroupMembersModel(groupUsers)
    }

    /**
     * The callback fires with false on failure; on success it fires only when the task's result is
     * non-null, and nothing happens while group is null.
     */
    fun deleteGroup(callback: (success: Boolean, message: String) -> Unit) {
        group?.let { g ->
            repository.deleteGroup(g.id)
                    .addOnSuccessListener { success ->
                        success?.let { callback(it, "") }
                    }
                    .addOnFailureListener {e ->
                        callback(false, "")
                    }
        }
    }

    /**
     * Starts the group and current-user listeners: each group snapshot goes to updateGroupModel,
     * and each user snapshot rebuilds the rows from the last group. The group listener's error
     * callback is empty, and the notifications flag is read synchronously at the end.
     */
    fun refreshGroup() {
        groupId?.let { gId ->
            groupListenerRegistration = repository.listenGroupById(gId,
                    { group, _ -> updateGroupModel(group) },
                    {}
            )
            userListenerRegistration = repository.listenCurrentUser {
                loggedInUser = UserMapper.INSTANCE.map(it)
                group?.let { group ->
                    updateGroupMembersModel(group.members)
                }
            }
        }
        notificationsEnabledLiveData.value = notificationsService.getGroupNotificationsEnabled(groupId)
    }

    /**
     * Removes the listeners so snapshots stop reaching this model.
     */
    override fun onCleared() {
        super.onCleared()
        groupListenerRegistration?.remove()
        userListenerRegistration?.remove()
    }

    /**
     * The snapshot is stored first so the member rebuild it triggers sees its id.
     */
    private fun updateGroupModel(fGroup: GroupFirestore) {
        firestoreGroup = fGroup
        val previousJob = groupModelJob
        groupModelJob = uiScope.launch {
            val result = async(Dispatchers.Default) {
                val model =
                        GroupHydrationUtils.hydrateGroup(fGroup, repository, true)
                // The notifications flag is reread for every snapshot and posted from the
                // background thread.
                notificationsEnabledLiveData.postValue(notificationsService.getGroupNotificationsEnabled(fGroup.id))
                return@async model
            }.await()
            // Snapshots publish in the order they arrived, so an older group never replaces a newer one.
            previousJob?.join()
            group = result
            groupLiveData.value = result
            // Member rows are rebuilt only after the group is published, using the hydrated member
            // list.
            result?.let { group -> updateGroupMembersModel(group.members) }
        }
    }

    /**
     * Stores enabled as the inverse of mute; notificationsEnabledLiveData is not updated here.
     */
    fun setMuteNotifications(shouldMute: Boolean) {
        group?.let { group ->
            notificationsService.setGroupNotificationsEnabled(group.id, !shouldMute)
        }
    }

    /**
     * The outcome is only logged, and a null success result is logged as a failure.
     */
    fun removeGroupMember(memberId: String) {
        group?.let { group ->
            repository.removeUserFromGroup(group.id, memberId)
                    .addOnSuccessListener { success ->
                        if(success != null) {
                            Log.d(TAG, "Successfully removed group member {${memberId}}")
                        } else {
                            Log.e(TAG, "Failed to remove group member {${memberId}}")
                        }
                    }
                    .addOnFailureListener { ex ->
                        Log.e(TAG, "Failed to remove group member {${memberId}}", ex)
                    }
        }
    }

    /**
     * Removes the signed-in user by the id captured at construction. A non-null result is passed
     * to the callback, and a false result also logs a failure; a null result logs a failure
     * without calling back.
     */
    fun leaveGroup(callback: (success: Boolean, message: String) -> Unit) {
        group?.let { group ->
            repository.removeUserFromGroup(group.id, loggedInUserId)
                    .addOnSuccessListener { success ->
                        if (success != null) {
                            callback(success, "")
                            if(success) {
                                Log.d(TAG, "Successfully removed group member {${loggedInUserId}}")
                                return@addOnSuccessListener
                            }
                        }
                        Log.e(TAG, "Failed to remove group member {${loggedInUserId}}")
                    }
                    .addOnFailureListener { ex ->
                        Log.e(TAG, "Failed to remove group member {${loggedInUserId}}", ex)
                        callback(false, "")
                    }
        }
    }

    /**
     * One member row; avatarModel is either a URI string or a User, as chosen in
     * updateGroupMembersModel.
     */
    data class MemberDetails(val id: String,
                             val avatarModel: Any,
                             val details: SpannableStringBuilder,
                             val enableRemove: Boolean = false,
                             val isOwner: Boolean = false)

    class Factory(private val groupId: String,
                  private val mApplicationComponent: ApplicationComponent
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Returns a GroupDetailsViewModel whatever modelClass is requested, hence the unchecked
         * cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return GroupDetailsViewModel(groupId, mApplicationComponent) as T
        }
    }
}
