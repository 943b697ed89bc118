/*
 * Adapts the items of a GalleryModel into a RecyclerView grid, turning each item's type into one
 * of six view types and binding photos, videos, section headers, folders and description rows from
 * the model by position. Taps, long presses and section or folder buttons travel from the views
 * back through their holders, which are stored as view tags. From there they become selection
 * toggles on the model items and then calls to the registered section and folder listeners. Edit
 * mode and the long-press flag are adapter-wide state read by every holder. A loading row can be
 * appended after the last model item with setIsLoading, which raises the item count by one.
 */
package co.ixletro.joyapp.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import co.ixletro.glide.DropboxThumbnailLoader;
import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.views.SelectableImageView;
import co.ixletro.photopicker.model.GalleryItem;
import co.ixletro.photopicker.model.GalleryItemDescription;
import co.ixletro.photopicker.model.GalleryItemFolder;
import co.ixletro.photopicker.model.GalleryItemMedia;
import co.ixletro.photopicker.model.GalleryItemPhoto;
import co.ixletro.photopicker.model.GalleryItemSection;
import co.ixletro.photopicker.model.GalleryItemVideo;
import co.ixletro.photopicker.model.GalleryModel;
import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.services.mediaproviders.DropboxProvider;
import co.ixletro.utils.DateUtils;
import co.ixletro.utils.StringUtils;
import co.ixletro.views.JoyButton;
import co.ixletro.views.JoyCheckBox;
import co.ixletro.views.JoyTextView;
import co.ixletro.views.JoyVerticalGradientView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Provides the views for the items of a {@link GalleryModel}: photos, videos, sections,
 * folders, descriptions and an optional loading indicator at the end of the list.
 */
public class PhotoPickerAdapter extends RecyclerView.Adapter<PhotoPickerAdapter.ViewHolder> {
    private static final String TAG = "PhotoPickerAdapter";

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; each value must stay distinct, and any value not matched in
     * onCreateViewHolder is inflated as the loading indicator.
     */
    public static final int ITEM_TYPE_PHOTO = 1;
    public static final int ITEM_TYPE_SECTION = 2;
    public static final int ITEM_TYPE_LOADING_INDICATOR = 3;
    public static final int ITEM_TYPE_VIDEO = 4;
    public static final int ITEM_TYPE_FOLDER = 5;
    public static final int ITEM_TYPE_DESCRIPTION = 6;

    /**
     * Filled by the application component injection in the constructor, so both stay null until
     * that call returns.
     */
    @Inject
    EventBus mEventBus;
    @Inject
    Glide mGlide;

    /**
     * Both listeners may stay null; every call site checks for null before calling them.
     */
    OnSectionSelectListener mSectionSelectListener = null;
    OnFolderSelectListener mFolderSelectListener = null;

    private Context mContext;
    private GalleryModel mModel;
    private boolean mIsLoading;
    /**
     * One flag for the whole adapter, not one per holder: once any photo or video row reports a
     * long press, further long presses and single taps on every row are ignored until that row's
     * touch listener sees ACTION_UP or ACTION_CANCEL.
     */
    private boolean mIsLongPressInProgress;
    private boolean mIsInEditMode;
    /**
     * Index of the loading row, captured as the model size when loading starts and reused to
     * notify its removal.
     */
    private int mLoadingIndicatorPosition;

    /**
     * Neither edit-mode setter notifies the adapter, so rows already bound keep their old alpha
     * and checkbox visibility until they are rebound.
     */
    public void setIsInEditMode(boolean isInEditMode) {
        mIsInEditMode = isInEditMode;
    }

    public boolean isInEditMode() {
        return mIsInEditMode;
    }

    public void setInEditMode(boolean inEditMode) {
        mIsInEditMode = inEditMode;
    }

