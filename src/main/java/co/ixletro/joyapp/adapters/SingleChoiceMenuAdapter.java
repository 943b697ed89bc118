/*
 * Shows a popup's menu items as a list in which exactly one item is checked, keeping that choice
 * both in the items' checked flags and in mSelectedPosition. The constructor works out the
 * selection from the incoming flags. Each tap moves the selection, redraws the old and new rows,
 * then notifies the listener. Every row binds the same PopupDialogConfig alongside its own item.
 */
package co.ixletro.joyapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ListItemMenuMultiChoiceBinding;
import co.ixletro.joyapp.fragments.viewmodels.MenuItem;
import co.ixletro.joyapp.fragments.viewmodels.PopupDialogConfig;

import java.util.List;

public class SingleChoiceMenuAdapter extends RecyclerView.Adapter<SingleChoiceMenuAdapter.MenuOptionViewHolder> {
    /**
     * The items are changed in place: their checked flags are the selection state that the rows
     * display.
     */
    private final List<MenuItem> mData;
    /**
     * Holds the index of the single checked item once the constructor has finished.
     */
    private int mSelectedPosition = RecyclerView.NO_POSITION;
    private PopupDialogConfig mPopupConfig;
    private OnItemClickListener mOnItemClickListener;

    public SingleChoiceMenuAdapter(PopupDialogConfig config) {
        mData = config.getMenuItems();
        mPopupConfig = config;

        // Determine current selected item
        for (int i=0; i<mData.size(); i++) {
            MenuItem item = mData.get(i);
            if (item.checked) {
                // Throw an error when multiple items are selected
                if (mSelectedPosition != RecyclerView.NO_POSITION) {
                    throw new RuntimeException("Multiple selected items encountered");
                }
                mSelectedPosition = i;
            }
        }

        // If there is no selected item, select the first one
        if (mSelectedPosition == RecyclerView.NO_POSITION) {
            // The item list must not be empty: when no item is checked, item 0 is checked and
            // selected.
            MenuItem item = mData.get(0);
            item.checked = true;
            mSelectedPosition = 0;
        }
    }

    @Override
    public MenuOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ListItemMenuMultiChoiceBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.list_item_menu_multi_choice, parent, false);
        return new MenuOptionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MenuOptionViewHolder holder, int position) {
        holder.bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public class MenuOptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ListItemMenuMultiChoiceBinding mBinding;

        /* =========================================================================================
         * Constructors
         * ========================================================================================= */
        public MenuOptionViewHolder(ListItemMenuMultiChoiceBinding binding) {
            super(binding.getRoot());
            // The whole row is the tap target.
            binding.getRoot().setOnClickListener(this);
            mBinding = binding;
        }

        /* =========================================================================================
         * Public
         * ========================================================================================= */
        public void bind(MenuItem item) {
            mBinding.setItem(item);
            mBinding.setConfig(mPopupConfig);
            mBinding.executePendingBindings();
        }

        /* =========================================================================================
         * View.OnClickListener
         * ========================================================================================= */
        @Override
        public void onClick(View v) {
            // Tapping the row that is already selected does nothing, so the listener is not called
            // again for it.
            if (getAdapterPosition() == mSelectedPosition) return;
            // The old row is unchecked and redrawn before the index moves, otherwise its position
            // would be lost. For example, with 0 selected, a tap on 2 unchecks item 0, redraws
            // rows 0 and 2, and sets mSelectedPosition to 2.
            mData.get(mSelectedPosition).checked = false;
            notifyItemChanged(mSelectedPosition);
            mSelectedPosition = getAdapterPosition();
            mData.get(mSelectedPosition).checked = true;
            notifyItemChanged(mSelectedPosition);
            // The listener runs after the state has been updated, so the item it receives is
            // already checked.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClicked(mData.get(getAdapterPosition()), getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(MenuItem item, int position);
    }
}
