package co.ixletro.joyapp.fragments.details

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import co.ixletro.joyapp.R
import co.ixletro.joyapp.databinding.FragmentPhotoPageBinding
import co.ixletro.model.Media
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import org.parceler.Parcels

class PhotoFragment : BaseMediaFragment() {

    internal lateinit var mBinding: FragmentPhotoPageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_photo_page, container, false)

        // SIZE_ORIGINAL stops Glide from downscaling to the view's size. The thumbnail is the only
        // image this fragment loads.
        val glideRequest = Glide.with(context!!)
                .load(mThumbnailUri)
                .dontTransform()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .dontAnimate() // Ensure image is displayed statically

        // Specify what view should have a transition name: Transition name MUST MATCH that of other
        // fragments that should participate in this transition
        ViewCompat.setTransitionName(mBinding.imageView, "media_detail_transition" + mMediaModel.id)


        // Only the page at the adapter's transition position waits on its image. Others load
        // normally with no listener.
        if (mHasTransition) {


            glideRequest.listener(object : RequestListener<Drawable> {

                // Failure still reports the view, so a pending transition is never left waiting
                // for an image that won't come.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    if (sharedComponentListener != null) {
                        sharedComponentListener!!.onSharedComponentReadyForTransition(mBinding.imageView)
                    }

                    // False lets Glide handle the failure itself rather than treating it as
                    // consumed.
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?,
                                             dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    // Report the shared component that we're ready to do the pending transition
                    if (sharedComponentListener != null) {
                        sharedComponentListener!!.onSharedComponentReadyForTransition(mBinding.imageView)
                    }

                    // False lets Glide still set the drawable on the image view.
                    return false
                }
            })
                    .onlyRetrieveFromCache(true) // prevent doing network request if item not in cache

        }

        // The listener and cache-only flag must be set before this call, which starts the load.
        glideRequest.into(mBinding.imageView)

        return mBinding.root

    }

    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Valid only after onCreateView; before that, reading mBinding throws.
     */
    override fun getViewForTransition(): View {
        return mBinding.imageView
    }

    companion object {

        /**
         * Creates a new instance of {@link PhotoFragment}
         * @param position The position of this fragment
         * @param photoMediaModel The PhotoMedia model to display
         * @param thumbnailUri A lower resolution thumbnail to display until original photo loads
         */
        fun newInstance(position: Int, photoMediaModel: Media, thumbnailUri: String, hasTransition: Boolean): PhotoFragment {
            // Keys written here must match those read in BaseMediaFragment.onCreate.
            val fragment = PhotoFragment()

            val bundle = Bundle()
            bundle.putInt(EXTRA_POSITION,position)
            bundle.putParcelable(EXTRA_MODEL, Parcels.wrap(photoMediaModel))
            bundle.putString(EXTRA_THUMBNAIL_URI, thumbnailUri)
            bundle.putBoolean(EXTRA_HAS_TRANSITION, hasTransition)

            fragment.arguments = bundle

            return fragment
        }

    }
}
