/*
 * Search results row that carries a list of users and reports the Faces view type. Every other
 * property is null or 0, so only its user list holds content.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import co.ixletro.joyapp.adapters.SearchResultsAdapter;
import co.ixletro.model.User;

import java.util.List;

public class SuggestedFacesViewModel implements SearchResultsAdapter.SearchResultEntry {
    List<User> mUsers;

    public SuggestedFacesViewModel(List<User> users) {
        mUsers = users;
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
        return mUsers;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public ViewType getViewType() {
        return ViewType.Faces;
    }
}
