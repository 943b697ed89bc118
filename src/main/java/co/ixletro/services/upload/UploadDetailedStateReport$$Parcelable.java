/*
 * Flattens an UploadDetailedStateReport into an Android Parcel and rebuilds it for Parceler. write
 * emits an identity key and, for an object not yet seen, the album map followed by the
 * running-upload list. It delegates albums, state models and uploads to their own wrappers, all
 * sharing one IdentityCollection. read consumes the same sequence in the same order. A change to
 * the order on one side must be mirrored on the other, or later values are read from the wrong
 * positions.
 */
package co.ixletro.services.upload;

import android.os.Parcel;
import android.os.Parcelable;

import co.ixletro.model.Album;
import co.ixletro.model.Album$$Parcelable;
import co.ixletro.model.Upload;
import co.ixletro.model.Upload$$Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UploadDetailedStateReport$$Parcelable
    implements Parcelable, ParcelWrapper<co.ixletro.services.upload.UploadDetailedStateReport>
{

  private co.ixletro.services.upload.UploadDetailedStateReport uploadDetailedStateReport$$0;

  public UploadDetailedStateReport$$Parcelable(co.ixletro.services.upload.UploadDetailedStateReport uploadDetailedStateReport$$2) {
    uploadDetailedStateReport$$0 = uploadDetailedStateReport$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Each top-level write starts a fresh identity collection, matched by the fresh one in
    // CREATOR, so keys only have meaning within a single parcel.
    write(uploadDetailedStateReport$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(co.ixletro.services.upload.UploadDetailedStateReport uploadDetailedStateReport$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // getKey returns -1 for an object not yet recorded. A report already written in this pass is
    // written again only as its key, so shared or cyclic references are not expanded twice.
    int identity$$0 = identityMap$$0.getKey(uploadDetailedStateReport$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0.put(uploadDetailedStateReport$$1));
      // A null collection is written as -1 and an empty one as size 0, which read turns back into
      // null and an empty collection. For example, one album with two states and a null running
      // list writes: key, 1, album, 2, state, state, -1.
      if (uploadDetailedStateReport$$1.getAllUploads() == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(uploadDetailedStateReport$$1.getAllUploads().size());
        for (Map.Entry<Album, List<co.ixletro.services.upload.UploadStateModel>>  map$$1 : uploadDetailedStateReport$$1 .getAllUploads().entrySet()) {
          Album$$Parcelable.write(map$$1 .getKey(), parcel$$1, flags, identityMap$$0);
          if (map$$1 .getValue() == null) {
            parcel$$1 .writeInt(-1);
          } else {
            parcel$$1 .writeInt(map$$1 .getValue().size());
            for (co.ixletro.services.upload.UploadStateModel uploadStateModel$$0 : map$$1 .getValue()) {
              UploadStateModel$$Parcelable.write(uploadStateModel$$0, parcel$$1, flags, identityMap$$0);
            }
          }
        }
      }
      if (uploadDetailedStateReport$$1.getRunningUploads() == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(uploadDetailedStateReport$$1.getRunningUploads().size());
        for (Upload upload$$0 : uploadDetailedStateReport$$1 .getRunningUploads()) {
          Upload$$Parcelable.write(upload$$0, parcel$$1, flags, identityMap$$0);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    // Zero means no file descriptors or other special objects are flagged in the contents.
    return 0;
  }

  @Override
  public co.ixletro.services.upload.UploadDetailedStateReport getParcel() {
    return uploadDetailedStateReport$$0;
  }

  public static final Parcelable.Creator<UploadDetailedStateReport$$Parcelable> CREATOR = new Parcelable.Creator<UploadDetailedStateReport$$Parcelable>() {


    @Override
    public UploadDetailedStateReport$$Parcelable createFromParcel(Parcel parcel$$2) {
      // A new identity collection per read matches the one created in writeToParcel.
      return new UploadDetailedStateReport$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public UploadDetailedStateReport$$Parcelable[] newArray(int size) {
      return new UploadDetailedStateReport$$Parcelable[size];
    }
  };

  public static co.ixletro.services.upload.UploadDetailedStateReport read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3 .readInt();
    // A key already present means this report was read earlier in the same parcel. If that slot is
    // still only reserved, the stream points back into an object under construction, which cannot
    // be resolved, so reading stops with an exception.
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((co.ixletro.services.upload.UploadDetailedStateReport) identityMap$$1 .get(identity$$1));
    }
    // The empty report is registered before its fields are read, so a nested reference to it can
    // resolve to this instance.
    int key$$9 = identityMap$$1 .reserve();
    co.ixletro.services.upload.UploadDetailedStateReport uploadDetailedStateReport$$6 = new co.ixletro.services.upload.UploadDetailedStateReport();
    identityMap$$1 .put(key$$9, uploadDetailedStateReport$$6);
    Map<Album, List<co.ixletro.services.upload.UploadStateModel>> map$$4;
    int int$$3 = parcel$$3 .readInt();
    if (int$$3 < 0) {
      map$$4 = null;
    } else {
      // MapsUtil sizes the HashMap for the known entry count. The loop counter advances at the end
      // of the body, after the entry has been put.
      map$$4 = new HashMap<Album, List<co.ixletro.services.upload.UploadStateModel>>(MapsUtil.initialHashMapCapacity(int$$3));
      for (int int$$4 = 0; int$$4 < int$$3; ) {
        Album album$$0;
        album$$0 = Album$$Parcelable.read(parcel$$3, identityMap$$1);
        List<co.ixletro.services.upload.UploadStateModel> list$$2;
        int int$$5 = parcel$$3 .readInt();
        if (int$$5 < 0) {
          list$$2 = null;
        } else {
          list$$2 = new ArrayList<co.ixletro.services.upload.UploadStateModel>(int$$5);
          for (int int$$6 = 0; int$$6 < int$$5; int$$6++) {
            co.ixletro.services.upload.UploadStateModel joy$services$upload$UploadStateModel$$$0;
            joy$services$upload$UploadStateModel$$$0 = UploadStateModel$$Parcelable.read(parcel$$3, identityMap$$1);
            list$$2 .add(joy$services$upload$UploadStateModel$$$0);
          }
        }
        map$$4 .put(album$$0, list$$2);
        int$$4++;
      }
    }
    uploadDetailedStateReport$$6 .setAllUploads(map$$4);
    List<Upload> list$$3;
    int int$$7 = parcel$$3 .readInt();
    if (int$$7 < 0) {
      list$$3 = null;
    } else {
      list$$3 = new ArrayList<Upload>(int$$7);
      for (int int$$8 = 0; int$$8 < int$$7; int$$8++) {
        Upload joy$model$Upload$$$0;
        joy$model$Upload$$$0 = Upload$$Parcelable.read(parcel$$3, identityMap$$1);
        list$$3 .add(joy$model$Upload$$$0);
      }
    }
    uploadDetailedStateReport$$6 .setRunningUploads(list$$3);
    // The finished report is also stored under the key read from the parcel.
    identityMap$$1 .put(identity$$1, uploadDetailedStateReport$$6);
    return uploadDetailedStateReport$$6;
  }
}
