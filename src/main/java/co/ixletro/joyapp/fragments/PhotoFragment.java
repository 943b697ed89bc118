/*
 * Displays one media item as a zoomable photo inside a pager and reports click, long-press and
 * long-press release to the parent fragment through MediaGestureListener. newInstance packs the
 * media, its pager position and a shared-element flag into arguments, and onCreate unpacks and
 * validates them. onCreateView injects dependencies, configures the SubsamplingScaleImageView,
 * feeds a GestureDetector from a touch listener, then loads a bitmap with Glide. For an animated
 * shared-element transition it loads at the transition's width and height; otherwise it loads with
 * no size override. The image view and the root both carry the tag "ITEM_VIEW_TAG" plus the
 * position.
 */
package co.ixletro.joyapp.fragments;

import android.graphics.Bitmap;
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
import co.ixletro.joyapp.databinding.FragmentPagerItemPhotoBinding;
import co.ixletro.joyapp.fragments.listeners.MediaGestureListener;
import co.ixletro.model.Media;
import co.ixletro.utils.ResizedImageUrlBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import javax.inject.Inject;

import org.parceler.Parcels;

public class PhotoFragment extends BaseFragment implements IMediaPositionHolder {
    private static final String TAG = "PhotoFragment";

    private static final String ARG_MEDIA = "ARG_MEDIA";
    private static final String ARG_POSITION = "ARG_POSITION";
    private static final String ARG_SHARED_ELEMENT = "ARG_SHARED_ELEMENT";

    private Media mMedia;
    /**
     * Index within the pager; it is passed back in every gesture callback and returned by
     * getPosition.
     */
    private int mPosition;
    private boolean mIsSharedElement;

    private int transitionImageSize;
    private int transitionImageSizeHeight;
    private int transitionImageSizeWidth;

    @Inject
    Glide mGlide;
    FragmentPagerItemPhotoBinding mBinding;
    MediaGestureListener mMediaGestureListener;
    /**
     * Set when the detector reports a long press and cleared on the next up or cancel, so the
     * release callback fires once per long press and never for an ordinary tap.
     */
    private boolean mLongPressInProgress;

