/*
 * Runs a three-screen onboarding flow (permissions, create group, add contacts) by publishing
 * button, navigation and permission state as LiveData for fragments to observe. At construction it
 * asks OnboardingRepository for the user's conditions, and the repository answers through
 * onConditionsDetermined, which either ends onboarding, moves past permissions, or shows the
 * permission list. currentStep is shared state: transitions post a navigation event, and the step
 * itself is then set from onDestinationChanged, so onNextClicked, onSkipClicked and onBack act on
 * whichever screen is really showing. The signed-in user arrives as a sticky LoggedInState event
 * and supplies the group's member, creator and default name.
 */
package co.ixletro.joyapp.fragments.viewmodels

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination

import co.ixletro.joyapp.R
import co.ixletro.joyapp.di.ApplicationComponent
import co.ixletro.joyapp.fragments.repository.OnboardingRepository
import co.ixletro.joyapp.services.model.ApplicationModel
import co.ixletro.joyapp.utils.SingleLiveEvent
import co.ixletro.model.Group
import co.ixletro.model.User
import co.ixletro.repository.Repository
import co.ixletro.repository.dto.GroupFirestore
import co.ixletro.services.events.sessionstate.LoggedInState
import co.ixletro.utils.StringUtils

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * newUser keeps an already-grouped user inside the flow: canExitOnboarding and the
 * PermissionsScreen branch of onStepCompleted both finish early only when it is false.
 */
