/*
 * Holds a media item's id, base URL, MIME type and nested metadata, and tells videos from photos
 * by that metadata.
 */
package co.ixletro.googlephotos.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A media item of the Photos Library API. Its metadata holds either a "photo" or a "video" part.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GoogleMedia {

    @JsonProperty("id")
    String id;

    @JsonProperty("baseUrl")
    String baseUrl;

    @JsonProperty("mimeType")
    String mimeType;

    @JsonProperty("mediaMetadata")
    GoogleMediaMetadata mediaMetadata;

    public String getId() {
        return id;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getMimeType() {
        return mimeType;
    }

    public GoogleMediaMetadata getMediaMetadata() {
        return mediaMetadata;
    }

    /**
     * True only when metadata exists and has a video part; a photo or missing metadata gives
     * false. The video's status is not checked, so a PROCESSING video counts.
     */
    public boolean isVideo() {
        return mediaMetadata != null && mediaMetadata.getVideo() != null;
    }
}