    /**
     * No code in this adapter sets a section's selected flag, so onSectionSelectionToggled is
     * where a section's select-all state has to change; handleSectionActionButtonClicked reads
     * isSelected back right after calling it.
     */
    public interface OnSectionSelectListener {
        void onSectionSelectionToggled(GalleryItemSection sectionInfo);
        void onItemSelectionChanged(GalleryItemMedia selectedItem);
        /**
         * Sent instead of onItemSelectionChanged when a tapped photo or video reports it is not
         * selectable; its selection is left unchanged.
         */
        void onItemSelectionDenied(GalleryItemMedia deniedItem);
        /**
         * The position passed is the holder's adapter position when the long press fires; the
         * released call passes the position at the moment of release.
         */
        void onItemLongPressed(GalleryItemMedia item, int position);
        void onItemLongPressedReleased(GalleryItemMedia item, int position);
    }

    public interface OnFolderSelectListener {
        void onFolderSelected(GalleryItemFolder folder);
    }

    /**
     * Injection runs first because the bind methods use mGlide. The model is kept by reference, so
     * changes to its item list appear only in rows bound after the change unless the caller
     * notifies the adapter.
     */
    public PhotoPickerAdapter(Context context, GalleryModel galleryModel) {
        JoyApplication.getInstance().getApplicationComponent().inject(this);
        mContext = context;
        mModel = galleryModel;
    }

    public OnSectionSelectListener getSectionSelectListener() {
        return mSectionSelectListener;
    }

    public void setSectionSelectListener(OnSectionSelectListener sectionSelectListener) {
        mSectionSelectListener = sectionSelectListener;
    }

    public void setFolderSelectListener(OnFolderSelectListener folderSelectListener) {
        mFolderSelectListener = folderSelectListener;
    }

    /**
     * Each click listener recovers its holder from the clicked view's tag, set in
     * onCreateViewHolder, so a listener must only be attached to a view tagged with the matching
     * holder type.
     */
    private View.OnClickListener mPhotoClickListener = view -> {
        PhotoViewHolder holder = (PhotoViewHolder)view.getTag();
        toggleItemSelection(holder);
    };

    private View.OnClickListener mVideoClickListener = view -> {
        VideoViewHolder holder = (VideoViewHolder) view.getTag();
        toggleVideoSelection(holder);
    };

    /**
     * Attached to the select-all button, not the row, which is why the button carries its own
     * holder tag.
     */
    private View.OnClickListener mSectionClickListener = view -> {
        SectionViewHolder holder = (SectionViewHolder)view.getTag();
        handleSectionActionButtonClicked(holder);
    };

    /**
     * Attached to the whole folder row; the row's tag from onCreateViewHolder supplies the holder.
     */
    private View.OnClickListener mFolderListener = view -> {
        FolderViewHolder holder = (FolderViewHolder) view.getTag();
        handleFolderActionButtonClicked(holder);
    };

    /**
     * In edit mode the checkbox state is read before it is flipped, so the folder gets the new
     * value: a checked box sets selected to false and then unchecks. Outside edit mode the
     * selection is left alone. In both cases the folder listener is told, so in edit mode one tap
     * both toggles and reports.
     */
    private void handleFolderActionButtonClicked(FolderViewHolder viewHolder) {
        GalleryItemFolder galleryFolder = (GalleryItemFolder) viewHolder.item;
        if (mIsInEditMode) {
            galleryFolder.setSelected(!viewHolder.mCheckBox.isChecked());
            viewHolder.mCheckBox.setChecked(!viewHolder.mCheckBox.isChecked());
        }
        if (null != mFolderSelectListener) {
            mFolderSelectListener.onFolderSelected(galleryFolder);
        }
    }

    /**
     * The label is refreshed after the listener call because the listener is what changes the
     * section's selection; with no listener the label just restates the current state.
     */
    private void handleSectionActionButtonClicked(SectionViewHolder viewHolder) {
        GalleryItemSection galleryItemSection = (GalleryItemSection) viewHolder.item;
        if (null != mSectionSelectListener) {
            mSectionSelectListener.onSectionSelectionToggled(galleryItemSection);
        }
        viewHolder.selectButton.setText(galleryItemSection.isSelected() ? R.string.deselect_all_button_label : R.string.select_all_button_label);
    }

