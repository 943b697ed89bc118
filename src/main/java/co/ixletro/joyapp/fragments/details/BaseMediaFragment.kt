/*
 * Holds the state shared by the media detail page fragments, all read from the fragment arguments.
 * Each field is filled in onCreate, so a subclass must call super.onCreate before it uses any of
 * them. A subclass reports through the registered SharedComponentListener when the view returned
 * by getViewForTransition is ready for the shared transition. The listener is dropped in
 * onDestroyView.
 */
package co.ixletro.joyapp.fragments.details

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import co.ixletro.model.Media
import org.parceler.Parcels

/**
 * Base class adding support of MediaModel and optional transition if requested
 */
abstract class BaseMediaFragment : Fragment() {

    /**
     * Receives the view that a subclass says is ready to take part in the pending shared
     * transition.
     */
    interface SharedComponentListener {
        fun onSharedComponentReadyForTransition(targetView: View)
    }

    /**
     * Stays -1 until onCreate reads it, and also when the bundle has no position.
     */
    var position = -1
    internal lateinit var mMediaModel: Media
    internal lateinit var mThumbnailUri: String
    internal var mHasTransition = false

    internal var sharedComponentListener: SharedComponentListener? = null

    /**
     * Must implement this method to return a view component to which the transition must be propagated
     */
    abstract fun getViewForTransition(): View

    fun registerSharedComponentListener(listener: SharedComponentListener) {
        this.sharedComponentListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments must be set, or the !! throws. A missing thumbnail URI also throws, since
        // getString then returns null.
        this.position = arguments?.getInt(EXTRA_POSITION, -1)!!
        this.mMediaModel = Parcels.unwrap<Media>(arguments?.getParcelable<Parcelable>(EXTRA_MODEL))
        this.mThumbnailUri = arguments?.getString(EXTRA_THUMBNAIL_URI)!!
        this.mHasTransition = arguments?.getBoolean(EXTRA_HAS_TRANSITION, false)!!
    }

    companion object {
        val EXTRA_POSITION = "EXTRA_POSITION"
        val EXTRA_MODEL = "EXTRA_MODEL"
        val EXTRA_THUMBNAIL_URI = "EXTRA_THUMBNAIL_URI"
        val EXTRA_HAS_TRANSITION = "EXTRA_HAS_TRANSITION"
    }


    override fun onDestroyView() {
        super.onDestroyView()

        // Clears the listener when the view is destroyed, so it must be registered again for a new
        // view.
        this.sharedComponentListener = null
    }
}
