/*
 * Shows a mixed list of search results in a RecyclerView, choosing one of three row layouts for
 * each entry from its ViewType. getItemViewType returns the enum ordinal and onCreateViewHolder
 * turns it back into the enum with values(), so both sides depend on the order of the constants.
 * Each holder reads its entry from the shared mData list when it binds and reports taps through
 * the shared mActionListener. Plain rows tint the part of the title that matches the current
 * query, face rows nest a horizontal list of users, and header rows rely entirely on data binding.
 * The constructor fills the injected Glide, Context and PhotoMetricsService fields, which the
 * holders read when they are built.
 */
package co.ixletro.joyapp.adapters;

import android.content.Context;
import android.graphics.Point;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ListItemSearchBinding;
import co.ixletro.joyapp.databinding.ListItemSearchFacesBinding;
import co.ixletro.joyapp.databinding.ListItemSearchHeaderBinding;
import co.ixletro.model.User;
import co.ixletro.services.PhotoMetricsService;
import co.ixletro.utils.ImageDownloadUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Adapter for search results
 */
public class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultsAdapter.SearchViewHolder> {
    /* =============================================================================================
     * SearchResultEntry
     * ============================================================================================= */
    public interface SearchResultEntry {
        /**
         * Ordinals double as RecyclerView view type numbers, so inserting or reordering constants
         * changes the numbers used by getItemViewType and onCreateViewHolder.
         */
        enum ViewType { Album, SharedWith, Place, Faces, Category, SectionHeader, None }
        ViewType getViewType();
        String getImageUrl();
        String getTitle();
        int getItemCount();
        String getResourceId();
        /**
         * Read only by face rows, where its size decides whether the nested list is shown.
         */
        List<User> getUsers();
    }

    /* =============================================================================================
     * ItemActionListener
     * ============================================================================================= */
    public interface ItemActionListener {
        /**
         * Plain rows pick one of the first four methods from the entry's ViewType; face rows
         * report the single tapped user through onFaceClicked instead.
         */
        void onAlbumClicked(SearchResultEntry entry);
        void onPlaceClicked(SearchResultEntry entry);
        void onSharedWithClicked(SearchResultEntry entry);
        void onCategoryClicked(SearchResultEntry entry);
        void onFaceClicked(User user);
    }

    /**
     * The injected fields are package-private so that the members injector in this package can
     * assign them directly.
     */
    @Inject
    Glide mGlide;
    @Inject
    Context mContext;
    @Inject
    PhotoMetricsService mPhotoMetricsService;

    /**
     * Every holder indexes into this list by position. The adapter keeps the caller's list
     * reference, so changes made to that list must be followed by the usual RecyclerView notify
     * calls.
     */
    List<SearchResultEntry> mData;
    private ItemActionListener mActionListener;
    /**
     * An empty query means no highlighting. setQuery does not rebind anything, so a row shows a
     * new query only the next time it is bound.
     */
    private String mQuery;

