/*
 * Collects photos in insertion order. getPhotoList returns the live list itself, so changes to it
 * show through.
 */
package co.ixletro.joyapp.suggestions.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Group of photos.
 */
public class PhotoGroup {
    List<Photo> mPhotoList = new ArrayList<>();

    public void addPhoto(Photo photo) {
        mPhotoList.add(photo);
    }

    public List<Photo> getPhotoList() {
        return mPhotoList;
    }
}
