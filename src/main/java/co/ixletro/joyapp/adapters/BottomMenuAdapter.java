/*
 * Lists the menu items of a PopupDialogConfig as single-choice rows and reports clicks to an
 * optional listener with the clicked item and its position. The adapter works on the list returned
 * by getMenuItems and clears every item's checked flag when constructed, so the menu starts with
 * nothing checked. Each holder registers itself as its root's click listener once and looks the
 * item up by its current adapter position when clicked.
 */
package co.ixletro.joyapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ListItemMenuSingleChoiceBinding;
import co.ixletro.joyapp.fragments.viewmodels.MenuItem;
import co.ixletro.joyapp.fragments.viewmodels.PopupDialogConfig;

import java.util.List;

public class BottomMenuAdapter extends RecyclerView.Adapter<BottomMenuAdapter.MenuOptionViewHolder> {

    private final PopupDialogConfig mConfig;
    private final List<MenuItem> mData;
    private OnItemClickListener mOnItemClickListener;

    public BottomMenuAdapter(PopupDialogConfig config) {
        mConfig = config;
        // Kept as the reference returned by the config. The checked reset below applies to
        // whatever item objects that list holds.
        mData = mConfig.getMenuItems();

        for (MenuItem item : mData) {
            item.setChecked(false);
        }
    }

    @Override
    public MenuOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ListItemMenuSingleChoiceBinding binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.list_item_menu_single_choice,
                parent,
                false);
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

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClicked(MenuItem data, int position);
    }

    public class MenuOptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ListItemMenuSingleChoiceBinding mBinding;

        public MenuOptionViewHolder(ListItemMenuSingleChoiceBinding binding) {
            super(binding.getRoot());
            binding.getRoot().setOnClickListener(this);
            mBinding = binding;
        }

        public void bind(MenuItem item) {
            // executePendingBindings applies the item at once instead of on the next frame, so a
            // recycled row does not briefly show the previous item.
            mBinding.setItem(item);
            mBinding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            // The item is looked up at click time rather than captured in bind, so the report
            // matches the row's current position. Clicks before a listener is set are dropped.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClicked(mData.get(getAdapterPosition()), getAdapterPosition());
            }
        }
    }
}
