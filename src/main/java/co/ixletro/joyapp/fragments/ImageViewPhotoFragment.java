/*
 * Shows one media item's image inside a pager page and loads it with Glide. Clicks and long
 * presses on the image go to the parent fragment, which acts as the gesture listener, tagged with
 * this page's position. `newInstance` stores the arguments, `onCreate` reads them, and
 * `onCreateView` injects dependencies, wires gestures and starts the first load. That first load
 * is either a size-limited image for an animated shared-element transition or the full image.
 * `onStop` clears the image and `onStart` reloads it, with `mImageClearedOnStop` telling them
 * apart.
 */
package co.ixletro.joyapp.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.activities.BaseActivity;
import co.ixletro.joyapp.databinding.FragmentPagerItemImageviewPhotoBinding;
import co.ixletro.joyapp.fragments.listeners.MediaGestureListener;
import co.ixletro.model.Media;
import co.ixletro.utils.ResizedImageUrlBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import javax.inject.Inject;

import org.parceler.Parcels;

public class ImageViewPhotoFragment extends BaseFragment implements IMediaPositionHolder {

    private static final String TAG = "ImageViewPhotoFragment";



    /**
     * Created in `onCreateView`, so `onStart` and `onStop` depend on the view already being
     * inflated.
     */
    FragmentPagerItemImageviewPhotoBinding mBinding;

    @Inject
    Glide mGlide;
    /**
     * Cast from the parent fragment in `onCreate`, so the parent must implement
     * `MediaGestureListener`; every callback checks for null.
     */
    MediaGestureListener mMediaGestureListener;

    private static final String ARG_MEDIA = "ARG_MEDIA";
    private static final String ARG_POSITION = "ARG_POSITION";
    private static final String ARG_SHARED_ELEMENT = "ARG_SHARED_ELEMENT";
    private boolean mIsSharedElement;

    private Media mMedia;
    private int mPosition;
    private int transitionImageSize;
    /**
     * Set only in the shared-element branch of `onCreateView`; otherwise they keep their default
     * of zero.
     */
    private int transitionImageSizeWidth;
    private int transitionImageSizeHeight;
    private boolean mIsGif;
    /**
     * Set when the detector reports a long press and reset on the next up or cancel, so the
     * release callback fires once per long press.
     */
    private boolean mLongPressInProgress;
    /**
     * True only between `onStop` and the next `onStart`, marking that the image view was emptied
     * and needs a reload.
     */
    private boolean mImageClearedOnStop;


    public ImageViewPhotoFragment() {
        // Required empty public constructor
    }


    /**
     * The media is wrapped with Parceler so it can travel in the argument `Bundle`; the position
     * later names view tags and is passed to every gesture callback.
     */
    public static ImageViewPhotoFragment newInstance(Media media, int position, boolean isSharedElement) {

        Bundle args = new Bundle();
        args.putParcelable(ARG_MEDIA, Parcels.wrap(media));
        args.putInt(ARG_POSITION, position);
        args.putBoolean(ARG_SHARED_ELEMENT,isSharedElement);
        ImageViewPhotoFragment fragment = new ImageViewPhotoFragment();
        fragment.setArguments(args);
        return fragment;

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are missing when the fragment is built with the empty constructor instead of
        // `newInstance`.
        if(getArguments() == null) { throw new RuntimeException("Aguments cannot be null."); }
        mMedia = Parcels.unwrap(getArguments().getParcelable(ARG_MEDIA));
        if (mMedia == null) {
            throw new RuntimeException("ARG_MEDIA must not be null");
        }
        mPosition = getArguments().getInt(ARG_POSITION);
        mIsSharedElement = getArguments().getBoolean(ARG_SHARED_ELEMENT);
        mMediaGestureListener = (MediaGestureListener)getParentFragment();
        // Case-insensitive match, e.g. "image/GIF" counts as a GIF; the content type must not be
        // null.
        mIsGif = mMedia.getContentType().toLowerCase().contains("gif");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ((JoyApplication) getActivity().getApplication()).getApplicationComponent().inject(this);
        // Reset so the `onStart` that follows view creation does not reload the image this method
        // is about to load.
        mImageClearedOnStop = false;
        mBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_pager_item_imageview_photo,container,false);
        mBinding.imageViewMedia.setOnClickListener((view)-> {
            if(mMediaGestureListener != null) {
                mMediaGestureListener.onImageClick(mPosition);
            }
        });

