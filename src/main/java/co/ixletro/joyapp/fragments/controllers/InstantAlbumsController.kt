/*
 * Connects the instant albums view model to the main screen's activity and reacts to its data.
 * Construction injects dependencies, sizes the list spacing from the screen width, registers this
 * object with the activity lifecycle, then observes the suggested albums and the video album
 * state. Each new album list is diffed on a computation thread against the stored list, and the
 * stored list is replaced on the main thread once the diff finishes. Item actions first go through
 * the internal listener, which handles them and then forwards them to the optional external
 * listener.
 */
package co.ixletro.joyapp.fragments.controllers

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.util.TimingLogger
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import co.ixletro.analytics.JoyAnalytics
import co.ixletro.joyapp.JoyApplication
import co.ixletro.joyapp.activities.ActivityRequestCodes
import co.ixletro.joyapp.activities.BaseActivity
import co.ixletro.joyapp.activities.CreateAlbumActivity
import co.ixletro.joyapp.activities.LinkedServiceConnectionActivity
import co.ixletro.joyapp.databinding.ActivityMainBinding
import co.ixletro.joyapp.di.ApplicationComponent
import co.ixletro.joyapp.fragments.viewmodels.InstantAlbumsViewModel
import co.ixletro.joyapp.instant.data.model.InstantAlbum
import co.ixletro.joyapp.instant.data.model.SuggestedAlbum
import co.ixletro.joyapp.instant.data.model.ThirdPartyInstantAlbum
import co.ixletro.joyapp.instant.ui.InstantAlbumActionListener
import co.ixletro.joyapp.instant.ui.InstantAlbumItemAdapter
import co.ixletro.joyapp.instant.ui.InstantAlbumListDecoration
import co.ixletro.photopicker.model.SourceFolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.parceler.Parcels