    /**
     * Only a selectable photo flips its state, and then the border, overlay and listener all
     * follow the new value. Example: a selected, selectable photo becomes unselected, its border
     * goes GONE and onItemSelectionChanged receives it. An unselectable photo keeps its state and
     * the listener gets onItemSelectionDenied instead.
     */
    private void toggleItemSelection(PhotoViewHolder viewHolder) {
        GalleryItemPhoto galleryItemPhoto = (GalleryItemPhoto)viewHolder.item;

        if (galleryItemPhoto.isSelectable()) {
            galleryItemPhoto.setSelected(!galleryItemPhoto.isSelected());
            viewHolder.selectionBorder.setVisibility(galleryItemPhoto.isSelected() ? View.VISIBLE : View.GONE);
            viewHolder.image.setSelected(galleryItemPhoto.isSelected());
            if (null != mSectionSelectListener) {
                mSectionSelectListener.onItemSelectionChanged(galleryItemPhoto);
            }
        } else {
            if (null != mSectionSelectListener) {
                mSectionSelectListener.onItemSelectionDenied(galleryItemPhoto);
            }
        }
    }

    /**
     * Same flow as toggleItemSelection, for video rows.
     */
    private void toggleVideoSelection(VideoViewHolder viewHolder) {
        GalleryItemVideo galleryItemVideo = (GalleryItemVideo)viewHolder.item;

        if (galleryItemVideo.isSelectable()) {
            galleryItemVideo.setSelected(!galleryItemVideo.isSelected());
            viewHolder.selectionBorder.setVisibility(galleryItemVideo.isSelected() ? View.VISIBLE : View.GONE);
            viewHolder.image.setSelected(galleryItemVideo.isSelected());
            if (null != mSectionSelectListener) {
                mSectionSelectListener.onItemSelectionChanged(galleryItemVideo);
            }
        } else {
            if (null != mSectionSelectListener) {
                mSectionSelectListener.onItemSelectionDenied(galleryItemVideo);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder;
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == ITEM_TYPE_PHOTO) {
            view = inflater.inflate(R.layout.picker_list_item, parent, false);
            viewHolder = new PhotoViewHolder(view);
        } else if (viewType == ITEM_TYPE_VIDEO) {
            view = inflater.inflate(R.layout.picker_list_video_item, parent, false);
            viewHolder = new VideoViewHolder(view);
            view.setOnClickListener(mVideoClickListener);
        } else if (viewType == ITEM_TYPE_SECTION) {
            // Full span makes section, folder, description and loading rows stretch across every
            // column of the StaggeredGridLayoutManager; photo and video rows get no full span, so
            // each fills a single column.
            StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setFullSpan(true);
            view = inflater.inflate(R.layout.picker_list_section, parent, false);
            view.setLayoutParams(lp);
            viewHolder = new SectionViewHolder(view);
            // The button gets the holder as its own tag because mSectionClickListener reads the
            // tag of the view that was clicked, which is the button.
            view.findViewById(R.id.select_all_button).setOnClickListener(mSectionClickListener);
            view.findViewById(R.id.select_all_button).setTag(viewHolder);
        } else if (viewType == ITEM_TYPE_FOLDER) {
            StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setFullSpan(true);
            view = inflater.inflate(R.layout.picker_list_folder, parent, false);
            view.setLayoutParams(lp);
            viewHolder = new FolderViewHolder(view);
            view.setOnClickListener(mFolderListener);
            view.findViewById(R.id.text_folder_name).setTag(viewHolder);
        } else if (viewType == ITEM_TYPE_DESCRIPTION) {
            StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setFullSpan(true);
            view = inflater.inflate(R.layout.picker_list_description, parent, false);
            view.setLayoutParams(lp);
            viewHolder = new DescriptionViewHolder(view);
            view.findViewById(R.id.text_description).setTag(viewHolder);
        } else {
            StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setFullSpan(true);
            view = inflater.inflate(R.layout.picker_list_loading_indicator, parent, false);
            view.setLayoutParams(lp);
            viewHolder = new ViewHolder(view);
        }
        view.setTag(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Dispatches on the type for the position; a loading row matches no branch and is left as
        // inflated, so it has no bind step.
        if (getItemViewType(position) == ITEM_TYPE_PHOTO) {
            ((PhotoViewHolder)holder).bind(position);
        } else if (getItemViewType(position) == ITEM_TYPE_VIDEO) {
            ((VideoViewHolder) holder).bind(position);
        } else if (getItemViewType(position) == ITEM_TYPE_SECTION) {
            ((SectionViewHolder) holder).bind(position);
        } else if (getItemViewType(position) == ITEM_TYPE_FOLDER) {
            ((FolderViewHolder) holder).bind(position);
        } else if (getItemViewType(position) == ITEM_TYPE_DESCRIPTION) {
            ((DescriptionViewHolder) holder).bind(position);
        }
    }

    @Override
    public int getItemCount() {
        // The loading row adds one to the model size. Example: 20 model items while loading gives
        // 21 rows, the last one at position 20.
        if (!mIsLoading) {
            return (int) mModel.getGalleryItems().size();
        } else {
            return mModel.getGalleryItems().size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // This check must come before the list lookup because the loading position was the model
        // size when loading started, one past the last item at that moment. Any item type not
        // matched by the switch, SECTION included, falls through to ITEM_TYPE_SECTION.
        if (mIsLoading && position == mLoadingIndicatorPosition) {
            return ITEM_TYPE_LOADING_INDICATOR;
        }

        GalleryItem.GalleryItemType type = mModel.getGalleryItems().get(position).getType();
        switch (type) {
            case PHOTO:
                return ITEM_TYPE_PHOTO;
            case VIDEO:
                return ITEM_TYPE_VIDEO;
            case FOLDER:
                return ITEM_TYPE_FOLDER;
            case DESCRIPTION:
                return ITEM_TYPE_DESCRIPTION;
        }
        return ITEM_TYPE_SECTION;
    }

    /**
     * Returns null for the loading row or any position at or past the model size, so callers can
     * ask about that position without indexing past the list.
     */
    public GalleryItem getItem(int position) {
        if (position < mModel.getGalleryItems().size()) {
            return mModel.getGalleryItems().get(position);
        }
        return null;
    }

    /**
     * Repeated calls with the same value return early, so the loading row is inserted or removed
     * at most once per change. Starting places the row after the current last item; stopping
     * removes it at the position saved when loading started.
     */
    public void setIsLoading(boolean isLoading) {
        if(mIsLoading == isLoading) {
            return;
        }

        mIsLoading = isLoading;
        if(mIsLoading) {
            mLoadingIndicatorPosition = mModel.getGalleryItems().size();
            notifyItemInserted(mLoadingIndicatorPosition);
        }
        else {
            notifyItemRemoved(mLoadingIndicatorPosition);
        }
    }

    /**
     * Base holder. Each subclass's bind sets item, and the click handlers cast it back to a model
     * type; it stays null for the loading row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        GalleryItem item;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class PhotoViewHolder extends ViewHolder {
        /**
         * image carries the selected overlay; selectionBorder is visible only while the item is
         * selected.
         */
        SelectableImageView image;
        FrameLayout selectionBorder;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            image.setSelectedColorOverlay(0x50000000);
            selectionBorder = itemView.findViewById(R.id.selection_border);
            addLongPress();
        }

        /**
         * Shows the model item at the given position. The selection border and overlay follow the
         * item's state, and the item's sequence number is set to this position on every bind. The
         * thumbnail URI is preferred and the full photo URI is the fallback; when both are empty
         * the placeholder is set directly and no image request is made.
         */
        public void bind(int position) {
            GalleryItemPhoto galleryItem = (GalleryItemPhoto) mModel.getGalleryItems().get(position);
            selectionBorder.setVisibility(galleryItem.isSelected() ? View.VISIBLE : View.GONE);
            image.setSelected(galleryItem.isSelected());
            galleryItem.setSequenceNumber(position);
            String urlString = !TextUtils.isEmpty(galleryItem.getThumbnailPhotoUri()) ? galleryItem.getThumbnailPhotoUri() : galleryItem.getPhotoUri();

            if(!TextUtils.isEmpty(urlString)) {
                // Dropbox thumbnails go through the dedicated Dropbox loader
                Object model = mModel.getSourceType() == PhotoSource.SourceType.DROPBOX
                        ? new DropboxThumbnailLoader.DropboxModel(galleryItem.getThumbnailPhotoUri(), DropboxProvider.LARGE_THUMB_SIZE)
                        : urlString;
                // Loads with the same placeholder while loading and on error, caches with
                // DiskCacheStrategy.ALL and shows the result without animation.
                mGlide.with(mContext)
                        .load(model)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.media_thumb_placeholder)
                        .error(ContextCompat.getDrawable(mContext, R.drawable.media_thumb_placeholder))
                        .dontAnimate()
                        .dontTransform()
                        .into(image);
            } else {
                image.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.media_thumb_placeholder));
            }
            // Dims the thumbnail to half opacity when the adapter is in edit mode or the item
            // cannot be selected; otherwise it is fully opaque.
            image.setAlpha(mIsInEditMode || !galleryItem.isSelectable() ? .5f : 1f);
            // The tap handlers read item to find the model item for this row.
            item = galleryItem;
        }

        /**
         * Builds a GestureDetector for long presses and single taps and feeds it every touch on
         * the row. A long press fires only if no other long press is active, and then passes the
         * model item at the holder's current adapter position to the listener.
         */
        private void addLongPress() {
            final GestureDetector gd = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent e) {
                    super.onLongPress(e);
                    if (!mIsLongPressInProgress) {
                        mIsLongPressInProgress = true;
                        if (null != mSectionSelectListener) {
                            mSectionSelectListener.onItemLongPressed((GalleryItemMedia)mModel.getGalleryItems().get(getAdapterPosition()), getAdapterPosition());
                        }
                    }
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // A tap toggles selection only outside edit mode and when no long press is in
                    // progress, so lifting the finger after a long press never toggles.
                    if (!mIsLongPressInProgress && !mIsInEditMode) {
                        ViewHolder vh = (ViewHolder) itemView.getTag();
                        toggleItemSelection((PhotoViewHolder) vh);
                    }
                    return super.onSingleTapUp(e);
                }
            });
            itemView.setOnTouchListener((View v, MotionEvent event) -> {
                gd.onTouchEvent(event);
                // The detector gets the event before the flag is cleared, so the tap handler still
                // sees the long press on the releasing ACTION_UP. The release callback fires once
                // per long press because the flag is reset right after it.
                if (mIsLongPressInProgress && (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL)) {
                    if (null != mSectionSelectListener) {
                        mSectionSelectListener.onItemLongPressedReleased((GalleryItemMedia)mModel.getGalleryItems().get(getAdapterPosition()), getAdapterPosition());
                    }
                    mIsLongPressInProgress = false;
                }
                // Returning true claims the whole gesture for this listener, so the detector, not
                // the view's own click handling, decides what a tap does.
                return true;
            });
        }
    }

    /**
     * Adds a duration label, a marker image and a gradient view to the photo row's image and
     * selection border.
     */
    public class VideoViewHolder extends ViewHolder {
        SelectableImageView image;
        FrameLayout selectionBorder;
        JoyTextView textDuration;
        ImageView imageMarker;
        JoyVerticalGradientView viewGradient;

        public VideoViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            image.setSelectedColorOverlay(0x50000000);
            selectionBorder = itemView.findViewById(R.id.selection_border);
            textDuration = itemView.findViewById(R.id.text_duration);
            imageMarker = itemView.findViewById(R.id.image_marker);
            viewGradient = itemView.findViewById(R.id.view_gradient);
            addLongPress();
        }

        /**
         * Binds like PhotoViewHolder.bind, but without the disk cache setting and dontTransform.
         * The duration text is shown only for a duration above zero, while the marker and gradient
         * are always made visible.
         */
        public void bind(int position) {
            GalleryItemVideo galleryItem = (GalleryItemVideo) mModel.getGalleryItems().get(position);
            selectionBorder.setVisibility(galleryItem.isSelected() ? View.VISIBLE : View.GONE);
            image.setSelected(galleryItem.isSelected());
            galleryItem.setSequenceNumber(position);
            String urlString = !TextUtils.isEmpty(galleryItem.getThumbnailPhotoUri()) ? galleryItem.getThumbnailPhotoUri() : galleryItem.getPhotoUri();

            if(!TextUtils.isEmpty(urlString)) {
                // Dropbox thumbnails go through the dedicated Dropbox loader
                Object model = mModel.getSourceType() == PhotoSource.SourceType.DROPBOX
                        ? new DropboxThumbnailLoader.DropboxModel(galleryItem.getThumbnailPhotoUri(), DropboxProvider.LARGE_THUMB_SIZE)
                        : urlString;
                mGlide.with(mContext)
                        .load(model)
                        .placeholder(R.drawable.media_thumb_placeholder)
                        .error(ContextCompat.getDrawable(mContext, R.drawable.media_thumb_placeholder))
                        .centerCrop()
                        .dontAnimate()
                        .into(image);
            }
            else {
                image.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.media_thumb_placeholder));
            }
            item = galleryItem;
            textDuration.setText(DateUtils.formatMinutesAndSeconds(galleryItem.getDuration()));
            textDuration.setVisibility(galleryItem.getDuration() > 0 ? View.VISIBLE : View.GONE);
            imageMarker.setVisibility(View.VISIBLE);
            viewGradient.setVisibility(View.VISIBLE);
            image.setAlpha(mIsInEditMode || !galleryItem.isSelectable() ? .5f : 1f);
        }

        /**
         * Same gesture handling as the photo row, except that a tap calls toggleVideoSelection.
         */
        private void addLongPress() {
            final GestureDetector gd = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent e) {
                    super.onLongPress(e);
                    if (!mIsLongPressInProgress) {
                        mIsLongPressInProgress = true;
                        if (null != mSectionSelectListener) {
                            mSectionSelectListener.onItemLongPressed((GalleryItemMedia)mModel.getGalleryItems().get(getAdapterPosition()), getAdapterPosition());
                        }
                    }
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    if (!mIsLongPressInProgress && !mIsInEditMode) {
                        ViewHolder vh = (ViewHolder) itemView.getTag();
                        toggleVideoSelection((VideoViewHolder) vh);
                    }
                    return super.onSingleTapUp(e);
                }
            });
            itemView.setOnTouchListener((View v, MotionEvent event) -> {
                gd.onTouchEvent(event);
                if (mIsLongPressInProgress && (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL)) {
                    if (null != mSectionSelectListener) {
                        mSectionSelectListener.onItemLongPressedReleased((GalleryItemMedia)mModel.getGalleryItems().get(getAdapterPosition()), getAdapterPosition());
                    }
                    mIsLongPressInProgress = false;
                }
                return true;
            });
        }
    }

    public class SectionViewHolder extends ViewHolder {
        JoyTextView sectionName;
        JoyButton selectButton;

        public SectionViewHolder(View itemView) {
            super(itemView);
            sectionName = (JoyTextView) itemView.findViewById(R.id.section_name);
            selectButton = (JoyButton) itemView.findViewById(R.id.select_all_button);
        }

        /**
         * The label and button text follow the section's selected state. The separator branch
         * below sets visibility and top padding in both directions because a recycled holder may
         * have shown the other kind of section before.
         */
        public void bind(int position) {
            GalleryItemSection sectionInfo = (GalleryItemSection) mModel.getGalleryItems().get(position);
            sectionName.setText(sectionInfo.getSectionName());
            selectButton.setText(sectionInfo.isSelected() ? R.string.deselect_all_button_label : R.string.select_all_button_label);
            selectButton.setVisibility(sectionInfo.isDisplayToggleButton() ? View.VISIBLE : View.INVISIBLE);
            item = sectionInfo;

            // A FAKE_SECTION_ID hides the name and the button and drops the top padding, so it
            // acts as a bare separator.
            if(sectionInfo.getSectionId() == GalleryItemSection.FAKE_SECTION_ID){
                sectionName.setVisibility(View.GONE);
                selectButton.setVisibility(View.GONE);
                itemView.setPadding(itemView.getPaddingLeft(), 0, itemView.getPaddingRight(), itemView.getPaddingBottom());
            }
            else {
                sectionName.setVisibility(View.VISIBLE);
                selectButton.setVisibility(View.VISIBLE);
                itemView.setPadding(itemView.getPaddingLeft(), mContext.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), itemView.getPaddingRight(), itemView.getPaddingBottom());
            }
        }
    }

    public class FolderViewHolder extends ViewHolder {
        JoyTextView folderName;
        JoyTextView folderCountText;
        ImageView folderIcon;
        ImageView coverPhoto;
        JoyCheckBox mCheckBox;
        View viewDivider;

        public FolderViewHolder(View itemView) {
            super(itemView);
            mCheckBox = (JoyCheckBox)itemView.findViewById(R.id.checkbox);
            folderName = itemView.findViewById(R.id.text_folder_name);
            coverPhoto = itemView.findViewById(R.id.image_cover);
            folderIcon = itemView.findViewById(R.id.icon_folder);
            folderCountText = itemView.findViewById(R.id.text_folder_count);
            viewDivider = itemView.findViewById(R.id.view_divider);

            // The checkbox is made non-clickable so every tap goes to the row listener, which
            // keeps the folder's selected flag and the box in step.
            mCheckBox.setClickable(false);
        }

        public void bind(int position) {
            GalleryItemFolder folder = (GalleryItemFolder) mModel.getGalleryItems().get(position);
            folderName.setText(folder.getFolderName());
            folderCountText.setText(String.valueOf(folder.getCount()));
            folderCountText.setVisibility(folder.getCount() > 0 ? View.VISIBLE : View.GONE);
            // Outside edit mode the checkbox is GONE. In edit mode a selectable folder shows it,
            // and an unselectable one gets INVISIBLE, which keeps its space so the rows stay
            // aligned.
            mCheckBox.setVisibility(mIsInEditMode ? (folder.isSelectable() ? View.VISIBLE : View.INVISIBLE) : View.GONE);
            mCheckBox.setChecked(folder.isSelected());
            viewDivider.setVisibility(folder.isHideDivider() ? View.GONE : View.VISIBLE);
            item = folder;

            if(!StringUtils.isEmpty(folder.getThumbnail())) {
                folderIcon.setVisibility(View.GONE);
                coverPhoto.setVisibility(View.VISIBLE);
                // Decodes the cover as a bitmap, center-cropped, with the same placeholder used
                // while loading and on error.
                mGlide.with(mContext)
                        .asBitmap()
                        .load(folder.getThumbnail())
                        .centerCrop()
                        .placeholder(R.drawable.media_thumb_placeholder)
                        .error(ContextCompat.getDrawable(mContext, R.drawable.media_thumb_placeholder))
                        .dontAnimate()
                        .into(coverPhoto);
            } else {
                // Clearing the cover view cancels any request left from an earlier bind of this
                // recycled holder, so an old cover cannot appear after the folder icon is shown.
                mGlide.with(mContext).clear(coverPhoto);
                folderIcon.setVisibility(View.VISIBLE);
                coverPhoto.setVisibility(View.GONE);
            }
        }
    }

    public class DescriptionViewHolder extends ViewHolder {
        JoyTextView mDescription;

        public DescriptionViewHolder(View itemView) {
            super(itemView);
            mDescription = itemView.findViewById(R.id.text_description);
        }

        /**
         * The folder-only string takes just the folder count; the other string takes the folder
         * count and then the file count, which is passed as text.
         */
        public void bind(int position) {
            GalleryItemDescription description = (GalleryItemDescription) mModel.getGalleryItems().get(position);
            item = description;
            if(description.isFolderDataOnly()){
                mDescription.setText(mContext.getString(R.string.photo_picker_folders_description, description.getFolderCount()));
            } else {
                mDescription.setText(mContext.getString(R.string.photo_picker_content_description, description.getFolderCount(), String.valueOf(description.getFileCount())));
            }
        }
    }
}
