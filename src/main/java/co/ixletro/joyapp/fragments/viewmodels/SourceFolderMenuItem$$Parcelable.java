/*
 * Parceler wrapper that writes a SourceFolderMenuItem into an Android Parcel and rebuilds it.
 * write and read must keep the same order: identity key, id, option, source type name, checked
 * flag as 0 or 1, then color resource id. An IdentityCollection gives each instance an integer
 * key, so an object met again in the same pass is written as just its key and read back as the
 * same instance.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

import co.ixletro.photopicker.sources.PhotoSource;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SourceFolderMenuItem$$Parcelable implements Parcelable, ParcelWrapper<SourceFolderMenuItem> {

  private SourceFolderMenuItem sourceFolderMenuItem$$0;

  public SourceFolderMenuItem$$Parcelable(SourceFolderMenuItem sourceFolderMenuItem$$2) {
    sourceFolderMenuItem$$0 = sourceFolderMenuItem$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A fresh identity map per top-level write means shared instances are tracked only within this
    // one parcel.
    write(sourceFolderMenuItem$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(SourceFolderMenuItem sourceFolderMenuItem$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(sourceFolderMenuItem$$1);
    // The object was written earlier in this pass, so only its key is emitted and read resolves it
    // to the earlier instance.
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(sourceFolderMenuItem$$1));
      parcel$$1.writeString(sourceFolderMenuItem$$1.id);
      parcel$$1.writeString(sourceFolderMenuItem$$1.option);
      PhotoSource.SourceType sourceType$$0 = sourceFolderMenuItem$$1.mSourceType;
      // The enum travels by constant name, and null is written as a null string; renaming a
      // SourceType constant stops read from resolving previously written data.
      parcel$$1.writeString(sourceType$$0 == null ? null : sourceType$$0.name());
      parcel$$1.writeInt(sourceFolderMenuItem$$1.checked ? 1 : 0);
      parcel$$1.writeInt(sourceFolderMenuItem$$1.colorResId);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public SourceFolderMenuItem getParcel() {
    return sourceFolderMenuItem$$0;
  }

  public static final Parcelable.Creator<SourceFolderMenuItem$$Parcelable> CREATOR = new Parcelable.Creator<SourceFolderMenuItem$$Parcelable>() {
    @Override
    public SourceFolderMenuItem$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new SourceFolderMenuItem$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public SourceFolderMenuItem$$Parcelable[] newArray(int size) {
      return new SourceFolderMenuItem$$Parcelable[size];
    }
  };

  public static SourceFolderMenuItem read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SourceFolderMenuItem) identityMap$$1.get(identity$$1);
    }
    // A slot is reserved before construction, so a reference back to this object during
    // construction hits the isReserved check above instead of recursing.
    int key$$3 = identityMap$$1.reserve();
    String id$$0 = parcel$$3.readString();
    String option$$0 = parcel$$3.readString();
    SourceFolderMenuItem sourceFolderMenuItem$$3 = new SourceFolderMenuItem(id$$0, option$$0);
    identityMap$$1.put(key$$3, sourceFolderMenuItem$$3);
    String mSourceType$$0 = parcel$$3.readString();
    // Enum.valueOf throws IllegalArgumentException if the stored name matches no constant.
    sourceFolderMenuItem$$3.mSourceType = mSourceType$$0 == null ? null : Enum.valueOf(PhotoSource.SourceType.class, mSourceType$$0);
    sourceFolderMenuItem$$3.checked = parcel$$3.readInt() == 1;
    sourceFolderMenuItem$$3.colorResId = parcel$$3.readInt();
    // Storing under the key read from the parcel lets later entries with that key return this same
    // instance.
    identityMap$$1.put(identity$$1, sourceFolderMenuItem$$3);
    return sourceFolderMenuItem$$3;
  }
}
