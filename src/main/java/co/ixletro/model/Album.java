/*
 * Holds an album's fields behind plain getters and setters. The fields are package-private and
 * there is a public no-argument constructor, so Parceler can fill the object directly. Two albums
 * are equal when their ids match, and hashCode hashes the id alone, so equal albums always share a
 * hash.
 */
package co.ixletro.model;

import co.ixletro.utils.StringUtils;

import java.util.Objects;

import org.parceler.Parcel;
import org.threeten.bp.ZonedDateTime;

/**
 * An album of a group, mapped from AlbumFirestore by AlbumMapperImpl. Parceler reads and writes
 * the fields directly through Album$$Parcelable.
 */
@Parcel(analyze = Album.class)
public class Album {

    String id;
    String shortID;
    String name;
    String description;
    Media coverMedia;
    User owner;
    String ownerId;
    ZonedDateTime createdAt;
    ZonedDateTime updatedAt;

    /**
     * A cover on the device storage, used while the album has no uploaded cover media.
     */
    String localCoverUri;

    /**
     * Parceler creates the object through this constructor and then sets the fields.
     */
    public Album() { }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShortID() {
        return shortID;
    }

    public void setShortID(String shortID) {
        this.shortID = shortID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Media getCoverMedia() {
        return coverMedia;
    }

    public void setCoverMedia(Media coverMedia) {
        this.coverMedia = coverMedia;
    }

    public User getOwner() {
        return owner;
    }

    public void setOwner(User owner) {
        this.owner = owner;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public ZonedDateTime getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(ZonedDateTime createdAt) {
        this.createdAt = createdAt;
    }

    public ZonedDateTime getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(ZonedDateTime updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getLocalCoverUri() {
        return localCoverUri;
    }

    /**
     * Identity is the id alone, as for Media.
     */
    @Override
    public boolean equals(Object object) {
        // instanceof is false for null, so equals(null) returns false without reading id.
        if (!(object instanceof Album)) {
            return false;
        }
        return StringUtils.safeCompareStrings(((Album) object).getId(), id);
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps id in an array, so a null id gives 31 instead of failing, and every
        // album without an id hashes alike.
        return Objects.hash(id);
    }
}
