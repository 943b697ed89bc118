/*
 * Shows the photos of one feed entry as a RecyclerView list of square thumbnails and reports taps
 * to a listener. The adapter reads the media list from the parent FeedEntryViewModel on every
 * count and bind. Each PhotoViewHolder loads its image through the injected Glide instance. One
 * shared click listener maps a tapped view back to its Media through the view tag. Injection runs
 * in the constructor, before any holder is built, because each holder reads the photo metrics
 * service when it is created.
 */
package co.ixletro.joyapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ListItemFeedPhotoBinding;
import co.ixletro.joyapp.fragments.viewmodels.FeedEntryViewModel;
import co.ixletro.model.Media;
import co.ixletro.services.PhotoMetricsService;
import co.ixletro.utils.ResizedImageUrlBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import javax.inject.Inject;

public class FeedPhotoListAdapter extends RecyclerView.Adapter<FeedPhotoListAdapter.PhotoViewHolder> {

    /**
     * Shared by every row. The Media comes from the tag that bind sets, so a recycled view reports
     * the item it shows now. Taps are dropped while no listener is set.
     */
    View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            if (mPhotoClickedListener != null) {
                Media media = (Media)view.getTag();
                mPhotoClickedListener.onPhotoClicked(mParentModel, media);
            }
        }
    };

    FeedEntryViewModel mParentModel;
    OnPhotoClickedListener mPhotoClickedListener;
    @Inject  Glide mGlide;
    @Inject PhotoMetricsService mPhotoMetricsService;

    public FeedPhotoListAdapter(FeedEntryViewModel parentModel) {
        JoyApplication.getInstance().getApplicationComponent().inject(this);
        mParentModel = parentModel;
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        ListItemFeedPhotoBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_feed_photo, parent, false);
        return new PhotoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        holder.bind(mParentModel.getMediaList().get(position));
    }

    @Override
    public int getItemCount() {
        // A null media list counts as empty, so onBindViewHolder is never asked for a position in
        // it.
        return mParentModel.getMediaList() == null ? 0 : mParentModel.getMediaList().size();
    }

    public OnPhotoClickedListener getPhotoClickedListener() {
        return mPhotoClickedListener;
    }

    public void setPhotoClickedListener(OnPhotoClickedListener photoClickedListener) {
        mPhotoClickedListener = photoClickedListener;
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        ListItemFeedPhotoBinding mBinding;
        int thumbSize;

        public PhotoViewHolder(@NonNull ListItemFeedPhotoBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // Read once per holder. The x value is used for both width and height, so an x of 240
            // requests a 240 by 240 image.
            thumbSize = mPhotoMetricsService.getAlbumsListImageSize().x;
        }

        public void bind(Media media) {
            // Load photo
            if (media.getThumbnailUri() != null) {
                String best = ResizedImageUrlBuilder.getBestFitThumbnailUri(media);
                // Loads the best-fit URL at the square size and keeps only the fetched data in the
                // disk cache, not the resized result.
                mGlide.with(mBinding.getRoot().getContext().getApplicationContext())
                        .load(best)
                        .override(thumbSize, thumbSize)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(mBinding.photo);
            } else {
                // Clearing cancels any request still pending for this reused view, so an earlier
                // item's image cannot arrive after the drawable is emptied.
                mGlide.with(mBinding.getRoot().getContext().getApplicationContext()).clear(mBinding.photo);
                mBinding.photo.setImageDrawable(null);
            }
            mBinding.photo.setTag(media);
            mBinding.photo.setOnClickListener(mClickListener);
        }
    }

    public interface OnPhotoClickedListener {
        void onPhotoClicked(FeedEntryViewModel parent, Media media);
    }
}
