/*
 * Holds a group's id, name, members, creator and timestamps, next to the Firestore document they
 * came from. The three-argument constructor copies id and name out of that document and takes
 * members and creator as given, leaving createdAt and updatedAt null. The empty constructor keeps
 * the empty members list.
 */
package co.ixletro.model;

import co.ixletro.repository.dto.GroupFirestore;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

/**
 * A group with its members and creator, mapped from GroupFirestore by GroupMapperImpl, which
 * keeps the Firestore document beside the mapped fields.
 */
public class Group {

    String id;
    String groupName;
    /**
     * Starts empty: GroupMapperImpl appends the members to this list.
     */
    List<User> members = new ArrayList<>();
    User creator;
    ZonedDateTime createdAt;
    ZonedDateTime updatedAt;
    GroupFirestore firestoreGroup;

    public Group() { }

    /**
     * A group built from its Firestore document, as the mapper does, with the given members and
     * creator.
     */
    public Group(GroupFirestore firestoreGroup, List<User> members, User creator) {
        // The document is kept as well as the fields copied from it, so getFirestoreGroup returns
        // the very object passed in.
        this.firestoreGroup = firestoreGroup;
        this.id = firestoreGroup.getId();
        this.groupName = firestoreGroup.getName();
        // Stores the caller's list itself, not a copy, so later changes on either side show
        // through getMembers; a null argument replaces the empty default with null.
        this.members = members;
        this.creator = creator;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Returns the live list; there is no setter, so members change only through this list or the
     * constructor.
     */
    public List<User> getMembers() {
        return members;
    }

    public User getCreator() {
        return creator;
    }

    public void setCreator(User creator) {
        this.creator = creator;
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

    public GroupFirestore getFirestoreGroup() {
        return firestoreGroup;
    }

    public void setFirestoreGroup(GroupFirestore firestoreGroup) {
        this.firestoreGroup = firestoreGroup;
    }
}
