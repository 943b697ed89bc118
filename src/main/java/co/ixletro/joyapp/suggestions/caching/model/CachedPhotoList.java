/*
 * Holds photos as a list of local file path strings, built from Photo objects or set directly, and
 * gives indexed access to them.
 */
package co.ixletro.joyapp.suggestions.caching.model;

import co.ixletro.joyapp.suggestions.model.Photo;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;

public class CachedPhotoList {

    List<String> mPhotos;

    public CachedPhotoList(List<Photo> photos) {
        mPhotos = Stream.of(photos)
                .map(Photo::getLocalPath)
                .collect(Collectors.toList());
    }

    /**
     * Leaves the list null; get and size throw until setPhotos is called.
     */
    public CachedPhotoList() {

    }

    public void setPhotos(List<String> photos) {
        mPhotos = photos;
    }

    public String get(int position) {
        return mPhotos.get(position);
    }

    public int size() {
        return mPhotos.size();
    }

    /**
     * Returns the held list itself, so changes made through it change this object.
     */
    public List<String> getAsStringList() {
        return mPhotos;
    }
}
