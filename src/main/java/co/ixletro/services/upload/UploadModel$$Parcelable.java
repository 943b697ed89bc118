/*
 * Moves an UploadModel across an Android Parcel. The wrapper holds one model, and writeToParcel
 * and CREATOR each start a fresh IdentityCollection. The static write and read methods then walk
 * the model's fields in one fixed sequence. The identity map lets a model already written in the
 * same pass be sent as just its key and read back as the same instance. Any field added, removed
 * or reordered in write needs the matching change in read, or every later value lands in the wrong
 * field.
 */
package co.ixletro.services.upload;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class UploadModel$$Parcelable
    implements Parcelable, ParcelWrapper<co.ixletro.services.upload.UploadModel>
{

  /**
   * The wrapped model; getParcel hands back this same reference.
   */
  private co.ixletro.services.upload.UploadModel uploadModel$$0;

  public UploadModel$$Parcelable(co.ixletro.services.upload.UploadModel uploadModel$$2) {
    uploadModel$$0 = uploadModel$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
    // Each top-level write starts its own identity map, so keys are never shared between separate
    // parcels.
    write(uploadModel$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(co.ixletro.services.upload.UploadModel uploadModel$$1, android.os.Parcel parcel$$3, int flags$$1, org.parceler.IdentityCollection identityMap$$0) {
    // getKey returns -1 for a model not yet written in this pass; a model already seen is written
    // as its key alone.
    int identity$$0 = identityMap$$0.getKey(uploadModel$$1);
    if (identity$$0 != -1) {
      parcel$$3 .writeInt(identity$$0);
    } else {
      // put registers the model and returns its new key. read consumes that key first to decide
      // between a back-reference and a full record.
      parcel$$3 .writeInt(identityMap$$0.put(uploadModel$$1));
      parcel$$3 .writeInt(uploadModel$$1.mDuration);
      // Booleans travel as ints, true as 1 and false as 0, to match the == 1 test in read.
      parcel$$3 .writeInt(uploadModel$$1.needsTrimming ? 1 : 0);
      parcel$$3 .writeInt(uploadModel$$1.mTrimEnd);
      parcel$$3 .writeString(uploadModel$$1.remoteToken);
      parcel$$3 .writeInt(uploadModel$$1.mTrimStart);
      parcel$$3 .writeString(uploadModel$$1.mediaUri);
      parcel$$3 .writeString(uploadModel$$1.type == null ? null : uploadModel$$1.type.name());
      parcel$$3 .writeString(uploadModel$$1.remoteId);
      parcel$$3 .writeString(uploadModel$$1.mSourceType != null ? uploadModel$$1.mSourceType.name() : null);
      parcel$$3 .writeInt(uploadModel$$1.removeFileAfterUpload ? 1 : 0);
      parcel$$3 .writeString(uploadModel$$1.uploadSessionId);
      parcel$$3 .writeString(uploadModel$$1.videoThumbnailUri);
      parcel$$3 .writeString(uploadModel$$1.mediaUploadId);
      parcel$$3 .writeInt(uploadModel$$1.width);
      parcel$$3 .writeString(uploadModel$$1.forcedExtension);
      // The timestamp goes through Java serialization rather than as a string; read casts it back
      // to ZonedDateTime.
      parcel$$3 .writeSerializable(uploadModel$$1.mUploadedAt);
      parcel$$3 .writeString(uploadModel$$1.mContentType);
      parcel$$3 .writeInt(uploadModel$$1.height);
    }
  }

  @Override
  public co.ixletro.services.upload.UploadModel getParcel() {
    return uploadModel$$0;
  }

  public static co.ixletro.services.upload.UploadModel read(android.os.Parcel parcel$$4, org.parceler.IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4 .readInt();
    // A key already in the map is a back-reference. If that key is still reserved, the model
    // refers to itself while being built, so reading stops with an exception.
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((co.ixletro.services.upload.UploadModel) identityMap$$1 .get(identity$$1));
    }
    // The empty model is registered under a reserved key before any field is read, so the loop
    // check above can detect it.
    int key$$2 = identityMap$$1 .reserve();
    co.ixletro.services.upload.UploadModel uploadModel$$3 = new co.ixletro.services.upload.UploadModel();
    identityMap$$1 .put(key$$2, uploadModel$$3);
    uploadModel$$3 .mDuration = parcel$$4 .readInt();
    uploadModel$$3 .needsTrimming = parcel$$4 .readInt() == 1;
    uploadModel$$3 .mTrimEnd = parcel$$4 .readInt();
    uploadModel$$3 .remoteToken = parcel$$4 .readString();
    uploadModel$$3 .mTrimStart = parcel$$4 .readInt();
    uploadModel$$3 .mediaUri = parcel$$4 .readString();
    String enum$$0 = parcel$$4 .readString();
    // A null string restores a null type; a name with no matching constant makes Enum.valueOf
    // throw IllegalArgumentException.
    uploadModel$$3 .type = (enum$$0 == null ? null : Enum.valueOf(co.ixletro.services.upload.UploadModel.Type.class, enum$$0));
    uploadModel$$3 .remoteId = parcel$$4 .readString();
    String enum$$1 = parcel$$4 .readString();
    uploadModel$$3 .mSourceType = (enum$$1 != null ? Enum.valueOf(co.ixletro.photopicker.sources.PhotoSource.SourceType.class, enum$$1) : null);
    uploadModel$$3 .removeFileAfterUpload = parcel$$4 .readInt() == 1;
    uploadModel$$3 .uploadSessionId = parcel$$4 .readString();
    uploadModel$$3 .videoThumbnailUri = parcel$$4 .readString();
    uploadModel$$3 .mediaUploadId = parcel$$4 .readString();
    uploadModel$$3 .width = parcel$$4 .readInt();
    uploadModel$$3 .forcedExtension = parcel$$4 .readString();
    uploadModel$$3 .mUploadedAt = ((org.threeten.bp.ZonedDateTime) parcel$$4 .readSerializable());
    uploadModel$$3 .mContentType = parcel$$4 .readString();
    uploadModel$$3 .height = parcel$$4 .readInt();
    // Files the finished model under the key read from the parcel, so later back-references to
    // that key return this instance.
    identityMap$$1 .put(identity$$1, uploadModel$$3);
    return uploadModel$$3;
  }

  public int describeContents() {
    return 0;
  }

  public static final android.os.Parcelable.Creator<co.ixletro.services.upload.UploadModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<co.ixletro.services.upload.UploadModel$$Parcelable>() {


    @Override
    public co.ixletro.services.upload.UploadModel$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
      // Each unparcel starts from an empty identity map, matching the fresh map used in
      // writeToParcel.
      return new co.ixletro.services.upload.UploadModel$$Parcelable(read(parcel$$1, new org.parceler.IdentityCollection()));
    }

    @Override
    public co.ixletro.services.upload.UploadModel$$Parcelable[] newArray(int size) {
      return new co.ixletro.services.upload.UploadModel$$Parcelable[size];
    }
  }
  ;
}