class InstantAlbumsController(
    val applicationComponent: ApplicationComponent,
    val binding: ActivityMainBinding
) : LifecycleObserver {
    @Inject
    lateinit var mJoyAnalytics: JoyAnalytics
    @Inject
    lateinit var context: Context
    private lateinit var mInstantAlbumsViewModel: InstantAlbumsViewModel
    /**
     * Optional external listener that receives each action after this controller handles it; when
     * it is null, forwarding is skipped.
     */
    private var mInstantAlbumActionListener: InstantAlbumActionListener? = null
    private var horizontalAdapter : InstantAlbumItemAdapter? = null

    /**
     * Holds the album list from the most recent completed diff and serves as the old list for the
     * next one.
     */
    private var instantAlbumList = mutableListOf<InstantAlbum>()

    /**
     * Handles each item action here first, then forwards it, so the view model is updated before
     * any external callback runs.
     */
    private val mInstantAlbumActionInternalListener = object : InstantAlbumActionListener {
        override fun onInstantItemClicked(instantAlbum: InstantAlbum, position: Int) {
            // Clicks act only on the first item and only while it is ACTIVE; any other click is
            // ignored and is not forwarded.
            if (position == 0 && instantAlbum.state == InstantAlbum.State.ACTIVE) {
                handleOnInstantItemClicked(instantAlbum, position)
                //invoke the same listener for external client.
                if (mInstantAlbumActionListener != null)
                    mInstantAlbumActionListener!!.onInstantItemClicked(instantAlbum, position)
            }
        }

        override fun onInstantItemClosed(instantAlbum: InstantAlbum, position: Int) {
            handleOnInstantItemClosed(instantAlbum, position)
            //invoke the same listener for external client.
            if (mInstantAlbumActionListener != null)
                mInstantAlbumActionListener!!.onInstantItemClosed(instantAlbum, position)
        }

        override fun onInstantItemGotItClicked(instantAlbum: InstantAlbum, position: Int) {
            handleOnnInstantItemGotItClicked(instantAlbum, position)
            //invoke the same listener for external client.
            if (mInstantAlbumActionListener != null)
                mInstantAlbumActionListener!!.onInstantItemGotItClicked(instantAlbum, position)
        }
    }

    private val itemDecoration: RecyclerView.ItemDecoration
    /**
     * TimingLogger records splits only when verbose logging is enabled for its tag, so the split
     * calls below cost nothing otherwise.
     */
    private val timings = TimingLogger("InstantAlbumsController", "instants")

    init {
        // Must run first because context and mJoyAnalytics are lateinit, and reading context
        // before injection would throw.
        applicationComponent.inject(this)
        timings.addSplit("Instants.init() - begin")

        val displayMetrics = DisplayMetrics()
        val wm = context.applicationContext
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(displayMetrics)
        // item spacing is 8% of the screen width
        val spacing = (0.08 * displayMetrics.widthPixels).toInt()
        itemDecoration = InstantAlbumListDecoration(spacing)

        timings.addSplit("Instants.visuals - initialized")
        timings.addSplit("Instants.Recycler - initialized")

        // The binding root must be inflated in a BaseActivity context, or this cast throws
        // ClassCastException.
        val activity = binding.root.context as BaseActivity
        // Registering here lets the annotated resume/pause/start/stop methods receive the
        // activity's lifecycle events.
        activity.lifecycle.addObserver(this)
        // This local shadows the constructor parameter and takes the component from the
        // application.
        val applicationComponent: ApplicationComponent =
            (activity.getApplication() as JoyApplication)
                .getApplicationComponent()

        val factory = InstantAlbumsViewModel.Factory(applicationComponent)
        // Scoped to the activity, so the same view model instance is returned across configuration
        // changes.
        mInstantAlbumsViewModel = ViewModelProviders.of(activity, factory)
            .get(InstantAlbumsViewModel::class.java)

        timings.addSplit("Instants.mInstantAlbumsViewModel - initialized")

        // Bound to the activity as lifecycle owner, so updates arrive only while it is started and
        // the observer is removed on destroy.
        mInstantAlbumsViewModel.getSuggestedAlbumsLiveData().observe(activity, object : Observer<List<InstantAlbum>> {
            override fun onChanged(instantAlbums: List<InstantAlbum>) {
                handleSuggestedAlbumsUpdated(instantAlbums)
            }
        })

        mInstantAlbumsViewModel.getVideosAlbumState().observe(activity, object : Observer<InstantAlbum.State> {
            override fun onChanged(state: InstantAlbum.State?) {
                handleVideoAlbumStateUpdated(state)
            }
        })

        timings.addSplit("Instants.updateBottomSheetLayout - done")
        timings.dumpToLog()
    }

    private fun handleVideoAlbumStateUpdated(state: InstantAlbum.State?) {

        // A null state is not DISCARDED, so it also reaches the permission check; the list is
        // refreshed only when storage permission is missing.
        if (state != InstantAlbum.State.DISCARDED) {
            if (!hasStoragePermissions()) {
                mInstantAlbumsViewModel.refreshInstantAlbumList()
            }
        }
    }

    private fun handleSuggestedAlbumsUpdated(instantAlbums: List<InstantAlbum>) {
        swapInstantAlbumList(instantAlbums)
    }

    /**
     * Emits exactly one DiffResult and never completes; detectMoves is true, which costs more but
     * reports moved items.
     */
    private fun createInstantDiffObservable(oldList: List<InstantAlbum>, newList: List<InstantAlbum>):
            Observable<DiffUtil.DiffResult> = Observable.create { subscriber ->
        val startTime = System.currentTimeMillis()
        val result = DiffUtil.calculateDiff(SuggestedAlbumDiffCall(oldList, newList), true)
        Log.d(TAG, "Computing diff for ${newList.size} media took ${System.currentTimeMillis() - startTime} ms")
        subscriber.onNext(result)
    }

    /**
     * The stored list changes only in the success callback, on the main thread after the diff, so
     * it stays unchanged while the diff is running.
     */
    fun swapInstantAlbumList(models: List<InstantAlbum>) {
        createInstantDiffObservable(instantAlbumList, models)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                instantAlbumList.clear()
                instantAlbumList.addAll(models)
            },  {
            })
    }

    inner class SuggestedAlbumDiffCall(private val oldList: List<InstantAlbum>, private val newList: List<InstantAlbum>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Items count as the same album when their uniqueId values match, even if other fields
            // differ.
            return oldList[oldItemPosition].uniqueId() == newList[newItemPosition].uniqueId()
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Contents are compared with equals, so an album whose fields changed is reported as
            // changed rather than as a new item.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    fun removeTouchListener() {
    }

    fun bindTouchListener() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        // Each time the activity resumes, the view model reloads the list, which then comes back
        // through the suggested albums observer.
        mInstantAlbumsViewModel.refreshInstantAlbumList()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun start() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {

    }

    fun handleOnInstantItemClicked(instantAlbum: InstantAlbum, position: Int) {
        val baseActivity = binding.root.context as BaseActivity
        val redirectFolder = SourceFolder(instantAlbum.title, instantAlbum.id, instantAlbum.sourceType)
        val intent: Intent
        // Unconnected third-party albums go to the connection screen with the folder to open
        // afterwards. Every other album opens CreateAlbumActivity for result with request code
        // CREATE_ALBUM_REQUEST.
        if (instantAlbum is ThirdPartyInstantAlbum && !instantAlbum.isConnected) {
            intent = Intent(baseActivity, LinkedServiceConnectionActivity::class.java)
            // Sends the enum ordinal, so the receiving screen must decode it with the same enum
            // order.
            intent.putExtra("EXTRA_SERVICE_TYPE", instantAlbum.sourceType.ordinal)
            // Parcels.wrap turns the Parceler-annotated SourceFolder into a Parcelable that the
            // intent can carry.
            intent.putExtra("EXTRA_REDIRECT_FOLDER", Parcels.wrap(redirectFolder))
            baseActivity.startActivity(intent)
        } else if (instantAlbum is SuggestedAlbum) {
            intent = Intent(baseActivity, CreateAlbumActivity::class.java)
            intent.putExtra("INSTANT_ALBUM", Parcels.wrap(redirectFolder))
            baseActivity.startActivityForResult(intent, ActivityRequestCodes.CREATE_ALBUM_REQUEST)
        } else {
            intent = Intent(baseActivity, CreateAlbumActivity::class.java)
            intent.putExtra("INSTANT_ALBUM", Parcels.wrap(redirectFolder))
            baseActivity.startActivityForResult(intent, ActivityRequestCodes.CREATE_ALBUM_REQUEST)
        }
        val props = HashMap<String, Any>();
        props["album_count"] = 0;
        props["source"] = redirectFolder.sourceType.toString()
        // The album is closed after launching on every branch, so it leaves the list whichever
        // screen opens.
        mInstantAlbumsViewModel.closeInstantAlbum(instantAlbum)
    }

    fun handleOnInstantItemClosed(instantAlbum: InstantAlbum, position: Int) {
        // Closing delegates to the view model; the resulting list update comes back through the
        // LiveData observer.
        mInstantAlbumsViewModel.closeInstantAlbum(instantAlbum)

        val props = HashMap<String, Any>();
        props["album_count"] = 0;
        props["source"] = instantAlbum.sourceType.toString()
    }

    fun handleOnnInstantItemGotItClicked(instantAlbum: InstantAlbum, position: Int) {
        // Uses removeInstantAlbum rather than closeInstantAlbum, which is the only path here that
        // calls it.
        mInstantAlbumsViewModel.removeInstantAlbum(instantAlbum)
    }

    private fun hasStoragePermissions(): Boolean {
        var hasPermissions = true

        // Below API 23 storage permission is granted at install time, so the result stays true
        // without a runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((binding.root.context as BaseActivity)
                    .checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                hasPermissions = false
            }
        }

        return hasPermissions
    }

    fun refresh() {
        mInstantAlbumsViewModel.refreshInstantAlbumList()
    }

    companion object {

        /**
         * Tag used by the diff timing log message.
         */
        private val TAG = InstantAlbumsController.javaClass.simpleName
    }
}
