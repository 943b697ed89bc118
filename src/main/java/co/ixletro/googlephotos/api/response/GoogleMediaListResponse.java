/*
 * Holds one page of media search results as Jackson reads it: the mediaItems array and the token
 * for the next page, with other fields ignored.
 */
package co.ixletro.googlephotos.api.response;

import co.ixletro.googlephotos.model.GoogleMedia;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One page of POST mediaItems:search. The list is null when the page is empty; the token is null on the last page.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GoogleMediaListResponse {

    @JsonProperty("mediaItems")
    List<GoogleMedia> list;

    @JsonProperty("nextPageToken")
    String nextPageToken;

    /**
     * Returns the parsed list itself, so a null list reaches callers unchanged.
     */
    public List<GoogleMedia> getMediaList() {
        return list;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }
}
