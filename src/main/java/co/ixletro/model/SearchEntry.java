/*
 * One stored search row with a SearchEntryType, a title, an image URL and an item count. The
 * setters cover the fields a caller fills in. id, isSuggestion and createdAt have no accessors, so
 * only code in this package reaches them.
 */
package co.ixletro.model;

import org.threeten.bp.ZonedDateTime;

/**
 * A search result or suggestion (album, people shared with, place or category), stored through
 * SearchEntry_Table with an auto-incremented id.
 */
public class SearchEntry {

    public enum SearchEntryType {
        Album,
        SharedWith,
        Place,
        Category
    }

    /**
     * A long, 0 on a new object until a value is written to it.
     */
    long id;
    String resourceId;
    String imageUrl;
    String title;
    int itemCount;
    boolean isSuggestion;
    ZonedDateTime createdAt;
    SearchEntryType type;

    public SearchEntry() { }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * An int that reads 0 until setItemCount or storage gives it a value.
     */
    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public SearchEntryType getType() {
        return type;
    }

    public void setType(SearchEntryType type) {
        this.type = type;
    }
}
