/*
 * Lets an UploadOverallReport travel inside an Android Parcel by writing its seven fields in a
 * fixed order and reading them back in the same order. An IdentityCollection, made new for each
 * top-level write and each top-level read, turns a repeated instance into an integer
 * back-reference. The CREATOR builds the wrapper through read, and getParcel returns the wrapped
 * report. The upload state is carried by its constant name, so it survives the trip even though
 * the database adapter never loads it.
 */
package co.ixletro.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.ixletro.services.upload.OverallUploadState;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UploadOverallReport$$Parcelable implements Parcelable, ParcelWrapper<co.ixletro.model.UploadOverallReport> {

  private co.ixletro.model.UploadOverallReport uploadOverallReport$$0;

  public UploadOverallReport$$Parcelable(co.ixletro.model.UploadOverallReport uploadOverallReport$$2) {
    uploadOverallReport$$0 = uploadOverallReport$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(uploadOverallReport$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(co.ixletro.model.UploadOverallReport uploadOverallReport$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // A report seen earlier in this operation is written as its id alone, with no fields.
    int identity$$0 = identityMap$$0.getKey(uploadOverallReport$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // The identity comes first; after it the order total, maxCreatedAt, completed, failed,
      // filesToRemoveAfterUpload, state, totalPercentage must match read exactly.
      parcel$$1.writeInt(identityMap$$0.put(uploadOverallReport$$1));
      parcel$$1.writeInt(uploadOverallReport$$1.total);
      parcel$$1.writeLong(uploadOverallReport$$1.maxCreatedAt);
      parcel$$1.writeInt(uploadOverallReport$$1.completed);
      parcel$$1.writeInt(uploadOverallReport$$1.failed);
      parcel$$1.writeInt(uploadOverallReport$$1.filesToRemoveAfterUpload);
      OverallUploadState mUploadState$$0 = uploadOverallReport$$1.mUploadState;
      // A null state is written as a null string and comes back as null, not as the IDLE default.
      parcel$$1.writeString(mUploadState$$0 == null ? null : mUploadState$$0.name());
      parcel$$1.writeInt(uploadOverallReport$$1.totalPercentage);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public co.ixletro.model.UploadOverallReport getParcel() {
    return uploadOverallReport$$0;
  }

  public static co.ixletro.model.UploadOverallReport read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (co.ixletro.model.UploadOverallReport) identityMap$$1.get(identity$$1);
    }
    // Each field goes through a local before being assigned, but the order of reads is still the
    // order written.
    co.ixletro.model.UploadOverallReport uploadOverallReport$$3;
    int reservation$$0;
    int filesToRemoveAfterUpload$$0;
    int total$$0;
    String mUploadState$$0;
    int totalPercentage$$0;
    long maxCreatedAt$$0;
    int completed$$0;
    int failed$$0;
    // Reserving before construction lets a nested reference to this id be caught as an instance
    // loop.
    reservation$$0 = identityMap$$1.reserve();
    uploadOverallReport$$3 = new co.ixletro.model.UploadOverallReport();
    identityMap$$1.put(reservation$$0, uploadOverallReport$$3);
    total$$0 = parcel$$2.readInt();
    uploadOverallReport$$3.total = total$$0;
    maxCreatedAt$$0 = parcel$$2.readLong();
    uploadOverallReport$$3.maxCreatedAt = maxCreatedAt$$0;
    completed$$0 = parcel$$2.readInt();
    uploadOverallReport$$3.completed = completed$$0;
    failed$$0 = parcel$$2.readInt();
    uploadOverallReport$$3.failed = failed$$0;
    filesToRemoveAfterUpload$$0 = parcel$$2.readInt();
    uploadOverallReport$$3.filesToRemoveAfterUpload = filesToRemoveAfterUpload$$0;
    mUploadState$$0 = parcel$$2.readString();
    // Enum.valueOf throws if the stored name is not an OverallUploadState constant.
    uploadOverallReport$$3.mUploadState = mUploadState$$0 == null ? null : Enum.valueOf(OverallUploadState.class, mUploadState$$0);
    totalPercentage$$0 = parcel$$2.readInt();
    uploadOverallReport$$3.totalPercentage = totalPercentage$$0;
    // Stored under the real identity so later back-references in the same parcel return this
    // instance.
    identityMap$$1.put(identity$$1, uploadOverallReport$$3);
    return uploadOverallReport$$3;
  }

  public static final Parcelable.Creator<UploadOverallReport$$Parcelable> CREATOR = new Parcelable.Creator<UploadOverallReport$$Parcelable>() {
    @Override
    public UploadOverallReport$$Parcelable createFromParcel(Parcel parcel$$3) {
      // A new IdentityCollection per top-level read matches the new one made in writeToParcel.
      return new UploadOverallReport$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public UploadOverallReport$$Parcelable[] newArray(int size) {
      return new UploadOverallReport$$Parcelable[size];
    }
  };
}
