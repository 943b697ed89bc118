/*
 * Holds a stream's content type, URI and a separate type string, each with a getter and a setter.
 * All three are strings that start as null. The package-private fields and the no-argument
 * constructor let Parceler fill the object directly.
 */
package co.ixletro.model;

import org.parceler.Parcel;

/**
 * One playable stream of a video media: its URI and content type (DASH manifest or MP4). Stored as
 * JSON by MediaVideosConverter.
 */
@Parcel(analyze = Video.class)
public class Video {

    String contentType;
    String videoUri;
    String type;

    public Video() { }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getVideoUri() {
        return videoUri;
    }

    public void setVideoUri(String videoUri) {
        this.videoUri = videoUri;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
