/*
 * Builds the navigation drawer's display models and publishes them through LiveData: a styled
 * header for the logged-in user, and a sorted, styled list of groups flagged with notification
 * badges. Groups come from the repository listener started in loadData, and badge maps come from
 * the badge service observer. Both sources feed updateGroupsModel, which rebuilds the list on
 * Dispatchers.Default and then applies a selection again. A selection requested before the first
 * groups callback, or while the published list is empty, is stored as pending and replayed after
 * the next rebuild. The chosen group id is persisted under the "selected_group" preference and
 * copied to applicationModel.currentGroup.
 */
package co.ixletro.joyapp.fragments.viewmodels

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.ixletro.joyapp.JoyApplication
import co.ixletro.joyapp.R
import co.ixletro.joyapp.di.ApplicationComponent
import co.ixletro.joyapp.fragments.viewmodels.hydration.GroupHydrationUtils
import co.ixletro.joyapp.logging.Log
import co.ixletro.joyapp.services.badging.GroupBadgeService
import co.ixletro.joyapp.services.badging.NotificationBadgeEntry
import co.ixletro.joyapp.services.model.ApplicationModel
import co.ixletro.model.Group
import co.ixletro.model.User
import co.ixletro.repository.Repository
import co.ixletro.repository.dto.GroupFirestore
import co.ixletro.repository.dto.creatorId
import co.ixletro.services.PreferencesService
import co.ixletro.utils.FontHelper
import co.ixletro.utils.StringUtils
import co.ixletro.views.CustomTypefaceSpan

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The component passed in injects the four lateinit services at the end of init, so they can only
 * be used once construction is done. Factory is how callers supply the component.
 */
class NavigationViewModel(appComponent: ApplicationComponent) : ViewModel() {

    /**
     * One row of the drawer's group list; this class always creates rows with isSelected false.
     */
    data class GroupDetails(
        val groupDescription: SpannableStringBuilder,
        val from: SpannableStringBuilder,
        val membersAvatarModel: Any,
        val hasNotifications: Boolean,
        val groupEntry: Group,
        var isSelected: Boolean = false
    )

    /**
     * Header model. userAvatarModel is either the avatar URI string or, when that is empty, the
     * User object itself.
     */
    data class UserDetails(
        val userId: String,
        val userDetailsText: SpannableStringBuilder,
        val userAvatarModel: Any
    )

    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var groupBadgingService: GroupBadgeService

    @Inject
    lateinit var preferencesService: PreferencesService

    @Inject
    lateinit var applicationModel: ApplicationModel

    private var uiScopeInstance : CoroutineScope? = null

    private val viewModelJob = Job()
    /**
     * Creates the scope on first access, bound to Dispatchers.Main, with viewModelJob as parent of
     * every coroutine launched here.
     */
    val uiScope : CoroutineScope
        get() {
            if (uiScopeInstance == null) {
                uiScopeInstance = CoroutineScope(Dispatchers.Main + viewModelJob)
            }
            return uiScopeInstance!!
        }


    /**
     * Latest groups from the repository. The list is replaced wholesale by updateGroups and copied
     * before each rebuild, so background work never reads a list that is being cleared.
     */
    private val groupsList = ArrayList<GroupFirestore>()
    val userLiveData = MutableLiveData<UserDetails>()
    val groupsLiveData = MutableLiveData<List<GroupDetails>>()
    /**
     * first is the byUser flag passed to setCurrentSelection; second is the selected row, or null
     * when a fallback finds nothing.
     */
    val currentSelectionLiveData = MutableLiveData<Pair<Boolean,GroupDetails?>>()
    /**
     * True when any group in the last rebuilt list has an entry in the badge map.
     */
    val globalNotificationLiveData = MutableLiveData<Boolean>()
    /**
     * Badge map keyed by group id. Only the presence of a key is checked, never the entry itself.
     */
    private var notifications : Map<String, NotificationBadgeEntry>? = null
    /**
     * Handle of the most recent rebuild; the next rebuild joins it before publishing its own list.
     */
    private var groupsModelJob : Job? = null
    private var loggedInUser : User? = null

    var ginger : Typeface
    var gingerLight : Typeface
    var regularTextColor : Int
    // used for from
    var greyTextColor : Int

    /**
     * These two fields hold a deferred selection request. The next rebuild consumes them in place
     * of the saved preference.
     */
    var hasPendingSelectionChange = false
    var pendingSelectionId : String? = null
    /**
     * Becomes true only inside the repository groups callback, after updateGroups has already
     * launched a rebuild.
     */
    var modelInitialized = false
        private set


    /**
     * Registered with observeForever in loadData and removed in onCleared. Each new badge map
     * triggers a full rebuild of the group list.
     */
    private val badgesObserver = object: Observer<Map<String, NotificationBadgeEntry>> {
        override fun onChanged(t: Map<String, NotificationBadgeEntry>?) {
            updateGroups(t)
        }
    }

