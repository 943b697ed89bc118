/*
 * Shows a grid that mixes section headers and photo thumbnails in one RecyclerView. Each
 * GalleryItem carries a type, and that type's ordinal is used as the RecyclerView view type.
 * onCreateViewHolder turns the view type back into the enum to pick a photo holder or a section
 * holder. Holders bind by position and cast the item there to the subclass they expect, so a PHOTO
 * item must be a GalleryPhoto and a SECTION item a GallerySection. Photo taps go to the optional
 * ItemClickListener, while section headers take no clicks.
 */
package co.ixletro.joyapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ListItemViewerPhotoBinding;
import co.ixletro.joyapp.databinding.ListItemViewerSectionBinding;
import co.ixletro.model.Media;
import co.ixletro.services.PhotoMetricsService;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import javax.inject.Inject;

public class PhotoViewerAdapter extends RecyclerView.Adapter<PhotoViewerAdapter.ViewHolder> {

    /**
     * Ordinals serve as view types, so reordering or adding constants changes the integers
     * RecyclerView receives.
     */
    public enum GalleryItemType {
        SECTION,
        PHOTO
    }

    /**
     * The type is set only through the constructor and has no setter, so an item's view type stays
     * fixed.
     */
    public static class GalleryItem {
        private GalleryItemType type;
        public GalleryItem(GalleryItemType type) {
            this.type = type;
        }

        public GalleryItemType getType() {
            return type;
        }
    }

    public static final class GallerySection extends GalleryItem {
        private String mText;

        public GallerySection(String text) {
            super(GalleryItemType.SECTION);
            mText = text;
        }

        public String getText() {
            return mText;
        }

        public void setText(String text) {
            mText = text;
        }
    }

    public static final class GalleryPhoto extends GalleryItem {
        private Media mMedia;

        public GalleryPhoto(Media media) {
            super(GalleryItemType.PHOTO);
            mMedia = media;
        }

        public Media getMedia() {
            return mMedia;
        }

        public void setMedia(Media media) {
            mMedia = media;
        }
    }

    public PhotoViewerAdapter(List<GalleryItem> data) {
        // Injection runs before mData is set and needs the application instance and its component
        // to exist already.
        JoyApplication.getInstance().getApplicationComponent().inject(this);
        mData = data;
    }

    @Inject
    Glide mGlide;

    @Inject
    PhotoMetricsService mPhotoMetricsService;

    private List<GalleryItem> mData;

    private ItemClickListener mItemClickListener;

    public interface ItemClickListener {
        public void onItemClicked(GalleryPhoto media, int position);
    }

    /**
     * A common base lets onBindViewHolder bind either kind without checking the type.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
        }

        public abstract void bind(int position);
    }

    public class PhotoViewHolder extends ViewHolder implements View.OnClickListener {

        private final ListItemViewerPhotoBinding mBinding;

        public PhotoViewHolder(ListItemViewerPhotoBinding binding) {
            super(binding);
            mBinding = binding;
            mBinding.getRoot().setOnClickListener(this);
        }

        /**
         * Thumbnails are decoded at 480 by 480 pixels regardless of the cell's measured size.
         */
        private final int mThumbSize = 480;

        @Override
        public void bind(int position) {
            Media media = ((GalleryPhoto)mData.get(position)).getMedia();

            // DATA caches the original fetched data on disk, and dontAnimate shows the loaded
            // thumbnail over the placeholder without a fade.
            Glide
                    .with(mBinding.imagePhoto.getContext())
                    .load(media.getThumbnailUri())
                    .placeholder(R.drawable.media_thumb_placeholder)
                    .override(mThumbSize, mThumbSize)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .dontAnimate()
                    .into(mBinding.imagePhoto);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                // The item is read at the holder's current adapter position, so the listener
                // receives whatever item occupies that slot now.
                mItemClickListener.onItemClicked(((GalleryPhoto)mData.get(getAdapterPosition())), getAdapterPosition());
            }
        }
    }

    public class SectionViewHolder extends ViewHolder {

        private final ListItemViewerSectionBinding mBinding;

        public SectionViewHolder(ListItemViewerSectionBinding binding) {
            super(binding);
            mBinding = binding;
        }

        @Override
        public void bind(int position) {
            GallerySection item = ((GallerySection) mData.get(position));
            mBinding.textSectionName.setText(item.getText());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // For example, a GallerySection yields view type 0 and a GalleryPhoto yields 1;
        // values()[1] is PHOTO, so the photo layout is inflated.
        if (GalleryItemType.values()[viewType] == GalleryItemType.PHOTO) {
            ListItemViewerPhotoBinding binding = DataBindingUtil
                    .inflate(inflater, R.layout.list_item_viewer_photo, parent, false);
            return new PhotoViewHolder(binding);
        } else if (GalleryItemType.values()[viewType] == GalleryItemType.SECTION) {
            ListItemViewerSectionBinding binding = DataBindingUtil.inflate(inflater, R.layout.list_item_viewer_section, parent, false);
            // Replaces the inflated layout params with GridLayoutManager params of full width and
            // wrapping height.
            GridLayoutManager.LayoutParams param = new GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            binding.getRoot().setLayoutParams(param);
            return new SectionViewHolder(binding);
        }

        // Reached only if the enum gains a constant other than PHOTO or SECTION.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType().ordinal();
    }

    /**
     * Returns the stored item as a GalleryItem; a position outside zero to getItemCount() minus
     * one throws from the list.
     */
    public GalleryItem getItem(int position) {
        return mData.get(position);
    }


    public void setItemClickListener(final ItemClickListener listener) {
        mItemClickListener = listener;
    }
}
