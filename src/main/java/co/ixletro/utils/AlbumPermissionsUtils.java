/*
 * Reports whether a user owns an album by matching the album's owner id to the user's id; a null
 * album, user or owner id means not owner.
 */
package co.ixletro.utils;

import co.ixletro.model.Album;
import co.ixletro.model.User;

public class AlbumPermissionsUtils {
    private static final boolean GRANT_ALL = false;

    public static final boolean isAlbumOwner(Album album, User user) {
        if (album == null || user == null) {
            return false;
        }
        if (GRANT_ALL) {
            return true;
        }
        if (album.getOwnerId() == null) {
            return false;
        }
        return album.getOwnerId().equals(user.getId());
    }
}
