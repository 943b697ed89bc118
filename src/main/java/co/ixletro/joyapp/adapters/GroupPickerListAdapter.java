/*
 * Lists groups for picking one, with text search and single selection. The list passed in is kept
 * as the full list, and a separate result list holds what is shown. The Filter replaces the result
 * list, and syncResults resets it to a copy of the full list. A tap on a row or its checkbox goes
 * through handleItemClicked, which moves the selected flag to the tapped view model, tells the
 * listener and rebinds the list.
 */
package co.ixletro.joyapp.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ListItemPickGroupBinding;
import co.ixletro.joyapp.fragments.viewmodels.GroupViewModel;
import co.ixletro.repository.dto.GroupFirestore;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GroupPickerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * This is the same list object the caller passed, so the caller's later edits appear only
     * after syncResults or a new filter pass.
     */
    private final List<GroupViewModel> mData;
    private List<GroupViewModel> mResultList;

    private ItemActionListener mItemActionListener;

    @Inject  Context mContext;

    private static final int VIEW_TYPE_GROUP_ITEM   = 1;

    /**
     * Holds the selected view model itself, not an index, and stays null until the first valid
     * tap.
     */
    private GroupViewModel mSelectedPosition = null;

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        private final ListItemPickGroupBinding mBinding;

        public GroupViewHolder(@NonNull ListItemPickGroupBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bind(GroupViewModel groupViewModel) {
            mBinding.setModel(groupViewModel);
            mBinding.executePendingBindings();
            String position = (String)mBinding.getRoot().getTag();
            mBinding.getRoot().setOnClickListener(view -> {
                // The position is read when the tap happens rather than captured at bind time,
                // since rows can move after binding.
                handleItemClicked(groupViewModel, getAdapterPosition());
            });
            mBinding.checkbox.setOnClickListener(view -> handleItemClicked(groupViewModel, getAdapterPosition()));
        }
    }

    public GroupPickerListAdapter(List<GroupViewModel> data) {
        JoyApplication.getInstance().getApplicationComponent().inject(this);
        mData = data;
        mResultList = new ArrayList<>(data);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        ListItemPickGroupBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_pick_group, parent, false);
        return new GroupViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((GroupViewHolder)holder).bind(mResultList.get(position));
    }

    @Override
    public int getItemCount() {
        return mResultList.size();
    }

    public void setItemActionListener(ItemActionListener itemActionListener) {
        mItemActionListener = itemActionListener;
    }

    // Filter stuff

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // Runs off the main thread. The query is lowercased here but trimmed only after
                // the empty check. So a single space is not empty, trims to an empty string, and
                // returns every group whose title is not empty.
                String query = constraint.toString().toLowerCase();
                if (!TextUtils.isEmpty(query)) {
                    // Apply search filter here
                    List filteredList = filterGroups(query.trim());
                    filterResults.values = filteredList;
                    filterResults.count = filteredList.size();
                } else {
                    // Return the whole list
                    filterResults.values = new ArrayList<>(mData);
                    filterResults.count = mData.size();
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                // Runs on the main thread. A result without values leaves the shown list as it
                // was.
                if (filterResults != null && filterResults.values != null) {
                    mResultList = (List<GroupViewModel>)filterResults.values;
                    notifyDataSetChanged();
                }
            }
        };
        return filter;
    }

    private List<GroupViewModel> filterGroups(String query) {
        // Matching is a case-insensitive substring search on the title, and groups with a null or
        // empty title never match. For example, ski finds Ski Club and Jetski.
        return Stream.of(mData)
                .filter(item -> {return !TextUtils.isEmpty(item.getTitle()) && item.getTitle().toLowerCase().contains(query);})
                .collect(Collectors.toList());
    }

    public void syncResults() {
        mResultList = new ArrayList<>(mData);
        notifyDataSetChanged();
    }

    public interface ItemActionListener {
        void onGroupSelected(GroupFirestore selectedGroup, int position);
    }

    private void handleItemClicked(GroupViewModel model, int position) {
        // ignore taps that no longer map to an item
        if (!isValidPosition(position)) {
            return;
        }
        // Deselect the previously selected group
        if (mSelectedPosition != null) {
            mSelectedPosition.setSelected(false);
        }
        // set reference to newly-selected group and show checked button
        mSelectedPosition = mResultList.get(position);
        mSelectedPosition.setSelected(true);

        if (mItemActionListener != null) {
            mItemActionListener.onGroupSelected(model.getGroup(), position);
        }
        // Rebinds every row so the changed selected flags reach both the old row and the new one.
        notifyDataSetChanged();
    }
    private boolean isValidPosition(int position) {
        return (position >= 0) && (position < mResultList.size());
    }

    @Override
    public int getItemViewType(final int position) {
        // There is only one row type, so onBindViewHolder can cast every holder to
        // GroupViewHolder.
        return VIEW_TYPE_GROUP_ITEM;
    }

}
