/*
 * Shows the menu items of a PopupDialogConfig as a RecyclerView list in which tapping a row
 * toggles that item's checked flag. Each row is data-bound to both its MenuItem and the shared
 * config. The adapter holds the config's own item list, so toggles change those MenuItem objects
 * in place and are visible to anything else holding the config. A tap that would leave no item
 * checked is undone. Only accepted toggles redraw the row and reach the optional click listener.
 */
package co.ixletro.joyapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ListItemMenuMultiChoiceBinding;
import co.ixletro.joyapp.fragments.viewmodels.MenuItem;
import co.ixletro.joyapp.fragments.viewmodels.PopupDialogConfig;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;

public class MultipleChoiceMenuAdapter extends RecyclerView.Adapter<MultipleChoiceMenuAdapter.MenuOptionViewHolder> {

    private final List<MenuItem> mData;
    private PopupDialogConfig mPopupConfig;

    public interface OnItemClickListener {
        void onItemClicked(MenuItem item, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public MultipleChoiceMenuAdapter(PopupDialogConfig popupConfig) {
        // The returned list is held directly, so changing it elsewhere also changes what the rows
        // show.
        mData = popupConfig.getMenuItems();
        mPopupConfig = popupConfig;
    }

    @NonNull
    @Override
    public MenuOptionViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        ListItemMenuMultiChoiceBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_menu_multi_choice, parent, false);
        return new MenuOptionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final MenuOptionViewHolder holder, int position) {
        holder.bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class MenuOptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ListItemMenuMultiChoiceBinding mBinding;

        public MenuOptionViewHolder(ListItemMenuMultiChoiceBinding binding) {
            super(binding.getRoot());
            binding.getRoot().setOnClickListener(this);
            mBinding = binding;
        }

        public void bind(MenuItem menuItem) {
            mBinding.setItem(menuItem);
            mBinding.setConfig(mPopupConfig);
            // Applies the bound values now instead of on the next frame, so a recycled row does
            // not briefly show its previous item.
            mBinding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {

            int pos = getAdapterPosition();
            mData.get(pos).checked = !mData.get(getAdapterPosition()).checked;

            // Counts checked items after the toggle. For example, with A checked and B unchecked,
            // tapping A leaves zero checked, so A is set back to true and the method returns
            // without a redraw or a listener call.
            List<MenuItem> checked = Stream.of(mData).filter(item -> item.isChecked())
                    .collect(Collectors.toList());

            // at least one item has to stay checked
            if (checked.size() == 0) {
                mData.get(pos).checked = true;
                return;
            }

            notifyItemChanged(pos);
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClicked(mData.get(getAdapterPosition()), getAdapterPosition());
            }
        }
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
