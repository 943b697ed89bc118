/*
 * Writes a User into an Android Parcel and rebuilds it field by field in one fixed order, so the
 * read path must consume exactly what the write path produced. Each object in a pass gets an
 * integer identity from an IdentityCollection. An object already seen is written as that identity
 * alone, and on reading, the identity returns the instance already built. Nullable lists, maps and
 * the Boolean carry a size or -1 for null, enums travel by name, and UserEmail entries go through
 * UserEmail$$Parcelable with the same identity map so references are shared across both types.
 */
package co.ixletro.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one User so it can be passed where a Parcelable is needed; getParcel hands back the
 * wrapped instance.
 */
public class User$$Parcelable
    implements Parcelable, ParcelWrapper<co.ixletro.model.User>
{

  private co.ixletro.model.User user;

  public User$$Parcelable(co.ixletro.model.User user) {
    this.user = user;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A new identity map per call means identities are shared only within this single write, not
    // across parcels.
    write(user, parcel, flags, new IdentityCollection());
  }

  public static void write(co.ixletro.model.User user, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this user has not been written yet in this pass; otherwise only the earlier key is
    // written, and the reader resolves it to the same instance.
    int identity = identityMap.getKey(user);
    if (identity != -1) {
       parcel.writeInt(identity);
    } else {
       // The key is written before the fields, matching the readInt at the start of read.
       parcel.writeInt(identityMap.put(user));
      parcel.writeString(user.avatarUri);
      parcel.writeSerializable(user.birthDay);
      parcel.writeString(user.shortID);
      // Size-prefixed list where -1 marks null, so an empty list (size 0) and a null list stay
      // distinct; for ["a","b"] this writes 2, "a", "b".
      if (user.notificationAlbumShared == null) {
        parcel.writeInt(-1);
      } else {
      parcel.writeInt(user.notificationAlbumShared.size());
      for (java.lang.String item : user.notificationAlbumShared) {
        parcel.writeString(item);
      }
      }
      if (user.groups == null) {
        parcel.writeInt(-1);
      } else {
      parcel.writeInt(user.groups.size());
      for (java.util.Map.Entry<java.lang.String,co.ixletro.repository.dto.UserRole> entry_groups : user.groups.entrySet()) {
        parcel.writeString(entry_groups.getKey());
      co.ixletro.repository.dto.UserRole value_groups = entry_groups.getValue();
      // Roles go by enum name; a null role becomes a null string and reads back as null.
      parcel.writeString(value_groups == null ? null : value_groups.name());
      }
      }
      if (user.notificationSubscribers == null) {
        parcel.writeInt(-1);
      } else {
      parcel.writeInt(user.notificationSubscribers.size());
      for (java.lang.String item : user.notificationSubscribers) {
        parcel.writeString(item);
      }
      }
      // When set, the Boolean takes two ints (1, then 1 or 0); when null it takes one int (-1),
      // and read consumes the same shape.
      if (user.hasPassword == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(user.hasPassword ? 1 : 0);
      }
      if (user.notificationVoiceNotes == null) {
        parcel.writeInt(-1);
      } else {
      parcel.writeInt(user.notificationVoiceNotes.size());
      for (java.lang.String item : user.notificationVoiceNotes) {
        parcel.writeString(item);
      }
      }
      if (user.emails == null) {
        parcel.writeInt(-1);
      } else {
      parcel.writeInt(user.emails.size());
      for (java.lang.String item : user.emails) {
        parcel.writeString(item);
      }
      }
      // Primitive booleans are written as 1 or 0 with no null marker.
      parcel.writeInt(user.dailyDigest ? 1 : 0);
      if (user.notificationMedia == null) {
        parcel.writeInt(-1);
      } else {
      parcel.writeInt(user.notificationMedia.size());
      for (java.lang.String item : user.notificationMedia) {
        parcel.writeString(item);
      }
      }
      parcel.writeSerializable(user.createdAt);
      parcel.writeString(user.password);
      parcel.writeString(user.phoneNumber);
      if (user.userEmails == null) {
        parcel.writeInt(-1);
      } else {
      parcel.writeInt(user.userEmails.size());
      for (co.ixletro.model.UserEmail item : user.userEmails) {
        // Passing the same identityMap lets an email already written earlier in this pass be
        // emitted as a key only.
        co.ixletro.model.UserEmail$$Parcelable.write(item, parcel, flags, identityMap);
      }
      }
      parcel.writeString(user.name);
      parcel.writeInt(user.online ? 1 : 0);
      parcel.writeString(user.id);
      parcel.writeInt(user.requireSetup ? 1 : 0);
      parcel.writeString(user.email);
      parcel.writeSerializable(user.updatedAt);
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are carried, so the flags are zero.
    return 0;
  }

  @Override
  public co.ixletro.model.User getParcel() {
    return user;
  }

  /**
   * Rebuilds a User from the current parcel position; the reads must line up with write's order
   * exactly, or every later field shifts.
   */
  public static co.ixletro.model.User read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known key names either a finished instance, which is returned as is, or a slot still
    // reserved during construction, which is a loop that cannot be resolved.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (co.ixletro.model.User)identityMap.get(identity);
    }
    // The slot is reserved and the empty User is registered in it before any field is read, so a
    // nested read that meets this key returns this instance instead of throwing.
    int realIdentity = identityMap.reserve();
    co.ixletro.model.User user;
    user = new co.ixletro.model.User();
    identityMap.put(realIdentity, user);
    user.avatarUri = parcel.readString();
    user.birthDay = (org.threeten.bp.ZonedDateTime)parcel.readSerializable();
    user.shortID = parcel.readString();
    int size_notificationAlbumShared = parcel.readInt();
    List<java.lang.String> list_notificationAlbumShared;
    // Any negative size yields null, and zero yields an empty list.
    if (size_notificationAlbumShared < 0) {
      list_notificationAlbumShared = null;
    } else {
      list_notificationAlbumShared = new ArrayList<java.lang.String>(size_notificationAlbumShared);
      for (int i_notificationAlbumShared = 0; i_notificationAlbumShared < size_notificationAlbumShared; i_notificationAlbumShared++) {
        java.lang.String item_notificationAlbumShared;
        item_notificationAlbumShared = parcel.readString();
        list_notificationAlbumShared.add(item_notificationAlbumShared);
      }
    }
    user.notificationAlbumShared = list_notificationAlbumShared;
    int size_groups = parcel.readInt();
    java.util.HashMap<java.lang.String,co.ixletro.repository.dto.UserRole> map_groups;
    if (size_groups < 0) {
      map_groups = null;
    } else {
      // The map is pre-sized from the count just read, so it need not grow while being filled.
      map_groups = new java.util.HashMap<java.lang.String,co.ixletro.repository.dto.UserRole>(org.parceler.MapsUtil.initialHashMapCapacity(size_groups));
      for (int i_groups = 0; i_groups < size_groups; i_groups++) {
        java.lang.String key_groups;
        co.ixletro.repository.dto.UserRole value_groups;
        key_groups = parcel.readString();
        java.lang.String enumName_groups;
        enumName_groups = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException if the parcel holds a name that UserRole
        // does not declare.
        value_groups = enumName_groups == null ? null : Enum.valueOf(co.ixletro.repository.dto.UserRole.class, enumName_groups);
        map_groups.put(key_groups, value_groups);
      }
    }
    user.groups = map_groups;
    int size_notificationSubscribers = parcel.readInt();
    List<java.lang.String> list_notificationSubscribers;
    if (size_notificationSubscribers < 0) {
      list_notificationSubscribers = null;
    } else {
      list_notificationSubscribers = new ArrayList<java.lang.String>(size_notificationSubscribers);
      for (int i_notificationSubscribers = 0; i_notificationSubscribers < size_notificationSubscribers; i_notificationSubscribers++) {
        java.lang.String item_notificationSubscribers;
        item_notificationSubscribers = parcel.readString();
        list_notificationSubscribers.add(item_notificationSubscribers);
      }
    }
    user.notificationSubscribers = list_notificationSubscribers;
    java.lang.Boolean bool_hasPassword;
    // The first int is the null marker; only when it is non-negative is a second int read for the
    // value, where 1 means true and anything else false.
    if (parcel.readInt() < 0) {
      bool_hasPassword = null;
    } else {
      bool_hasPassword = parcel.readInt() == 1;
    }
    user.hasPassword = bool_hasPassword;
    int size_notificationVoiceNotes = parcel.readInt();
    List<java.lang.String> list_notificationVoiceNotes;
    if (size_notificationVoiceNotes < 0) {
      list_notificationVoiceNotes = null;
    } else {
      list_notificationVoiceNotes = new ArrayList<java.lang.String>(size_notificationVoiceNotes);
      for (int i_notificationVoiceNotes = 0; i_notificationVoiceNotes < size_notificationVoiceNotes; i_notificationVoiceNotes++) {
        java.lang.String item_notificationVoiceNotes;
        item_notificationVoiceNotes = parcel.readString();
        list_notificationVoiceNotes.add(item_notificationVoiceNotes);
      }
    }
    user.notificationVoiceNotes = list_notificationVoiceNotes;
    int size_emails = parcel.readInt();
    List<java.lang.String> list_emails;
    if (size_emails < 0) {
      list_emails = null;
    } else {
      list_emails = new ArrayList<java.lang.String>(size_emails);
      for (int i_emails = 0; i_emails < size_emails; i_emails++) {
        java.lang.String item_emails;
        item_emails = parcel.readString();
        list_emails.add(item_emails);
      }
    }
    user.emails = list_emails;
    // Only 1 reads as true.
    user.dailyDigest = parcel.readInt() == 1;
    int size_notificationMedia = parcel.readInt();
    List<java.lang.String> list_notificationMedia;
    if (size_notificationMedia < 0) {
      list_notificationMedia = null;
    } else {
      list_notificationMedia = new ArrayList<java.lang.String>(size_notificationMedia);
      for (int i_notificationMedia = 0; i_notificationMedia < size_notificationMedia; i_notificationMedia++) {
        java.lang.String item_notificationMedia;
        item_notificationMedia = parcel.readString();
        list_notificationMedia.add(item_notificationMedia);
      }
    }
    user.notificationMedia = list_notificationMedia;
    user.createdAt = (org.threeten.bp.ZonedDateTime)parcel.readSerializable();
    user.password = parcel.readString();
    user.phoneNumber = parcel.readString();
    int size_userEmails = parcel.readInt();
    List<co.ixletro.model.UserEmail> list_userEmails;
    if (size_userEmails < 0) {
      list_userEmails = null;
    } else {
      list_userEmails = new ArrayList<co.ixletro.model.UserEmail>(size_userEmails);
      for (int i_userEmails = 0; i_userEmails < size_userEmails; i_userEmails++) {
        co.ixletro.model.UserEmail item_userEmails;
        // Reads each UserEmail with the shared map, so an email seen earlier in this parcel comes
        // back as the same object.
        item_userEmails = co.ixletro.model.UserEmail$$Parcelable.read(parcel, identityMap);
        list_userEmails.add(item_userEmails);
      }
    }
    user.userEmails = list_userEmails;
    user.name = parcel.readString();
    user.online = parcel.readInt() == 1;
    user.id = parcel.readString();
    user.requireSetup = parcel.readInt() == 1;
    user.email = parcel.readString();
    user.updatedAt = (org.threeten.bp.ZonedDateTime)parcel.readSerializable();
    // Also records the user under the key taken from the parcel.
    identityMap.put(identity, user);
    return user;
  }

  /**
   * Android calls this to unparcel; each createFromParcel starts a fresh identity map and wraps
   * the rebuilt User.
   */
  public static final Parcelable.Creator<co.ixletro.model.User$$Parcelable> CREATOR = new Parcelable.Creator<co.ixletro.model.User$$Parcelable>() {

    @Override
    public co.ixletro.model.User$$Parcelable createFromParcel(Parcel parcel) {
      return new co.ixletro.model.User$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public co.ixletro.model.User$$Parcelable[] newArray(int size) {
      return new co.ixletro.model.User$$Parcelable[size];
    }

  };

}
