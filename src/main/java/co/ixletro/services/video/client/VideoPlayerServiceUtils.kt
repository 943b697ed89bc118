/*
 * Starts and binds the video playback service from an Activity, and keeps its remote interface and
 * a RemotePlayerManager in process-wide fields. bindToService starts the service, then binds it
 * through a ServiceBinder, which fills the shared fields once connected and then forwards to the
 * caller's callback. unbindFromService undoes one binding and clears sService once no bindings
 * remain. Callers keep the returned token and pass it back to unbind.
 */
package co.ixletro.services.video.client

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import co.ixletro.services.video.IVideoPlaybackService
import co.ixletro.services.video.server.VideoPlayerService
import java.util.WeakHashMap

object VideoPlayerServiceUtils {
    private val TAG = "ServiceUtils"
    private var sService: IVideoPlaybackService? = null
    /**
     * Keyed by the ContextWrapper that each token holds, so an entry stays as long as its token is
     * reachable.
     */
    private val sConnectionMap: MutableMap<Context, ServiceBinder> = WeakHashMap()
    private var remotePlayerManager: RemotePlayerManager? = null
    
    
    fun getSService() : IVideoPlaybackService? = sService
    fun setSService(val_sService : IVideoPlaybackService?) { sService = val_sService}
    
    fun getRemotePlayerManager() : RemotePlayerManager? = remotePlayerManager
    
    fun setRemotePlayerManager(val_remotePlayerManager: RemotePlayerManager?) {
        remotePlayerManager = val_remotePlayerManager
    }
    
    class ServiceToken(
            var mWrappedContext: ContextWrapper
    )
    
    /**
     * Returns null when bindService fails, and in that case nothing is recorded in sConnectionMap.
     */
    fun bindToService(context: Context, callback: ServiceConnection): ServiceToken? {
        /**
         * The cast throws for any context that is not an Activity; a child activity is swapped for
         * its parent.
         */
        var realActivity: Activity? = (context as Activity).parent
        if (realActivity == null) {
            realActivity = context
        }
        val contextWrapper = ContextWrapper(realActivity)
        contextWrapper.startService(Intent(contextWrapper, VideoPlayerService::class.java))
        val binder = ServiceBinder(callback)
        /**
         * With flags 0, bindService alone does not create the service, which is why startService
         * runs first.
         */
        if (contextWrapper.bindService(Intent().setClass(contextWrapper,
                        VideoPlayerService::class.java), binder, 0)) {
            sConnectionMap.put(contextWrapper, binder)
            return ServiceToken(contextWrapper)
        }
        return null
    }
    
    fun unbindFromService(token: ServiceToken?) {
        if (token == null) {
            return
        }
        val contextWrapper = token.mWrappedContext
        // An unknown or already-unbound token returns here without calling unbindService.
        val binder = sConnectionMap.remove(contextWrapper) ?: return
        contextWrapper.unbindService(binder)
        if (sConnectionMap.isEmpty()) {
            sService = null
        }
    }
    
    /**
     * On connect, the shared fields are set before the callback runs, so the callback can read
     * sService; on disconnect, they are cleared after it.
     */
    class ServiceBinder internal constructor(private val mCallback: ServiceConnection?) : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            sService = IVideoPlaybackService.Stub.asInterface(service)
            remotePlayerManager = RemotePlayerManager()
            mCallback?.onServiceConnected(className, service)
        }
        
        override fun onServiceDisconnected(className: ComponentName) {
            mCallback?.onServiceDisconnected(className)
            remotePlayerManager = null
            sService = null
        }
        
    }
    
}
