/*
 * Feeds a staggered grid whose first cell is a full-width album cover built from a CoverViewModel
 * and whose remaining cells are thumbnails for the Media list, so adapter position p always maps
 * to list index p - 1. getItemViewType, onBindViewHolder and the photo holders' gesture handlers
 * all use that mapping before reading mData or calling the GridActionListener. All photo holders
 * share the adapter-wide mIsLongPressInProgress flag, so while one cell is long-pressed, taps on
 * every cell are ignored until that press ends with an up or cancel event. The cover holder stores
 * the description's expanded state in the view model, so rebinding restores it.
 */
package co.ixletro.joyapp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.GridItemMediaCoverBinding;
import co.ixletro.joyapp.fragments.viewmodels.CoverViewModel;
import co.ixletro.joyapp.views.JoyProgressImageView;
import co.ixletro.model.Media;
import co.ixletro.services.PhotoMetricsService;
import co.ixletro.utils.DateUtils;
import co.ixletro.utils.ResizedImageUrlBuilder;
import co.ixletro.utils.StringUtils;
import co.ixletro.views.ExpandableTextView;
import co.ixletro.views.JoyTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MediaGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Photo and video share one layout and one holder; the type only decides whether the duration
     * label is shown.
     */
    private static final int ITEM_TYPE_COVER = 1;
    private static final int ITEM_TYPE_PHOTO = 2;
    private static final int ITEM_TYPE_VIDEO = 3;

    @Inject
    Glide mGlide;
    @Inject
    PhotoMetricsService mPhotoMetricsService;
    @Inject
    EventBus mEventBus;

    private final Context mContext;
    private final List<Media> mData;
    private final CoverViewModel mCoverViewModel;
    /**
     * Shared by every PhotoViewHolder: set in onLongPress and cleared by the touch listener on
     * ACTION_UP or ACTION_CANCEL.
     */
    boolean mIsLongPressInProgress;
    /**
     * Placeholder color for thumbnails whose media reports a dominant color of 0.
     */
    private int mDefaultPlaceholderColor;
    private GridActionListener mGridActionListener;

    public MediaGridAdapter(Context context, CoverViewModel coverViewModel, List<Media> data) {
        // Fills the @Inject fields through the application component before the rest of
        // construction.
        JoyApplication.getInstance().getApplicationComponent().inject(this);
        mContext = context;
        mData = data;
        mCoverViewModel = coverViewModel;
        mDefaultPlaceholderColor = ContextCompat.getColor(context, R.color.grey1);

        // Stable ids come from getItemId, so cells are tracked by the hash codes of the view model
        // and media rather than by position.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than these three makes this method return null.
        if (viewType == ITEM_TYPE_PHOTO || viewType == ITEM_TYPE_VIDEO) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.grid_item_media_photo, parent, false);
            return new PhotoViewHolder(v);
        } else if (viewType == ITEM_TYPE_COVER) {
            GridItemMediaCoverBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                    R.layout.grid_item_media_cover, parent, false);
            return new CoverViewHolder(binding);
        } else {
            return null;
        }
    }

    // Position 0 is the cover; media items start at position 1.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemViewType returns ITEM_TYPE_COVER only at position 0, so this cast and the
        // PhotoViewHolder cast below match the holders created for those types.
        if (position == 0) {
            ((CoverViewHolder) holder).bind(mCoverViewModel);
            return;
        }

        ((PhotoViewHolder) holder).bind(mData.get(position - 1), getItemViewType(position));
    }

    @Override
    public int getItemCount() {
        // The extra row is the cover, so an empty media list still shows one cell.
        return mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_TYPE_COVER;
        } else {
            // Example: with the list [photo, video], position 2 reads index 1, finds a video and
            // returns ITEM_TYPE_VIDEO.
            if (mData.get(position - 1).isVideo()) {
                return ITEM_TYPE_VIDEO;
            } else {
                return ITEM_TYPE_PHOTO;
            }
        }
    }

    @Override
    public long getItemId(int position) {
        if (position == 0) {
            // The cover's id is its view model's hash code, or the fixed value 10000 when there is
            // no view model.
            return mCoverViewModel != null ? mCoverViewModel.hashCode() : 10000;
        } else {
            return mData.get(position - 1).hashCode();
        }
    }

    public void setGridActionListener(GridActionListener gridActionListener) {
        mGridActionListener = gridActionListener;
    }

    /**
     * Takes a list index, not an adapter position; callers subtract 1 first. Example: NO_POSITION
     * (-1) becomes -2 and is rejected, while adapter position 1 becomes index 0, which is accepted
     * only when the list is not empty.
     */
    private boolean isValidPosition(int position) {
        if (position < 0 || position >= mData.size()) {
            return false;
        } else {
            return true;
        }
    }

    public void onPause() {

    }

    public void onResume() {

    }

    /**
     * Photo callbacks receive the Media and its adapter position, which is its list index plus 1.
     */
    public interface GridActionListener {
        void onPhotoClick(Media media, int adapterPosition);
        void onPhotoLongPress(Media media, int adapterPosition);
        void onPhotoLongPressReleased(Media media, int adapterPosition);
        void onEnterDescriptionClick(CoverViewModel coverViewModel);
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        JoyProgressImageView mImageView;
        JoyTextView mDurationTextView;
        ImageView mVoiceNoteIndicatorImageView;
        View mRootView;
        /**
         * One drawable per holder, reused as the placeholder and recolored on every bind.
         */
        ColorDrawable mColorDrawable = new ColorDrawable();

        int thumbSize;

        public PhotoViewHolder(View itemView) {
            super(itemView);

            mImageView = itemView.findViewById(R.id.image_photo);
            mRootView = itemView.findViewById(R.id.container_root);
            mVoiceNoteIndicatorImageView = itemView.findViewById(R.id.image_voice_note_indicator);
            mDurationTextView = itemView.findViewById(R.id.text_duration);

            // Glide's override uses this one dimension for both width and height, so thumbnails
            // are requested square.
            thumbSize = mContext.getResources().getDimensionPixelSize(R.dimen.album_grid_item_height);

            handleGestures();
        }

        public void bind(Media media, int itemViewType) {
            if (itemViewType == ITEM_TYPE_VIDEO) {
                // The duration is multiplied by 1000 and truncated to a long before formatting;
                // for example 75.5 becomes 75500.
                mDurationTextView.setText(DateUtils.formatMinutesAndSeconds((long) (media.getDuration() * 1000.0)));
                mDurationTextView.setVisibility(View.VISIBLE);
            } else {
                mDurationTextView.setVisibility(View.GONE);
            }

            // A dominant color of 0 counts as absent and falls back to the default placeholder
            // color.
            mColorDrawable.setColor(media.getDominantColor() == 0 ? mDefaultPlaceholderColor : media.getDominantColor());

            RequestBuilder request = Glide.with(mContext).load(ResizedImageUrlBuilder.getThumbnailUri(media))
                    .placeholder(mColorDrawable)
                    .dontTransform()
                    .override(thumbSize, thumbSize)
                    .error(ContextCompat.getDrawable(mContext, R.drawable.media_thumb_placeholder));

            // Only items that are not uploading get the DATA disk cache strategy; uploading items
            // keep the request's default.
            if (!media.isUploading()) {
                request.diskCacheStrategy(DiskCacheStrategy.DATA);
            }

            request.into(mImageView);

            mVoiceNoteIndicatorImageView.setVisibility(media.getVoiceNoteCount() > 0 ? View.VISIBLE : View.GONE);
        }

        private void handleGestures() {
            // The border padding used during a long press; it is reset to 0 when the press ends.
            final int padding = mContext.getResources().getDimensionPixelSize(R.dimen.margin_small);

            final GestureDetector gestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent e) {
                    super.onLongPress(e);

                    // Stops a second long-press callback from repeating the highlight and the
                    // listener call while a press is already active.
                    if (mIsLongPressInProgress) {
                        return;
                    }

                    mIsLongPressInProgress = true;

                    // The border and padding mark the pressed cell; the touch listener below
                    // removes them on release.
                    mRootView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.recording_border));
                    mRootView.setPadding(padding, padding, padding, padding);

                    if (mGridActionListener != null && isValidPosition(getAdapterPosition() - 1)) {
                        mGridActionListener.onPhotoLongPress(mData.get(getAdapterPosition() - 1), getAdapterPosition());
                    }
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // A tap that ends a long press is not reported as a click.
                    if (!mIsLongPressInProgress && mGridActionListener != null && isValidPosition(getAdapterPosition() - 1)) {
                        mGridActionListener.onPhotoClick(mData.get(getAdapterPosition() - 1), getAdapterPosition());
                    }
                    return super.onSingleTapUp(e);
                }
            });

            // The gesture detector does not report the end of a long press, so this listener
            // passes each event to the detector and then checks itself for ACTION_UP or
            // ACTION_CANCEL.
            mRootView.setOnTouchListener((v, event) -> {
                int position = getAdapterPosition() - 1;
                boolean validPosition = isValidPosition(position);
                Media media = validPosition ? mData.get(position) : null;

                // For an invalid index or a media item with an empty id, the event is not consumed
                // and never reaches the detector, so such cells raise no tap or long press.
                if (media == null || StringUtils.isEmpty(media.getId())) {
                    return false;
                }

                gestureDetector.onTouchEvent(event);

                // On release after a long press, the highlight is undone and the listener is told
                // before the shared flag is cleared; the flag is cleared even when no listener is
                // set.
                if (mIsLongPressInProgress && (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL)) {
                    mRootView.setBackgroundColor(Color.TRANSPARENT);
                    mRootView.setPadding(0, 0, 0, 0);

                    if (mGridActionListener != null && validPosition) {
                        mGridActionListener.onPhotoLongPressReleased(mData.get(position), getAdapterPosition());
                    }

                    mIsLongPressInProgress = false;
                }
                // Consuming every event for a valid item, including ACTION_DOWN, keeps the rest of
                // the gesture coming to this view, which the detector needs in order to see the
                // full sequence.
                return true;
            });
        }

    }

    public class CoverViewHolder extends RecyclerView.ViewHolder {
        private final GridItemMediaCoverBinding mBinding;
        private final GestureDetector mGestureDetector;

        /**
         * Writes the expanded state back to the view model and shows the gradient overlay only
         * while the text is collapsed.
         */
        ExpandableTextView.OnExpandListener mExpandListener = new ExpandableTextView.OnExpandListener() {
            @Override
            public void onExpand(ExpandableTextView view) {
                mCoverViewModel.setDescriptionExpanded(true);
                mBinding.viewDescriptionGradient.setVisibility(View.GONE);
            }

            @Override
            public void onCollapse(ExpandableTextView view) {
                mCoverViewModel.setDescriptionExpanded(false);
                mBinding.viewDescriptionGradient.setVisibility(View.VISIBLE);
            }
        };

        public CoverViewHolder(GridItemMediaCoverBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            mBinding.textDescription.addOnExpandListener(mExpandListener);

            // A single tap calls onEnterDescriptionClick; bind attaches this detector only when
            // the description is empty.
            mGestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    if (mGridActionListener != null) {
                        mGridActionListener.onEnterDescriptionClick(mCoverViewModel);
                    }
                    return super.onSingleTapUp(e);
                }
            });

            // The cover image is half the screen height; for example, a 1920 px tall display gives
            // 960 px.
            ViewGroup.LayoutParams params = binding.imagePhoto.getLayoutParams();
            params.height = mContext.getResources().getDisplayMetrics().heightPixels / 2;
            binding.imagePhoto.setLayoutParams(params);
        }

        public void bind(CoverViewModel coverViewModel) {
            // The cast requires a StaggeredGridLayoutManager; the cover then spans every column
            // and wraps its content.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
            layoutParams.height = StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT;
            layoutParams.setFullSpan(true);
            itemView.setLayoutParams(layoutParams);

            mBinding.setCoverViewModel(coverViewModel);
            // Runs the pending bindings now rather than on the next frame, so the text, colors and
            // listeners set below are applied after them.
            mBinding.executePendingBindings();

            // Empty description: the owner sees the hint text, the text is greyed, the gradient is
            // hidden, and a tap opens description entry through the detector.
            if (TextUtils.isEmpty(coverViewModel.getDescription())) {
                if (coverViewModel.isOwnedByLoggedInUser()) {
                    mBinding.textDescription.setText(R.string.album_enter_description_hint);
                }

                mBinding.textDescription.setTextColor(ContextCompat.getColor(mContext, R.color.grey_text));
                mBinding.viewDescriptionGradient.setVisibility(View.INVISIBLE);
                mBinding.textDescription.setOnTouchListener((v, event) -> mGestureDetector.onTouchEvent(event));
                mBinding.textDescription.setClickable(true);

            } else {
                mBinding.textDescription.setTextColor(ContextCompat.getColor(mContext, R.color.regular_text_color));
                // A non-empty description drops the tap detector, then the expandable view is
                // brought in line with the view model's state. If both are already expanded,
                // nothing changes.
                mBinding.textDescription.setOnTouchListener(null);

                if (coverViewModel.isDescriptionExpanded() && !mBinding.textDescription.isExpanded()) {
                    mBinding.textDescription.expand();
                } else if (!coverViewModel.isDescriptionExpanded() && mBinding.textDescription.isExpanded()) {
                    mBinding.textDescription.collapse();
                } else if (!coverViewModel.isDescriptionExpanded() && !mBinding.textDescription.isExpanded()) {
                    // Both states are collapsed, so truncation can only be checked once layout has
                    // run. The listener removes itself so that it runs once for each bind.
                    mBinding.textDescription.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            mBinding.textDescription.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            Layout layout = mBinding.textDescription.getLayout();

                            if (layout == null || layout.getLineCount() <= 0) {
                                return;
                            }

                            // An ellipsis on the last visible line means the text is cut off, so
                            // the gradient is shown and a click toggles expansion; otherwise the
                            // gradient is hidden and clicks do nothing.
                            if (layout.getEllipsisCount(layout.getLineCount() - 1) > 0) {
                                mBinding.viewDescriptionGradient.setVisibility(View.VISIBLE);
                                mBinding.textDescription.setOnClickListener(view -> mBinding.textDescription.toggle());
                            } else {
                                mBinding.viewDescriptionGradient.setVisibility(View.INVISIBLE);
                                mBinding.textDescription.setOnClickListener(null);
                            }
                        }
                    });
                }
            }
        }
    }
}