class OnboardingViewModel(
    val context: Context,
    val applicationComponent: ApplicationComponent,
    val navigationController: NavController,
    val newUser: Boolean
) : ViewModel(), NavController.OnDestinationChangedListener, OnboardingRepository.ConditionsListener {

    /**
     * The view model needs constructor arguments, so this factory carries them in; modelClass is
     * not consulted and every call builds an OnboardingViewModel.
     */
    class Factory(
        private val context: Context,
        private val applicationComponent: ApplicationComponent,
        private val navController: NavController,
        private val isNewUser: Boolean
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return OnboardingViewModel(context, applicationComponent, navController, isNewUser) as T
        }

    }

    enum class PermissionState {
        GRANTED, NOT_GRANTED, NEVER_ASK
    }

    /**
     * CheckContext is only the value before startCheckContext runs in init, which moves it to
     * PermissionsScreen at once.
     */
    enum class OnboardingStep {
        CheckContext, PermissionsScreen, CreateGroupScreen, AddContactsScreen, Finish
    }

    /**
     * showLoading is set true while an action is running (permission request, group create or
     * update) and set false again on success or failure.
     */
    data class ButtonState(
        val show: Boolean,
        val label: String,
        val showLoading: Boolean
    )

    data class NavigationEvent(
        val actionId: Int,
        val args: Bundle?
    )

    data class NavigationState(
        val backEnabled: Boolean
    )

    /**
     * selectedPermissions is passed as the view model's own mutable list, not a copy, so later add
     * and remove calls show through an already-posted state.
     */
    data class PermissionsState(
        val permissionsToShow: List<String>,
        val permissionsBlocked: List<String>,
        val permissionsGranted: List<String>,
        val selectedPermissions: List<String>
    )

    data class PermissionsRequestEvent(
        val permissionsToAsk: List<String>
    )

    @Inject
    lateinit var dataRepository: Repository
    @Inject
    internal lateinit var eventBus: EventBus
    val buttonStateLiveData: MutableLiveData<ButtonState> = MutableLiveData()
    val navigationLiveData: SingleLiveEvent<NavigationEvent> = SingleLiveEvent()
    val navigationStateLiveData: MutableLiveData<NavigationState> = MutableLiveData()
    val permissionsRequestEvent: SingleLiveEvent<PermissionsRequestEvent> = SingleLiveEvent()
    val loggedInUserData: MutableLiveData<User> = MutableLiveData()
    val displayPermissionsData: MutableLiveData<PermissionsState> = MutableLiveData()
    /**
     * Permissions the user ticked on the permissions screen; addSelectedPermission keeps it free
     * of duplicates, and askForPermissions requests exactly these.
     */
    internal var selectedPermissions: MutableList<String> = mutableListOf()

    var currentStep: OnboardingStep = OnboardingStep.CheckContext
    internal lateinit var repository: OnboardingRepository
    /**
     * Set from an existing group in onConditionsDetermined or from a create or update result;
     * onNextClicked reads it only after mHasGroups is true, so an unset group is not touched.
     */
    internal lateinit var group: Group

    /**
     * Holds the last valid name from updateGroupName or resetGroupName; an invalid entry leaves
     * the previous value, and createGroup and updateGroup need it set first.
     */
    internal lateinit var groupName: String
    private var mHasGroups: Boolean = false
    private var mHasAllPermissions: Boolean = false

    /**
     * eventBus is injected, so inject must precede register; the listener is attached before
     * startCheckContext so the repository's answer has a receiver, and registering delivers any
     * sticky LoggedInState straight away.
     */
    init {
        applicationComponent.inject(this)
        eventBus.register(this)
        repository = OnboardingRepository(applicationComponent)
        repository.conditionsListener = this
        navigationController.addOnDestinationChangedListener(this)
        startCheckContext()
    }

    private fun startCheckContext() {
        repository.initialize(context)
        // Set without waiting for the repository, because onConditionsDetermined calls
        // onStepCompleted and expects the PermissionsScreen branch to run.
        currentStep = OnboardingStep.PermissionsScreen
    }

    /**
     * Example: hasGroups true, all permissions, newUser false ends onboarding; the same with
     * newUser true goes through onStepCompleted to the create-group screen; missing permissions
     * show the list with an enabled Next button.
     */
    override fun onConditionsDetermined(hasGroups: Boolean, hasAllPermissions: Boolean, existingGroup: Group?) {
        existingGroup?.let {
            this.group = it
        }
        this.mHasGroups = hasGroups
        this.mHasAllPermissions = hasAllPermissions
        if (canExitOnboarding()) {
            navigationLiveData.postValue(NavigationEvent(R.id.finish_onboarding, null))
        } else if (hasAllPermissions) {
            onStepCompleted()
        } else {
            displayPermissionsData.postValue(
                PermissionsState(
                    repository.permissionsToShow,
                    repository.permissionsBlocked,
                    repository.grantedPermissions,
                    selectedPermissions))
            buttonStateLiveData.postValue(
                ButtonState(
                    true,
                    context.resources.getString(R.string.next_button_label), false
                )
            )
        }
    }

    /**
     * All three must hold: a returning user who is already in a group and has every permission.
     */
    private fun canExitOnboarding(): Boolean = mHasAllPermissions && mHasGroups && !newUser

    /**
     * Balances the register call made in init so the bus stops delivering to a cleared view model.
     */
    override fun onCleared() {
        eventBus.unregister(this)
        super.onCleared()
    }

    /**
     * On the create-group screen the name is updated only when the user already has a group and is
     * its creator; otherwise a new group is created, for example for a member of someone else's
     * group.
     */
    fun onNextClicked() {
        when (currentStep) {
            OnboardingStep.PermissionsScreen -> askForPermissions()
            OnboardingStep.CreateGroupScreen -> {
                if (mHasGroups && StringUtils.safeCompareStrings(
                        group.creator.id,
                        repository.repository.getSignedInUserId())) {
                    updateGroup()
                } else {
                    createGroup()
                }
            }
            OnboardingStep.AddContactsScreen -> {
                addContactsToGroup()
            }
            else -> { }
        }
    }

    /**
     * Skipping group creation ends onboarding outright; skipping contacts is handled like
     * completing that step.
     */
    fun onSkipClicked() {
        when (currentStep) {
            OnboardingStep.CreateGroupScreen -> {
                navigationStateLiveData.postValue(NavigationState(false))
                navigationLiveData.postValue(NavigationEvent(R.id.finish_onboarding, null))
            }
            OnboardingStep.AddContactsScreen -> {
                onStepCompleted()
            }
            else -> { }
        }
    }

    /**
     * Shows loading, then completes the step, which from AddContactsScreen posts the finish event.
     */
    private fun addContactsToGroup() {
        buttonStateLiveData.postValue(ButtonState(true, context.resources.getString(R.string.next_button_label), true))
        onStepCompleted()
    }
    /**
     * On success the local Group holds the returned value with the logged-in user as sole member
     * and creator, and currentStep moves before navigating; on failure only the spinner is
     * cleared, so the user can retry.
     */
    private fun createGroup() {
        buttonStateLiveData.postValue(ButtonState(true, context.resources.getString(R.string.next_button_label), true))

        dataRepository.createGroup(groupName)
            .addOnSuccessListener {
                group = Group(it, listOf(loggedInUserData.value), loggedInUserData.value)
                currentStep = OnboardingStep.AddContactsScreen
                navigationLiveData.postValue(NavigationEvent(R.id.action_onboardingCreateGroupFragment_to_onboardingAddContactsFragment, null))
                buttonStateLiveData.postValue(ButtonState(false, context.resources.getString(R.string.next_button_label), false))
            }
            .addOnFailureListener {
                buttonStateLiveData.postValue(ButtonState(true, context.resources.getString(R.string.next_button_label), false))
            }
    }

    /**
     * Only name and id are filled in the object sent to the repository; the success and failure
     * handling matches createGroup.
     */
    private fun updateGroup() {
        buttonStateLiveData.postValue(ButtonState(true, context.resources.getString(R.string.next_button_label), true))
        dataRepository.updateGroupName(
            GroupFirestore().also {
                it.name = groupName
                it.id = group.id
            })

            .addOnSuccessListener {
                group = Group(it, listOf(loggedInUserData.value), loggedInUserData.value)
                currentStep = OnboardingStep.AddContactsScreen
                navigationLiveData.postValue(NavigationEvent(R.id.action_onboardingCreateGroupFragment_to_onboardingAddContactsFragment, null))
                buttonStateLiveData.postValue(ButtonState(false, context.resources.getString(R.string.next_button_label), false))
            }
            .addOnFailureListener {
                buttonStateLiveData.postValue(ButtonState(true, context.resources.getString(R.string.next_button_label), false))
            }
    }

    /**
     * With nothing ticked the request is skipped and the flow advances; otherwise the request
     * event goes out and the flow resumes in onPermissionsRequestCompleted.
     */
    private fun askForPermissions() {
        buttonStateLiveData.postValue(ButtonState(true, context.resources.getString(R.string.next_button_label), true))
        if (selectedPermissions.isEmpty()) {
            onStepCompleted()
        } else {
            permissionsRequestEvent.postValue(PermissionsRequestEvent(selectedPermissions))
        }
    }

    /**
     * Called as the name is typed; ignored on other screens. Example: "Ab" hides the button, "Abc"
     * stores the name and shows it.
     */
    fun updateGroupName(s: CharSequence) {
        if (currentStep == OnboardingStep.CreateGroupScreen) {
            if (isGroupNameValid(s.toString())) {
                groupName = s.toString()
                buttonStateLiveData.postValue(ButtonState(
                    true,
                    context.resources.getString(R.string.add_group_members_button_label), false
                ))
            } else {
                buttonStateLiveData.postValue(
                    ButtonState(
                        false,
                        context.resources.getString(R.string.add_group_members_button_label), false
                    )
                )
            }
        }
    }

    /**
     * Does nothing until the user's name is known. The "[last name]" placeholder in the default
     * string is replaced with that name, and the result is kept only on the create-group screen
     * and only if it passes isGroupNameValid; no button state is posted.
     */
    fun resetGroupName() {
        loggedInUserData.value?.name?.let {
            val defaultName = context.getString(R.string.group_name_default).replace("[last name]", it)
            if (currentStep == OnboardingStep.CreateGroupScreen && isGroupNameValid(defaultName)) {
                groupName = defaultName
            }
        }
    }

    /**
     * Sticky delivery means a LoggedInState posted before this view model existed still reaches it
     * on register.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoggedInState) {
        loggedInUserData.postValue(event.user)
    }

    /**
     * A valid group name is non-empty and at least 3 chars long.
     */
    fun isGroupNameValid(name: String): Boolean {
        // The length check alone also rejects an empty string: "Bob" passes, "Bo" fails.
        return !StringUtils.isEmpty(name) && name.length >= 3
    }

    /**
     * Transitions only post events and never set currentStep; onDestinationChanged updates the
     * step once the new screen is shown.
     */
    fun onStepCompleted() {
        when (currentStep) {
            OnboardingStep.PermissionsScreen -> {
                if (mHasGroups && !newUser) {
                    //let's finish onboarding here
                    navigationStateLiveData.postValue(NavigationState(false))
                    navigationLiveData.postValue(NavigationEvent(R.id.finish_onboarding, null))
                    buttonStateLiveData.postValue(ButtonState(false, context.resources.getString(R.string.next_button_label), false))
                } else {
                    // Back is enabled on the create-group screen only when the repository says the
                    // permissions screen would still be shown.
                    navigationStateLiveData.postValue(NavigationState(repository.shouldShowPermissionsScreen(context)))
                    navigationLiveData.postValue(NavigationEvent(R.id.action_onboardingPermissionsFragment_to_onboardingCreateGroupFragment, null))
                    buttonStateLiveData.postValue(ButtonState(false, context.resources.getString(R.string.next_button_label), false))
                }
            }
            OnboardingStep.CreateGroupScreen -> {
                navigationStateLiveData.postValue(NavigationState(false))
                navigationLiveData.postValue(NavigationEvent(R.id.action_onboardingCreateGroupFragment_to_onboardingAddContactsFragment, null))
                buttonStateLiveData.postValue(ButtonState(false, context.resources.getString(R.string.next_button_label), false))
            }
            OnboardingStep.AddContactsScreen -> {
                navigationStateLiveData.postValue(NavigationState(false))
                navigationLiveData.postValue(NavigationEvent(R.id.finish_onboarding, null))
                buttonStateLiveData.postValue(ButtonState(false, context.resources.getString(R.string.next_button_label), false))
            }
            else -> { }
        }
    }

    /**
     * Keeps currentStep in line with the visible screen, including after back navigation; other
     * destinations leave it unchanged.
     */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        when (destination.id) {
            R.id.onboardingAddContactsFragment -> this.currentStep = OnboardingStep.AddContactsScreen
            R.id.onboardingCreateGroupFragment -> this.currentStep = OnboardingStep.CreateGroupScreen
            R.id.onboardingPermissionsFragment -> this.currentStep = OnboardingStep.PermissionsScreen
        }
    }

    /**
     * The repository's lists are refreshed from the grant results and posted again, and the flow
     * then advances whether or not each permission was granted.
     */
    fun onPermissionsRequestCompleted(permissions: Array<String>, grantResults: IntArray) {
        repository.updatePermissionsState(permissions, grantResults)
        displayPermissionsData.postValue(
            PermissionsState(repository.permissionsToShow,
                repository.permissionsBlocked,
                repository.grantedPermissions,
                selectedPermissions))
        onStepCompleted()
    }

    fun addSelectedPermission(permission: String) {
        if (!selectedPermissions.contains(permission)) {
            selectedPermissions.add(permission)
        }
    }

    fun removeSelectedPermission(permission: String) {
        selectedPermissions.remove(permission)
    }

    /**
     * Returns true only on the create-group screen when the permissions screen should be shown,
     * after restoring the Next button for that screen; all other cases return false.
     */
    fun onBack(): Boolean {
        var consumed = false
        when (currentStep) {
            OnboardingStep.CreateGroupScreen -> {
                if (repository.shouldShowPermissionsScreen(context)) {
                    buttonStateLiveData.postValue(ButtonState(
                        true,
                        context.resources.getString(R.string.next_button_label), false
                    ))
                    consumed = true
                }
            }
            else -> { }
        }
        return consumed
    }

    /**
     * The finish button is shown only when at least one contact is selected.
     */
    fun setSelectedContacts(contacts: List<ContactsViewModel.ContactItem>) {
        if (contacts.isNotEmpty()) {
            buttonStateLiveData.postValue(ButtonState(
                true,
                context.resources.getString(R.string.finish_label), false
            ))
        } else {
            buttonStateLiveData.postValue(
                ButtonState(
                    false,
                    context.resources.getString(R.string.finish_label), false
                )
            )
        }
    }

    fun onOnboardingCompletedForCurrentUser() {
        ApplicationModel.instance.markOnboardingDone()
    }

    /**
     * False until onConditionsDetermined has reported; after that it reflects the repository's
     * hasGroups value.
     */
    fun isUserPartOfGroup(): Boolean {
        return mHasGroups
    }

}
