/*
 * Fetches one group's albums in alphabetical order and posts the result on the event bus. The
 * constructor has the component inject the context, bus, repository and network helper, so run can
 * be called right after construction. run returns without posting anything when the network is
 * disconnected; otherwise it opens a repository listener and stores its registration.
 */
package co.ixletro.kiosk.jobs

import android.content.Context
import android.util.Log
import co.ixletro.di.CommonsComponent
import co.ixletro.kiosk.events.SyncAlbumsInGroupErrorEvent
import co.ixletro.kiosk.events.SyncAlbumsInGroupSuccessEvent
import co.ixletro.repository.Repository
import co.ixletro.repository.dto.AlbumOrder
import com.birbit.android.jobqueue.network.NetworkUtil
import com.google.firebase.firestore.ListenerRegistration
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class SyncAlbumsInGroupJob(val groupId: String, val appComponent: CommonsComponent) {
    companion object {
        private val TAG = SyncAlbumsInGroupJob::class.java.simpleName
    }

    @Inject
    lateinit var mContext: Context
    @Inject
    lateinit var mEventBus: EventBus
    @Inject
    lateinit var mRepository: Repository
    @Inject
    lateinit var mNetworkUtil: NetworkUtil

    /**
     * Set by fetchAlbumsInGroup and read by its callbacks to detach the listener.
     */
    var listenerRegistration: ListenerRegistration? = null

    init {
        appComponent.inject(this)
    }

    fun run() {
        if (mNetworkUtil.getNetworkStatus(mContext.applicationContext) == NetworkUtil.DISCONNECTED) {
            Log.d("GetAllGroups", "Immediate return, NO NEWORK")
            return
        }

        fetchAlbumsInGroup()
    }

    fun fetchAlbumsInGroup() {
        listenerRegistration = mRepository.listenAlbumsInGroup(
            groupId,
            -1,
            AlbumOrder.ALPHA,
            { albums, _ ->
                mEventBus.post(SyncAlbumsInGroupSuccessEvent(albums))
                // Removing the listener after the first result turns the live subscription into a
                // one-shot fetch, so later changes post no more events.
                listenerRegistration?.remove()
            },
            {
                mEventBus.post(SyncAlbumsInGroupErrorEvent(it))
                listenerRegistration?.remove()
            }
        )
    }
}
