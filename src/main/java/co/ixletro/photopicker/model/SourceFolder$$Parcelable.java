/*
 * Wraps a SourceFolder for passing through an Android Parcel, reading and writing its fields
 * directly. The static write and read carry one IdentityCollection through the SourceFolder and
 * every preloaded GalleryItemFolder, so an object repeated within one parcel is stored once and
 * restored as a single shared instance. The two methods follow the same field order, which differs
 * from the declaration order in SourceFolder; a change to one must be mirrored in the other.
 */
package co.ixletro.photopicker.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.ixletro.photopicker.sources.PhotoSource;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SourceFolder$$Parcelable
        implements Parcelable, ParcelWrapper<co.ixletro.photopicker.model.SourceFolder> {

    private co.ixletro.photopicker.model.SourceFolder sourceFolder$$0;

    public SourceFolder$$Parcelable(co.ixletro.photopicker.model.SourceFolder sourceFolder$$2) {
        sourceFolder$$0 = sourceFolder$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        co.ixletro.photopicker.model.SourceFolder$$Parcelable.write(sourceFolder$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * The first int is always an identity. A repeated object writes only its existing key, while a
     * new one writes its key from put followed by its fields.
     */
    public static void write(co.ixletro.photopicker.model.SourceFolder sourceFolder$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(sourceFolder$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(sourceFolder$$1));
            parcel$$1.writeInt(sourceFolder$$1.iconResId);
            // A null sourceType goes as a null string, otherwise as its constant name.
            if (sourceFolder$$1.sourceType == null) {
                parcel$$1.writeString(null);
            } else {
                parcel$$1.writeString(sourceFolder$$1.sourceType.name());
            }
            parcel$$1.writeInt(sourceFolder$$1.mediaCount);
            parcel$$1.writeInt(sourceFolder$$1.isRootFolder ? 1 : 0);
            // -1 marks a null list, distinct from the 0 of an empty list. The field has no
            // initializer, so a folder never given subfolders writes -1.
            if (sourceFolder$$1.mPreloadedSubFolders == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(sourceFolder$$1.mPreloadedSubFolders.size());
                Iterator<co.ixletro.photopicker.model.GalleryItemFolder> iter$$1 = sourceFolder$$1.mPreloadedSubFolders.iterator();
                while (iter$$1.hasNext()) {
                    co.ixletro.photopicker.model.GalleryItemFolder$$Parcelable.write(iter$$1.next(), parcel$$1, flags, identityMap$$0);
                }
            }
            parcel$$1.writeString(sourceFolder$$1.folderDisplayName);
            parcel$$1.writeString(sourceFolder$$1.mThumbnailUri);
            parcel$$1.writeString(sourceFolder$$1.folderId);
        }
    }

    @Override
    public co.ixletro.photopicker.model.SourceFolder getParcel() {
        return sourceFolder$$0;
    }

    public static final Creator<co.ixletro.photopicker.model.SourceFolder$$Parcelable> CREATOR = new Creator<co.ixletro.photopicker.model.SourceFolder$$Parcelable>() {
        @Override
        public co.ixletro.photopicker.model.SourceFolder$$Parcelable createFromParcel(Parcel parcel$$3) {
            // A new IdentityCollection per parcel keeps identities from matching across separate
            // parcels.
            return new co.ixletro.photopicker.model.SourceFolder$$Parcelable(co.ixletro.photopicker.model.SourceFolder$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public co.ixletro.photopicker.model.SourceFolder$$Parcelable[] newArray(int size) {
            return new co.ixletro.photopicker.model.SourceFolder$$Parcelable[size];
        }
    };

    /**
     * A seen identity returns the instance already built, or throws ParcelerRuntimeException while
     * that identity is still reserved. Otherwise a new SourceFolder is registered under a
     * reservation before its fields are read, and under its own identity once they are all read.
     */
    public static co.ixletro.photopicker.model.SourceFolder read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$4.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (co.ixletro.photopicker.model.SourceFolder) identityMap$$1.get(identity$$1);
        }
        int reservation$$1 = identityMap$$1.reserve();
        co.ixletro.photopicker.model.SourceFolder sourceFolder$$3 = new co.ixletro.photopicker.model.SourceFolder();
        identityMap$$1.put(reservation$$1, sourceFolder$$3);
        sourceFolder$$3.iconResId = parcel$$4.readInt();
        String name$3 = parcel$$4.readString();
        // Enum.valueOf throws IllegalArgumentException for a name that PhotoSource.SourceType does
        // not define.
        sourceFolder$$3.sourceType = name$3 == null ? null : Enum.valueOf(PhotoSource.SourceType.class, name$3);
        sourceFolder$$3.mediaCount = parcel$$4.readInt();
        // Only the int 1 decodes as true.
        sourceFolder$$3.isRootFolder = parcel$$4.readInt() == 1;
        int int$4 = parcel$$4.readInt();
        // For example, a written count of 3 presizes the list and reads three GalleryItemFolder
        // records, while -1 leaves the field null.
        ArrayList<co.ixletro.photopicker.model.GalleryItemFolder> list$3 = int$4 < 0 ? null : new ArrayList<co.ixletro.photopicker.model.GalleryItemFolder>(int$4);
        if (list$3 != null) {
            for (int int$5 = 0; int$5 < int$4; int$5++) {
                list$3.add(co.ixletro.photopicker.model.GalleryItemFolder$$Parcelable.read(parcel$$4, identityMap$$1));
            }
        }
        sourceFolder$$3.mPreloadedSubFolders = list$3;
        sourceFolder$$3.folderDisplayName = parcel$$4.readString();
        sourceFolder$$3.mThumbnailUri = parcel$$4.readString();
        sourceFolder$$3.folderId = parcel$$4.readString();
        identityMap$$1.put(identity$$1, sourceFolder$$3);
        return sourceFolder$$3;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
