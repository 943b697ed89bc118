/*
 * Lets an Upload travel inside an Android Parcel by writing and reading each of its fields in one
 * fixed order. Both write and read keep an IdentityCollection, so an instance met again within one
 * operation becomes a single integer back-reference instead of a second copy. The CREATOR rebuilds
 * a wrapper from a parcel through read, and getParcel hands the unwrapped Upload back. The write
 * sequence and the read sequence must stay step for step in the same order and with the same
 * types, or every later field will be read from the wrong bytes.
 */
package co.ixletro.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.threeten.bp.ZonedDateTime;

public class Upload$$Parcelable implements Parcelable, ParcelWrapper<co.ixletro.model.Upload> {

  private co.ixletro.model.Upload upload$$0;

  public Upload$$Parcelable(co.ixletro.model.Upload upload$$2) {
    upload$$0 = upload$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new IdentityCollection is made on each top-level write, so back-references apply only
    // within this one parcel.
    write(upload$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(co.ixletro.model.Upload upload$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey returns -1 for an instance not yet seen; a known instance is written only as its id.
    int identity$$0 = identityMap$$0.getKey(upload$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // The new identity is written first, because read takes its first int as that identity
      // before reading any fields.
      parcel$$1.writeInt(identityMap$$0.put(upload$$1));
      // The same flag is written again near the end through shouldRemoveFileAfterUpload; read
      // consumes both ints, so neither write can be dropped alone.
      parcel$$1.writeInt(upload$$1.removeFileAfterUpload ? 1 : 0);
      Upload.UploadState uploadState$$0 = upload$$1.getUploadState();
      // The enum travels by its constant name, with null for no state; read turns it back with
      // valueOf.
      parcel$$1.writeString(uploadState$$0 == null ? null : uploadState$$0.name());
      parcel$$1.writeString(upload$$1.getUploadId());
      parcel$$1.writeInt(upload$$1.getRetryCount());
      parcel$$1.writeString(upload$$1.getGroupId());
      parcel$$1.writeLong(upload$$1.getResumeStartOffset());
      parcel$$1.writeString(upload$$1.getAlbumId());
      // The ZonedDateTime timestamps go through Java serialization and are cast back on read.
      parcel$$1.writeSerializable(upload$$1.getCreated_at());
      parcel$$1.writeInt(upload$$1.isCompleted() ? 1 : 0);
      parcel$$1.writeInt(upload$$1.getSequence());
      parcel$$1.writeString(upload$$1.getUploadUri());
      parcel$$1.writeString(upload$$1.getUploadSessionId());
      parcel$$1.writeString(upload$$1.getFilepath());
      parcel$$1.writeSerializable(upload$$1.getUpdated_at());
      parcel$$1.writeInt(upload$$1.isShouldResume() ? 1 : 0);
      parcel$$1.writeLong(upload$$1.getFileSize());
      parcel$$1.writeSerializable(upload$$1.getTaken_at());
      parcel$$1.writeString(upload$$1.getMediaUploadId());
      parcel$$1.writeInt(upload$$1.getUploadedPercentage());
      parcel$$1.writeInt(upload$$1.isForceRetry() ? 1 : 0);
      parcel$$1.writeInt(upload$$1.shouldRemoveFileAfterUpload() ? 1 : 0);
      parcel$$1.writeString(upload$$1.getContentType());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public co.ixletro.model.Upload getParcel() {
    return upload$$0;
  }

  public static co.ixletro.model.Upload read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    // The first int is the identity that write put in front of the fields.
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved id is one whose object is still being built, so seeing it again means a
      // reference back into an unfinished object.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (co.ixletro.model.Upload) identityMap$$1.get(identity$$1);
    }
    // The empty instance is registered under a reservation before any field is read, so nested
    // reads can detect a loop.
    int reservation$$0 = identityMap$$1.reserve();
    co.ixletro.model.Upload upload$$3 = new co.ixletro.model.Upload();
    identityMap$$1.put(reservation$$0, upload$$3);
    upload$$3.removeFileAfterUpload = parcel$$2.readInt() == 1;
    String enumName$$0 = parcel$$2.readString();
    // valueOf throws IllegalArgumentException if the name matches no UploadState constant.
    upload$$3.setUploadState(enumName$$0 == null ? null : Upload.UploadState.valueOf(enumName$$0));
    upload$$3.setUploadId(parcel$$2.readString());
    upload$$3.setRetryCount(parcel$$2.readInt());
    upload$$3.setGroupId(parcel$$2.readString());
    upload$$3.setResumeStartOffset(parcel$$2.readLong());
    upload$$3.setAlbumId(parcel$$2.readString());
    upload$$3.setCreated_at((ZonedDateTime) parcel$$2.readSerializable());
    upload$$3.setCompleted(parcel$$2.readInt() == 1);
    upload$$3.setSequence(parcel$$2.readInt());
    upload$$3.setUploadUri(parcel$$2.readString());
    upload$$3.setUploadSessionId(parcel$$2.readString());
    upload$$3.setFilepath(parcel$$2.readString());
    upload$$3.setUpdated_at((ZonedDateTime) parcel$$2.readSerializable());
    upload$$3.setShouldResume(parcel$$2.readInt() == 1);
    upload$$3.setFileSize(parcel$$2.readLong());
    upload$$3.setTaken_at((ZonedDateTime) parcel$$2.readSerializable());
    upload$$3.setMediaUploadId(parcel$$2.readString());
    upload$$3.setUploadedPercentage(parcel$$2.readInt());
    upload$$3.setForceRetry(parcel$$2.readInt() == 1);
    // This second boolean, read through the setter, overwrites the value set directly on the field
    // above.
    upload$$3.setRemoveFileAfterUpload(parcel$$2.readInt() == 1);
    upload$$3.setContentType(parcel$$2.readString());
    // The finished instance is stored under its real identity, so later back-references in this
    // parcel resolve to it.
    identityMap$$1.put(identity$$1, upload$$3);
    return upload$$3;
  }

  public static final Parcelable.Creator<Upload$$Parcelable> CREATOR = new Parcelable.Creator<Upload$$Parcelable>() {
    @Override
    public Upload$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Each createFromParcel starts with a new IdentityCollection, which matches the one made by
      // writeToParcel.
      return new Upload$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public Upload$$Parcelable[] newArray(int size) {
      return new Upload$$Parcelable[size];
    }
  };
}
