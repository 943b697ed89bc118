/*
 * Shows a mixed RecyclerView list of upload rows, album section headers and third-party album
 * imports, where each entry is a DisplayableItem that pairs a Type with its data. Callers push a
 * full replacement list through onNewData, which diffs it against the current list and dispatches
 * inserts, removals and changes to the RecyclerView. The Type's ordinal serves as the view type,
 * so onCreateViewHolder picks a layout and holder from it. Each holder's bind casts the item's
 * data to the class that layout expects. Button taps in the rows become calls on an optional
 * ItemActionListener, carrying the data object found at the tapped position.
 */
package co.ixletro.joyapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ListItemThirdPartyAlbumBinding;
import co.ixletro.joyapp.databinding.ListItemUploadBinding;
import co.ixletro.joyapp.databinding.ListItemUploadSectionBinding;
import co.ixletro.joyapp.fragments.viewmodels.upload.CustomHashCode;
import co.ixletro.joyapp.fragments.viewmodels.upload.ThirdPartyAlbumViewModel;
import co.ixletro.joyapp.fragments.viewmodels.upload.UploadQueueAlbumSection;
import co.ixletro.joyapp.fragments.viewmodels.upload.UploadViewModel;

import java.util.ArrayList;
import java.util.List;

public class UploadsListAdapter extends RecyclerView.Adapter<UploadsListAdapter.ViewHolder> {
    private static final String TAG = "UploadsListAdapter";

    private final Context mContext;
    /**
     * Rows currently shown. onNewData refills this same list object in place, and getItemList
     * hands it out live, so the RecyclerView and callers always see the same list.
     */
    private List<DisplayableItem> mItemList = new ArrayList<>();
    private ItemActionListener mItemActionListener;

