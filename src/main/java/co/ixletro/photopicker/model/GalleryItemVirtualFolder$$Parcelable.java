/*
 * Wraps a GalleryItemVirtualFolder so Android can pass it through a Parcel, reading and writing
 * its fields by direct field access. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection. The static write and read pass that same collection down to
 * GalleryItemFolder$$Parcelable for every child folder, so an object met twice in one parcel is
 * written once and read back as one shared instance. write and read must handle the fields in
 * exactly the same order, because the parcel carries no field names; changing one without the
 * other shifts every later value.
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

public class GalleryItemVirtualFolder$$Parcelable
        implements Parcelable, ParcelWrapper<co.ixletro.photopicker.model.GalleryItemVirtualFolder> {

    /**
     * The wrapped folder, set by the constructor or by CREATOR after a read, and returned as is by
     * getParcel.
     */
    private co.ixletro.photopicker.model.GalleryItemVirtualFolder galleryItemVirtualFolder$$0;

    public GalleryItemVirtualFolder$$Parcelable(co.ixletro.photopicker.model.GalleryItemVirtualFolder galleryItemVirtualFolder$$2) {
        galleryItemVirtualFolder$$0 = galleryItemVirtualFolder$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        co.ixletro.photopicker.model.GalleryItemVirtualFolder$$Parcelable.write(galleryItemVirtualFolder$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Every record starts with an int identity. An object already in identityMap$$0 costs only
     * that int, while a new one gets a fresh key from put, followed by its fields.
     */
    public static void write(co.ixletro.photopicker.model.GalleryItemVirtualFolder galleryItemVirtualFolder$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(galleryItemVirtualFolder$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(galleryItemVirtualFolder$$1));
            // A null list is written as -1 so that read can restore null rather than an empty
            // list; for example, two children write 2 and then both child records.
            if (galleryItemVirtualFolder$$1.mFolders == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(galleryItemVirtualFolder$$1.mFolders.size());
                Iterator<co.ixletro.photopicker.model.GalleryItemFolder> iter$$1 = galleryItemVirtualFolder$$1.mFolders.iterator();
                while (iter$$1.hasNext()) {
                    co.ixletro.photopicker.model.GalleryItemFolder$$Parcelable.write(iter$$1.next(), parcel$$1, flags, identityMap$$0);
                }
            }
            // Booleans go as 1 or 0, and enums as name() or a null string, matching the decoding
            // in read.
            parcel$$1.writeInt(galleryItemVirtualFolder$$1.mHideDivider ? 1 : 0);
            parcel$$1.writeInt(galleryItemVirtualFolder$$1.count);
            parcel$$1.writeString(galleryItemVirtualFolder$$1.mThumbnail);
            parcel$$1.writeInt(galleryItemVirtualFolder$$1.sectionId);
            parcel$$1.writeString(galleryItemVirtualFolder$$1.folderName);
            parcel$$1.writeInt(galleryItemVirtualFolder$$1.mSelected ? 1 : 0);
            parcel$$1.writeString(galleryItemVirtualFolder$$1.folderId);
            parcel$$1.writeInt(galleryItemVirtualFolder$$1.mSelectable ? 1 : 0);
            if (galleryItemVirtualFolder$$1.mSourceType == null) {
                parcel$$1.writeString(null);
            } else {
                parcel$$1.writeString(galleryItemVirtualFolder$$1.mSourceType.name());
            }
            parcel$$1.writeInt(galleryItemVirtualFolder$$1.sectionFirstPosition);
            if (galleryItemVirtualFolder$$1.type != null) {
                parcel$$1.writeString(galleryItemVirtualFolder$$1.type.name());
            } else {
                parcel$$1.writeString(null);
            }
        }
    }

    @Override
    public co.ixletro.photopicker.model.GalleryItemVirtualFolder getParcel() {
        return galleryItemVirtualFolder$$0;
    }

    public static final Creator<co.ixletro.photopicker.model.GalleryItemVirtualFolder$$Parcelable> CREATOR = new Creator<co.ixletro.photopicker.model.GalleryItemVirtualFolder$$Parcelable>() {
        @Override
        public co.ixletro.photopicker.model.GalleryItemVirtualFolder$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each top-level read uses its own IdentityCollection, so identities only match within
            // one parcel.
            return new co.ixletro.photopicker.model.GalleryItemVirtualFolder$$Parcelable(co.ixletro.photopicker.model.GalleryItemVirtualFolder$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public co.ixletro.photopicker.model.GalleryItemVirtualFolder$$Parcelable[] newArray(int size) {
            return new co.ixletro.photopicker.model.GalleryItemVirtualFolder$$Parcelable[size];
        }
    };

    /**
     * Reads the identity first. A known identity returns the instance already built, or throws
     * ParcelerRuntimeException if that identity is still only reserved. A new identity gets a
     * no-argument instance that is registered under a reservation before any field is read, and
     * mapped to its identity only after the last field.
     */
    public static co.ixletro.photopicker.model.GalleryItemVirtualFolder read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$4.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (co.ixletro.photopicker.model.GalleryItemVirtualFolder) identityMap$$1.get(identity$$1);
        }
        int reservation$$1 = identityMap$$1.reserve();
        co.ixletro.photopicker.model.GalleryItemVirtualFolder galleryItemVirtualFolder$$3 = new co.ixletro.photopicker.model.GalleryItemVirtualFolder();
        identityMap$$1.put(reservation$$1, galleryItemVirtualFolder$$3);
        int int$4 = parcel$$4.readInt();
        // A negative count (the -1 from write) yields null. Otherwise the list is presized and
        // filled with exactly that many child reads; for example, a count of 2 reads two
        // GalleryItemFolder records.
        ArrayList<co.ixletro.photopicker.model.GalleryItemFolder> list$3 = int$4 < 0 ? null : new ArrayList<co.ixletro.photopicker.model.GalleryItemFolder>(int$4);
        if (list$3 != null) {
            for (int int$5 = 0; int$5 < int$4; int$5++) {
                list$3.add(co.ixletro.photopicker.model.GalleryItemFolder$$Parcelable.read(parcel$$4, identityMap$$1));
            }
        }
        galleryItemVirtualFolder$$3.mFolders = list$3;
        // Any int other than 1 reads as false.
        galleryItemVirtualFolder$$3.mHideDivider = parcel$$4.readInt() == 1;
        galleryItemVirtualFolder$$3.count = parcel$$4.readInt();
        galleryItemVirtualFolder$$3.mThumbnail = parcel$$4.readString();
        galleryItemVirtualFolder$$3.sectionId = parcel$$4.readInt();
        galleryItemVirtualFolder$$3.folderName = parcel$$4.readString();
        galleryItemVirtualFolder$$3.mSelected = parcel$$4.readInt() == 1;
        galleryItemVirtualFolder$$3.folderId = parcel$$4.readString();
        galleryItemVirtualFolder$$3.mSelectable = parcel$$4.readInt() == 1;
        String name$3 = parcel$$4.readString();
        // Enum.valueOf throws IllegalArgumentException if the written name is not a constant of
        // PhotoSource.SourceType on the reading side.
        galleryItemVirtualFolder$$3.mSourceType = name$3 == null ? null : Enum.valueOf(PhotoSource.SourceType.class, name$3);
        galleryItemVirtualFolder$$3.sectionFirstPosition = parcel$$4.readInt();
        String name$4 = parcel$$4.readString();
        galleryItemVirtualFolder$$3.type = name$4 == null ? null : Enum.valueOf(co.ixletro.photopicker.model.GalleryItem.GalleryItemType.class, name$4);
        identityMap$$1.put(identity$$1, galleryItemVirtualFolder$$3);
        return galleryItemVirtualFolder$$3;
    }

    @Override
    public int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }
}
