/*
 * Keeps an in-memory list of third-party albums, matched by folder id through
 * ThirdPartyAlbum.equals, and publishes snapshots of it through LiveData. The save methods add an
 * album or replace the stored one that has the same folder id. Delete, clear and the
 * unsupported-media clearers change the list and post a fresh copy. Read methods return copies
 * made with the copy constructor, so callers must save their changes back for them to count. The
 * exception is getFirstPendingAlbum, which returns the stored object itself.
 */
package co.ixletro.services.album_creation.manager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.ixletro.di.CommonsComponent;
import co.ixletro.services.album_creation.model.ThirdPartyAlbum;
import co.ixletro.services.album_creation.model.ThirdPartyMedia;
import co.ixletro.services.upload.UploadModel;
import co.ixletro.utils.StringUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ThirdPartyAlbumManager {

    /**
     * Gets a new list copy on each notifyObservers call; postValue allows this from a background
     * thread.
     */
    MutableLiveData<List<ThirdPartyAlbum>> mAlbumListLiveData;
    public final List<ThirdPartyAlbum> mAlbumList = new ArrayList<>();

    public ThirdPartyAlbumManager(CommonsComponent commonsComponent) {
        commonsComponent.inject(this);
        mAlbumListLiveData = new MutableLiveData<>();
    }

    public void saveAlbums(final List<ThirdPartyAlbum> albumList) {
        Stream.of(albumList)
            .forEach(newAlbum -> {
                // contains uses equals, so an incoming album counts as present when its folder id
                // matches a stored one; a replaced album keeps the position of the one it
                // replaces.
                if (!mAlbumList.contains(newAlbum)) {
                    // add if not exists, replace if contains
                    mAlbumList.add(newAlbum);
                } else {
                    update(newAlbum);
                }
            });
        // Observers are notified once for the whole batch, whatever the albums' states.
        notifyObservers();
    }

    public void saveAlbum(final ThirdPartyAlbum newAlbum) {
        // add if not exists, replace if contains
        if (!mAlbumList.contains(newAlbum)) {
            mAlbumList.add(newAlbum);
        } else {
            update(newAlbum);
        }
        // Unlike saveAlbums, only PENDING or COMPLETED saves notify observers; other state changes
        // are stored silently until the next call that notifies.
        if (newAlbum.getState() == ThirdPartyAlbum.State.PENDING ||
            newAlbum.getState() == ThirdPartyAlbum.State.COMPLETED) {
            notifyObservers();
        }
    }

    private void notifyObservers() {
        // A copy is posted so that later adds and removes on mAlbumList don't change a list
        // already handed to observers, though the album objects in it are shared.
        List<ThirdPartyAlbum> newList = new ArrayList<>();
        newList.addAll(mAlbumList);
        mAlbumListLiveData.postValue(newList);
    }

    private void update(ThirdPartyAlbum replacementOjb) {
        // indexOf matches by folder id, so the album at that position is swapped for the argument.
        // A result of -1 means there is nothing to replace, and the call does nothing.
        int indexOfObjToDelete = mAlbumList.indexOf(replacementOjb);
        if (indexOfObjToDelete >= 0) {
            mAlbumList.set(indexOfObjToDelete, replacementOjb);
        }
    }

    public void deleteAlbum(final ThirdPartyAlbum newAlbum) {
        if (mAlbumList.remove(newAlbum)) {
            notifyObservers();
        }
    }

    public List<ThirdPartyAlbum> getAlbumList() {
        // Each album is copied, so edits to the returned objects don't reach the stored list until
        // they are passed back to saveAlbum or saveAlbums.
        return Stream.of(mAlbumList).map(ThirdPartyAlbum::new).collect(Collectors.toList());
    }

    public List<ThirdPartyAlbum> getPendingAlbumList() {
        return Stream.of(mAlbumList)
            .filter(album -> album.getState() == ThirdPartyAlbum.State.PENDING)
            .map(ThirdPartyAlbum::new)
            .collect(Collectors.toList());
    }

    /**
     * EMPTY albums are counted as failed here along with FAILED ones.
     */
    public List<ThirdPartyAlbum> getFailedAlbumList() {
        return Stream.of(mAlbumList)
            .filter(album -> album.getState() == ThirdPartyAlbum.State.FAILED ||
                     album.getState() == ThirdPartyAlbum.State.EMPTY)
            .map(ThirdPartyAlbum::new)
            .collect(Collectors.toList());
    }

    public void clearAll() {
        mAlbumList.clear();
        notifyObservers();
    }

    /**
     * Returns the stored instance rather than a copy, so changes to it affect mAlbumList directly
     * and don't notify observers.
     */
    public Optional<ThirdPartyAlbum> getFirstPendingAlbum() {
        return Stream.of(mAlbumList)
            .filter(album -> album.getState() == ThirdPartyAlbum.State.PENDING)
            .findFirst();
    }

    /**
     * Returns a copy of the first album whose folder id matches, or null when none does.
     */
    public ThirdPartyAlbum getAlbum(String folderId) {
        ThirdPartyAlbum returnAlbum = null;
        for (ThirdPartyAlbum album : mAlbumList) {
            if (StringUtils.safeCompareStrings(folderId, album.getFolderId())) {
                returnAlbum = new ThirdPartyAlbum(album);
                break;
            }
        }
        return returnAlbum;
    }

    public void clearUnsupportedMedia(String folderId) {
        // getAlbum returns a copy with its own unsupported-media list, so update is needed to put
        // the cleared copy back in place of the stored album.
        ThirdPartyAlbum album = getAlbum(folderId);
        if (album != null) {
            album.getUnsupportedMedia().clear();
            update(album);
            notifyObservers();
        }
    }

    public void clearUnsupportedMedium(String folderId, String mediaId) {
        ThirdPartyAlbum album = getAlbum(folderId);
        if (album != null) {
            Iterator<ThirdPartyMedia> iterator = album.getUnsupportedMedia().iterator();
            while (iterator.hasNext()) {
                UploadModel model = iterator.next().getUploadModel();
                // Only the first unsupported medium whose upload model's remote id matches is
                // removed.
                if (StringUtils.safeCompareStrings(mediaId, model.getRemoteId())) {
                    iterator.remove();
                    break;
                }
            }
            update(album);
        }
        // Posts even when no album matched folderId, unlike clearUnsupportedMedia.
        notifyObservers();
    }

    public LiveData<List<ThirdPartyAlbum>> getThirdPartyAlbumsLiveData() {
        return mAlbumListLiveData;
    }
}
