/*
 * Starts a group sync as soon as it is constructed. It injects its dependencies, creates a
 * GroupProcessor, registers on the event bus and runs SyncAllGroupsJob. When the network is
 * disconnected it skips the job and signals end of stream at once. A success event passes each
 * group to the processor and then signals end of stream, while an error event only signals the
 * end; shutdown stops the remaining groups and drops the processor.
 */
package co.ixletro.kiosk

import android.content.Context
import android.util.Log

import co.ixletro.di.CommonsComponent
import co.ixletro.kiosk.events.SyncGroupsErrorEvent
import co.ixletro.kiosk.events.SyncGroupsSuccessEvent
import co.ixletro.kiosk.jobs.SyncAllGroupsJob
import co.ixletro.repository.dto.GroupFirestore

import com.annimon.stream.Stream
import com.birbit.android.jobqueue.JobManager
import com.birbit.android.jobqueue.network.NetworkUtil

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountContentWalker(val userId: String, val commonsComponent: CommonsComponent) {

    @Inject
    lateinit var mEventBus: EventBus

    @Inject
    lateinit var mJobManager: JobManager

    @Inject
    lateinit var mNetworkUtil: NetworkUtil

    @Inject
    lateinit var mContext: Context

    var groupProcessor: GroupProcessor? = null
    var stopped = false
    var lastJob: SyncAllGroupsJob? = null

    init {
        // Injection has to come first, because registering and fetching both use the injected
        // fields.
        commonsComponent.inject(this)
        groupProcessor = GroupProcessor(commonsComponent, this)
        // Registration happens before the job runs, so the job's success or error events reach
        // this object.
        mEventBus.register(this)
        fetchAlbums()
    }

    private fun fetchAlbums() {
        if (mNetworkUtil.getNetworkStatus(mContext) == NetworkUtil.DISCONNECTED) {
            notifySyncDone()
            return
        }
        lastJob = SyncAllGroupsJob(commonsComponent)
        lastJob?.run()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SyncGroupsSuccessEvent) {
        // While offline lastJob stays null, so sync events that this walker did not start are
        // ignored.
        if (lastJob != null) {
            Log.d(KIOSK_SYNC_TAG, "SyncGroupsSuccessEvent")
            processGroups(event.groups)
        }
    }

    private fun notifySyncDone() {
        groupProcessor?.signalEndOfStream()
    }

    private fun processGroups(groups: List<GroupFirestore>) {
        Log.d(KIOSK_SYNC_TAG, "Processing list of ${groups.size} groups")
        Stream.of(groups).forEach {
            // return@forEach skips only the current group, so after shutdown the loop still runs
            // through the list but hands nothing on.
            if (stopped) {
                return@forEach
            }
            groupProcessor?.processGroup(it)
        }
        // Every group has been handed on: the group stream ends here, as it does on error.
        notifySyncDone()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SyncGroupsErrorEvent) {
        if (lastJob != null) {
            notifySyncDone()
        }
    }

    /**
     * Once groupProcessor is null, any later notifySyncDone does nothing.
     */
    fun shutdown() {
        stopped = true
        groupProcessor?.shutdown()
        groupProcessor = null
    }
}
