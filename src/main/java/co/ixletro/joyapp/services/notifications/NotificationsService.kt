/*
 * Manages per-group push notification subscriptions, storing each group's choice as an int
 * preference under notifications_ plus the group id. A sticky LoggedInState drives it. Login
 * starts a repository listener over the user's groups, and each delivered list subscribes any
 * group that has no stored choice yet. Logout removes that listener. Preferences are written right
 * away, before the subscription request completes, and a failed request resets the value to
 * NOT_SET so the next processed list retries that group.
 */
package co.ixletro.joyapp.services.notifications

import android.util.Log

import co.ixletro.joyapp.di.ApplicationComponent
import co.ixletro.joyapp.services.jobs.system.FirebaseInvalidateRegistrationJob
import co.ixletro.repository.Notifications
import co.ixletro.repository.Repository
import co.ixletro.repository.dto.GroupFirestore
import co.ixletro.services.PreferencesService
import co.ixletro.services.events.sessionstate.LoggedInState
import co.ixletro.services.jobs.DBJobManager

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.ListenerRegistration

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NotificationsService (val applicationComponent : ApplicationComponent) {
    /**
     * Within this class the state is read only by setState, which uses it to log transitions.
     */
    enum class State {
        IDLE, LISTENING_GROUPS, PROCESSING_GROUPS
    }

    @Inject lateinit var mRepository : Repository
    @Inject lateinit var mDbJobManager : DBJobManager
    @Inject lateinit var mEventBus : EventBus
    @Inject lateinit var mPrefsService : PreferencesService

    /**
     * These are the stored preference values; NOT_SET is also the default for a group with no
     * entry.
     */
    val NOT_SET = 0
    val ENABLED = 1
    val DISABLED = 2

    private val TAG = "NotificationsService"
    private var listenerRegistration: ListenerRegistration? = null
    private var state = State.IDLE
    private var runningTask : Task<Boolean>? = null

    /**
     * register must follow inject, because it can deliver a sticky LoggedInState straight away and
     * the handler uses the injected fields.
     */
    init
    {
        applicationComponent.inject(this)
        start()
    }

    private fun start() {
        mEventBus.register(this)
    }

    fun invalidateFirebaseToken() {
        mDbJobManager.addJobInBackground(FirebaseInvalidateRegistrationJob())
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(loggedInState: LoggedInState) {
        // This will be called after successful login AND logout
        if (loggedInState.isLoggedIn) {
            startGroupsListening()
        } else {
            stopGroupsListening()
        }
    }

    /**
     * Anything but DISABLED counts as enabled: no entry gives 0, and 0 != 2 is true; ENABLED gives
     * 1, so true; DISABLED gives 2, so false.
     */
    fun getGroupNotificationsEnabled(groupId: String) : Boolean {
        val enabled = mPrefsService.getInt("notifications_${groupId}", NOT_SET) != DISABLED

        return enabled
    }

    /**
     * In both branches the choice is stored before the request finishes. If the request fails, it
     * is reset to NOT_SET, which reads as enabled and will be subscribed again by the next
     * processGroupsList run, even after a failed unsubscribe.
     */
    fun setGroupNotificationsEnabled(groupId: String, enabled: Boolean) {
        if (enabled) {
            Notifications.subscribeForNotifications(groupId, subscribe = true).addOnFailureListener {
                Log.e(TAG, "Failed to subscribe to notifications for group $groupId")
                mPrefsService.setInt("notifications_${groupId}", NOT_SET)
            }.addOnSuccessListener {
                Log.d(TAG, "Enabled notifications subscription for group $groupId")
            }
            mPrefsService.setInt("notifications_${groupId}", ENABLED)
        } else {
            Notifications.subscribeForNotifications(groupId, subscribe = false).addOnFailureListener {
                Log.e(TAG, "Failed to unsubscribe from notifications for group $groupId")
                mPrefsService.setInt("notifications_${groupId}", NOT_SET)
            }.addOnSuccessListener {
                Log.d(TAG, "Disabled notifications subscription for group $groupId")
            }
            mPrefsService.setInt("notifications_${groupId}", DISABLED)
        }
    }

    private fun stopGroupsListening() {
        // The field keeps the removed registration until the next login replaces it.
        listenerRegistration?.remove()
        setState(State.IDLE)
    }

    private fun processGroupsList(groupsList: List<GroupFirestore>) {
        // Tasks.call without an executor runs the callable on the main application thread, so this
        // loop and the completion listener both run there.
        setState(State.PROCESSING_GROUPS)

        runningTask = Tasks.call<Boolean> {
            Log.d(TAG, "Started processing list of ${groupsList.size} groups")
            for (firestore in groupsList) {
                val groupId = firestore.id

                // Groups without a stored preference get subscribed by default
                if (mPrefsService.getInt("notifications_${groupId}", NOT_SET) == NOT_SET) {
                    Notifications.subscribeForNotifications(groupId, subscribe = true).addOnFailureListener {
                        Log.e(TAG, "Failed to subscribe to notifications for group $groupId")
                        mPrefsService.setInt("notifications_${groupId}", NOT_SET)
                    }.addOnSuccessListener {
                        Log.d(TAG, "Enabled notifications subscription for group $groupId")
                    }
                    // Groups already marked ENABLED or DISABLED are skipped by the check above, so
                    // a user's opt-out survives every later list.
                    mPrefsService.setInt("notifications_${groupId}", ENABLED)
                }
            }
            Log.d(TAG, "Finished processing list of ${groupsList.size} groups")

            return@call true

        }.addOnCompleteListener {
            // Runs on success and on failure alike, returning the state to LISTENING_GROUPS.
            setState(State.LISTENING_GROUPS)
        }
    }

    private fun startGroupsListening() {
        // Every delivery passes the full list again; the check on stored values keeps repeated
        // lists from resubscribing groups. The second callback argument is ignored.
        listenerRegistration = mRepository.listenForGroups { groupsList, _ ->
            processGroupsList(groupsList)
        }

        setState(State.LISTENING_GROUPS)
    }

    /**
     * Setting the same state again does nothing, so the log shows only real transitions.
     */
    private fun setState(newState: State) {
        if (state != newState) {
            Log.d(TAG, "Transitioning from $state to $newState")
            state = newState
        }
    }

    fun rebuildSubscriptions() {
        Log.d(TAG, "Rebuilding subscriptions")
    }
}
