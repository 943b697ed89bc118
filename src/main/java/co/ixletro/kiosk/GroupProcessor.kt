package co.ixletro.kiosk

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.util.Log

import co.ixletro.database.DBExclusiveTransaction
import co.ixletro.database.managers.IMediaDownloadManager
import co.ixletro.di.CommonsComponent
import co.ixletro.kiosk.events.SyncMediaInGroupSuccessEvent
import co.ixletro.kiosk.jobs.SyncAlbumsInGroupJob
import co.ixletro.kiosk.jobs.SyncMediaInGroupJob
import co.ixletro.model.MediaDownload
import co.ixletro.model.sync.KioskGroupSyncState
import co.ixletro.model.sync.KioskGroupSyncState_Table
import co.ixletro.repository.Repository
import co.ixletro.repository.dto.GroupFirestore
import co.ixletro.repository.dto.MediaFirestore

import com.annimon.stream.Stream
import com.birbit.android.jobqueue.Job
import com.raizlabs.android.dbflow.sql.language.SQLite

import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*
    This class is responsible for processing Group entries from firestore. Each downloaded group is scanned for media (deeply)
    and MediaProcessor is delegated the task of creating download tasks if needed.
*/
class GroupProcessor(val commonsComponent: CommonsComponent, val accountContentWalker: AccountContentWalker)
    : HandlerThread("GroupsProcessor") {

    /**
     * A page of exactly pageSize (50) media means the group may hold more, so another fetch
     * follows.
     */
    companion object {
        val pageSize = 50
        private const val PROCESS_GROUP = 1
        private const val PROCESS_MEDIA = 2
        private const val EOS = 3
        private const val SHUTDOWN = 4
    }

    @Inject
    lateinit var repository: Repository
    @Inject
    lateinit var mediaDownloadManager: IMediaDownloadManager
    @Inject
    lateinit var eventBus: EventBus


    /**
     * Shared between the handler thread and callers of getGroupSyncState, hence concurrent maps.
     */
    private val syncStates = ConcurrentHashMap<String, KioskGroupSyncState>()
    private val groupMap: ConcurrentHashMap<String, GroupFirestore> = ConcurrentHashMap()

    private var groupsStreamDone: Boolean = false
    private var mediaCountScanned: Int = 0
    private var lastJob: Job? = null
    private var stopped: Boolean = false

    var handler: Handler? = null
    var mediaProcessor: MediaProcessor? = null

    /**
     * inject must run before eventBus.register because eventBus is injected. The handler is made
     * here, once the thread's looper is ready (looper waits for it), so no message sent after
     * construction is dropped.
     */
    init {
        commonsComponent.inject(this)
        eventBus.register(this)
        mediaProcessor = MediaProcessor(commonsComponent)
        start()
        createHandler()
    }

    private fun createHandler() {
        // Every message is handled in order on this thread's looper, so paging and DB writes never
        // interleave.
        handler = Handler(looper, object : android.os.Handler.Callback {
            override fun handleMessage(msg: Message?): Boolean {
                if (msg?.what == PROCESS_GROUP) {
                    val group: GroupFirestore = msg.obj as GroupFirestore
                    // Cached so a full page can requeue the same group by id.
                    groupMap[group.id] = group
                    syncGroup(group)

                } else if (msg?.what == PROCESS_MEDIA) {
                    val event: SyncMediaInGroupSuccessEvent = msg.obj as SyncMediaInGroupSuccessEvent
                    processMediaInAlbum(event)

                } else if (msg?.what == EOS) {
                    groupsStreamDone = true
                    Log.d("$KIOSK_SYNC_TAG-GroupProcessor", " -----------    GROUP STREAM COMPLETED --------")
                    // no media arrived...
                    if (mediaCountScanned == 0) {
                        mediaProcessor?.signalEndOfStream()
                    }
                    // No group ever processed: the sync is reported as failed with zero counts.
                    if (groupMap.isEmpty()) {
                        eventBus.post(ContentSyncFailed(0, 0))
                    }
                } else if (msg?.what == SHUTDOWN) {
                    // After this, pages still queued skip paging, and the null mediaProcessor
                    // receives nothing more. The thread ends once those queued messages are handled.
                    stopped = true
                    mediaProcessor?.shutdown()
                    mediaProcessor = null
                    handler = null
                    quitSafely()
                }
                return true // i consumed the message
            }
        })
    }

    // Accept one page worth of media and update DB + enqueue. signal mediaProcessor if we have stuff it needs to see.
    private fun processMediaInAlbum(event: SyncMediaInGroupSuccessEvent) {

        event.mediaList?.let {
            val newMediaEntries = enqueueMediaIfNeeded(it)
            if (newMediaEntries.isNotEmpty()) {
                mediaProcessor?.notifyNewDownloads(newMediaEntries)
            }
        }

        if (stopped) {
            return
        }

        // The page's last media id becomes the group's resume offset; an empty page leaves it.
        event.mediaList!!.lastOrNull()?.let { updateGroupLastFetchOffset(event.groupId, it.id) }

        // if we received a full page then try fetch more media..
        if (event.mediaList?.size == pageSize) {
            processGroup(groupMap[event.groupId]!!)
        } else {
            markGroupFetchDone(event.groupId)
            // no unsynchronized group left and the group stream is over: we are done
            val syncInProgress = Stream.of(syncStates.values).filter { !it.syncronized }.findFirst()
            // End of stream is signalled only once every cached group is synchronized and EOS has
            // been seen.
            if (!syncInProgress.isPresent && groupsStreamDone) {
                mediaProcessor?.signalEndOfStream()
            }
        }
        Log.d("$KIOSK_SYNC_TAG-GroupProcessor", "Media count scanned so far: $mediaCountScanned")
    }

    /**
     * Both jobs run synchronously on the handler thread. Albums go first, and media pages come
     * back as SyncMediaInGroupSuccessEvent.
     */
    private fun syncGroup(group: GroupFirestore) {
        Log.d("$KIOSK_SYNC_TAG-GroupProcessor","Getting media for group ${group.id}" +
                " starting at offset ${getGroupSyncState(group.id).lastFetchedOffset}" +
                " " +
                "pageSize=$pageSize")

        var albumJob = SyncAlbumsInGroupJob(group.id, commonsComponent)
        albumJob.run()

        val mediaJob = SyncMediaInGroupJob(group.id, commonsComponent)
        mediaJob.run()
    }

    // background thread subscriber: counts the received media and hands the page over to the handler thread
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEventMainThread(event: SyncMediaInGroupSuccessEvent) {
        if (stopped) {
            return
        }
        Log.d("$KIOSK_SYNC_TAG-GroupProcessor","Received page of ${event.mediaList!!.size} media for group ${event.groupId}")
        // The first non-empty page starts the sync, before it is counted.
        if (mediaCountScanned == 0 && event.mediaList!!.size > 0) {
            eventBus.postSticky(ContentSyncLifecycleEvent(true))
        }
        mediaCountScanned += event.mediaList!!.size
        handler?.obtainMessage(PROCESS_MEDIA, event)?.sendToTarget()

    }

    /**
     * Creates rows only for media without one and returns exactly those. On any failure the batch
     * rolls back and an empty list is returned, so nothing is announced without a row.
     */
    private fun enqueueMediaIfNeeded(mediaList: List<MediaFirestore>): List<MediaDownload> {

        val newMedia = mutableListOf<MediaDownload>()
        val transaction = DBExclusiveTransaction("GroupProcessor-enqueueMediaIfNeeded", commonsComponent)
        transaction.beginTransaction()
            try {
                mediaList.forEach { mediaFire ->
                    mediaFire?.let {
                        val entry = mediaDownloadManager.getEntry(it.id)
                        if (entry == null) {
                            val mediaDownload = MediaDownload()
                            mediaDownload.id = it.id
                            mediaDownload.downloaded = false
                            mediaDownload.groupId = it.groupId
                            mediaDownloadManager.createEntry(mediaDownload)
                            /*
                            This is how MediaProcessor decides to trigger
                             */
                            newMedia.add(mediaDownload)
                        }

                    }
                }
                transaction.commit()
            } catch (ex: Exception) {
                transaction.rollback()
                newMedia.clear()
            } finally {
                transaction.release()
            }

        return newMedia
    }


    /**
     * Only groups already cached in syncStates are updated; unknown ids are ignored.
     */
    private fun updateGroupLastFetchOffset(groupId: String, offset: String) {
        syncStates[groupId]?.let {
            it.lastFetchedOffset = offset
            updateSyncState(it)
        }
    }

    private fun markGroupFetchDone(groupId: String) {
        syncStates[groupId]?.let {
            it.syncronized = true
            updateSyncState(it)
        }
        Log.d("$KIOSK_SYNC_TAG-GroupProcessor","Group $groupId was marked as synchronized")
    }


    /**
     * Failures are rolled back and swallowed; the in-memory state keeps the change.
     */
    private fun updateSyncState(groupSyncState: KioskGroupSyncState) {
        val transaction = DBExclusiveTransaction("GroupProcessor-updateSyncState", commonsComponent)
        transaction.beginTransaction()
        try {
            groupSyncState.update()
            transaction.commit()
        } catch (ex: Exception) {
            transaction.rollback()
        } finally {
            transaction.release()
        }
    }

    /**
     * Safe to call from any thread; dropped if the handler is not ready or already shut down.
     */
    fun processGroup(group: GroupFirestore) {
        handler?.obtainMessage(PROCESS_GROUP, group)?.sendToTarget()
    }


    /**
     * Order: memory cache, then DB, then a new saved state. The new state is cached even if its
     * save rolled back.
     */
    fun getGroupSyncState(groupId: String): KioskGroupSyncState {
        if (syncStates.containsKey(groupId)) {
            return syncStates[groupId]!!
        }

        // not cached: look it up in the DB, otherwise create and save a fresh state
        val syncInfo = SQLite.select().from(KioskGroupSyncState::class.java)
            .where(KioskGroupSyncState_Table.groupId.`is`(groupId)).querySingle()
        if (syncInfo != null) {
            syncStates[groupId] = syncInfo
            return syncInfo
        }

        val kioskGroupSyncState = KioskGroupSyncState()
        kioskGroupSyncState.groupId = groupId
        kioskGroupSyncState.syncronized = false
        kioskGroupSyncState.lastFetchedOffset = null
        kioskGroupSyncState.lastDownloadedMediaOffset = null

        val transaction = DBExclusiveTransaction("GroupProcessor-getAlbumSyncState", commonsComponent)
        transaction.beginTransaction()
        try {
            kioskGroupSyncState.save()
            transaction.commit()
        } catch (ex: Exception) {
            transaction.rollback()
        } finally {
            transaction.release()
        }

        syncStates[groupId] = kioskGroupSyncState

        return kioskGroupSyncState
    }

    fun signalEndOfStream() {
        handler?.obtainMessage(EOS, null)?.sendToTarget()
    }

    /**
     * SHUTDOWN is queued before handler is cleared, so it still runs. Calls made later are
     * dropped.
     */
    fun shutdown() {
        handler?.obtainMessage(SHUTDOWN, null)?.sendToTarget()
        eventBus.unregister(this)
        handler = null
        eventBus.postSticky(ContentSyncLifecycleEvent(false))
    }
}
