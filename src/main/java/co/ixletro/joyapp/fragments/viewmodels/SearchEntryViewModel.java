/*
 * Adapts a search entry model to the search results adapter's row interface. Each getter forwards
 * to the wrapped entry. When no entry was given, each getter falls back to null, or to 0 for the
 * count, so a null-constructed instance becomes a blank row of type None.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import co.ixletro.joyapp.adapters.SearchResultsAdapter;
import co.ixletro.model.SearchEntry;
import co.ixletro.model.User;

import java.util.List;

public class SearchEntryViewModel implements SearchResultsAdapter.SearchResultEntry {
    /**
     * May be null; each accessor that reads it checks it first.
     */
    private SearchEntry mSearchEntry;

    public SearchEntryViewModel(SearchEntry searchEntry) {
        mSearchEntry = searchEntry;
    }

    @Override
    public String getImageUrl() {
        return mSearchEntry != null ? mSearchEntry.getImageUrl() : null;
    }

    @Override
    public String getResourceId() {
        return mSearchEntry != null ? mSearchEntry.getResourceId() : null;
    }

    @Override
    public String getTitle() {
        return mSearchEntry != null ? mSearchEntry.getTitle() : null;
    }

    @Override
    public List<User> getUsers() {
        // A search entry never supplies users here, so the adapter gets null for this row's user
        // list.
        return null;
    }

    @Override
    public int getItemCount() {
        return mSearchEntry != null ? mSearchEntry.getItemCount() : 0;
    }

    @Override
    public ViewType getViewType() {
        if (mSearchEntry != null) {
            // Maps the model's type one to one onto the adapter's view type; any type other than
            // the four listed falls to None.
            switch (mSearchEntry.getType()) {
                case Album:
                    return  ViewType.Album;
                case Category:
                    return ViewType.Category;
                case SharedWith:
                    return ViewType.SharedWith;
                case Place:
                    return ViewType.Place;
                default:
                    return ViewType.None;
            }
        }
        else
            return ViewType.None;
    }
}
