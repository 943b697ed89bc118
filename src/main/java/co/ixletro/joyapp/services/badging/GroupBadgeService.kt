/*
 * Keeps a set of group badges on a dedicated background thread, stores them through a Room DAO and
 * publishes them as map snapshots via LiveData. Calls made before the thread's looper is ready are
 * queued in pendingActions, with INIT always first. They are replayed once the Handler exists.
 * Later calls become messages on that Handler, so badgeMap and the DAO are used only on the worker
 * thread. Adding an id that is already present, or removing one that is absent, changes nothing.
 */
package co.ixletro.joyapp.services.badging

import android.os.Handler
import android.os.HandlerThread
import android.os.Message

import androidx.lifecycle.MutableLiveData

import co.ixletro.joyapp.JoyApplication

import java.util.concurrent.atomic.AtomicBoolean

class GroupBadgeService: HandlerThread("GroupBadgeServiceThread") {

    private lateinit var groupBadgeDao: GroupBadgeDao

    private lateinit var handler: Handler

    /**
     * Each value is a toMap copy of badgeMap, so observers never see later changes to it. It is
     * set with postValue because all writes come from the worker thread.
     */
    private val groupBadgesLiveData = MutableLiveData<Map<String, NotificationBadgeEntry>>()

    /**
     * An in-memory mirror of the stored rows, keyed by group id.
     */
    private val badgeMap: MutableMap<String, NotificationBadgeEntry> = mutableMapOf()

    /**
     * The flag is read and set only while holding the pendingActions lock. A caller therefore
     * either queues its action before the replay or sends a message after the handler exists, and
     * no action is lost.
     */
    private val initialized: AtomicBoolean = AtomicBoolean(false)

    // Actions requested before the looper is ready; replayed in onLooperPrepared
    private val pendingActions: MutableList<PendingAction> = mutableListOf()

    /**
     * INIT is queued before start(), so the database is opened and loaded on the worker thread
     * ahead of any queued add or remove.
     */
    init {
        pendingActions.add(PendingAction(INIT, ""))
        start()
    }

    /**
     * These codes serve both as Message.what and as PendingAction.action.
     */
    companion object {
        val ADD_BADGE = 1
        val REMOVE_BADGE = 2
        val INIT = 3
    }

    fun getBadgesLiveData(): MutableLiveData<Map<String, NotificationBadgeEntry>> {
        return groupBadgesLiveData
    }

    /**
     * For example, addGroupBadge("g1") made before the looper is ready is queued; the same call
     * made afterwards becomes an ADD_BADGE message.
     */
    fun addGroupBadge(groupId: String) {
        synchronized(pendingActions) {
            if( initialized.get() ) {
                handler.obtainMessage( ADD_BADGE, groupId ).sendToTarget()
            } else {
                pendingActions.add(PendingAction(ADD_BADGE, groupId))
            }
        }
    }

    fun removeGroupBadge( groupId: String) {
        synchronized(pendingActions) {
            if( initialized.get() ) {
                handler.obtainMessage(REMOVE_BADGE, groupId).sendToTarget()
            } else {
                pendingActions.add(PendingAction(REMOVE_BADGE, groupId))
            }
        }
    }

    /**
     * This runs on the worker thread before its looper starts looping. The handler must be
     * assigned before initialized is set, because the public methods use it as soon as the flag is
     * true.
     */
    override fun onLooperPrepared() {
        super.onLooperPrepared()

        handler = Handler(looper, Handler.Callback {
            if( it.what == ADD_BADGE ) {
                val groupId = it.obj as String
                processAddBadge(groupId)
            } else if( it.what == REMOVE_BADGE ){
                val groupId = it.obj as String
                processRemoveBadge(groupId)
            } else if( it.what ==   INIT) {
                groupBadgeDao = GroupBadgePersistenceFactory.createDatabase(JoyApplication.getInstance().applicationContext).groupBadgeDao()
                readFromPersistence()
            }

            // Returning true marks the message as handled.
            true
        })

        synchronized(pendingActions) {
            initialized.set(true)
        }
        // Messages sent after the flag is set wait in the looper until this method returns. They
        // are therefore applied after the replayed actions, which keeps the calls in order.
        executePendingActions()

    }

    /**
     * Replays the actions in order without posting, then posts one snapshot. For example, INIT
     * loads two rows and ADD g3 follows, giving a single post of three entries.
     */
    private fun executePendingActions() {
        for( action in pendingActions) {
            when(action.action) {
                ADD_BADGE -> {
                    processAddBadge(action.groupId, false)
                }

                REMOVE_BADGE -> {
                    processRemoveBadge(action.groupId, false)
                }

                INIT ->{
                    groupBadgeDao = GroupBadgePersistenceFactory.createDatabase(JoyApplication.getInstance().applicationContext).groupBadgeDao()
                    readFromPersistence()
                }
            }
        }

        // This post is made even when only INIT was queued, so observers get the loaded state.
        groupBadgesLiveData.postValue(badgeMap.toMap())
    }


    /**
     * A stored row with an id already in the map replaces that entry.
     */
    private fun readFromPersistence() {
        for(badge in groupBadgeDao.getBadges()) {
            badgeMap.put(badge.groupId, badge)
        }
    }

    /**
     * An absent id causes no DAO call and no post.
     */
    private fun processRemoveBadge(groupId: String, updateLiveData: Boolean = true) {
        if( badgeMap.containsKey(groupId) ) {
            badgeMap.remove(groupId)
            groupBadgeDao.deleteBadge(groupId)

            if( updateLiveData ) {
                groupBadgesLiveData.postValue(badgeMap.toMap())
            }
        }
    }

    /**
     * A new id is stored with count 1. An existing id is left as it is, so adding g1 twice gives
     * one entry with count 1, one insert and one post.
     */
    private fun processAddBadge(groupId: String, updateLiveData: Boolean = true) {
        if( !badgeMap.containsKey(groupId) ) {
            badgeMap.put(groupId, NotificationBadgeEntry(count = 1, groupId = groupId))
            groupBadgeDao.insertBadge(badgeMap[groupId])

            if( updateLiveData ) {
                groupBadgesLiveData.postValue(badgeMap.toMap())
            }
        }
    }

    data class PendingAction(val action: Int, val groupId: String)
}
