/*
 * A parcelable invitee whose identity is the email alone. equals compares emails and hashCode
 * hashes only the email, so sets and maps keep one entry per address whatever the name or avatar.
 */
package co.ixletro.model;

import co.ixletro.utils.StringUtils;

import java.util.Objects;

import org.parceler.Parcel;

/**
 * A person invited to an album or group, known by name, email and avatar. Two subscribers are the
 * same person when their emails match.
 */
@Parcel(analyze = AlbumSubscriber.class)
public class AlbumSubscriber {

    /**
     * Stored by name through SubscriberStatusEnumConverter.
     */
    public enum Status {
        /**
         * Because the status is stored by name, renaming a constant changes the value written and
         * read.
         */
        INVITED,
        JOINED
    }

    String name;
    String email;
    String avatarUri;

    public AlbumSubscriber() { }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatarUri() {
        return avatarUri;
    }

    public void setAvatarUri(String avatarUri) {
        this.avatarUri = avatarUri;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof AlbumSubscriber)) {
            return false;
        }
        return StringUtils.safeCompareStrings(((AlbumSubscriber) object).getEmail(), email);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the email; a null email hashes to 31.
        return Objects.hash(email);
    }
}
