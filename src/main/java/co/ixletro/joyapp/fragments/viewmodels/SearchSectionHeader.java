/*
 * Builds a row in the search results list that holds only a heading text. It reports the
 * SectionHeader view type and returns the given text as its title; every other property is null or
 * 0.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import co.ixletro.joyapp.adapters.SearchResultsAdapter;
import co.ixletro.model.User;

import java.util.List;

public class SearchSectionHeader implements SearchResultsAdapter.SearchResultEntry {
    private String mText;

    public SearchSectionHeader(String text) {
        mText = text;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public String getResourceId() {
        return null;
    }

    @Override
    public List<User> getUsers() {
        return null;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public String getTitle() {
        return mText;
    }

    @Override
    public ViewType getViewType() {
        return ViewType.SectionHeader;
    }
}