    /**
     * Media is wrapped with Parceler so it can travel in the Bundle; onCreate unwraps it with
     * Parcels.unwrap.
     */
    public static PhotoFragment newInstance(Media media, int position, boolean isSharedElement) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_MEDIA, Parcels.wrap(media));
        args.putInt(ARG_POSITION, position);
        args.putBoolean(ARG_SHARED_ELEMENT, isSharedElement);
        PhotoFragment fragment = new PhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing arguments or a null media both throw here, so onCreateView can rely on mMedia
        // being set.
        if (getArguments() != null) {
            mMedia = Parcels.unwrap(getArguments().getParcelable(ARG_MEDIA));
            if (mMedia == null) {
                throw new RuntimeException("ARG_MEDIA must not be null");
            }
            mPosition = getArguments().getInt(ARG_POSITION);
            mIsSharedElement = getArguments().getBoolean(ARG_SHARED_ELEMENT);
        } else {
            throw new RuntimeException("Aguments cannot be null.");
        }

        // If there is a parent fragment, it must implement MediaGestureListener or this cast
        // throws ClassCastException. With no parent the field is null and every callback is
        // skipped by the null checks.
        mMediaGestureListener = (MediaGestureListener) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((JoyApplication) getActivity().getApplication()).getApplicationComponent().inject(this);
        mBinding = (FragmentPagerItemPhotoBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_pager_item_photo, container, false);
        // Caps zoom at four times the source scale, and at minimum scale the whole image fits
        // inside the view.
        mBinding.imageMedia.setMaxScale(4.0f);
        mBinding.imageMedia.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
        mBinding.imageMedia.setOnClickListener(view -> {
            if (mMediaGestureListener != null) {
                mMediaGestureListener.onImageClick(mPosition);
            }
        });

        // The detector is used only for long presses, and the touch listener below feeds it every
        // event.
        final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public void onLongPress(MotionEvent event) {
                super.onLongPress(event);
                mLongPressInProgress = true;
                if (mMediaGestureListener != null) {
                    mMediaGestureListener.onImageLongPress(mPosition);
                }
                // Animates the zoom back to 1x over 100 ms on long press. animateScale can return
                // null, so each step of the builder chain is guarded before start.
                SubsamplingScaleImageView.AnimationBuilder builder = mBinding.imageMedia.animateScale(1f);
                if (builder!= null) builder = builder.withDuration(100);
                if (builder!=null) builder.start();
            }
        });

        // Returning false leaves each event unconsumed, so the view still pans, zooms and fires
        // its click listener while the detector only observes.
        mBinding.imageMedia.setOnTouchListener((v, event) -> {
            gestureDetector.onTouchEvent(event);
            // ACTION_CANCEL counts as well as ACTION_UP, so a long press whose gesture is taken
            // over by a parent view still reports its release.
            if ((event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) && mLongPressInProgress) {
                mLongPressInProgress = false;
                if (mMediaGestureListener != null) {
                    mMediaGestureListener.onImageLongPressReleased(mPosition);
                }
            }
            return false;
        });

        // For an animated shared element transition, load an image sized to the transition first
        final BaseActivity activity = (BaseActivity) getActivity();
        if (mIsSharedElement && activity.getTransitionContext().isAnimatedTransitionEnabled()) {
            mBinding.imageMedia.setTag("ITEM_VIEW_TAG" + mPosition);
            Log.d("MediaOpen", "Pager will show Media ID = " + mMedia.getId());
            Log.d("MediaOpen", "----------------------------" + mMedia.getId());
            // The first bitmap is decoded at the size the activity's transition context reports
            // rather than the source size.
            transitionImageSizeHeight = activity.getTransitionContext().getTransitionImageHeight();
            transitionImageSizeWidth = activity.getTransitionContext().getTransitionImageWidth();

            Log.d("SlideShow", "Loading small image");
            // override fixes the decode bounds, dontTransform drops any fit or crop
            // transformation, and DiskCacheStrategy.ALL caches both the source and the decoded
            // result on disk.
            RequestBuilder<Bitmap> request = Glide
                    .with(getContext())
                    .asBitmap()
                    .load(ResizedImageUrlBuilder.getThumbnailUri(mMedia))
                    .override(transitionImageSizeWidth, transitionImageSizeHeight)
                    .dontTransform()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            request.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    if (mBinding.imageMedia != null) {
                        Log.d("SlideShow", "Setting small image");
                        mBinding.imageMedia.setImage(ImageSource.cachedBitmap(bitmap));
                    }
                }
            });
        } else {
            loadFullImage(container);
        }

        // The root gets the same position-based tag as the image view in the transition branch.
        mBinding.getRoot().setTag("ITEM_VIEW_TAG" + mPosition);

        return mBinding.getRoot();
    }

    /**
     * Loads the same thumbnail URI as the transition path, but with no size override or
     * dontTransform, so the decode size comes from the target rather than the transition
     * dimensions.
     */
    private void loadFullImage(View container) {
        Log.d("SlideShow", "Loading full image");
        RequestBuilder<Bitmap> request = Glide
                .with(getContext())
                .asBitmap()
                .load(ResizedImageUrlBuilder.getThumbnailUri(mMedia))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        request.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                if (mBinding.imageMedia != null) {
                    Log.d("SlideShow", "Setting full image");
                    mBinding.imageMedia.setImage(ImageSource.cachedBitmap(bitmap));
                }
            }
        });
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

    @Override
    public void onStop() {
        super.onStop();
        // Clears any Glide request tied to the image view when the fragment stops.
        Glide.with(this).clear(mBinding.imageMedia);
    }

    private void registerListeners() {
    }

    private void unregisterListeners() {
    }

    private void updateUI() {
    }

    /**
     * These two getters let the holder read back which pager slot and which media item this
     * fragment shows.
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
