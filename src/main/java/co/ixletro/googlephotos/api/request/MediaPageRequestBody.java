/*
 * Carries the album id, page size and page token that Jackson writes as the body of the search
 * request.
 */
package co.ixletro.googlephotos.api.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of POST mediaItems:search: one page of the media of an album. A null page size or token is
 * left out of the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MediaPageRequestBody {

    @JsonProperty("albumId")
    String albumId;

    @JsonProperty("pageSize")
    Integer pageSize;

    @JsonProperty("pageToken")
    String pageToken;

    /**
     * Example: ("a", 50, null) for a first page is written as {"albumId":"a","pageSize":50}; a
     * null albumId would be left out as well.
     */
    public MediaPageRequestBody(String albumId, Integer pageSize, String pageToken) {
        this.albumId = albumId;
        this.pageSize = pageSize;
        this.pageToken = pageToken;
    }
}
