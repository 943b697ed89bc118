/*
 * Shows a single list that mixes section headers and media source rows, driven by a list of Item
 * objects whose ItemType ordinal serves as the RecyclerView view type. onCreateViewHolder turns
 * that ordinal back into an ItemType to pick a holder, and each holder's bind reads its own entry
 * from mData and casts it to the matching subclass. Provider rows show either the camera roll's
 * media count or a connect label, based on MediaProvidersController, and taps hand the row's
 * ProviderItem to the ItemClickListener.
 */
package co.ixletro.joyapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ListItemMediaProviderBinding;
import co.ixletro.joyapp.databinding.ListItemViewerSectionBinding;
import co.ixletro.joyapp.fragments.controllers.MediaProvidersController;
import co.ixletro.photopicker.model.SourceFolder;
import co.ixletro.photopicker.sources.PhotoSource;

import com.bumptech.glide.Glide;

import java.util.List;

import javax.inject.Inject;

public class MediaProviderAdapter extends RecyclerView.Adapter<MediaProviderAdapter.ViewHolder> {

    @Inject
    MediaProvidersController mMediaProvidersController;
    @Inject
    Context mContext;
    @Inject
    Glide mGlide;

    /**
     * Kept as passed, not copied. Each entry's type must match its class, SECTION for a
     * SectionItem and PROVIDER for a ProviderItem, or the casts in bind and onClick fail.
     */
    private List<Item> mData;
    private ItemClickListener mItemClickListener;

    public MediaProviderAdapter(List<Item> data) {
        JoyApplication.getInstance().getApplicationComponent().inject(this);
        mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater  = LayoutInflater.from(parent.getContext());

        // values()[viewType] inverts getItemViewType, which returns the ordinal: 0 gives SECTION
        // and 1 gives PROVIDER.
        if (ItemType.values()[viewType] == ItemType.PROVIDER) {
            ListItemMediaProviderBinding binding = DataBindingUtil.inflate(inflater, R.layout.list_item_media_provider,
                    parent, false);
            return new ProviderViewHolder(binding);
        } else if (ItemType.values()[viewType] == ItemType.SECTION) {
            ListItemViewerSectionBinding binding = DataBindingUtil.inflate(inflater, R.layout.list_item_viewer_section,
                    parent, false);
            // Section headers get full-width, content-height layout params when they are created.
            GridLayoutManager.LayoutParams layoutParams = new GridLayoutManager.LayoutParams(GridLayoutManager.LayoutParams.MATCH_PARENT,
                    GridLayoutManager.LayoutParams.WRAP_CONTENT);
            binding.getRoot().setLayoutParams(layoutParams);
            return new SectionViewHolder(binding);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each holder reads its own item from mData by position, so binding needs no type check
        // here.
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

    public Item getItem(int position) {
        return mData.get(position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClicked(MediaProviderAdapter.ProviderItem item, int adapterPosition);
    }

    /**
     * Common base type so that onBindViewHolder can call bind without knowing which kind of row it
     * has.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
        }

        public abstract void bind(int pos);
    }

    public class ProviderViewHolder extends MediaProviderAdapter.ViewHolder
            implements View.OnClickListener {

        private final ListItemMediaProviderBinding mBinding;

        public ProviderViewHolder(ListItemMediaProviderBinding binding) {
            super(binding);
            mBinding = binding;

            mBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void bind(int position) {
            ProviderItem item = (ProviderItem) mData.get(position);
            mBinding.textName.setText(item.getSourceFolder().getFolderDisplayName());
            // An icon resource id of 0 means no icon, and the drawable is cleared so a recycled
            // row does not keep its old icon.
            mBinding.icon.setImageDrawable(item.getSourceFolder().getIconResId() != 0 ? ContextCompat.getDrawable(
                    mContext, item.getSourceFolder().getIconResId()) : null);
            mBinding.viewDivider.setVisibility(item.isHideDivider() ? View.INVISIBLE : View.VISIBLE);

            // The camera roll shows its media count (42 becomes "42"). Other sources show the
            // connect label only when the controller reports them as not connected; otherwise a
            // null text clears the label.
            if (item.getSourceFolder().getSourceType() == PhotoSource.SourceType.CAMERA_ROLL) {
                mBinding.textLabel.setText(String.valueOf(item.getSourceFolder().getMediaCount()));
            } else {
                mBinding.textLabel.setText(!mMediaProvidersController.isConnected(item.getSourceFolder().getSourceType()) ? mContext.getString(R.string.connect) : null);
            }
        }

        @Override
        public void onClick(View v) {
            // Skips clicks while the holder has no adapter position, which would otherwise index
            // the list with -1.
            if (mItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mItemClickListener.onItemClicked((ProviderItem) mData.get(getAdapterPosition()), getAdapterPosition());
            }
        }
    }

    public class SectionViewHolder extends MediaProviderAdapter.ViewHolder {
        private final ListItemViewerSectionBinding mBinding;

        public SectionViewHolder(ListItemViewerSectionBinding binding) {
            super(binding);
            mBinding = binding;
        }

        @Override
        public void bind(int position) {
            SectionItem item = (SectionItem) mData.get(position);
            mBinding.textSectionName.setText(item.getText());
        }
    }

    /**
     * Declaration order sets the view type numbers, SECTION = 0 and PROVIDER = 1, which
     * onCreateViewHolder relies on.
     */
    public enum ItemType {
        SECTION,
        PROVIDER,
    }

    public static class Item {
        private ItemType type;

        public Item(ItemType type) {
            this.type = type;
        }

        public ItemType getType() {
            return type;
        }
    }

    public static final class SectionItem extends Item {
        private String mText;

        public SectionItem(String text) {
            super(ItemType.SECTION);
            mText = text;
        }

        public String getText() {
            return mText;
        }

        public void setText(String text) {
            mText = text;
        }
    }

    public static final class ProviderItem extends Item {
        private SourceFolder mSourceFolder;
        private boolean mHideDivider;
        private boolean mIsConnected;

        /**
         * A new provider item starts as not connected and with its divider shown.
         */
        public ProviderItem(SourceFolder sourceFolder) {
            super(ItemType.PROVIDER);
            mSourceFolder = sourceFolder;
            mIsConnected = false;
            mHideDivider = false;
        }

        /**
         * When hideDivider is true, bind makes the divider INVISIBLE, so it still takes up its
         * space.
         */
        public ProviderItem(SourceFolder sourceFolder, boolean hideDivider) {
            this(sourceFolder);
            mHideDivider = hideDivider;
        }

        public SourceFolder getSourceFolder() {
            return mSourceFolder;
        }

        public void setSourceFolder(SourceFolder sourceFolder) {
            mSourceFolder = sourceFolder;
        }

        public boolean isConnected() {
            return mIsConnected;
        }

        public void setConnected(boolean connected) {
            mIsConnected = connected;
        }

        public boolean isHideDivider() {
            return mHideDivider;
        }

        public void setHideDivider(boolean hideDivider) {
            mHideDivider = hideDivider;
        }
    }

}
