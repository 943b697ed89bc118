/*
 * Holds an album's id, title, item count and cover base URL as Jackson parses them, and ignores
 * all other fields.
 */
package co.ixletro.googlephotos.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An album of the Photos Library API (own or shared).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GoogleAlbum {

    @JsonProperty("id")
    String id;

    @JsonProperty("title")
    String title;

    /**
     * Sent as a string of digits; absent for an empty album.
     */
    @JsonProperty("mediaItemsCount")
    int mediaItemsCount;

    @JsonProperty("coverPhotoBaseUrl")
    String coverPhotoBaseUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * An absent count leaves the int at 0; Jackson coerces a digit string such as "12" to 12.
     */
    public int getMediaItemsCount() {
        return mediaItemsCount;
    }

    public String getCoverPhotoBaseUrl() {
        return coverPhotoBaseUrl;
    }
}
