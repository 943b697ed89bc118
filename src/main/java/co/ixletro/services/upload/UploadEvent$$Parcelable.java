/*
 * Writes an UploadEvent into a Parcel and reads it back in one fixed order: identity key,
 * exception through Java serialization, status by constant name, then the upload through
 * Upload$$Parcelable. read must follow that same order. The shared IdentityCollection lets an
 * event already handled in the same parcel travel as its key alone.
 */
package co.ixletro.services.upload;

import android.os.Parcel;
import android.os.Parcelable;

import co.ixletro.model.Upload$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UploadEvent$$Parcelable
    implements Parcelable, ParcelWrapper<co.ixletro.services.upload.UploadEvent>
{

  private co.ixletro.services.upload.UploadEvent uploadEvent$$0;

  public UploadEvent$$Parcelable(co.ixletro.services.upload.UploadEvent uploadEvent$$2) {
    uploadEvent$$0 = uploadEvent$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Uses a fresh identity collection per top-level write, and CREATOR uses a fresh one per read
    // to match.
    write(uploadEvent$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(co.ixletro.services.upload.UploadEvent uploadEvent$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(uploadEvent$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0.put(uploadEvent$$1));
      // writeSerializable writes the whole exception object graph, and anything non-serializable
      // inside it makes the write throw.
      parcel$$1 .writeSerializable(uploadEvent$$1 .getException());
      // A null status is written as a null string; otherwise the constant name is written, for
      // example COMPLETED.
      parcel$$1 .writeString(((uploadEvent$$1 .getStatus() == null)?null:uploadEvent$$1 .getStatus().name()));
      Upload$$Parcelable.write(uploadEvent$$1 .getUpload(), parcel$$1, flags, identityMap$$0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public co.ixletro.services.upload.UploadEvent getParcel() {
    return uploadEvent$$0;
  }

  public static final Parcelable.Creator<UploadEvent$$Parcelable> CREATOR = new Parcelable.Creator<UploadEvent$$Parcelable>() {


    @Override
    public UploadEvent$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new UploadEvent$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public UploadEvent$$Parcelable[] newArray(int size) {
      return new UploadEvent$$Parcelable[size];
    }
  };

  public static co.ixletro.services.upload.UploadEvent read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3 .readInt();
    // A reserved key seen again means a reference back into an event still being built, so reading
    // stops with an exception. An event already finished is returned as it is.
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((co.ixletro.services.upload.UploadEvent) identityMap$$1 .get(identity$$1));
    }
    int key$$9 = identityMap$$1 .reserve();
    co.ixletro.services.upload.UploadEvent uploadEvent$$6 = new co.ixletro.services.upload.UploadEvent();
    identityMap$$1 .put(key$$9, uploadEvent$$6);
    uploadEvent$$6 .setException(((Exception) parcel$$3 .readSerializable()));
    String string$$1 = parcel$$3 .readString();
    // Enum.valueOf throws IllegalArgumentException if the name no longer matches a Status
    // constant. Renaming a constant therefore breaks reading parcels written under the old name.
    uploadEvent$$6 .setStatus(((string$$1 == null)?null:((co.ixletro.services.upload.UploadEvent.Status) Enum.valueOf(co.ixletro.services.upload.UploadEvent.Status.class, string$$1))));
    co.ixletro.model.Upload joy$model$Upload$$$0;
    joy$model$Upload$$$0 = Upload$$Parcelable.read(parcel$$3, identityMap$$1);
    uploadEvent$$6 .setUpload(joy$model$Upload$$$0);
    identityMap$$1 .put(identity$$1, uploadEvent$$6);
    return uploadEvent$$6;
  }
}
