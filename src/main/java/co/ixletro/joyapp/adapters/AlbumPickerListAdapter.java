/*
 * Backs a searchable album picker list. Rows 0 and 1 are fixed actions (use a group, create an
 * album), and each later row shows one album from a filtered view of the caller's list. mData
 * stays as given, while mResultList holds what is on screen; the Filter and syncResults replace
 * mResultList and redraw. Album rows bind their view model, start a Glide cover load only when the
 * URL changes, and send clicks to handleItemClicked. That method moves the single selected flag
 * and reports through ItemActionListener.
 */
package co.ixletro.joyapp.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ListItemPickAlbumBinding;
import co.ixletro.joyapp.fragments.viewmodels.AlbumViewModel;
import co.ixletro.model.Album;
import co.ixletro.services.PhotoMetricsService;
import co.ixletro.utils.StringUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AlbumPickerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * View types are tied to fixed slots: getItemViewType returns USE_GROUP for position 0,
     * CREATE_ALBUM for position 1 and ALBUM_ITEM for every later position.
     */
    private static final int VIEW_TYPE_CREATE_ALBUM = 1;
    private static final int VIEW_TYPE_ALBUM_ITEM = 2;
    private static final int VIEW_TYPE_USE_GROUP = 3;

    private int mAlbumThumbSize;

    /**
     * The caller's list, stored as given. It is the source for every filter pass and for
     * syncResults, so changes the caller makes appear only after one of those runs.
     */
    private final List<AlbumViewModel> mData;
    /**
     * The displayed albums, shown two rows down from the top. publishResults and syncResults
     * replace it as a whole and never edit it in place.
     */
    private List<AlbumViewModel> mResultList;

    private ItemActionListener mItemActionListener;

    @Inject
    Glide mGlide;

    @Inject
    PhotoMetricsService mPhotoMetricsService;

    @Inject
    Context mContext;

    /**
     * Holds the selected model rather than an index, so the selection survives filtering.
     * handleItemClicked keeps at most one model flagged as selected.
     */
    private AlbumViewModel mSelectedPosition = null;

    public AlbumPickerListAdapter(List<AlbumViewModel> data) {
        // Injection has to run first: the Context read below is an injected field and is null
        // until this call.
        JoyApplication.getInstance().getApplicationComponent().inject(this);
        mData = data;
        // Starts unfiltered with its own copy, so later reassignment by the filter never alters
        // mData.
        mResultList = new ArrayList<>(mData);
        mAlbumThumbSize = mContext.getResources().getDimensionPixelSize(R.dimen.pick_album_thumb_size);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Only the two fixed-row types get special layouts. Any other type, including ALBUM_ITEM,
        // falls through to the data-bound album row.
        switch (viewType) {
            case VIEW_TYPE_CREATE_ALBUM: {
                View root = layoutInflater.inflate(R.layout.list_item_pick_album_create, parent, false);
                return new CreateAlbumViewHolder(root);
            }
            case VIEW_TYPE_USE_GROUP: {
                View root = layoutInflater.inflate(R.layout.list_item_pick_group_use, parent, false);
                return new UseGroupViewHolder(root);
            }
        }

        ListItemPickAlbumBinding binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.list_item_pick_album,
                parent,
                false);

        return new AlbumViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows 0 and 1 are static action rows with nothing to bind. Row n maps to mResultList
        // index n - 2, so row 5 shows the fourth filtered album.
        if (position > 1) {
            AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
            albumViewHolder.bind(mResultList.get(position - 2));
        }
    }

    @Override
    public int getItemCount() {
        return mResultList.size() + 2;  // +2: "Use group" and "Create an album" items
    }

    public void setItemActionListener(ItemActionListener itemActionListener) {
        mItemActionListener = itemActionListener;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint) {
                Filter.FilterResults filterResults = new Filter.FilterResults();

                // Runs on the Filter's worker thread and only reads mData. The query is lowercased
                // before the emptiness check and trimmed after it. So a single-space query passes
                // the check, becomes an empty string, and keeps every album with a non-empty name
                // while dropping unnamed ones.
                String query = constraint.toString().toLowerCase();
                if (!TextUtils.isEmpty(query)) {
                    List<AlbumViewModel> resultList = filterAlbums(query.trim());
                    filterResults.values = resultList;
                    filterResults.count = resultList.size();
                } else {
                    // An empty query restores the full list as a fresh copy, including albums
                    // without names.
                    filterResults.values = new ArrayList<>(mData);
                    filterResults.count = mData.size();
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, Filter.FilterResults results) {
                // Runs on the main thread. The result list becomes the displayed list directly; a
                // null result leaves the display unchanged.
                if (results != null && results.values != null) {
                    mResultList = (List<AlbumViewModel>) results.values;
                    notifyDataSetChanged();
                }
            }
        };
    }

    private List<AlbumViewModel> filterAlbums(final String query) {
        // Case-insensitive substring match on the album name. Albums with a null or empty name
        // never match a non-empty query.
        return Stream.of(mData)
                .filter(item -> !TextUtils.isEmpty(item.getAlbum().getName())
                        && item.getAlbum().getName().toLowerCase().contains(query))
                .collect(Collectors.toList());
    }

    /**
     * Drops any active filter and shows all of mData again. Call it after changing the list passed
     * to the constructor.
     */
    public void syncResults() {
        mResultList = new ArrayList<>(mData);
        notifyDataSetChanged();
    }

    private void handleItemClicked(AlbumViewModel model, final int position) {
        // A click that arrives while the row has no adapter position is ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Adapter positions include the two fixed rows, so adapter position 4 selects mResultList
        // index 2.
        int resultListPosition = position - 2;
        // Clears the previous selection flag before setting the new one, so only one album is
        // flagged at a time.
        if (mSelectedPosition != null) {
            mSelectedPosition.setSelected(false);
        }

        mSelectedPosition = mResultList.get(resultListPosition);
        mSelectedPosition.setSelected(true);

        if (mItemActionListener != null) {
            mItemActionListener.onAlbumSelected(model.getAlbum(), 0);
        }
    }

    private boolean isValidPosition(int position) {
        return position > 0 && position < mResultList.size() + 1;
    }

    public interface ItemActionListener {
        void onAlbumSelected(Album album, int position);
        void onUseGroupSelected(int position);
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        private final ListItemPickAlbumBinding mBinding;

        public AlbumViewHolder(ListItemPickAlbumBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        /**
         * Called on every bind, including when a recycled holder is reused for another album.
         */
        public void bind(final AlbumViewModel model) {
            mBinding.setModel(model);
            mBinding.executePendingBindings();

            // The root's tag remembers the cover URL last requested for this view. A new Glide
            // load starts only when the URL changes, so rebinding the same album does not reload
            // the image; a failed load shows the placeholder drawable.
            final String tag = (String) mBinding.getRoot().getTag();
            if (!StringUtils.safeCompareStrings(model.getCoverUrl(), tag)) {
                mBinding.getRoot().setTag(model.getCoverUrl());

                mGlide.with(mBinding.photo.getContext())
                        .asBitmap()
                        .load(model.getCoverUrl())
                        .centerCrop()
                        .error(ContextCompat.getDrawable(mBinding.photo.getContext(),
                                R.drawable.media_thumb_placeholder))
                        .into(mBinding.photo);
            }

            // Listeners are reset on each bind so they capture the current model. The position is
            // read at click time because the row may have moved since binding.
            mBinding.getRoot().setOnClickListener(view -> {
                handleItemClicked(model, getAdapterPosition());
            });
            mBinding.checkbox.setOnClickListener(view -> {
                handleItemClicked(model, getAdapterPosition());
            });
        }
    }

    private class CreateAlbumViewHolder extends RecyclerView.ViewHolder {
        public CreateAlbumViewHolder(View itemView) {
            super(itemView);

            // Creating an album is reported through the same onAlbumSelected callback as picking
            // one, with a newly constructed Album and position 0.
            itemView.setOnClickListener(v -> {
                if (mItemActionListener != null) {
                    mItemActionListener.onAlbumSelected(new Album(), 0);
                }
            });
        }
    }

    private class UseGroupViewHolder extends RecyclerView.ViewHolder {
        public UseGroupViewHolder(View itemView) {
            super(itemView);

            // Reports position 0 to the listener; clicks before a listener is set do nothing.
            itemView.setOnClickListener(v -> {
                if (mItemActionListener != null) {
                    mItemActionListener.onUseGroupSelected(0);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_USE_GROUP;
        }

        return position == 1 ? VIEW_TYPE_CREATE_ALBUM : VIEW_TYPE_ALBUM_ITEM;
    }
}
