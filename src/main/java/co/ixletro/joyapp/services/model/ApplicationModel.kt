/*
 * Keeps app-wide session state in a process-wide singleton: the login state, the selected group,
 * the onboarding flag and an initialization phase. Whenever that state changes, it republishes
 * itself as a sticky event on the event bus. initialize must run before instance is read. Its own
 * sticky LoggedInState subscription drives the flow: on login it reads the stored group id, loads
 * and hydrates that group from the repository, then marks the model INITIALIZED. Every branch,
 * including load failure and logout, ends INITIALIZED.
 */
package co.ixletro.joyapp.services.model

import co.ixletro.joyapp.di.ApplicationComponent
import co.ixletro.joyapp.fragments.viewmodels.hydration.GroupHydrationUtils
import co.ixletro.model.Group
import co.ixletro.repository.Repository
import co.ixletro.repository.dto.GroupFirestore
import co.ixletro.services.PreferencesService
import co.ixletro.services.events.sessionstate.LoggedInState

import com.bugfender.sdk.Bugfender
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.util.Executors

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ApplicationModel(val applicationComponent: ApplicationComponent) {

    /**
     * These fields are filled by the inject call in init, so they are lateinit and throw if read
     * before injection.
     */
    @Inject lateinit var repository: Repository
    @Inject lateinit var eventBus: EventBus
    @Inject lateinit var preferencesService: PreferencesService

    var loggedInState : LoggedInState? = null
    var shouldShowOnboarding : Boolean = true

    /**
     * Persisting false means the next login handler reads false instead of the default true; the
     * sticky post lets subscribers react at once.
     */
    fun markOnboardingDone() {
        preferencesService.setBoolean("show_onboarding", false)
        shouldShowOnboarding = false
        eventBus.postSticky(this)
    }

    companion object {
        internal var theInstance: ApplicationModel? = null

        /**
         * theInstance stays null until initialize runs, so reading this first throws a
         * NullPointerException.
         */
        val instance: ApplicationModel
            get() = theInstance!!

        /**
         * Repeated calls keep the first instance and ignore any later component.
         */
        fun initialize(applicationComponent: ApplicationComponent) {
            if (theInstance == null) {
                theInstance = ApplicationModel(applicationComponent)
            }
        }
    }

    // Current group
    var currentGroup : Group? = null
        /**
         * Posting the whole model as a sticky event means a subscriber that registers later still
         * receives the latest state.
         */
        set (value)  {
            field = value
            eventBus.postSticky(this)
        }

    enum class State {
        INITIALIZING,
        INITIALIZED
    }

    /**
     * Starts INITIALIZING; the login handler moves it to INITIALIZED on every branch.
     */
    var applicationState : State = State.INITIALIZING
        set (value) {
            field = value
            eventBus.postSticky(this)
        }

    /**
     * inject must come before register: registering can deliver an already posted sticky
     * LoggedInState, and the handler uses the injected fields.
     */
    init {
        applicationComponent.inject(this)
        eventBus.register(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event : LoggedInState) {
        this.loggedInState = event

        if (event.isLoggedIn()) {
            Bugfender.setDeviceString("joy_user", event.getUser().id)

            val selectedGroup = preferencesService.getString("selected_group", null)
            shouldShowOnboarding = preferencesService.getBoolean("show_onboarding", true)

            // A null or empty stored id both count as no selected group.
            if (selectedGroup == null || selectedGroup.isEmpty()) {
                currentGroup = null
                applicationState = State.INITIALIZED
                eventBus.postSticky(this)
            } else {
                // With DIRECT_EXECUTOR the listeners run on whichever thread completes the task,
                // so these setters post from that thread rather than from the main thread.
                repository.getGroupById(selectedGroup, useCache = true).addOnSuccessListener(Executors.DIRECT_EXECUTOR, OnSuccessListener<GroupFirestore?> { group ->
                    if (group != null) {
                        currentGroup = GroupHydrationUtils.hydrateGroup(group, this@ApplicationModel.repository, withUsers = true, useCache = true)
                        applicationState = State.INITIALIZED
                        eventBus.postSticky(this@ApplicationModel)
                    } else {
                        currentGroup = null
                        applicationState = State.INITIALIZED
                        eventBus.postSticky(this@ApplicationModel)
                    }
                }).addOnFailureListener {
                    // Here the state is set before the group, so the post made by this setter
                    // still carries the previous group; the final post carries both values.
                    applicationState = State.INITIALIZED
                    currentGroup = null
                    eventBus.postSticky(this@ApplicationModel)
                }

            }
        } else {
            // Logging out clears the user string attached to the device.
            Bugfender.setDeviceString("joy_user", null)

            currentGroup = null
            applicationState = State.INITIALIZED
            eventBus.postSticky(this)
        }
    }
}
