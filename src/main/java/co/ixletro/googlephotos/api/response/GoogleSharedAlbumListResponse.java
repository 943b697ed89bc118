/*
 * Holds one page of the shared-album listing; its items are read into the same GoogleAlbum type as
 * the user's own albums, and fields Jackson does not know are dropped.
 */
package co.ixletro.googlephotos.api.response;

import co.ixletro.googlephotos.model.GoogleAlbum;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One page of GET sharedAlbums. The list is null when the page is empty; the token is null on the last page.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GoogleSharedAlbumListResponse {

    @JsonProperty("sharedAlbums")
    List<GoogleAlbum> list;

    @JsonProperty("nextPageToken")
    String nextPageToken;

    /**
     * The getter keeps the name used by GoogleAlbumListResponse, though the JSON key here is
     * sharedAlbums.
     */
    public List<GoogleAlbum> getAlbumList() {
        return list;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }
}