        // Only long presses are handled here; plain taps reach the click listener above.
        final GestureDetector detector = new GestureDetector(getContext(),  new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                mLongPressInProgress = true;
                if(mMediaGestureListener != null) {
                    mMediaGestureListener.onImageLongPress(mPosition);
                }
            }
        });

        // Returns false so the view's own touch handling still runs and the click listener keeps
        // working.
        mBinding.imageViewMedia.setOnTouchListener((view,event) -> {
            detector.onTouchEvent(event);
            // Cancel counts as a release too, so a gesture taken over by a parent still ends the
            // long press.
            if((event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL ) && mLongPressInProgress) {
                mLongPressInProgress = false;
                if(mMediaGestureListener != null) {
                    mMediaGestureListener.onImageLongPressReleased(mPosition);
                }
            }
            return false;
        });


        BaseActivity activity = (BaseActivity)getActivity();

        // The size-limited load applies only when this page is the shared element and the activity
        // has animated transitions enabled; e.g. position 3 tags the image "ITEM_VIEW_TAG3".
        if(mIsSharedElement && activity.getTransitionContext().isAnimatedTransitionEnabled()) {
            mBinding.imageViewMedia.setTag("ITEM_VIEW_TAG" + mPosition);
            Log.d("MediaOpen", "Pager will show Media ID = "+ mMedia.getId());
            Log.d("MediaOpen", "----------------------------"+ mMedia.getId());

            // Decoding at the transition image's size with `dontTransform` keeps Glide from
            // rescaling or cropping the shared image.
            transitionImageSizeHeight = activity.getTransitionContext().getTransitionImageHeight();
            transitionImageSizeWidth = activity.getTransitionContext().getTransitionImageWidth();

            Log.d("SlideShow", "Loading small image");

             // For GIFs a resized thumbnail shows first while the full animation downloads.
             if(mIsGif) {
                 Glide.with(getContext()).load(mMedia.getDownloadUri())
                         .thumbnail(getThumbnailRequestForGif(mMedia))
                         .override(transitionImageSizeWidth, transitionImageSizeHeight)
                         .dontTransform()
                         .diskCacheStrategy(DiskCacheStrategy.ALL)
                         .into(mBinding.imageViewMedia);
            }
            else {
                 Glide.with(getContext()).load(mMedia.getDownloadUri())
                         .override(transitionImageSizeWidth, transitionImageSizeHeight)
                         .dontTransform()
                         .diskCacheStrategy(DiskCacheStrategy.ALL)
                         .into(mBinding.imageViewMedia);
            }
        }
        else {

            // Full-size load with no size override.
            loadFullImage(container);
        }
        // The root always carries the position tag; the image view gets the same tag only in the
        // shared-element branch.
        mBinding.getRoot().setTag("ITEM_VIEW_TAG" + mPosition);
        return mBinding.getRoot();
    }

    /**
     * Builds the GIF thumbnail request from `ResizedImageUrlBuilder`'s URI; for a shared element
     * it uses the same size override as the main request.
     */
    private RequestBuilder<Drawable> getThumbnailRequestForGif(Media media) {
         RequestBuilder<Drawable> requestBuilder = Glide.with(getContext()).load(ResizedImageUrlBuilder.getThumbnailUri(media));
         if(mIsSharedElement) {
             requestBuilder.override(transitionImageSizeWidth, transitionImageSizeHeight);
         }
         return requestBuilder;
    }

    private void loadFullImage(View container) {
        Log.d("SlideShow", "Loading full image");
         if(mIsGif) {
             Glide.with(getContext()).load(mMedia.getDownloadUri())
                     .thumbnail(getThumbnailRequestForGif(mMedia))
                     .diskCacheStrategy(DiskCacheStrategy.ALL)
                     .into(mBinding.imageViewMedia);
         }
         else {
             Glide.with(getContext()).load(mMedia.getDownloadUri())
                     .diskCacheStrategy(DiskCacheStrategy.ALL)
                     .into(mBinding.imageViewMedia);
         }

    }


    private void registerListeners() {
    }

    private void unregisterListeners() {
    }

    @Override
    public void onResume() {
        super.onResume();
        registerListeners();
    }

    @Override
    public void onPause() {
        unregisterListeners();
        super.onPause();
    }

    private void updateUI() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Replaces the image cleared in `onStop` with a full-size load, even if the page first
        // opened with the transition-sized image.
        if (mImageClearedOnStop) {
            mImageClearedOnStop = false;
            loadFullImage(mBinding.getRoot());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Frees the loaded image while the fragment is stopped; `Glide.with(this)` binds the
        // request to this fragment's lifecycle.
        Glide.with(this).clear(mBinding.imageViewMedia);
        mImageClearedOnStop = true;
    }

    /**
     * Returns the pager position given to `newInstance`.
     */
    @Override
    public int getPosition() {
        return mPosition;
    }

    @Override
    public Media getMedia() {
        return mMedia;
    }
}
