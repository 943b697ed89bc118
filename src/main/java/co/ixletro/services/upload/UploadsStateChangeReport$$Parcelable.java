/*
 * Moves an UploadsStateChangeReport across an Android Parcel. The model list is recorded twice,
 * first from the field and then through the annotated getter, each as a length followed by the
 * entries. read rebuilds both lists in the same order, and the setter's list is the one kept.
 * Entries go through UploadStateModel$$Parcelable with the shared identity map. In the second
 * copy, each model already written is emitted as just its key and read back as the same instance.
 */
package co.ixletro.services.upload;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class UploadsStateChangeReport$$Parcelable
    implements Parcelable, ParcelWrapper<co.ixletro.services.upload.UploadsStateChangeReport>
{

  private co.ixletro.services.upload.UploadsStateChangeReport uploadsStateChangeReport$$0;

  public UploadsStateChangeReport$$Parcelable(co.ixletro.services.upload.UploadsStateChangeReport uploadsStateChangeReport$$2) {
    uploadsStateChangeReport$$0 = uploadsStateChangeReport$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
    write(uploadsStateChangeReport$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(co.ixletro.services.upload.UploadsStateChangeReport uploadsStateChangeReport$$1, android.os.Parcel parcel$$3, int flags$$1, org.parceler.IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(uploadsStateChangeReport$$1);
    if (identity$$0 != -1) {
      parcel$$3 .writeInt(identity$$0);
    } else {
      parcel$$3 .writeInt(identityMap$$0.put(uploadsStateChangeReport$$1));
      // A null list is written as length -1, so read can tell it apart from an empty list, which
      // is written as 0.
      if (uploadsStateChangeReport$$1.mUploadStateModels == null) {
        parcel$$3 .writeInt(-1);
      } else {
        // The size comes first, then each model in list order; read uses this count to know how
        // many entries to consume.
        parcel$$3 .writeInt(uploadsStateChangeReport$$1.mUploadStateModels.size());
        for (co.ixletro.services.upload.UploadStateModel uploadStateModel$$2 : uploadsStateChangeReport$$1.mUploadStateModels) {
          UploadStateModel$$Parcelable.write(uploadStateModel$$2, parcel$$3, flags$$1, identityMap$$0);
        }
      }
      // Same encoding for the getter's list; the getter returns the same field, so this repeats
      // the list written above.
      if (uploadsStateChangeReport$$1.getUploadStateModels() == null) {
        parcel$$3 .writeInt(-1);
      } else {
        parcel$$3 .writeInt(uploadsStateChangeReport$$1.getUploadStateModels().size());
        for (co.ixletro.services.upload.UploadStateModel uploadStateModel$$3 : uploadsStateChangeReport$$1.getUploadStateModels()) {
          UploadStateModel$$Parcelable.write(uploadStateModel$$3, parcel$$3, flags$$1, identityMap$$0);
        }
      }
    }
  }

  @Override
  public co.ixletro.services.upload.UploadsStateChangeReport getParcel() {
    return uploadsStateChangeReport$$0;
  }

  public static co.ixletro.services.upload.UploadsStateChangeReport read(android.os.Parcel parcel$$4, org.parceler.IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((co.ixletro.services.upload.UploadsStateChangeReport) identityMap$$1 .get(identity$$1));
    }
    int key$$2 = identityMap$$1 .reserve();
    co.ixletro.services.upload.UploadsStateChangeReport uploadsStateChangeReport$$3 = new co.ixletro.services.upload.UploadsStateChangeReport();
    identityMap$$1 .put(key$$2, uploadsStateChangeReport$$3);
    // Any negative length restores null and zero gives an empty list. A length of 3 reads exactly
    // three model records, each either a full record or a back-reference key.
    int int$$0 = parcel$$4 .readInt();
    java.util.ArrayList<co.ixletro.services.upload.UploadStateModel> list$$0;
    if (int$$0 < 0) {
      list$$0 = null;
    } else {
      // Presized to the count read. The result is always a new ArrayList, whatever List type was
      // written.
      list$$0 = new java.util.ArrayList<co.ixletro.services.upload.UploadStateModel>(int$$0);
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        list$$0 .add(UploadStateModel$$Parcelable.read(parcel$$4, identityMap$$1));
      }
    }
    uploadsStateChangeReport$$3 .mUploadStateModels = list$$0;
    int int$$2 = parcel$$4 .readInt();
    java.util.ArrayList<co.ixletro.services.upload.UploadStateModel> list$$1;
    if (int$$2 < 0) {
      list$$1 = null;
    } else {
      list$$1 = new java.util.ArrayList<co.ixletro.services.upload.UploadStateModel>(int$$2);
      for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
        list$$1 .add(UploadStateModel$$Parcelable.read(parcel$$4, identityMap$$1));
      }
    }
    // The second list replaces the one assigned above. Its entries are the same model instances,
    // resolved through the identity map, held in a separate ArrayList.
    uploadsStateChangeReport$$3 .setUploadStateModels(list$$1);
    identityMap$$1 .put(identity$$1, uploadsStateChangeReport$$3);
    return uploadsStateChangeReport$$3;
  }

  public int describeContents() {
    return 0;
  }

  public static final android.os.Parcelable.Creator<co.ixletro.services.upload.UploadsStateChangeReport$$Parcelable> CREATOR = new android.os.Parcelable.Creator<co.ixletro.services.upload.UploadsStateChangeReport$$Parcelable>() {


    @Override
    public co.ixletro.services.upload.UploadsStateChangeReport$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
      return new co.ixletro.services.upload.UploadsStateChangeReport$$Parcelable(read(parcel$$1, new org.parceler.IdentityCollection()));
    }

    @Override
    public co.ixletro.services.upload.UploadsStateChangeReport$$Parcelable[] newArray(int size) {
      return new co.ixletro.services.upload.UploadsStateChangeReport$$Parcelable[size];
    }
  }
  ;
}
