/*
 * Converts users in both directions between the Firestore record and the User model. Each
 * direction copies the profile fields and gives the groups map, the email list and the four
 * notification lists their own new containers. Timestamps convert between Firestore form and
 * ZonedDateTime through Converters. A null input yields null, and null nested values either stay
 * null or leave the target's default.
 */
package co.ixletro.model.mappers.v3.firestore;

import co.ixletro.model.User;
import co.ixletro.repository.dto.UserFirestore;
import co.ixletro.utils.Converters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserMapperImpl implements UserMapper {
    @Override
    public User map(UserFirestore source) {
        if (source == null) {
            return null;
        }

        User target = new User();

        target.setAvatarUri(source.getPhotoUrl());

        target.setPhoneNumber(source.getPhone());

        target.setName(source.getName());

        // A new HashMap copy keeps later changes to one object's groups out of the other. When the
        // record has no groups, the target keeps its own default.
        HashMap groups = source.getGroups();
        if (groups != null) {
            target.setGroups(new HashMap(groups));
        }
        target.setId(source.getId());

        target.setHasPassword(source.getHasPassword());

        // The record's primary email fills the model's single email field, and the full list is
        // copied separately below.
        target.setEmail(source.getPrimaryEmail());

        List emails = source.getEmails();
        if (emails != null) {
            target.setEmails(new ArrayList(emails));
        }

        // Each timestamp converts only when present, so a missing birthday or creation time stays
        // null.
        target.setCreatedAt(source.getCreatedAt() == null ? null : Converters.timestampToZonedDateTime(source.getCreatedAt()));

        target.setBirthDay(source.getBirthday() == null ? null : Converters.timestampToZonedDateTime(source.getBirthday()));

        // Each notification list is copied into a new ArrayList, or set to null when the record
        // has none.
        target.setNotificationAlbumShared(source.getNotificationAlbumShared() == null ? null : new ArrayList(source.getNotificationAlbumShared()));
        target.setNotificationMedia(source.getNotificationMedia() == null ? null : new ArrayList(source.getNotificationMedia()));
        target.setNotificationSubscribers(source.getNotificationSubscribers() == null ? null : new ArrayList(source.getNotificationSubscribers()));
        target.setNotificationVoiceNotes(source.getNotificationVoiceNotes() == null ? null : new ArrayList(source.getNotificationVoiceNotes()));
        target.setDailyDigest(source.getDailyDigest());

        target.setUpdatedAt(source.getUpdatedAt() == null ? null : Converters.timestampToZonedDateTime(source.getUpdatedAt()));
        return target;
    }

    @Override
    public UserFirestore map(User source) {
        if (source == null) {
            return null;
        }

        UserFirestore target = new UserFirestore();

        target.setPhotoUrl(source.getAvatarUri());

        target.setName(source.getName());

        HashMap groups = source.getGroups();
        if (groups != null) {
            target.setGroups(new HashMap(groups));
        }
        target.setId(source.getId());

        target.setPrimaryEmail(source.getEmail());

        List emails = source.getEmails();
        if (emails != null) {
            target.setEmails(new ArrayList(emails));
        }

        // Birthday, creation and update times go back to Firestore timestamps through Converters
        // and stay null when unset.
        target.setBirthday(source.getBirthDay() == null ? null : Converters.zonedDateTimeToTimestamp(source.getBirthDay()));

        target.setCreatedAt(source.getCreatedAt() == null ? null : Converters.zonedDateTimeToTimestamp(source.getCreatedAt()));

        // A null phone number stays null, and a present number is passed through unchanged.
        target.setPhone(source.getPhoneNumber() == null ? null : source.getPhoneNumber());

        target.setHasPassword(source.hasPassword());

        // Notification lists are copied into new ArrayLists, or set to null, in the same way as in
        // the other direction.
        target.setNotificationAlbumShared(source.getNotificationAlbumShared() == null ? null : new ArrayList(source.getNotificationAlbumShared()));
        target.setNotificationMedia(source.getNotificationMedia() == null ? null : new ArrayList(source.getNotificationMedia()));
        target.setNotificationSubscribers(source.getNotificationSubscribers() == null ? null : new ArrayList(source.getNotificationSubscribers()));
        target.setNotificationVoiceNotes(source.getNotificationVoiceNotes() == null ? null : new ArrayList(source.getNotificationVoiceNotes()));
        target.setDailyDigest(source.isDailyDigest());

        target.setUpdatedAt(source.getUpdatedAt() == null ? null : Converters.zonedDateTimeToTimestamp(source.getUpdatedAt()));
        return target;
    }
}
