/*
 * Moves an UploadStateModel across an Android Parcel with the identity-map scheme, passing the
 * nested Upload to Upload$$Parcelable with the same map. Each model is recorded twice: once from
 * its fields and once through its annotated getters. read fills the model the same way, fields
 * first and then setters, so the second pair of values is what the result keeps. Write and read
 * must keep this four-step order in step.
 */
package co.ixletro.services.upload;

import android.os.Parcelable;

import co.ixletro.model.Upload$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class UploadStateModel$$Parcelable
    implements Parcelable, ParcelWrapper<co.ixletro.services.upload.UploadStateModel>
{

  private co.ixletro.services.upload.UploadStateModel uploadStateModel$$0;

  public UploadStateModel$$Parcelable(co.ixletro.services.upload.UploadStateModel uploadStateModel$$2) {
    uploadStateModel$$0 = uploadStateModel$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
    write(uploadStateModel$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(co.ixletro.services.upload.UploadStateModel uploadStateModel$$1, android.os.Parcel parcel$$3, int flags$$1, org.parceler.IdentityCollection identityMap$$0) {
    // -1 means the model has not been written in this pass; otherwise only its key is written.
    int identity$$0 = identityMap$$0.getKey(uploadStateModel$$1);
    if (identity$$0 != -1) {
      parcel$$3 .writeInt(identity$$0);
    } else {
      parcel$$3 .writeInt(identityMap$$0.put(uploadStateModel$$1));
      parcel$$3 .writeString(uploadStateModel$$1.mState == null ? null : uploadStateModel$$1.mState.name());
      // Sharing the identity map means an Upload that appears more than once is written in full
      // only once.
      Upload$$Parcelable.write(uploadStateModel$$1.mUpload, parcel$$3, flags$$1, identityMap$$0);
      parcel$$3 .writeString(uploadStateModel$$1.getState() != null ? uploadStateModel$$1.getState().name() : null);
      // When this is the same Upload object written just above, the second write emits only its
      // key.
      Upload$$Parcelable.write(uploadStateModel$$1.getUpload(), parcel$$3, flags$$1, identityMap$$0);
    }
  }

  @Override
  public co.ixletro.services.upload.UploadStateModel getParcel() {
    return uploadStateModel$$0;
  }

  public static co.ixletro.services.upload.UploadStateModel read(android.os.Parcel parcel$$4, org.parceler.IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((co.ixletro.services.upload.UploadStateModel) identityMap$$1 .get(identity$$1));
    }
    // Registered under a reserved key before the nested Upload is read, so a reference back to
    // this model while it is still being read hits the reserved check and throws.
    int key$$2 = identityMap$$1 .reserve();
    co.ixletro.services.upload.UploadStateModel uploadStateModel$$3 = new co.ixletro.services.upload.UploadStateModel();
    identityMap$$1 .put(key$$2, uploadStateModel$$3);
    String enum$$0 = parcel$$4 .readString();
    // A null name stays null; an unknown name makes Enum.valueOf throw.
    uploadStateModel$$3 .mState = (enum$$0 == null ? null : Enum.valueOf(co.ixletro.services.upload.UploadStateModel.State.class, enum$$0));
    uploadStateModel$$3 .mUpload = Upload$$Parcelable.read(parcel$$4, identityMap$$1);
    String enum$$1 = parcel$$4 .readString();
    // Overwrites mState through the setter with the second recorded value; in a parcel produced by
    // write, both values match.
    uploadStateModel$$3 .setState(enum$$1 != null ? Enum.valueOf(co.ixletro.services.upload.UploadStateModel.State.class, enum$$1) : null);
    // For a parcel produced by write, this second record resolves through the identity map to the
    // Upload instance read just above.
    uploadStateModel$$3 .setUpload(Upload$$Parcelable.read(parcel$$4, identityMap$$1));
    identityMap$$1 .put(identity$$1, uploadStateModel$$3);
    return uploadStateModel$$3;
  }

  public int describeContents() {
    return 0;
  }

  public static final android.os.Parcelable.Creator<co.ixletro.services.upload.UploadStateModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<co.ixletro.services.upload.UploadStateModel$$Parcelable>() {


    @Override
    public co.ixletro.services.upload.UploadStateModel$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
      return new co.ixletro.services.upload.UploadStateModel$$Parcelable(read(parcel$$1, new org.parceler.IdentityCollection()));
    }

    @Override
    public co.ixletro.services.upload.UploadStateModel$$Parcelable[] newArray(int size) {
      return new co.ixletro.services.upload.UploadStateModel$$Parcelable[size];
    }
  }
  ;
}