    init {
        ginger = FontHelper.selectTypeface(JoyApplication.getInstance().applicationContext, "ginger", Typeface.NORMAL)
        gingerLight = FontHelper.selectTypeface(JoyApplication.getInstance().applicationContext, "ginger", 10)
        regularTextColor = JoyApplication.getInstance().applicationContext.resources.getColor(R.color.grey1)
        greyTextColor = JoyApplication.getInstance().applicationContext.resources.getColor(R.color.grey4)
        // Injection runs last, after the fonts and colours are resolved.
        appComponent.inject(this)
    }
    /**
     * A user with an empty email is ignored, and the previous user and models stay. Otherwise both
     * models rebuild, because the group "From" labels compare creator ids against this user's id.
     */
    fun updateLoggedInUser(user: User) {
        if (!StringUtils.isEmpty(user.email)) {
            this.loggedInUser = user
            updateUserModel()
            updateGroupsModel()
        }
    }

    private fun updateUserModel() {
            uiScope.launch {
                val userDetails = async(Dispatchers.Default) {

                    val userModel = if (!StringUtils.isEmpty(loggedInUser?.avatarUri)) loggedInUser?.avatarUri!! else loggedInUser!!

                    val userDetails = SpannableStringBuilder(loggedInUser?.name)
                    // The name span covers [0, name.length); for example, the name "Ann" gives
                    // 0..3.
                    userDetails.setSpan(
                        CustomTypefaceSpan("", ginger!!, regularTextColor),
                        0,
                        loggedInUser!!.name!!.length + 0,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    val start = loggedInUser!!.name!!.length + 0
                    userDetails.appendln()
                    // the email line starts right after the name and the line separator
                    val lineEnd = start + (System.getProperty("line.separator")?.length ?: 0)

                    userDetails.append(loggedInUser?.email)
                    userDetails.setSpan(
                        CustomTypefaceSpan("", gingerLight!!, regularTextColor),
                        lineEnd,
                        loggedInUser!!.email!!.length + (lineEnd),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    userDetails.setSpan(
                        RelativeSizeSpan(0.75f), lineEnd,
                        loggedInUser!!.email!!.length + (lineEnd),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    UserDetails(loggedInUser!!.id!!, userDetails, userModel)
                }
                // await resumes on Main, so the value is set directly rather than posted.
                userLiveData.value = userDetails.await()
            }
    }

    /**
     * Entry point for the repository's group list; every call triggers a full rebuild.
     */
    fun updateGroups(groups: List<GroupFirestore>) {
        groupsList.clear()
        groupsList.addAll(groups)
        updateGroupsModel()
    }

    /**
     * Entry point for badge maps; a null map makes every row's badge flag false.
     */
    private fun updateGroups(groups: Map<String, NotificationBadgeEntry>?) {
        notifications = groups
        updateGroupsModel()
    }

    private fun updateGroupsModel() {
        // Both snapshots are taken on the main thread before the background work starts.
        val groupsListCopy = ArrayList<GroupFirestore>(groupsList)
        val notificationsCopy = notifications?.toMap()
        val sub = System.currentTimeMillis()
        // Captured before groupsModelJob is reassigned, so the new coroutine can wait on the
        // previous one.
        val previousJob = groupsModelJob
        groupsModelJob = uiScope.launch {
            val groupDetails = async(Dispatchers.Default) {
                val groupDetailsList = ArrayList<GroupDetails>()

                val ts = System.currentTimeMillis()
                var hasNotifications = false
                for (groupEntry in groupsListCopy) {
                    val hts = System.currentTimeMillis()
                    // Groups are hydrated one after another on the background dispatcher, and the
                    // time for each is logged under "Perf".
                    val groupFirestore = GroupHydrationUtils.hydrateGroup(groupEntry,repository,true, true,true)
                    Log.d("Perf", "GroupHydrationUtils.hydrateGroup() took ${System.currentTimeMillis() - hts} ms")
                    val groupDescription = SpannableStringBuilder(groupFirestore.groupName)
                    groupDescription.setSpan(
                        CustomTypefaceSpan("", ginger!!, regularTextColor),
                        0,
                        groupFirestore.groupName!!.length + 0,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )

                    val fromDescription = SpannableStringBuilder("")
                    val fromBuilder = StringBuilder("From ")

                    val creator = groupFirestore.creator?.name ?: ""

                    // The label reads "From You" when the group's creatorId matches the user's id,
                    // ignoring case. Otherwise it reads "From " plus the creator's name, or just
                    // "From " when there is no name.
                    val from = if (loggedInUser != null && StringUtils.safeCompareStringsIgnoreCase(
                            groupEntry.creatorId,
                            loggedInUser?.id
                        )
                    )
                        "You"
                    else creator
                    fromBuilder.append(from)
                    fromDescription.append(fromBuilder.toString())
                    // Both spans cover the whole label; for example, "From You" spans 0..8.
                    fromDescription.setSpan(
                        CustomTypefaceSpan("", ginger!!, greyTextColor),
                        0, fromBuilder.length + 0,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    fromDescription.setSpan(
                        RelativeSizeSpan(0.75f), 0, fromBuilder.length + 0,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )

                    // The badge flag is keyed by the hydrated group's id. With no badge map yet,
                    // the flag is false.
                    val notf = notificationsCopy?.containsKey(groupFirestore.id) ?: false
                    hasNotifications = hasNotifications || notf
                    groupDetailsList.add(
                        GroupDetails(
                            groupDescription,
                            fromDescription,
                            groupFirestore.members!!,
                             notf,
                             groupFirestore,false
                        )
                    )
                }
                Log.d("Perf", "Total model processing took ${System.currentTimeMillis() - ts} ms")
                // postValue is used because this line still runs on Dispatchers.Default.
                globalNotificationLiveData.postValue(hasNotifications)
                // Rows are ordered by lower-cased name, so "beta" and "Alpha" come out as "Alpha",
                // "beta".
                if (groupDetailsList.size > 1)
                    groupDetailsList.sortBy { StringUtils.toLowerCase(it.groupEntry.groupName)  }
                groupDetailsList
            }
            // Back on Dispatchers.Main, so the value can be set directly, and the selection below
            // sees the new list. Rebuilds publish in the order they were asked for, so an older
            // list (say, from before the groups arrived) never replaces a newer one.
            previousJob?.join()
            groupsLiveData.value = groupDetails.await()

            Log.d("NavigationViewModel","Groups ${groupsLiveData.value?.size ?: 0} processed: ${System.currentTimeMillis() - sub} ms")

            // The saved id is read after publishing, so the lookup below searches the new list.
            val selectedId = preferencesService.getString("selected_group", null)

            // A pending request takes priority over the saved id. The flag is cleared first, so
            // each pending request is replayed by a single rebuild.
            if (hasPendingSelectionChange) {
                hasPendingSelectionChange = false
                setCurrentSelection(pendingSelectionId,false)
            } else
                setCurrentSelection(selectedId, false)
        }
    }

    /**
     * With a non-empty list, a null id selects the first row, and an id that is not found also
     * falls back to the first row. The chosen row's badge is then removed, its id saved and
     * applicationModel updated. For example, with rows [A, B], the id "B" selects B, while "Z"
     * selects A.
     */
    fun setCurrentSelection(selectionId : String?, byUser:Boolean = false) {
        if (!modelInitialized) {
            pendingSelectionId = selectionId
            hasPendingSelectionChange = true
            return
        }

        if (groupsLiveData?.value?.isNotEmpty() == true) {
            if (selectionId == null) {
                val currentSelection = groupsLiveData.value?.get(0)
                currentSelection?.let {
                    currentSelectionLiveData.value = Pair(byUser, it)
                    saveSelectedGroupId(currentSelection.groupEntry.id!!)

                    groupBadgingService.removeGroupBadge(currentSelection.groupEntry.id)
                }
            } else {
                val currentSelection = groupsLiveData.value?.find { it.groupEntry!!.id == selectionId }
                if (currentSelection != null) {
                    currentSelectionLiveData.value = Pair(byUser, currentSelection)
                }
                else
                    currentSelectionLiveData.value = Pair(byUser, groupsLiveData.value?.get(0))

                groupBadgingService.removeGroupBadge(currentSelectionLiveData.value?.second?.groupEntry?.id!!)
                saveSelectedGroupId(currentSelectionLiveData.value?.second?.groupEntry?.id!!)
            }
            applicationModel.currentGroup = currentSelectionLiveData.value?.second?.groupEntry
        } else if (groupsLiveData.value != null) {
            pendingSelectionId = selectionId
            hasPendingSelectionChange = true
            return
        }
    }

    private fun getGroupMember(members: List<User>, memberId: String) : User? {
        // Returns the first member whose id equals memberId, or null when none does.
        return members.find { it ->  it.id == memberId }
    }

    /**
     * Starts the repository groups listener and the badge observer. Rebuilds start from these
     * callbacks, not from this call directly.
     */
    fun loadData() {
        val sub = System.currentTimeMillis()
        repository.listenForGroups { groups, _ ->
            Log.d("NavigationViewModel", "Groups loaded from Firestore: ${System.currentTimeMillis() - sub} ms")
            updateGroups(groups)
            // Set after updateGroups, so requests made before the first groups callback are only
            // stored as pending.
            modelInitialized = true
        }
        groupBadgingService.getBadgesLiveData().observeForever(badgesObserver)
    }

    /**
     * Writes the same preference key that updateGroupsModel and getSelectedGroupId read.
     */
    fun saveSelectedGroupId(groupId: String) {
        preferencesService.setString("selected_group", groupId)
    }


    fun getSelectedGroupId() : String? {
        return preferencesService.getString("selected_group", null)
    }

    /**
     * Ignores modelClass and always builds a NavigationViewModel; the cast to T is unchecked.
     */
    class Factory(private val mApplicationComponent: ApplicationComponent) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return NavigationViewModel(mApplicationComponent) as T
        }
    }

    /**
     * Detaching is done by hand here because an observeForever registration has no lifecycle owner
     * to remove it.
     */
    override fun onCleared() {
        super.onCleared()

        groupBadgingService.getBadgesLiveData().removeObserver(badgesObserver)
    }
}
