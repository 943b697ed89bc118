/*
 * Builds a Group model from a Firestore group record, its member users and its creator, and keeps
 * the raw record on the group as well.
 */
package co.ixletro.model.mappers.v3.firestore;

import co.ixletro.model.Group;
import co.ixletro.model.User;
import co.ixletro.repository.dto.GroupFirestore;
import co.ixletro.utils.Converters;

import java.util.ArrayList;
import java.util.List;

public class GroupMapperImpl implements GroupMapper {

    @Override
    public Group map(GroupFirestore source, List<? extends User> members, User creator) {
        // Returns null only when all three arguments are null.
        if (source == null && members == null && creator == null) {
            return null;
        }

        Group target = new Group();

        target.setCreatedAt(source.getCreatedAt() == null ? null : Converters.timestampToZonedDateTime(source.getCreatedAt()));

        target.setGroupName(source.getName());

        target.setCreator(creator);

        target.setFirestoreGroup(source);

        // Members are appended, through a copy of the given list, to the list that the new Group
        // already holds. If a new Group starts with no list, no members are added.
        if (target.getMembers() != null) {
            ArrayList memberCopy = new ArrayList<>(members);
            target.getMembers().addAll(memberCopy);
        }
        target.setId(source.getId());

        // Timestamps convert only when present and stay null otherwise.
        target.setUpdatedAt(source.getUpdatedAt() == null ? null : Converters.timestampToZonedDateTime(source.getUpdatedAt()));
        return target;
    }

}
