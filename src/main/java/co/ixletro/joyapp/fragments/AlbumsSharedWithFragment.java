/*
 * Shows a vertical list of albums shared with the user, filled with placeholder entries.
 * onCreateView inflates the binding, creates an adapter over a list that the fragment keeps, and
 * fills that list locally. The item-click listener is attached only while the fragment is resumed:
 * onResume sets it and onPause removes it. Album clicks are the only ones acted on, opening
 * AlbumNewActivity for the tapped entry. Face, place, category and shared-with clicks do nothing.
 */
package co.ixletro.joyapp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.activities.AlbumNewActivity;
import co.ixletro.joyapp.adapters.SearchResultsAdapter;
import co.ixletro.joyapp.databinding.FragmentAlbumsSharedWithBinding;
import co.ixletro.joyapp.fragments.viewmodels.SearchEntryViewModel;
import co.ixletro.joyapp.fragments.viewmodels.SearchSectionHeader;
import co.ixletro.model.SearchEntry;
import co.ixletro.model.User;

import java.util.ArrayList;
import java.util.List;

public class AlbumsSharedWithFragment extends BaseFragment {

    private FragmentAlbumsSharedWithBinding mBinding;
    private SearchResultsAdapter mSearchResultsAdapter;
    /**
     * The fragment owns this list and hands it to the adapter, so the list and the adapter share
     * the same data. Entries added here appear on screen only after notifyDataSetChanged.
     */
    private List<SearchResultsAdapter.SearchResultEntry> mSearchData;

    public static AlbumsSharedWithFragment newInstance() {
        return new AlbumsSharedWithFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_albums_shared_with, container, false);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // 100 is only the starting capacity; the list grows past it as needed.
        mSearchData = new ArrayList<>(100);
        // The adapter takes an ArrayList, so the field is cast; the cast holds because the list
        // was just built as an ArrayList.
        mSearchResultsAdapter = new SearchResultsAdapter((ArrayList<SearchResultsAdapter.SearchResultEntry>) mSearchData);
        mBinding.recyclerView.setAdapter(mSearchResultsAdapter);

        // This runs after the adapter is attached, so its notifyDataSetChanged reaches the adapter
        // that is on screen.
        generateTestData();

        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterListeners();
    }

    public void registerListeners() {
        // The method is public and could run before onCreateView has built the adapter, hence the
        // null check.
        if (mSearchResultsAdapter != null) {
            mSearchResultsAdapter.setActionListener(new SearchResultsAdapter.ItemActionListener() {
                @Override
                public void onFaceClicked(User aUser) {
                    // Not handling this currently
                }

                @Override
                public void onPlaceClicked(SearchResultsAdapter.SearchResultEntry aPlaceEntry) {
                    // Not handling this currently
                }

                @Override
                public void onCategoryClicked(SearchResultsAdapter.SearchResultEntry aCategoryEntry) {
                    // Not handling this currently
                }

                @Override
                public void onAlbumClicked(SearchResultsAdapter.SearchResultEntry aAlbumEntry) {
                    Intent aResultIntent = new Intent(getActivity(), AlbumNewActivity.class);
                    aResultIntent.putExtra(AlbumNewActivity.EXTRA_ALBUM_ID, aAlbumEntry.getResourceId());
                    aResultIntent.putExtra(AlbumNewActivity.EXTRA_GROUP_ID, aAlbumEntry.getResourceId());
                    startActivity(aResultIntent);
                }

                @Override
                public void onSharedWithClicked(SearchResultsAdapter.SearchResultEntry aSharedWithEntry) {
                    // Not handling this currently
                }
            });
        }
    }

    public void unregisterListeners() {
        if (mSearchResultsAdapter != null) {
            // Clearing the listener stops taps made while the fragment is paused from starting
            // activities.
            mSearchResultsAdapter.setActionListener(null);
        }
    }

    private void generateTestData() {
        mSearchData.add(new SearchSectionHeader("Albums shared with you both"));
        // i takes the values 1 and 2, giving one header row followed by two album rows titled
        // "Title 1" and "Title 2", both with resource id "albumId".
        for (int i = 1; i < 3; i++) {
            SearchEntry aEntry = new SearchEntry();
            aEntry.setTitle("Title " + i);
            aEntry.setImageUrl("http://placekitten.com/300/30" + i);
            aEntry.setType(SearchEntry.SearchEntryType.Album);
            aEntry.setResourceId("albumId");
            mSearchData.add(new SearchEntryViewModel(aEntry));
        }
        // Needed because the entries were added straight to the shared list rather than through
        // the adapter.
        mSearchResultsAdapter.notifyDataSetChanged();
    }
}
