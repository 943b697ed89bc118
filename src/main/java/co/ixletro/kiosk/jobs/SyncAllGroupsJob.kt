/*
 * Fetches all groups and posts either their list or the error on the event bus. The constructor
 * has the component inject the @Inject fields before run is called. When the network is
 * disconnected, run returns with no event, so subscribers hear nothing. Otherwise fetchGroups
 * opens a repository listener whose callbacks each post one event and then remove the listener, so
 * later changes post nothing.
 */
package co.ixletro.kiosk.jobs

import android.content.Context
import android.util.Log
import co.ixletro.di.CommonsComponent
import co.ixletro.kiosk.events.SyncGroupsErrorEvent
import co.ixletro.kiosk.events.SyncGroupsSuccessEvent
import co.ixletro.repository.Repository
import com.birbit.android.jobqueue.network.NetworkUtil
import com.google.firebase.firestore.ListenerRegistration
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class SyncAllGroupsJob(val appComponent: CommonsComponent) {
    companion object {
        private val TAG = SyncAllGroupsJob::class.java.simpleName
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
     * Kept so the callbacks can detach the listener they belong to.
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

        fetchGroups()
    }

    fun fetchGroups() {
        listenerRegistration = mRepository.listenAllGroups(
            {
                mEventBus.post(SyncGroupsSuccessEvent(it))
                listenerRegistration?.remove()
            },
            {
                mEventBus.post(SyncGroupsErrorEvent(it))
                listenerRegistration?.remove()
            }
        )
    }

}
