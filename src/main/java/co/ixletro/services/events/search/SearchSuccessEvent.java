/*
 * Delivers the results of one search as a SUCCESS event: the query string plus separate lists of
 * albums, media and users. Each is stored by reference in a final field and returned as given, so
 * no copy is made.
 */
package co.ixletro.services.events.search;

import co.ixletro.model.Album;
import co.ixletro.model.Media;
import co.ixletro.model.User;
import co.ixletro.services.events.BaseEvent;

import java.util.List;

public class SearchSuccessEvent extends BaseEvent {
    private final String mQuery;
    private final List<Album> mAlbumList;
    private final List<Media> mMediaList;
    private final List<User> mUserList;

    /**
     * The constructor does not check any argument, so a list that is passed in null or empty stays
     * null or empty for listeners.
     */
    public SearchSuccessEvent(String query, List<Album> albumList, List<Media> mediaList, List<User> userList) {
        super(Type.SUCCESS);

        mQuery = query;
        mAlbumList = albumList;
        mMediaList = mediaList;
        mUserList = userList;
    }

    public String getQuery() {
        return mQuery;
    }

    public List<Album> getAlbumList() {
        return mAlbumList;
    }

    public List<Media> getMediaList() {
        return mMediaList;
    }

    public List<User> getUserList() {
        return mUserList;
    }
}