    /* =============================================================================================
     * Constructors
     * ============================================================================================= */
    public SearchResultsAdapter (List<SearchResultEntry> data) {
        // Injection must run first, because the holders read mContext and mPhotoMetricsService in
        // their constructors.
        JoyApplication.getInstance().getApplicationComponent().inject(this);
        mData = data;
        mQuery = "";
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // This reverses getItemViewType: for example, ordinal 3 indexes back to Faces.
        SearchResultEntry.ViewType vType = SearchResultEntry.ViewType.values()[viewType];
        switch (vType) {
            case Album:
            case Place:
            case SharedWith:
            case Category:
                // Album, Place, SharedWith and Category rows share one layout and one holder, and
                // that holder tells them apart again by ViewType when it binds and when it handles
                // a tap.
                ListItemSearchBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.list_item_search, parent, false);
                return new SearchEntryViewHolder(binding);
            case SectionHeader:
                ListItemSearchHeaderBinding headerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.list_item_search_header, parent, false);
                return new SearchHeaderEntryViewHolder(headerBinding);
            case Faces:
                ListItemSearchFacesBinding facesBinding = DataBindingUtil.inflate(layoutInflater, R.layout.list_item_search_faces, parent, false);
                return new SearchFacesEntryViewHolder(facesBinding);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        // Each holder looks up its own entry in mData, so only the position is passed in.
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the ordinal of the entry's ViewType, which lets entries of the same
        // kind share recycled holders.
        return mData.get(position).getViewType().ordinal();
    }

    public void setActionListener(ItemActionListener actionListener) {
        mActionListener = actionListener;
    }

    public void setQuery(String query) {
        mQuery = query;
    }

    /* =============================================================================================
     * SearchViewHolder
     * ============================================================================================= */
    public abstract class SearchViewHolder extends RecyclerView.ViewHolder {
        /* =========================================================================================
         * Constructors
         * ========================================================================================= */
        public SearchViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
        }

        /* =========================================================================================
         * Public
         * ========================================================================================= */
        public abstract void bind(int position);
    }

    /* =============================================================================================
     * SearchEntryViewHolder
     * ============================================================================================= */
    private class SearchEntryViewHolder extends SearchViewHolder {
        /* =========================================================================================
         * Variables
         * ========================================================================================= */
        private final ListItemSearchBinding mBinding;
        /**
         * Taken from the x of the album list image size. It serves as both the width and the
         * height of the square thumbnail.
         */
        private final int thumbSize;
        /**
         * Resolved once per holder from the injected context, which is why injection must have
         * finished before holders exist.
         */
        int mGreyColor = ContextCompat.getColor(mContext, R.color.grey_text);
        int mBlackColor = ContextCompat.getColor(mContext, R.color.black);
        /**
         * One span object is shared by all binds of this holder; each bind attaches it to a newly
         * built SpannableStringBuilder.
         */
        final ForegroundColorSpan mBlackColorSpan = new ForegroundColorSpan(mBlackColor);

        /* =========================================================================================
         * Constructors
         * ========================================================================================= */
        public SearchEntryViewHolder(ListItemSearchBinding binding) {
            super(binding);
            mBinding = binding;
            Point photoSize = mPhotoMetricsService.getAlbumsListImageSize();
            thumbSize = photoSize.x;
            itemView.setOnClickListener(v -> {
                // The position is read when the tap happens, not captured at bind time, so inserts
                // or removals made since binding still resolve to the right entry. NO_POSITION,
                // for example after the item has been removed, is ignored.
                int adapterPosition = getAdapterPosition();
                if (mActionListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    SearchResultEntry entry = mData.get(adapterPosition);
                    // Faces and SectionHeader entries use other holders, so only the four plain
                    // kinds can reach this switch.
                    switch (entry.getViewType()) {
                        case Album:
                            mActionListener.onAlbumClicked(entry);
                            break;
                        case Place:
                            mActionListener.onPlaceClicked(entry);
                            break;
                        case SharedWith:
                            mActionListener.onSharedWithClicked(entry);
                            break;
                        case Category:
                            mActionListener.onCategoryClicked(entry);
                            break;
                    }
                }
            });
        }

        /* =========================================================================================
         * Public
         * ========================================================================================= */
        public void bind(int position) {
            SearchResultEntry entry = mData.get(position);
            mBinding.setModel(entry);
            // Data binding is applied at once, so the manual visibility, image and text changes
            // below come after it.
            mBinding.executePendingBindings();

            // Counters
            switch (entry.getViewType()) {
                // Album rows hide both the count and the expand button, SharedWith rows hide only
                // the count, and Place and Category rows are left unchanged here.
                case Album:
                    mBinding.textCount.setVisibility(View.GONE);
                    mBinding.expandButton.setVisibility(View.GONE);
                    break;
                case SharedWith:
                    mBinding.textCount.setVisibility(View.GONE);
                    break;
            }

            // Photo
            if (!TextUtils.isEmpty(entry.getImageUrl())) {
                // Requests a square thumbnail URL sized to thumbSize, decodes the image at
                // thumbSize by thumbSize, and caches the fetched source data on disk rather than
                // the resized result.
                mGlide.with(mBinding.getRoot().getContext())
                        .load(ImageDownloadUtils.buildSquareImageDownloadUrl(entry.getImageUrl(), thumbSize, "albums-list-square"))
                        .override(thumbSize, thumbSize)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(mBinding.photo);
            } else {
                // Clearing cancels any load still aimed at this recycled view, so an earlier
                // entry's image cannot land on it. The drawable is then removed.
                mGlide.with(mBinding.getRoot().getContext()).clear(mBinding.photo);
                mBinding.photo.setImageDrawable(null);
            }
            // The plain title is set first. It stays as it is when there is no query or no match,
            // and is replaced by a spanned copy when a match is found.
            mBinding.textAlbumTitle.setText(entry.getTitle());

            // Text
            if (!TextUtils.isEmpty(entry.getTitle())) {
                // With no query the whole title is black; with a query the title is grey and only
                // the match is black.
                if (TextUtils.isEmpty(mQuery)) {
                    mBinding.textAlbumTitle.setTextColor(mBlackColor);
                } else {
                    mBinding.textAlbumTitle.setTextColor(mGreyColor);
                    SpannableStringBuilder builder = new SpannableStringBuilder(entry.getTitle());
                    String title = entry.getTitle().toLowerCase();
                    // The match is case-insensitive and takes the first occurrence. For example,
                    // title "Summer Trip" and query "trip" give index 7, so characters 7 to 11 are
                    // spanned in black.
                    int index = title.indexOf(mQuery.toLowerCase());
                    // When there is no match, the plain title set above stays, shown entirely in
                    // grey.
                    if (index >= 0) {
                        builder.setSpan(mBlackColorSpan, index, index + mQuery.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        mBinding.textAlbumTitle.setText(builder);
                    }
                }
            }
        }
    }

    /* =============================================================================================
     * SearchFacesEntryViewHolder
     * ============================================================================================= */
    private class SearchFacesEntryViewHolder extends SearchViewHolder {
        private final ListItemSearchFacesBinding mBinding;
        /**
         * Replaced by a new adapter on every bind.
         */
        private FacesListAdapter mAdapter;

        public SearchFacesEntryViewHolder(ListItemSearchFacesBinding binding) {
            super(binding);
            mBinding = binding;
        }

        @Override
        public void bind(int position) {
            SearchResultEntry entry = mData.get(position);
            if (entry.getUsers().size() > 0) {
                mBinding.facesList.setVisibility(View.VISIBLE);
                // Each bind installs a new horizontal layout manager and a new adapter. The users
                // are copied into a new ArrayList, so the nested adapter holds its own list.
                mBinding.facesList.setLayoutManager(new LinearLayoutManager(mBinding.facesList.getContext(), RecyclerView.HORIZONTAL, false));
                mAdapter = new FacesListAdapter(new ArrayList<>(entry.getUsers()));
                // The tapped user is forwarded to whatever mActionListener is set at the moment of
                // the tap.
                mAdapter.setOnItemClickListener(user -> {
                    if (mActionListener != null) {
                        mActionListener.onFaceClicked(user);
                    }
                });
                mBinding.facesList.setAdapter(mAdapter);
            } else {
                // An empty user list hides the nested list and detaches its adapter, so a recycled
                // row shows no faces left from an earlier entry.
                mBinding.facesList.setVisibility(View.GONE);
                mBinding.facesList.setAdapter(null);
            }
        }
    }

    /* =============================================================================================
     * SearchHeaderEntryViewHolder
     * ============================================================================================= */
    private class SearchHeaderEntryViewHolder extends SearchViewHolder {
        private final ListItemSearchHeaderBinding mBinding;

        public SearchHeaderEntryViewHolder(ListItemSearchHeaderBinding binding) {
            super(binding);
            mBinding = binding;
        }

        @Override
        public void bind(int position) {
            SearchResultEntry entry = mData.get(position);
            // All the header's content comes from the layout's binding to the entry.
            mBinding.setModel(entry);
            mBinding.executePendingBindings();
        }
    }
}