    public UploadsListAdapter(Context context) {
        mContext = context;
        // Stable ids come from getItemId, which uses the data's hashCode. This lets the
        // RecyclerView keep the views of items whose data hashes alike across updates.
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is the Type ordinal returned by getItemViewType, mapped back to its constant
        // here.
        DisplayableItem.Type type = DisplayableItem.Type.values()[viewType];
        switch (type) {
            case ITEM:
                ListItemUploadBinding itemBinding = DataBindingUtil.inflate(
                        inflater, R.layout.list_item_upload, parent, false);
                return new UploadsListAdapter.ItemViewHolder(itemBinding);
            case SECTION_HEADER:
                ListItemUploadSectionBinding sectionBinding = DataBindingUtil.inflate(
                        inflater, R.layout.list_item_upload_section, parent, false);
                return new UploadsListAdapter.SectionViewHolder(sectionBinding);
            case THIRD_PARTY_ALBUM:
                ListItemThirdPartyAlbumBinding thirdPartyAlbumBinding = DataBindingUtil.inflate(
                        inflater, R.layout.list_item_third_party_album, parent, false);
                return new UploadsListAdapter.ThirdPartyAlbumViewHolder(thirdPartyAlbumBinding);
            // Unsupported third-party entries reuse the upload layout and ItemViewHolder, whose
            // bind casts the data to UploadViewModel, so their data has to be of that type.
            case THIRD_PARTY_UNSUPPORTED:
                ListItemUploadBinding unsupportedBinding = DataBindingUtil.inflate(
                        inflater, R.layout.list_item_upload, parent, false);
                return new UploadsListAdapter.ItemViewHolder(unsupportedBinding);
            // Third-party album sections share the upload section layout, and SectionViewHolder
            // casts their data to UploadQueueAlbumSection.
            case THIRD_PARTY_ALBUM_SECTION:
                ListItemUploadSectionBinding sectionBinding2 = DataBindingUtil.inflate(
                        inflater, R.layout.list_item_upload_section, parent, false);
                return new UploadsListAdapter.SectionViewHolder(sectionBinding2);
            default:
                throw new RuntimeException("Unexpected type");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Payloads are ignored here: the base class rebinds through the two-argument
        // onBindViewHolder, so every partial update runs a full bind.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mItemList.get(position).getType().ordinal();
    }

    @Override
    public long getItemId(int position) {
        // The id is the data's hashCode widened to long, so two items whose data hash alike get
        // the same id.
        return mItemList.get(position).getData().hashCode();
    }

    public List<DisplayableItem> getItemList() {
        return mItemList;
    }

    public void setItemActionListener(ItemActionListener l) {
        mItemActionListener = l;
    }

    private boolean isValidPosition(int position) {
        // Rejects RecyclerView.NO_POSITION (-1), which getAdapterPosition returns while a holder
        // has no current position, and rejects indexes past the end of the current list.
        return position > -1 && position < mItemList.size();
    }

    /**
     * Computes the diff from the current list to newItems with move detection off, so a moved item
     * is reported as a removal plus an insertion. The entries are then copied into the existing
     * list rather than adopting newItems, so later changes to the caller's list do not reach the
     * adapter.
     */
    public void onNewData(List<DisplayableItem> newItems) {
        DiffUtilCallback diffCallback = new DiffUtilCallback(newItems, mItemList);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(diffCallback, false);
        result.dispatchUpdatesTo(this);

        mItemList.clear();
        mItemList.addAll(newItems);
    }

    private class DiffUtilCallback extends DiffUtil.Callback {
        List<DisplayableItem> mOldList;
        List<DisplayableItem> mNewList;

        /**
         * The arguments come new list first, then old list; swapping them would run the diff in
         * reverse.
         */
        public DiffUtilCallback(List<DisplayableItem> newItems, List<DisplayableItem> oldItems) {
            mOldList = oldItems;
            mNewList = newItems;
        }

        @Override
        public int getOldListSize() {
            // A null list counts as empty here and in getNewListSize.
            return mOldList != null ? mOldList.size() : 0;
        }

        @Override
        public int getNewListSize() {
            return mNewList != null ? mNewList.size() : 0;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Two entries count as the same item when their data objects are equal, whatever their
            // Type.
            return mOldList.get(oldItemPosition).getData().equals(mNewList.get(newItemPosition).getData());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Contents match when both data objects report the same customHashCode; a mismatch
            // makes the diff issue a change, so the row is rebound.
            return mOldList.get(oldItemPosition).customHashCode() == mNewList.get(newItemPosition).customHashCode();
        }
    }

    /**
     * Binds UploadViewModel rows. The cancel and retry handlers look up the data at the holder's
     * adapter position at tap time, not at bind time, so a tap still reaches the right model after
     * the list shifts.
     */
    public class ItemViewHolder extends ViewHolder {
        private final ListItemUploadBinding mBinding;

        public ItemViewHolder(ListItemUploadBinding itemBinding) {
            super(itemBinding.getRoot());
            mBinding = itemBinding;

            mBinding.buttonCancel.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (isValidPosition(position) && mItemActionListener != null) {
                    mItemActionListener.onButtonCancelUploadPressed((UploadViewModel) mItemList.get(position).getData());
                }
            });

            mBinding.buttonRetry.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (isValidPosition(position) && mItemActionListener != null) {
                    mItemActionListener.onButtonRetryUploadPressed((UploadViewModel) mItemList.get(position).getData());
                }
            });
        }

        @Override
        public void bind(int position) {
            UploadViewModel viewModel = (UploadViewModel) mItemList.get(position).getData();
            mBinding.setViewModel(viewModel);
            // executePendingBindings applies the binding now instead of on the next frame, so a
            // recycled row does not keep the previous item's values until then.
            mBinding.executePendingBindings();
        }
    }
    /**
     * Header row whose cancel button reports the whole section through onCancelAlbumPressed.
     */
    public class SectionViewHolder extends ViewHolder {
        private final ListItemUploadSectionBinding mBinding;

        public SectionViewHolder(ListItemUploadSectionBinding sectionBinding) {
            super(sectionBinding.getRoot());
            mBinding = sectionBinding;
            mBinding.buttonCancel.setOnClickListener(v -> {
                int index = getAdapterPosition();
                if (isValidPosition(index) && mItemActionListener != null) {
                    mItemActionListener.onCancelAlbumPressed((UploadQueueAlbumSection) mItemList.get(index).getData());
                }
            });
        }

        @Override
        public void bind(int position) {
            mBinding.setAlbum((UploadQueueAlbumSection) mItemList.get(position).getData());
            mBinding.executePendingBindings();
        }
    }

    /**
     * Row for a third-party album import. Cancel and retry are wired as in ItemViewHolder but pass
     * a ThirdPartyAlbumViewModel.
     */
    public class ThirdPartyAlbumViewHolder extends ViewHolder {
        private final ListItemThirdPartyAlbumBinding mBinding;

        public ThirdPartyAlbumViewHolder(ListItemThirdPartyAlbumBinding binding) {
            super(binding.getRoot());
            mBinding = binding;

            mBinding.buttonCancel.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (isValidPosition(position) && mItemActionListener != null) {
                    mItemActionListener.onButtonCancelAlbumImportPressed((ThirdPartyAlbumViewModel) mItemList.get(position).getData());
                }
            });

            mBinding.buttonRetry.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (isValidPosition(position) && mItemActionListener != null) {
                    mItemActionListener.onButtonRetryAlbumImportPressed((ThirdPartyAlbumViewModel) mItemList.get(position).getData());
                }
            });
        }

        @Override
        public void bind(int position) {
            ThirdPartyAlbumViewModel viewModel = (ThirdPartyAlbumViewModel) mItemList.get(position).getData();
            mBinding.setViewModel(viewModel);
            mBinding.executePendingBindings();
        }
    }

    /**
     * Each method receives the data object of the tapped row. No call is made when the position is
     * invalid or no listener is set.
     */
    public interface ItemActionListener {
        void onButtonCancelAlbumImportPressed(ThirdPartyAlbumViewModel viewModel);
        void onButtonRetryAlbumImportPressed(ThirdPartyAlbumViewModel viewModel);
        void onButtonCancelUploadPressed(UploadViewModel viewModel);
        void onButtonRetryUploadPressed(UploadViewModel viewModel);
        void onCancelAlbumPressed(UploadQueueAlbumSection section);
    }

    /**
     * Pairs a row's Type with its data. T must supply customHashCode, which the diff uses to
     * detect content changes, while the data's equals and hashCode decide identity and stable ids.
     */
    public static class DisplayableItem<T extends CustomHashCode> {
        Type mType;
        T mData;

        public DisplayableItem(Type type, T data) {
            mType = type;
            mData = data;
        }

        public Type getType() {
            return mType;
        }

        public T getData() {
            return mData;
        }

        public int customHashCode() {
            return mData.customHashCode();
        }

        /**
         * The ordinals double as RecyclerView view types.
         */
        public enum Type {
            SECTION_HEADER,
            ITEM,
            THIRD_PARTY_ALBUM,
            THIRD_PARTY_ALBUM_SECTION,
            THIRD_PARTY_UNSUPPORTED
        }
    }

    /**
     * Base holder; bind gets the adapter position and reads its row from mItemList.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bind(int position);
    }
}
