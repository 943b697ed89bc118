/*
 * Converts Firestore album records into Album models tied to a given owner user.
 */
package co.ixletro.model.mappers.v3.firestore;

import co.ixletro.model.Album;
import co.ixletro.model.User;
import co.ixletro.model.mappers.MappingUtils;
import co.ixletro.repository.dto.AlbumFirestore;
import co.ixletro.utils.Converters;

import java.util.ArrayList;
import java.util.List;

public class AlbumMapperImpl implements AlbumMapper {

    @Override
    public Album map(AlbumFirestore source, User owner) {
        // Returns null only when both arguments are null. A present source with a null owner still
        // maps, leaving both owner and ownerId null.
        if (source == null && owner == null) {
            return null;
        }

        Album target = new Album();

        target.setOwner(owner);

        // Firestore timestamps become ZonedDateTime through Converters, and a missing timestamp
        // stays null.
        target.setCreatedAt(source.getCreatedAt() == null ? null : Converters.timestampToZonedDateTime(source.getCreatedAt()));

        // The Firestore document id fills both shortID and id.
        target.setShortID(source.getId());

        target.setName(source.getName());

        target.setDescription(source.getDescription());

        target.setCoverMedia(MappingUtils.mapCover(source));

        target.setId(source.getId());

        target.setOwnerId(owner != null ? owner.getId() : null);

        target.setUpdatedAt(source.getUpdatedAt() == null ? null : Converters.timestampToZonedDateTime(source.getUpdatedAt()));
        return target;
    }

    @Override
    public ArrayList<Album> map(List<AlbumFirestore> albums, User owner) {
        // Returns null only when both arguments are null.
        if (albums == null && owner == null) {
            return null;
        }

        ArrayList<Album> target = new ArrayList<>();
        return target;
    }
}
