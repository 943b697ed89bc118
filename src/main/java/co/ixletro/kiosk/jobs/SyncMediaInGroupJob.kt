/*
 * Fetches a group's media once and reports the result on the EventBus. Construction injects the
 * dependencies, and run returns early when the network status is 0, which is logged as no network.
 * Otherwise fetchMediaInGroup registers a repository listener. Its first callback turns the
 * snapshot's documents into MediaFirestore objects carrying their document ids and posts a success
 * or error event. The callback then removes the listener, so each run yields a single read.
 */
package co.ixletro.kiosk.jobs

import android.content.Context
import android.util.Log
import co.ixletro.di.CommonsComponent
import co.ixletro.kiosk.events.SyncMediaInGroupErrorEvent
import co.ixletro.kiosk.events.SyncMediaInGroupSuccessEvent
import co.ixletro.repository.Repository
import co.ixletro.repository.dto.MediaFirestore
import co.ixletro.repository.exceptions.FirebaseUnexpectedException
import com.birbit.android.jobqueue.network.NetworkUtil
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class SyncMediaInGroupJob(val groupId: String, val appComponent: CommonsComponent) {

    /**
     * Each callback reads this field when it fires. It is assigned only after listenMediaInGroup
     * returns, so a callback fired before then finds null and removes nothing.
     */
    var listenerRegistration : ListenerRegistration? = null;

    @Inject
    lateinit var mRepository: Repository

    @Inject
    lateinit var mContext: Context

    @Inject
    lateinit var mEventBus: EventBus

    @Inject
    lateinit var mNetworkUtil: NetworkUtil

    init {
        // Must run before run or fetchMediaInGroup, because both read these lateinit fields, and
        // reading one uninjected throws.
        appComponent.inject(this)
    }

    fun run() {
        val networkStatus = mNetworkUtil.getNetworkStatus(mContext.applicationContext)

        if (networkStatus == 0) {
            Log.d("SyncMediaInGroup", "Immediate return, NO NEWORK")
            return
        }

        fetchMediaInGroup()

    }

    fun fetchMediaInGroup() {
        listenerRegistration = mRepository.listenMediaInGroup(
            0,
            groupId,
            -1,
            null,
            { currentGroupId: Long, querySnapshot: QuerySnapshot? ->

                if (querySnapshot != null) {

                    val mediaFirestore = ArrayList<MediaFirestore>()

                    for (document in querySnapshot.documents) {
                        // Documents that toObject maps to null are skipped silently rather than
                        // failing the whole sync.
                        val m = document.toObject(MediaFirestore::class.java)
                        if (m != null) {
                            m.id = document.id
                            mediaFirestore.add(
                                m
                            )
                        }
                    }

                    mEventBus.post(
                        SyncMediaInGroupSuccessEvent(
                            groupId,
                            mediaFirestore
                        )
                    )

                    // Removing here keeps later snapshot updates from posting repeated success
                    // events.
                    listenerRegistration?.remove();
                }
                else {
                    // Null snapshot
                    mEventBus.post(SyncMediaInGroupErrorEvent(groupId, FirebaseUnexpectedException("Received null snapshot")))

                    listenerRegistration?.remove();
                }

            },
            { currentGroupId: Long, exception: java.lang.Exception ->
                mEventBus.post(SyncMediaInGroupErrorEvent(groupId, exception))

                listenerRegistration?.remove();
            }
        )
    }

    companion object {
        private val TAG = SyncMediaInGroupJob::class.java.simpleName
    }
}
