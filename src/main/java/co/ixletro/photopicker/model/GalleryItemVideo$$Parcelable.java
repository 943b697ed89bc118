/*
 * Wraps a GalleryItemVideo for an Android Parcel. It writes the video's duration and trim fields,
 * then the GalleryItemMedia fields, then the GalleryItem fields, in one fixed order that read
 * mirrors exactly. writeToParcel and CREATOR each open a new IdentityCollection and delegate to
 * the static write and read. Each instance is keyed, so a video met again in the same pass is
 * written only as its key and read back as the same object. getParcel exposes the wrapped video.
 */
package co.ixletro.photopicker.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GalleryItemVideo$$Parcelable implements Parcelable, ParcelWrapper<co.ixletro.photopicker.model.GalleryItemVideo> {

  /**
   * Stored by the constructor and returned by getParcel unchanged.
   */
  private co.ixletro.photopicker.model.GalleryItemVideo galleryItemVideo$$0;

  public GalleryItemVideo$$Parcelable(co.ixletro.photopicker.model.GalleryItemVideo video) {
    galleryItemVideo$$0 = video;
  }

  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(galleryItemVideo$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * getKey gives -1 for a video not yet written in this pass. Example: writing one video twice in
   * a pass emits its new key and fields the first time and only that key the second time.
   */
  public static void write(co.ixletro.photopicker.model.GalleryItemVideo video, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap .getKey(video);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      // put both records the video and yields the key that read will use to register the rebuilt
      // object.
      parcel .writeInt(identityMap .put(video));
      // The four video fields lead the format, so read takes them first. Reordering here without
      // matching read would shift every later value.
      parcel .writeInt(video .mDuration);
      parcel .writeInt(video .mTrimEnd);
      parcel .writeInt(video .mNeedsTrimming ? 1: 0);
      parcel .writeInt(video .mTrimStart);
      parcel .writeString(video .previewUri);
      parcel .writeInt(video .sequenceNumber);
      parcel .writeString(video .photoUri);
      parcel .writeInt(video .parentSectionId);
      parcel .writeInt(video .width);
      parcel .writeString(video .thumbnailPhotoUri);
      parcel .writeString(video .mContentType);
      parcel .writeInt(video .selected ? 1: 0);
      // dateTaken goes out as a Serializable, and null is carried as well.
      parcel .writeSerializable(video .dateTaken);
      parcel .writeString(video .remoteId);
      parcel .writeInt(video .height);
      parcel .writeInt(video .mSelectable ? 1: 0);
      co.ixletro.photopicker.sources.PhotoSource.SourceType sourceType = video .mSourceType;
      // Enums are written by name, and null by a null string, so read can tell the two apart.
      parcel .writeString(sourceType == null ? null: sourceType .name());
      parcel .writeInt(video .sectionFirstPosition);
      co.ixletro.photopicker.model.GalleryItem.GalleryItemType type = video .type;
      parcel .writeString(type == null ? null: type .name());
    }
  }

  public co.ixletro.photopicker.model.GalleryItemVideo getParcel() {
    return galleryItemVideo$$0;
  }

  public static co.ixletro.photopicker.model.GalleryItemVideo read(android.os.Parcel parcel, IdentityCollection identityMap) {
    // The leading key decides whether a video is new or was already rebuilt earlier in this pass.
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      // A reserved key marks a video still being populated, so seeing it again means a reference
      // loop, and reading aborts.
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (co.ixletro.photopicker.model.GalleryItemVideo) identityMap .get(identity);
    } else {
      // Reserving the slot and storing the new video before reading any field registers the
      // instance while it is incomplete.
      int reservedKey = identityMap .reserve();
      // The no-argument constructor sets type to VIDEO, but the type read at the end of this
      // method overwrites it.
      co.ixletro.photopicker.model.GalleryItemVideo video = new co.ixletro.photopicker.model.GalleryItemVideo();
      identityMap .put(reservedKey, video);
      video .mDuration = parcel .readInt();
      video .mTrimEnd = parcel .readInt();
      // Any value other than 1 reads as false, matching the 1 or 0 that write emits.
      video .mNeedsTrimming = parcel .readInt() == 1;
      video .mTrimStart = parcel .readInt();
      video .previewUri = parcel .readString();
      video .sequenceNumber = parcel .readInt();
      video .photoUri = parcel .readString();
      video .parentSectionId = parcel .readInt();
      video .width = parcel .readInt();
      video .thumbnailPhotoUri = parcel .readString();
      video .mContentType = parcel .readString();
      video .selected = parcel .readInt() == 1;
      // Casting back to ZonedDateTime throws ClassCastException if a different serializable type
      // was stored.
      video .dateTaken = (org.threeten.bp.ZonedDateTime) parcel .readSerializable();
      video .remoteId = parcel .readString();
      video .height = parcel .readInt();
      video .mSelectable = parcel .readInt() == 1;
      String sourceTypeName = parcel .readString();
      video .mSourceType = sourceTypeName == null ? null: (co.ixletro.photopicker.sources.PhotoSource.SourceType) Enum.valueOf(co.ixletro.photopicker.sources.PhotoSource.SourceType.class, sourceTypeName);
      video .sectionFirstPosition = parcel .readInt();
      String typeName = parcel .readString();
      // Enum.valueOf throws IllegalArgumentException if the stored name no longer matches a
      // GalleryItemType constant.
      video .type = typeName == null ? null: (co.ixletro.photopicker.model.GalleryItem.GalleryItemType) Enum.valueOf(co.ixletro.photopicker.model.GalleryItem.GalleryItemType.class, typeName);
      co.ixletro.photopicker.model.GalleryItemVideo result = video;
      // The key from the parcel maps to this video so later references to it in the pass return
      // the same object.
      identityMap .put(identity, result);
      return result;
    }
  }

  public int describeContents() {
    // Zero reports that no file descriptors are inside.
    return 0;
  }

  /**
   * Android reads this static CREATOR to rebuild wrappers. Each createFromParcel starts its own
   * identity map, so sharing spans one parcelled video.
   */
  public final static Creator<co.ixletro.photopicker.model.GalleryItemVideo$$Parcelable> CREATOR =  new Creator<co.ixletro.photopicker.model.GalleryItemVideo$$Parcelable>() {
    @Override
    public co.ixletro.photopicker.model.GalleryItemVideo$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new co.ixletro.photopicker.model.GalleryItemVideo$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public co.ixletro.photopicker.model.GalleryItemVideo$$Parcelable[] newArray(int size) {
      return new co.ixletro.photopicker.model.GalleryItemVideo$$Parcelable[size];
    }
  };
}
