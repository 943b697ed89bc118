/*
 * Holds a group, its ready-made member bitmaps and a user id, and decides which members appear in
 * a group picture and what string identifies that choice. selectUsersForGroupAvatar picks up to
 * four members, and both getCachingKeyForModel and equals build on that pick. Two models are
 * therefore equal when they have the same group id and their chosen members have matching ids and
 * avatar URIs. The bitmap list plays no part in equality or in the key.
 */
package co.ixletro.glide;

import android.graphics.Bitmap;

import co.ixletro.model.Group;
import co.ixletro.model.User;
import co.ixletro.utils.StringUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GroupAvatarModel {
  private Group group;
  private List<Bitmap> avatarBitmaps;
  private String loggedInUserId;

  public GroupAvatarModel(Group group, List<Bitmap> avatarBitmaps, String userId) {
    this.group = group;
    this.avatarBitmaps = avatarBitmaps;
    this.loggedInUserId = userId;
  }

  public List<User> selectUsersForGroupAvatar() {
    // sort the members by name (nulls first) and pick up to 4 of them,
    // preferring members that have an avatar
    List<User> sortedUsers = new ArrayList<>(this.group.getMembers());

    // Null users sort first. Names are compared ignoring case, so a member whose name is null
    // makes the sort throw.
    Collections.sort(sortedUsers, new Comparator<User>() {
      @Override public int compare(User u1, User u2) {
        if (u1 == null) {
          return (u2 != null) ? -1 : 0;
        }
        if (u2 == null) {
          return (u1 != null) ? 1 : 0;
        }
        return u1.getName().compareToIgnoreCase(u2.getName());
      }
    });
    // Members with an avatar URI come first, in name order; e.g. sorted [A, B, C, D] where only B
    // and D have URIs gives [B, D], which the fill step below extends to [B, D, A, C].
    List<User> usersForAvatar = Stream.of(sortedUsers)
        .filter(user -> !StringUtils.isEmpty(user.getAvatarUri()))
        .limit(4)
        .collect(Collectors.toList());


    // fill the remaining places with the other members in sorted order
    if (usersForAvatar.size() < 4 && sortedUsers.size() > usersForAvatar.size()) {
      // Removing the members already chosen keeps the fill loop from adding them twice; the match
      // relies on User.equals.
      sortedUsers.removeAll(usersForAvatar);
      while (usersForAvatar.size() < 4 && !sortedUsers.isEmpty()) {
        usersForAvatar.add(sortedUsers.remove(0));
      }
    }

    return usersForAvatar;
  }

  public Group getGroup() {
    return group;
  }

  List<Bitmap> getAvatarBitmaps() {
    return avatarBitmaps;
  }

  @Override public boolean equals(Object o) {
    if (!(o instanceof GroupAvatarModel)) {
      return false;
    }
    GroupAvatarModel other = (GroupAvatarModel) o;

    // Models for different groups are never equal; group ids must not be null here.
    if (!group.getId().equals(other.group.getId())) {
      return false;
    }

    // Both keys rerun the member selection on every equals call.
    String thisKey = getCachingKeyForModel(this);
    String otherKey = getCachingKeyForModel(other);
    return thisKey.compareTo(otherKey) == 0;
  }

  public static String getCachingKeyForModel(GroupAvatarModel model) {
    String thumbinals = "";
    for (User u : model.selectUsersForGroupAvatar()) {
      // Appends id and avatar URI for each chosen member, in selection order; a null URI appears
      // as "null".
      thumbinals += u.getId() + u.getAvatarUri();
    }
    return "group-" + thumbinals;
  }
}
