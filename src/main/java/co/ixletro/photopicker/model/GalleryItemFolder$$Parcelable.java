/*
 * Wraps a GalleryItemFolder so it can travel in an Android Parcel, writing and reading its own
 * fields and those it inherits from GalleryItem in one fixed order. writeToParcel and CREATOR each
 * start a fresh IdentityCollection and then call the static write or read. Those methods tag each
 * instance with an integer key, so an instance met again in the same pass is written as its key
 * alone. read must consume values in exactly the order write produced them, and getParcel hands
 * back the wrapped folder.
 */
package co.ixletro.photopicker.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GalleryItemFolder$$Parcelable
    implements Parcelable, ParcelWrapper<co.ixletro.photopicker.model.GalleryItemFolder>
{

  /**
   * Set once by the constructor, either by the caller or by CREATOR after read, and returned
   * unchanged by getParcel.
   */
  private co.ixletro.photopicker.model.GalleryItemFolder galleryItemFolder$$0;

  public GalleryItemFolder$$Parcelable(co.ixletro.photopicker.model.GalleryItemFolder folder) {
    galleryItemFolder$$0 = folder;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(galleryItemFolder$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * The identity key is written first. A key of -1 from getKey means this instance has not yet
   * been written in this pass. Example: the first write of a folder gets a new key, say 1,
   * followed by all its fields; a second write of the same instance in the same pass emits only 1.
   */
  public static void write(co.ixletro.photopicker.model.GalleryItemFolder folder, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap .getKey(folder);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      // put registers the folder and returns its new key, so any later reference to it within the
      // pass shrinks to that key.
      parcel .writeInt(identityMap .put(folder));
      // Booleans go out as 1 or 0, and read restores them by comparing with 1. This field order
      // must stay in step with read.
      parcel .writeInt(folder .mHideDivider ? 1: 0);
      parcel .writeInt(folder .count);
      parcel .writeString(folder .mThumbnail);
      parcel .writeInt(folder .sectionId);
      parcel .writeString(folder .folderName);
      parcel .writeInt(folder .mSelected ? 1: 0);
      parcel .writeString(folder .folderId);
      parcel .writeInt(folder .mSelectable ? 1: 0);
      // Enums travel by name, and null is written as a null string so read can restore null. From
      // here on the fields are inherited from GalleryItem.
      co.ixletro.photopicker.sources.PhotoSource.SourceType sourceType = folder .mSourceType;
      parcel .writeString(sourceType == null ? null: sourceType .name());
      parcel .writeInt(folder .sectionFirstPosition);
      co.ixletro.photopicker.model.GalleryItem.GalleryItemType type = folder .type;
      parcel .writeString(type == null ? null: type .name());
    }
  }

  @Override
  public co.ixletro.photopicker.model.GalleryItemFolder getParcel() {
    return galleryItemFolder$$0;
  }

  public static co.ixletro.photopicker.model.GalleryItemFolder read(android.os.Parcel parcel, IdentityCollection identityMap) {
    // The key read first tells a new instance apart from one already rebuilt in this pass.
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      // A reserved key marks an instance that is still being built, so reaching it again means a
      // reference loop that cannot be resolved, and reading stops with an exception.
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (co.ixletro.photopicker.model.GalleryItemFolder) identityMap .get(identity);
    } else {
      // The slot is reserved and filled with the new folder before any field is read, so the
      // instance is registered while it is being populated.
      int reservedKey = identityMap .reserve();
      co.ixletro.photopicker.model.GalleryItemFolder folder = new co.ixletro.photopicker.model.GalleryItemFolder();
      identityMap .put(reservedKey, folder);
      folder .mHideDivider = parcel .readInt() == 1;
      folder .count = parcel .readInt();
      folder .mThumbnail = parcel .readString();
      folder .sectionId = parcel .readInt();
      folder .folderName = parcel .readString();
      folder .mSelected = parcel .readInt() == 1;
      folder .folderId = parcel .readString();
      folder .mSelectable = parcel .readInt() == 1;
      String sourceTypeName = parcel .readString();
      // Enum.valueOf throws IllegalArgumentException for a name that matches no SourceType
      // constant, so renaming a constant breaks reading of parcels written under the old name.
      folder .mSourceType = sourceTypeName == null ? null: (co.ixletro.photopicker.sources.PhotoSource.SourceType) Enum.valueOf(co.ixletro.photopicker.sources.PhotoSource.SourceType.class, sourceTypeName);
      folder .sectionFirstPosition = parcel .readInt();
      String typeName = parcel .readString();
      folder .type = typeName == null ? null: (co.ixletro.photopicker.model.GalleryItem.GalleryItemType) Enum.valueOf(co.ixletro.photopicker.model.GalleryItem.GalleryItemType.class, typeName);
      co.ixletro.photopicker.model.GalleryItemFolder result = folder;
      // Registering under the key read from the parcel lets a later occurrence of that key in this
      // pass return this same object.
      identityMap .put(identity, result);
      return result;
    }
  }

  @Override
  public int describeContents() {
    // Zero reports no special contents such as file descriptors.
    return 0;
  }

  /**
   * Android looks up this static CREATOR to rebuild the wrapper. Each createFromParcel starts its
   * own identity map, so instance sharing spans one parcelled value only.
   */
  public final static Parcelable.Creator<co.ixletro.photopicker.model.GalleryItemFolder$$Parcelable> CREATOR = new Parcelable.Creator<co.ixletro.photopicker.model.GalleryItemFolder$$Parcelable>() {
    @Override
    public co.ixletro.photopicker.model.GalleryItemFolder$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new co.ixletro.photopicker.model.GalleryItemFolder$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public co.ixletro.photopicker.model.GalleryItemFolder$$Parcelable[] newArray(int size) {
      return new co.ixletro.photopicker.model.GalleryItemFolder$$Parcelable[size];
    }
  };
}
