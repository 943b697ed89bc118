/*
 * Final, mutable holder of a result: a list of GalleryItem, a cursor string and a has-more flag.
 */
package co.ixletro.photopicker.bulk;

import co.ixletro.photopicker.model.GalleryItem;

import java.util.List;

public final class ProviderResponse {
    private List<GalleryItem> mItems;
    private String mCursor;
    private boolean mHasMore;

    public List<GalleryItem> getItems() {
        // Returns the stored list itself, not a copy, and returns null until setItems has been
        // called.
        return mItems;
    }

    public void setItems(List<GalleryItem> items) {
        this.mItems = items;
    }

    public String getCursor() {
        return mCursor;
    }

    public void setCursor(String cursor) {
        this.mCursor = cursor;
    }

    public boolean hasMore() {
        return mHasMore;
    }

    public void setHasMore(boolean mHasMore) {
        this.mHasMore = mHasMore;
    }
}
