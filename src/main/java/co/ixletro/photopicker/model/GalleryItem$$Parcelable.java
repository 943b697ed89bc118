/*
 * Lets a GalleryItem travel through an Android Parcel using the Parceler library. write emits an
 * identity number and then, only the first time it sees an object, that object's four fields; read
 * consumes the same order, so the two must change together. An IdentityCollection shared across
 * one write or read pass maps objects to numbers, so an item reached twice is written once and
 * read back as the same instance. CREATOR is what Android calls to rebuild the wrapper from a
 * parcel.
 */
package co.ixletro.photopicker.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.ixletro.photopicker.sources.PhotoSource;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class GalleryItem$$Parcelable
        implements Parcelable, ParcelWrapper<co.ixletro.photopicker.model.GalleryItem> {

    private co.ixletro.photopicker.model.GalleryItem galleryItem$$0;

    public static final Parcelable.Creator<GalleryItem$$Parcelable> CREATOR
            = new Parcelable.Creator<GalleryItem$$Parcelable>() {
        public GalleryItem$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new GalleryItem$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public GalleryItem$$Parcelable[] newArray(int size) {
            return new GalleryItem$$Parcelable[size];
        }
    };

    public GalleryItem$$Parcelable(co.ixletro.photopicker.model.GalleryItem galleryItem$$2) {
        galleryItem$$0 = galleryItem$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
        write(galleryItem$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(co.ixletro.photopicker.model.GalleryItem galleryItem$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection identityMap$$1) {
        // A key of -1 means this item has not been written yet in this pass; otherwise only its
        // earlier number is written, and the reader returns the instance it already built.
        int identity$$1 = identityMap$$1.getKey(galleryItem$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            int identity$$0 = identityMap$$1.put(galleryItem$$1);
            parcel$$1.writeInt(identity$$0);
            // The field order here must match read: selectable, source type, section position,
            // then item type.
            parcel$$1.writeInt(galleryItem$$1.mSelectable ? 1 : 0);
            // Enums are stored by constant name, and null is written as a null string; renaming a
            // constant makes older parcels unreadable.
            parcel$$1.writeString(galleryItem$$1.mSourceType == null ? null : galleryItem$$1.mSourceType.name());
            parcel$$1.writeInt(galleryItem$$1.sectionFirstPosition);
            parcel$$1.writeString(galleryItem$$1.type != null ? galleryItem$$1.type.name() : null);
        }
    }

    @Override
    public co.ixletro.photopicker.model.GalleryItem getParcel() {
        return galleryItem$$0;
    }

    public static co.ixletro.photopicker.model.GalleryItem read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identityMap$$2) {
        // The first int is the identity number that write assigned; if it is already mapped, that
        // instance was built earlier in this pass and is returned as is.
        int nextReserved$$1 = parcel$$2.readInt();
        if (identityMap$$2.containsKey(nextReserved$$1)) {
            // A number that is reserved but not yet filled belongs to an object that is still
            // being built, so it cannot be handed out.
            if (identityMap$$2.isReserved(nextReserved$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (co.ixletro.photopicker.model.GalleryItem) identityMap$$2.get(nextReserved$$1);
        }
        // The empty item is registered under a reserved number before its fields are read, and at
        // the end it is also stored under the number read from the parcel.
        int nextReserved$$0 = identityMap$$2.reserve();
        co.ixletro.photopicker.model.GalleryItem galleryItem$$3 = new co.ixletro.photopicker.model.GalleryItem();
        identityMap$$2.put(nextReserved$$0, galleryItem$$3);
        // Any int other than 1 reads as false.
        boolean z$$0 = parcel$$2.readInt() == 1;
        galleryItem$$3.mSelectable = z$$0;
        String string$$0;
        string$$0 = parcel$$2.readString();
        // Enum.valueOf throws IllegalArgumentException if the stored name is not a current
        // SourceType constant.
        galleryItem$$3.mSourceType = string$$0 == null
                ? null : (co.ixletro.photopicker.sources.PhotoSource.SourceType) Enum.valueOf(co.ixletro.photopicker.sources.PhotoSource.SourceType.class, string$$0);
        galleryItem$$3.sectionFirstPosition = parcel$$2.readInt();
        String string$$1;
        string$$1 = parcel$$2.readString();
        galleryItem$$3.type = string$$1 != null
                ? (co.ixletro.photopicker.model.GalleryItem.GalleryItemType) Enum.valueOf(co.ixletro.photopicker.model.GalleryItem.GalleryItemType.class, string$$1) : null;
        identityMap$$2.put(nextReserved$$1, galleryItem$$3);
        return galleryItem$$3;
    }

    public int describeContents() {
        return 0;
    }
}
