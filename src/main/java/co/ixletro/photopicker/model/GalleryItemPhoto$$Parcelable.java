/*
 * Wraps a GalleryItemPhoto for an Android Parcel. It writes the GalleryItemMedia fields, then the
 * fields inherited from GalleryItem, in one fixed order that read follows exactly. writeToParcel
 * and CREATOR each begin a new IdentityCollection and delegate to the static write and read. Each
 * distinct instance is keyed, so a photo referenced twice in one pass is written in full once and
 * as a bare key afterwards. getParcel returns the wrapped photo.
 */
package co.ixletro.photopicker.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GalleryItemPhoto$$Parcelable
    implements Parcelable, ParcelWrapper<co.ixletro.photopicker.model.GalleryItemPhoto>
{

  /**
   * Held as given by the constructor and returned by getParcel.
   */
  private co.ixletro.photopicker.model.GalleryItemPhoto galleryItemPhoto$$0;

  public GalleryItemPhoto$$Parcelable(co.ixletro.photopicker.model.GalleryItemPhoto photo) {
    galleryItemPhoto$$0 = photo;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(galleryItemPhoto$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * getKey returns -1 for a photo not yet written in this pass. Only then are its fields emitted;
   * otherwise just its existing key is written.
   */
  public static void write(co.ixletro.photopicker.model.GalleryItemPhoto photo, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap .getKey(photo);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      // The key returned by put precedes the fields, and read uses it to register the rebuilt
      // photo.
      parcel .writeInt(identityMap .put(photo));
      // Field order here is the wire format; read consumes the same values in the same sequence,
      // so adding or moving one field means changing both methods together.
      parcel .writeString(photo .previewUri);
      parcel .writeInt(photo .sequenceNumber);
      parcel .writeString(photo .photoUri);
      parcel .writeInt(photo .parentSectionId);
      parcel .writeInt(photo .width);
      parcel .writeString(photo .thumbnailPhotoUri);
      parcel .writeString(photo .mContentType);
      parcel .writeInt(photo .selected ? 1: 0);
      // dateTaken is written as a Serializable object, which can carry null, and read casts it
      // back to ZonedDateTime.
      parcel .writeSerializable(photo .dateTaken);
      parcel .writeString(photo .remoteId);
      parcel .writeInt(photo .height);
      parcel .writeInt(photo .mSelectable ? 1: 0);
      co.ixletro.photopicker.sources.PhotoSource.SourceType sourceType = photo .mSourceType;
      // The enum name, or null, is written so read can call Enum.valueOf or keep null.
      parcel .writeString(sourceType == null ? null: sourceType .name());
      parcel .writeInt(photo .sectionFirstPosition);
      co.ixletro.photopicker.model.GalleryItem.GalleryItemType type = photo .type;
      parcel .writeString(type == null ? null: type .name());
    }
  }

  @Override
  public co.ixletro.photopicker.model.GalleryItemPhoto getParcel() {
    return galleryItemPhoto$$0;
  }

  public static co.ixletro.photopicker.model.GalleryItemPhoto read(android.os.Parcel parcel, IdentityCollection identityMap) {
    // A key already in the map means this photo was rebuilt earlier in the pass, so the same
    // object is returned instead of reading fields again.
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      // A reserved key belongs to a photo whose fields are still being read, so meeting it again
      // signals a loop that cannot be resolved.
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (co.ixletro.photopicker.model.GalleryItemPhoto) identityMap .get(identity);
    } else {
      // The no-argument constructor sets type to PHOTO, but the parcelled type read below
      // overwrites it.
      int reservedKey = identityMap .reserve();
      co.ixletro.photopicker.model.GalleryItemPhoto photo = new co.ixletro.photopicker.model.GalleryItemPhoto();
      identityMap .put(reservedKey, photo);
      photo .previewUri = parcel .readString();
      photo .sequenceNumber = parcel .readInt();
      photo .photoUri = parcel .readString();
      photo .parentSectionId = parcel .readInt();
      photo .width = parcel .readInt();
      photo .thumbnailPhotoUri = parcel .readString();
      photo .mContentType = parcel .readString();
      photo .selected = parcel .readInt() == 1;
      // The cast fails with ClassCastException if the serialized value is not a ZonedDateTime.
      photo .dateTaken = (org.threeten.bp.ZonedDateTime) parcel .readSerializable();
      photo .remoteId = parcel .readString();
      photo .height = parcel .readInt();
      photo .mSelectable = parcel .readInt() == 1;
      String sourceTypeName = parcel .readString();
      // Enum.valueOf throws IllegalArgumentException for a name that matches no SourceType
      // constant.
      photo .mSourceType = sourceTypeName == null ? null: (co.ixletro.photopicker.sources.PhotoSource.SourceType) Enum.valueOf(co.ixletro.photopicker.sources.PhotoSource.SourceType.class, sourceTypeName);
      photo .sectionFirstPosition = parcel .readInt();
      String typeName = parcel .readString();
      photo .type = typeName == null ? null: (co.ixletro.photopicker.model.GalleryItem.GalleryItemType) Enum.valueOf(co.ixletro.photopicker.model.GalleryItem.GalleryItemType.class, typeName);
      co.ixletro.photopicker.model.GalleryItemPhoto result = photo;
      // The photo is stored under the key read from the parcel so later references to that key
      // resolve to this object.
      identityMap .put(identity, result);
      return result;
    }
  }

  @Override
  public int describeContents() {
    // Zero means the parcel holds no file descriptors.
    return 0;
  }

  /**
   * Android finds this static CREATOR by name. Each call builds a fresh identity map, so instance
   * sharing holds only within one parcelled photo.
   */
  public final static Parcelable.Creator<co.ixletro.photopicker.model.GalleryItemPhoto$$Parcelable> CREATOR = new Parcelable.Creator<co.ixletro.photopicker.model.GalleryItemPhoto$$Parcelable>() {
    @Override
    public co.ixletro.photopicker.model.GalleryItemPhoto$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new co.ixletro.photopicker.model.GalleryItemPhoto$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public co.ixletro.photopicker.model.GalleryItemPhoto$$Parcelable[] newArray(int size) {
      return new co.ixletro.photopicker.model.GalleryItemPhoto$$Parcelable[size];
    }
  };
}
