/*
 * Holds a video's processing status as the raw string the API sends.
 */
package co.ixletro.googlephotos.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The video part of a media item's metadata. status is PROCESSING, READY or FAILED; only a READY
 * video can be played or downloaded.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GoogleVideoMetadata {

    @JsonProperty("status")
    String status;

    /**
     * Null when the JSON has no status; callers compare the text themselves.
     */
    public String getStatus() {
        return status;
    }
}
