/*
 * Shows a list of users as face thumbnails and reports the tapped user to an optional listener.
 * The constructor injects Glide and the metrics service before any holder can exist, which matters
 * because each holder reads its thumbnail size from the metrics service when created. Binding
 * loads the user's avatar at that size, or clears the image when there is none.
 */
package co.ixletro.joyapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ListItemSearchFaceBinding;
import co.ixletro.model.User;
import co.ixletro.services.PhotoMetricsService;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import javax.inject.Inject;

public class FacesListAdapter extends RecyclerView.Adapter<FacesListAdapter.PhotoViewHolder> {

    private final List<User> mData;
    private OnItemClickListener mOnItemClickListener;

    @Inject
    Glide mGlide;

    @Inject
    PhotoMetricsService mPhotoMetricsService;

    public FacesListAdapter(List<User> data) {
        mData = data;
        JoyApplication.getInstance().getApplicationComponent().inject(this);
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ListItemSearchFaceBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.list_item_search_face,
                parent,
                false);
        return new PhotoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        holder.bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClicked(User user);
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        int thumbSize;
        ListItemSearchFaceBinding mBinding;

        public PhotoViewHolder(ListItemSearchFaceBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // The x value of the album list image size is used for both width and height, giving
            // square thumbnails. It is read once per holder, not per bind.
            thumbSize = mPhotoMetricsService.getAlbumsListImageSize().x;

            itemView.setOnClickListener(v -> {
                final int adapterPosition = getAdapterPosition();
                // The position is checked at click time; clicks while it is NO_POSITION, as during
                // a layout change, are ignored.
                if (mOnItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClicked(mData.get(adapterPosition));
                }
            });
        }

        public void bind(User model) {
            if (model.getAvatarUri() != null) {
                // Loads at the square size and caches the fetched source data on disk, so later
                // loads can decode from disk instead of fetching again.
                mGlide.with(mBinding.getRoot().getContext())
                        .load(model.getAvatarUri())
                        .override(thumbSize, thumbSize)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(mBinding.photo);
            } else {
                // Without an avatar the pending request is cancelled and the image cleared, so a
                // recycled row can neither keep nor later receive the previous user's photo.
                mGlide.with(mBinding.getRoot().getContext()).clear(mBinding.photo);
                mBinding.photo.setImageDrawable(null);
            }
        }
    }
}
