/*
 * Shows search results in a vertical list and runs searches as the user types. onTextChanged
 * debounces keystrokes on a main-thread Handler, and once the text is empty or at least three
 * characters long it calls search. search asks SearchService for results and passes the query to
 * the adapter. Results come back as a SearchSuccessEvent on the EventBus, and updateAdapterData
 * clears and refills the shared mSearchData list before notifying the adapter. The bus
 * subscription and the adapter's click listener are live only between onResume and onPause, where
 * a tap on a face, album, place or category entry starts the matching activity.
 */
package co.ixletro.joyapp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.activities.AlbumNewActivity;
import co.ixletro.joyapp.activities.AlbumsSharedWithActivity;
import co.ixletro.joyapp.activities.PhotoViewerActivity;
import co.ixletro.joyapp.adapters.SearchResultsAdapter;
import co.ixletro.joyapp.databinding.FragmentSearchBinding;
import co.ixletro.joyapp.fragments.viewmodels.PhotoViewerViewModel;
import co.ixletro.joyapp.fragments.viewmodels.SearchEntryViewModel;
import co.ixletro.joyapp.fragments.viewmodels.SearchSectionHeader;
import co.ixletro.joyapp.fragments.viewmodels.SuggestedFacesViewModel;
import co.ixletro.joyapp.utils.JoyAppDialogHelper;
import co.ixletro.model.Album;
import co.ixletro.model.Media;
import co.ixletro.model.SearchEntry;
import co.ixletro.model.User;
import co.ixletro.services.SearchService;
import co.ixletro.services.events.album.GetAlbumsFailedEvent;
import co.ixletro.services.events.search.SearchSuccessEvent;
import co.ixletro.services.events.sessionstate.LoggedInState;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class SearchFragment extends BaseFragment {

    /**
     * Quiet period after the last keystroke before searching; each new keystroke cancels the
     * pending search, so typing 'c', 'a', 't' with gaps under 200 ms fires one search for 'cat'.
     */
    private final static long SEARCH_DELAY_MS = 200;
    /**
     * Shorter non-empty text still updates mQueryFilter but schedules nothing, while empty text
     * does schedule a search.
     */
    private final static int SEARCH_THRESHOLD = 3; // 3 Characters
    /**
     * Only used here to presize mSearchData at 2 * 50 = 100 slots.
     */
    private final static int SEARCH_PAGE_SIZE = 50;
    /**
     * Bundle key for the current query, written in onSaveInstanceState and read back in onCreate.
     */
    private final static String SEARCH_FILTER_KEY = "albums#search";

    /**
     * Filled when onCreate calls inject on the application component, and null until then.
     */
    @Inject
    EventBus mEventBus;

    @Inject
    SearchService mSearchService;

    private FragmentSearchBinding mBinding;
    private SearchResultsAdapter mSearchResultsAdapter;

    private User mUserModel;
    /**
     * Created together with the adapter in onCreateView, then only cleared and refilled in
     * updateAdapterData, never reassigned, before notifyDataSetChanged is called.
     */
    private List<SearchResultsAdapter.SearchResultEntry> mSearchData;
    /**
     * Null when the text field is empty; otherwise the full current text, even when it is below
     * the search threshold.
     */
    private String mQueryFilter;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JoyApplication app = (JoyApplication) getActivity().getApplication();
        // Injection runs here so that mEventBus is set before onResume registers with it and
        // mSearchService is set before the first search.
        app.getApplicationComponent().inject(this);

        //  Retrieve state
        if (savedInstanceState != null) {
            // Only the query is restored; the result list is rebuilt empty in onCreateView and
            // filled again by the next SearchSuccessEvent.
            mQueryFilter = savedInstanceState.getString(SEARCH_FILTER_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search,
            container, false);

        //  Setup list
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        //  Search results
        mSearchData = new ArrayList<>(SEARCH_PAGE_SIZE * 2);
        // The adapter is built over mSearchData, which updateAdapterData later rewrites in place.
        mSearchResultsAdapter = new SearchResultsAdapter(mSearchData);
        mBinding.recyclerView.setAdapter(mSearchResultsAdapter);

        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Because LoggedInState is subscribed as sticky, registering here delivers the last posted
        // login state at once; a SearchSuccessEvent posted while paused is not delivered to this
        // fragment.
        mEventBus.register(this);
        registerListeners();
    }

    @Override
    public void onPause() {
        super.onPause();

        mEventBus.unregister(this);
        unregisterListeners();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        //  Set state
        outState.putString(SEARCH_FILTER_KEY, mQueryFilter);
    }

    /**
     * One listener object maps each result kind to an activity launch; onPause clears it again
     * through unregisterListeners.
     */
    public void registerListeners() {
        if(mSearchResultsAdapter != null) {
            mSearchResultsAdapter.setActionListener(new SearchResultsAdapter.ItemActionListener() {
                @Override
                public void onFaceClicked(User user) {
                    // For a face, the avatar URI is the image and the user id is the resource id;
                    // no title is set, unlike the place and category cases below.
                    PhotoViewerViewModel photoViewerViewModel = new PhotoViewerViewModel();
                    photoViewerViewModel.setImageUrl(user.getAvatarUri());
                    photoViewerViewModel.setResourceId(user.getId());
                    photoViewerViewModel.setPhotoViewType(PhotoViewerViewModel.PhotoViewType.FACE);

                    Intent photoViewerIntent = new Intent(getActivity(), PhotoViewerActivity.class);
                    // The model is wrapped with Parceler under a literal key, so the receiving
                    // screen has to read the same string.
                    photoViewerIntent.putExtra("EXTRA_PHOTO_VIEWER_MODEL", Parcels.wrap(photoViewerViewModel));
                    startActivity(photoViewerIntent);
                }

                @Override
                public void onAlbumClicked(SearchResultsAdapter.SearchResultEntry item) {
                    //  Open single album
                    Intent intent = new Intent(getActivity(), AlbumNewActivity.class);
                    // Only the resource id of the tapped entry travels in the intent.
                    intent.putExtra(AlbumNewActivity.EXTRA_ALBUM_ID, item.getResourceId());
                    startActivity(intent);
                }

                @Override
                public void onSharedWithClicked(SearchResultsAdapter.SearchResultEntry item) {
                    //  Open albums shared with
                    Intent intent = new Intent(getActivity(), AlbumsSharedWithActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onPlaceClicked(SearchResultsAdapter.SearchResultEntry item) {
                    // Place and category views carry the entry's id and title but no image URL,
                    // and differ only in PhotoViewType.
                    PhotoViewerViewModel photoViewerViewModel = new PhotoViewerViewModel();
                    photoViewerViewModel.setResourceId(item.getResourceId());
                    photoViewerViewModel.setTitle(item.getTitle());
                    photoViewerViewModel.setPhotoViewType(PhotoViewerViewModel.PhotoViewType.PLACE);

                    Intent photoViewerIntent = new Intent(getActivity(), PhotoViewerActivity.class);
                    photoViewerIntent.putExtra("EXTRA_PHOTO_VIEWER_MODEL", Parcels.wrap(photoViewerViewModel));
                    startActivity(photoViewerIntent);
                }

                @Override
                public void onCategoryClicked(SearchResultsAdapter.SearchResultEntry item) {
                    PhotoViewerViewModel photoViewerViewModel = new PhotoViewerViewModel();
                    photoViewerViewModel.setResourceId(item.getResourceId());
                    photoViewerViewModel.setTitle(item.getTitle());
                    photoViewerViewModel.setPhotoViewType(PhotoViewerViewModel.PhotoViewType.CATEGORY);

                    Intent photoViewerIntent = new Intent(getActivity(), PhotoViewerActivity.class);
                    photoViewerIntent.putExtra("EXTRA_PHOTO_VIEWER_MODEL", Parcels.wrap(photoViewerViewModel));
                    startActivity(photoViewerIntent);
                }
            });
        }
    }

    public void unregisterListeners() {
        if(mSearchResultsAdapter != null) {
            // With the listener cleared, taps while paused start no activities.
            mSearchResultsAdapter.setActionListener(null);
        }
    }

    /**
     * Runs on the main thread when the debounce Runnable fires; mQueryFilter is null when the
     * field was cleared, and that null goes to both the service and the adapter.
     */
    public void search() {
        //  Fire the service
        //  TODO: add paging
        mSearchService.search(mQueryFilter, false);

        // Update UI
        if(mSearchResultsAdapter != null) {
            mSearchResultsAdapter.setQuery(mQueryFilter);
        }
    }

    private void generateTestData() {
        //  Faces data
        List<User> facesData = new ArrayList<>(10);
        SearchSectionHeader faceSection = new SearchSectionHeader("Faces");
        mSearchData.add(faceSection);

        for(int i = 1; i < 10; i++) {
            User user = new User();
            user.setAvatarUri("http://placekitten.com/300/30" + i);
            facesData.add(user);
        }

        SuggestedFacesViewModel suggestedFacesViewModel = new SuggestedFacesViewModel(facesData);
        mSearchData.add(suggestedFacesViewModel);

        // Suggested albums
        SearchSectionHeader albumsSection = new SearchSectionHeader("Suggested Albums");
        mSearchData.add(albumsSection);

        for(int i = 1; i < 3; i++) {
            SearchEntry searchEntry = new SearchEntry();
            searchEntry.setTitle("Title " + i);
            searchEntry.setImageUrl("http://placekitten.com/300/30" + i);
            searchEntry.setType(SearchEntry.SearchEntryType.Album);
            searchEntry.setResourceId("albumId");

            mSearchData.add(new SearchEntryViewModel(searchEntry));
        }

        // Places
        SearchSectionHeader peopleSection = new SearchSectionHeader("Suggested Places");
        mSearchData.add(peopleSection);

        for(int i = 1; i < 4; i++) {
            SearchEntry searchEntry = new SearchEntry();
            searchEntry.setTitle("Place " + i);
            searchEntry.setImageUrl("http://placekitten.com/300/30" + i);
            searchEntry.setType(SearchEntry.SearchEntryType.Place);
            searchEntry.setItemCount(i);
            searchEntry.setResourceId("placeId");

            mSearchData.add(new SearchEntryViewModel(searchEntry));
        }

        // Shared albums with
        SearchSectionHeader albumsSharedSection = new SearchSectionHeader("Shared albums with");
        mSearchData.add(albumsSharedSection);

        for(int i = 1; i < 4; i++) {
            SearchEntry searchEntry = new SearchEntry();
            searchEntry.setTitle("Name " + i);
            searchEntry.setImageUrl("http://placekitten.com/300/30" + i);
            searchEntry.setType(SearchEntry.SearchEntryType.SharedWith);
            searchEntry.setItemCount(i);
            searchEntry.setResourceId("userId");

            mSearchData.add(new SearchEntryViewModel(searchEntry));
        }

        mSearchResultsAdapter.notifyDataSetChanged();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoggedInState event) {
        if (event.getUser() == null) {
            getActivity().finish();
        }

        if(mUserModel == null)
            mUserModel = event.getUser();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchSuccessEvent event) {
        // Delivered on the main thread, which matters because updateAdapterData changes the list
        // the adapter reads.
        updateAdapterData(event.getAlbumList(), event.getMediaList(), event.getUserList());
    }

    /**
     * Rebuilds the list from scratch: a faces entry with no header when people is non-empty, then
     * an 'Albums' header followed by one entry per album. For example, 2 people and 3 albums give
     * 1 + 1 + 3 = 5 entries.
     */
    private void updateAdapterData(List<Album> albums, List<Media> media, List<User> people) {
        mSearchData.clear();

        //  Map objects
        //   Faces
        if(people != null && people.size() > 0) {
            SuggestedFacesViewModel suggestedFacesViewModel = new SuggestedFacesViewModel(people);
            mSearchData.add(suggestedFacesViewModel);
        }

        // TODO: parse media
        if(media != null && media.size() > 0) {

        }

        //  Albums
        if(albums.size() > 0) {
            SearchSectionHeader albumsSection = new SearchSectionHeader("Albums");
            mSearchData.add(albumsSection);

            for(Album album : albums) {
                SearchEntry searchEntry = new SearchEntry();
                searchEntry.setTitle(album.getName());
                // The thumbnail comes from the album's cover media.
                searchEntry.setImageUrl(album.getCoverMedia().getThumbnailUri());
                searchEntry.setType(SearchEntry.SearchEntryType.Album);
                searchEntry.setItemCount(0); // TODO: set total number of items
                // The album id becomes the resource id that onAlbumClicked later passes to
                // AlbumNewActivity.
                searchEntry.setResourceId(album.getId());

                mSearchData.add(new SearchEntryViewModel(searchEntry));
            }
        }

        //  Notify updates
        mSearchResultsAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetAlbumsFailedEvent event) {
        // Shows the service's error in a dialog and leaves the current list as it is.
        JoyAppDialogHelper.showErrorMessage(getContext(), R.string.error_dialog_title,
                event.getError());
    }

    //  Debounced search
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The pending debounced search; it is kept so the next keystroke can cancel it.
     */
    Runnable workRunnable;

    /**
     * Called with the full current text on each change. For example, 'ab' sets the filter but
     * schedules nothing, and 'abc' schedules a search 200 ms later. Deleting everything resets the
     * filter to null and schedules a search with that null.
     */
    public void onTextChanged(CharSequence s) {
        // Cancelling first means only the latest eligible text is searched: typing 'abc' and then
        // backspacing to 'ab' within 200 ms drops the 'abc' search.
        handler.removeCallbacks(workRunnable);

        //  Reset filter
        mQueryFilter = null;

        if(s.length() > 0) {
            mQueryFilter = s.toString();
        }

        if (s.length() >= SEARCH_THRESHOLD || s.length() == 0) {
            workRunnable = () -> search();
            handler.postDelayed(workRunnable, SEARCH_DELAY_MS);
        }
    }
}
