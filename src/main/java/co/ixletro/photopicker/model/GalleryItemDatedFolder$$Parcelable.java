/*
 * Packs a GalleryItemDatedFolder into an Android Parcel and rebuilds it, including the fields it
 * inherits from GalleryItemFolder and GalleryItem. As in the plain item wrapper, write sends an
 * identity number first, and sends the fields only for an object not yet seen in this pass. read
 * uses the same IdentityCollection scheme, so a folder reached twice comes back as one instance.
 * The twelve fields go out in a fixed order that read consumes in the same order; a mismatch
 * shifts every later value.
 */
package co.ixletro.photopicker.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.ixletro.photopicker.sources.PhotoSource;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.threeten.bp.ZonedDateTime;

@SuppressWarnings("unchecked")
public class GalleryItemDatedFolder$$Parcelable
        implements Parcelable, ParcelWrapper<co.ixletro.photopicker.model.GalleryItemDatedFolder> {

    private co.ixletro.photopicker.model.GalleryItemDatedFolder galleryItemDatedFolder$$0;

    public static final Parcelable.Creator<GalleryItemDatedFolder$$Parcelable> CREATOR
            = new Parcelable.Creator<GalleryItemDatedFolder$$Parcelable>() {
        public GalleryItemDatedFolder$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new GalleryItemDatedFolder$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public GalleryItemDatedFolder$$Parcelable[] newArray(int size) {
            return new GalleryItemDatedFolder$$Parcelable[size];
        }
    };

    public GalleryItemDatedFolder$$Parcelable(co.ixletro.photopicker.model.GalleryItemDatedFolder galleryItemDatedFolder$$2) {
        galleryItemDatedFolder$$0 = galleryItemDatedFolder$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
        write(galleryItemDatedFolder$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(co.ixletro.photopicker.model.GalleryItemDatedFolder galleryItemDatedFolder$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection identityMap$$1) {
        // A key of -1 means this folder has not been written yet in this pass; a folder already
        // seen is written as its number only.
        int identity$$1 = identityMap$$1.getKey(galleryItemDatedFolder$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            int identity$$0 = identityMap$$1.put(galleryItemDatedFolder$$1);
            parcel$$1.writeInt(identity$$0);
            // The creation time goes through Java serialization; a null time is written as null
            // and read back as null.
            parcel$$1.writeSerializable(galleryItemDatedFolder$$1.mCreationTime);
            // Booleans are written as 1 or 0 and read back as true only for 1.
            parcel$$1.writeInt(galleryItemDatedFolder$$1.mHideDivider ? 1 : 0);
            parcel$$1.writeInt(galleryItemDatedFolder$$1.count);
            parcel$$1.writeString(galleryItemDatedFolder$$1.mThumbnail);
            parcel$$1.writeInt(galleryItemDatedFolder$$1.sectionId);
            parcel$$1.writeString(galleryItemDatedFolder$$1.folderName);
            parcel$$1.writeInt(galleryItemDatedFolder$$1.mSelected ? 1 : 0);
            parcel$$1.writeString(galleryItemDatedFolder$$1.folderId);
            // The inherited GalleryItem fields follow in the same order GalleryItem$$Parcelable
            // uses, but this layout is longer, so the two wrappers cannot read each other's
            // parcels.
            parcel$$1.writeInt(galleryItemDatedFolder$$1.mSelectable ? 1 : 0);
            parcel$$1.writeString(galleryItemDatedFolder$$1.mSourceType == null ? null : galleryItemDatedFolder$$1.mSourceType.name());
            parcel$$1.writeInt(galleryItemDatedFolder$$1.sectionFirstPosition);
            parcel$$1.writeString(galleryItemDatedFolder$$1.type != null ? galleryItemDatedFolder$$1.type.name() : null);
        }
    }

    @Override
    public co.ixletro.photopicker.model.GalleryItemDatedFolder getParcel() {
        return galleryItemDatedFolder$$0;
    }

    public static co.ixletro.photopicker.model.GalleryItemDatedFolder read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identityMap$$2) {
        // The identity number is read first; a number that is already mapped returns the folder
        // built earlier in this pass.
        int nextReserved$$1 = parcel$$2.readInt();
        if (identityMap$$2.containsKey(nextReserved$$1)) {
            // A number that is reserved but not yet filled belongs to a folder that is still being
            // built, so it cannot be returned.
            if (identityMap$$2.isReserved(nextReserved$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (GalleryItemDatedFolder) identityMap$$2.get(nextReserved$$1);
        }
        int nextReserved$$0 = identityMap$$2.reserve();
        // The object is made with the no-argument constructor, so inherited defaults such as
        // selectable being true are then overwritten by the parcel values.
        co.ixletro.photopicker.model.GalleryItemDatedFolder galleryItemDatedFolder$$3 = new co.ixletro.photopicker.model.GalleryItemDatedFolder();
        identityMap$$2.put(nextReserved$$0, galleryItemDatedFolder$$3);
        org.threeten.bp.ZonedDateTime zonedDatetime$$0;
        // The cast throws ClassCastException if the serialized object at this position is not a
        // ZonedDateTime, for example after the field order changes.
        zonedDatetime$$0 = (org.threeten.bp.ZonedDateTime) parcel$$2.readSerializable();
        galleryItemDatedFolder$$3.mCreationTime = zonedDatetime$$0;
        boolean z$$0 = parcel$$2.readInt() == 1;
        galleryItemDatedFolder$$3.mHideDivider = z$$0;
        int int$$0 = parcel$$2.readInt();
        galleryItemDatedFolder$$3.count = int$$0;
        String string$$0;
        string$$0 = parcel$$2.readString();
        galleryItemDatedFolder$$3.mThumbnail = string$$0;
        int int$$1 = parcel$$2.readInt();
        galleryItemDatedFolder$$3.sectionId = int$$1;
        String string$$1;
        string$$1 = parcel$$2.readString();
        galleryItemDatedFolder$$3.folderName = string$$1;
        boolean z$$1 = parcel$$2.readInt() == 1;
        galleryItemDatedFolder$$3.mSelected = z$$1;
        String string$$2;
        string$$2 = parcel$$2.readString();
        galleryItemDatedFolder$$3.folderId = string$$2;
        boolean z$$2 = parcel$$2.readInt() == 1;
        galleryItemDatedFolder$$3.mSelectable = z$$2;
        String string$$3;
        string$$3 = parcel$$2.readString();
        // A stored name that is no longer a SourceType constant makes valueOf throw
        // IllegalArgumentException.
        galleryItemDatedFolder$$3.mSourceType = string$$3 == null
                ? null : (co.ixletro.photopicker.sources.PhotoSource.SourceType) Enum.valueOf(co.ixletro.photopicker.sources.PhotoSource.SourceType.class, string$$3);
        int int$$2 = parcel$$2.readInt();
        galleryItemDatedFolder$$3.sectionFirstPosition = int$$2;
        String string$$4;
        string$$4 = parcel$$2.readString();
        galleryItemDatedFolder$$3.type = string$$4 != null
                ? (co.ixletro.photopicker.model.GalleryItem.GalleryItemType) Enum.valueOf(co.ixletro.photopicker.model.GalleryItem.GalleryItemType.class, string$$4) : null;
        // Binds the number read from the parcel to the finished folder, so later references to it
        // in this pass resolve to this instance.
        identityMap$$2.put(nextReserved$$1, galleryItemDatedFolder$$3);
        return galleryItemDatedFolder$$3;
    }

    public int describeContents() {
        return 0;
    }
}
