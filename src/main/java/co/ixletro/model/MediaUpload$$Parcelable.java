/*
 * Flattens a MediaUpload into an Android Parcel and rebuilds it. The static write and read methods
 * are a matched pair: read consumes values in exactly the order write emits them. Nested Video,
 * VoiceNote, User and Album objects go through their own wrappers in the same stream. One
 * IdentityCollection is shared across a single write or a single read and gives each object an
 * integer key. An object met twice is written once and afterwards referred to by key, and the
 * reader hands back the same instance. MediaUpload's own progress, state, upload ID, duration and
 * file path are not written, so a rebuilt object has their defaults.
 */
package co.ixletro.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.ixletro.photopicker.sources.PhotoSource;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.threeten.bp.ZonedDateTime;

@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public class MediaUpload$$Parcelable
    implements Parcelable, ParcelWrapper<MediaUpload>
{

    // The wrapped instance, set by the constructor or by createFromParcel and returned unchanged
    // by getParcel.
    private MediaUpload mediaUpload$$0;
    // Android uses this to unparcel. Each call starts a fresh IdentityCollection, so shared
    // references are resolved only within one parcelled MediaUpload graph.
    public final static Parcelable.Creator<MediaUpload$$Parcelable> CREATOR = new Creator<MediaUpload$$Parcelable>() {


        public MediaUpload$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new MediaUpload$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public MediaUpload$$Parcelable[] newArray(int size) {
            return new MediaUpload$$Parcelable[size] ;
        }

    }
    ;

    public MediaUpload$$Parcelable(MediaUpload mediaUpload$$1) {
        mediaUpload$$0 = mediaUpload$$1;
    }

    // Starts a new identity map for each top-level write, matching the fresh map createFromParcel
    // uses when reading back.
    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(mediaUpload$$0, parcel$$3, flags, new IdentityCollection());
    }

    // The identity key is written first. If the object was already written in this pass, only the
    // key goes out; otherwise a newly assigned key is followed by every field. The field order
    // here is the wire format: any field added, removed or moved must change identically in read,
    // or every later value lands in the wrong field.
    public static void write(MediaUpload mediaUpload$$2, Parcel parcel$$4, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1 .getKey(mediaUpload$$2);
        if (identity$$1 != -1) {
            parcel$$4 .writeInt(identity$$1);
        } else {
            parcel$$4 .writeInt(identityMap$$1 .put(mediaUpload$$2));
            parcel$$4 .writeString(mediaUpload$$2 .uploadId);
            parcel$$4 .writeString(mediaUpload$$2 .groupId);
            parcel$$4 .writeString(mediaUpload$$2 .albumId);
            // A count of -1 marks a null list, distinct from 0 for an empty one. For example, two
            // videos write 2 followed by two Video records.
            if (mediaUpload$$2 .videos == null) {
                parcel$$4 .writeInt(-1);
            } else {
                parcel$$4 .writeInt(mediaUpload$$2 .videos.size());
                for (Video video$$5 : mediaUpload$$2 .videos) {
                    Video$$Parcelable.write(video$$5, parcel$$4, flags, identityMap$$1);
                }
            }
            parcel$$4 .writeString(mediaUpload$$2 .downloadUri);
            parcel$$4 .writeString(mediaUpload$$2 .ownerId);
            parcel$$4 .writeDouble(mediaUpload$$2 .duration);
            parcel$$4 .writeSerializable(mediaUpload$$2 .createdAt);
            parcel$$4 .writeInt(mediaUpload$$2 .dominantColor);
            parcel$$4 .writeString(mediaUpload$$2 .remoteUri);
            // Booleans are stored as 1 or 0, and read treats only 1 as true.
            if (mediaUpload$$2 .uploading) {
                parcel$$4 .writeInt(1);
            } else {
                parcel$$4 .writeInt(0);
            }
            parcel$$4 .writeString(mediaUpload$$2 .id);
            parcel$$4 .writeString(mediaUpload$$2 .thumbnailUri);
            parcel$$4 .writeString(mediaUpload$$2 .contentType);
            if (mediaUpload$$2 .voiceNotesList == null) {
                parcel$$4 .writeInt(-1);
            } else {
                parcel$$4 .writeInt(mediaUpload$$2 .voiceNotesList.size());
                for (VoiceNote voiceNote$$3 : mediaUpload$$2 .voiceNotesList) {
                    VoiceNote$$Parcelable.write(voiceNote$$3, parcel$$4, flags, identityMap$$1);
                }
            }
            parcel$$4 .writeInt(mediaUpload$$2 .height);
            parcel$$4 .writeSerializable(mediaUpload$$2 .updatedAt);
            // Nested objects share identityMap, so an owner or album already written earlier in
            // this stream is emitted as its key alone.
            User$$Parcelable.write(mediaUpload$$2 .owner, parcel$$4, flags, identityMap$$1);
            Album$$Parcelable.write(mediaUpload$$2 .album, parcel$$4, flags, identityMap$$1);
            parcel$$4 .writeString(mediaUpload$$2 .uploadUri);
            Video$$Parcelable.write(mediaUpload$$2 .mBestVideoStream, parcel$$4, flags, identityMap$$1);
            parcel$$4 .writeInt(mediaUpload$$2 .voiceNoteCount);
            // Enums travel by name(), with null written as a null string.
            PhotoSource.SourceType type = mediaUpload$$2 .sourceType;
            parcel$$4 .writeString(((type) == null?null:type.name()));
            parcel$$4 .writeSerializable(mediaUpload$$2 .takenAt);
            parcel$$4 .writeInt(mediaUpload$$2 .width);
        }
    }

    public MediaUpload getParcel() {
        return mediaUpload$$0;
    }

    // Reads the identity key that write emitted. A key already in the map returns the existing
    // instance, so an object written once and referenced twice comes back shared. A key that is
    // only reserved means that object is still being built further up, and reading stops with an
    // exception.
    public static MediaUpload read(Parcel parcel$$5, IdentityCollection identityMap$$2) {
        int identity$$3 = parcel$$5 .readInt();
        if (identityMap$$2 .containsKey(identity$$3)) {
            if (identityMap$$2 .isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((MediaUpload) identityMap$$2 .get(identity$$3));
        } else {
            // The new instance is registered before its fields are read, so a nested object that
            // refers back to this MediaUpload resolves to it instead of recursing.
            int identity$$2 = identityMap$$2 .reserve();
            MediaUpload mediaUpload$$4 = new MediaUpload();
            identityMap$$2 .put(identity$$2, mediaUpload$$4);
            mediaUpload$$4 .uploadId = parcel$$5 .readString();
            mediaUpload$$4 .groupId = parcel$$5 .readString();
            mediaUpload$$4 .albumId = parcel$$5 .readString();
            int count$$3 = parcel$$5 .readInt();
            ArrayList<Video> list$$3;
            // A negative count restores a null list; a count of zero gives an empty list.
            if (count$$3 < 0) {
                list$$3 = null;
            } else {
                list$$3 = new ArrayList<Video>(count$$3);
                for (int i$$2 = 0; i$$2 < count$$3; i$$2 ++) {
                    list$$3 .add((Video) Video$$Parcelable.read(parcel$$5, identityMap$$2));
                }
            }
            mediaUpload$$4 .videos = list$$3;
            mediaUpload$$4 .downloadUri = parcel$$5 .readString();
            mediaUpload$$4 .ownerId = parcel$$5 .readString();
            mediaUpload$$4 .duration = parcel$$5 .readDouble();
            mediaUpload$$4 .createdAt = ((ZonedDateTime) parcel$$5 .readSerializable());
            mediaUpload$$4 .dominantColor = parcel$$5 .readInt();
            mediaUpload$$4 .remoteUri = parcel$$5 .readString();
            mediaUpload$$4 .uploading = (parcel$$5 .readInt()==1);
            mediaUpload$$4 .id = parcel$$5 .readString();
            mediaUpload$$4 .thumbnailUri = parcel$$5 .readString();
            mediaUpload$$4 .contentType = parcel$$5 .readString();
            int count$$4 = parcel$$5 .readInt();
            ArrayList<VoiceNote> list$$4;
            if (count$$4 < 0) {
                list$$4 = null;
            } else {
                list$$4 = new ArrayList<VoiceNote>(count$$4);
                for (int i$$3 = 0; i$$3 < count$$4; i$$3 ++) {
                    list$$4 .add(VoiceNote$$Parcelable.read(parcel$$5, identityMap$$2));
                }
            }
            mediaUpload$$4 .voiceNotesList = list$$4;
            mediaUpload$$4 .height = parcel$$5 .readInt();
            mediaUpload$$4 .updatedAt = ((ZonedDateTime) parcel$$5 .readSerializable());
            mediaUpload$$4 .owner = User$$Parcelable.read(parcel$$5, identityMap$$2);
            mediaUpload$$4 .album = Album$$Parcelable.read(parcel$$5, identityMap$$2);
            mediaUpload$$4 .uploadUri = parcel$$5 .readString();
            mediaUpload$$4 .mBestVideoStream = Video$$Parcelable.read(parcel$$5, identityMap$$2);
            mediaUpload$$4 .voiceNoteCount = parcel$$5 .readInt();
            String string$$1 = parcel$$5 .readString();
            // A null name gives null. Enum.valueOf throws IllegalArgumentException if the stored
            // name matches no SourceType constant.
            mediaUpload$$4 .sourceType = ((string$$1) == null?null:((PhotoSource.SourceType) Enum.valueOf(PhotoSource.SourceType.class, string$$1)));
            mediaUpload$$4 .takenAt = ((ZonedDateTime) parcel$$5 .readSerializable());
            mediaUpload$$4 .width = parcel$$5 .readInt();
            // Also records the instance under the key read from the parcel, so later references
            // using that key find it.
            identityMap$$2 .put(identity$$3, mediaUpload$$4);
            return mediaUpload$$4;
        }
    }

    // Declares no special objects, such as file descriptors, in the parcel.
    public int describeContents() {
        return  0;
    }

}
