/*
 * Decides whether a user owns a media item or voice note by comparing the item's owner id, turned
 * into a string, with the user's id. A null item or user always gives false.
 */
package co.ixletro.utils;

import co.ixletro.model.Media;
import co.ixletro.model.User;
import co.ixletro.model.VoiceNote;

public class MediaPermissionsUtils {

    private static final boolean GRANT_ALL = true;

    public static final boolean isMediaOwner(Media media, User user) {
        return (media == null || user == null) ? false : StringUtils.safeCompareStrings(media.getOwnerId().toString(), user.getId());
    }

    public static final boolean isVoiceNoteOwner(VoiceNote audioNote, User user) {
        return audioNote == null || user == null ? false : StringUtils.safeCompareStrings(audioNote.getOwnerId().toString(), user.getId());
    }
}
