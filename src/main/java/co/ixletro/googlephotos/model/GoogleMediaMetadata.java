/*
 * Holds a media item's creation time as text, its pixel size and an optional video part, and
 * parses the time only when asked.
 */
package co.ixletro.googlephotos.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.threeten.bp.ZonedDateTime;

/**
 * The metadata of a media item: creation time (RFC 3339 text), size, and the video part for
 * videos.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GoogleMediaMetadata {

    @JsonProperty("creationTime")
    String creationTime;

    /**
     * An absent width or height stays 0.
     */
    @JsonProperty("width")
    int width;

    @JsonProperty("height")
    int height;

    @JsonProperty("video")
    GoogleVideoMetadata video;

    /**
     * Null when the item has no creation time.
     */
    public ZonedDateTime getCreationTime() {
        // Each call parses the text again in the ISO zoned format; text that does not fit throws
        // DateTimeParseException.
        return creationTime != null ? ZonedDateTime.parse(creationTime) : null;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public GoogleVideoMetadata getVideo() {
        return video;
    }
}
