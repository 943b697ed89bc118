/*
 * One feed activity rebuilt from storage through the no-argument constructor and the
 * package-private fields. Callers only read it through getters.
 */
package co.ixletro.model;

import java.util.HashMap;

import org.threeten.bp.ZonedDateTime;

/**
 * One activity of a group's feed, stored through FeedEntry_Table. The verb says what happened;
 * the attributes carry the details the feed shows (actorName, parentMediaUrl, albumId…).
 */
public class FeedEntry {

    public enum FeedEntryType {
        SharedAlbum,
        PhotosAdded,
        VoiceNoteAdded
    }

    String id;
    ZonedDateTime createdAt;
    String albumId;
    String description;
    FeedEntryType verb;
    String actorId;
    String targetObjectId;
    HashMap<String, Object> attributes;

    public FeedEntry() { }

    public String getId() {
        return id;
    }

    public ZonedDateTime getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public FeedEntryType getVerb() {
        return verb;
    }

    public String getActorId() {
        return actorId;
    }

    /**
     * Looks up one detail by key in the attributes map. An absent key gives null, and the value is
     * an untyped Object that the caller must cast.
     */
    public Object getAttribute(String key) {
        return attributes.get(key);
    }
}
