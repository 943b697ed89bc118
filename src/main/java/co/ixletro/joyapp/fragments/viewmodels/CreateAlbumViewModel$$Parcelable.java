/*
 * Lets a CreateAlbumViewModel travel in an Android Parcel by writing its public fields in a fixed
 * order and reading them back in that same order. The order is identity, isSuggestion,
 * createdAlbumId, suggestionId, email count and emails, isValid, albumTitle, description,
 * sharingPrivate. Changing one side without the other shifts every later field. An
 * IdentityCollection gives each model an integer id, so a model seen again in the same write is
 * stored only as that id.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CreateAlbumViewModel$$Parcelable implements Parcelable, ParcelWrapper<co.ixletro.joyapp.fragments.viewmodels.CreateAlbumViewModel> {

    private co.ixletro.joyapp.fragments.viewmodels.CreateAlbumViewModel createAlbumViewModel;

    public CreateAlbumViewModel$$Parcelable(co.ixletro.joyapp.fragments.viewmodels.CreateAlbumViewModel model) {
        createAlbumViewModel = model;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(createAlbumViewModel, parcel, flags, new IdentityCollection());
    }

    public static void write(co.ixletro.joyapp.fragments.viewmodels.CreateAlbumViewModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for a model not yet written. A repeat model writes only its earlier
        // id, and the reader then returns the same instance.
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(model));
            // Booleans travel as ints, 1 for true and 0 for false; read treats only 1 as true.
            parcel.writeInt(model.isSuggestion ? 1 : 0);
            parcel.writeString(model.createdAlbumId);
            parcel.writeString(model.suggestionId);
            // A count of -1 marks a null list, so null and an empty list (count 0) stay distinct
            // after a round trip.
            if (model.mEmails == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.mEmails.size());
                Iterator<java.lang.String> iterator = model.mEmails.iterator();
                while (iterator.hasNext()) {
                    java.lang.String email = iterator.next();
                    parcel.writeString(email);
                }
            }
            parcel.writeInt(model.isValid ? 1 : 0);
            parcel.writeString(model.albumTitle);
            parcel.writeString(model.description);
            parcel.writeInt(model.sharingPrivate ? 1 : 0);
        }
    }

    @Override
    public co.ixletro.joyapp.fragments.viewmodels.CreateAlbumViewModel getParcel() {
        return createAlbumViewModel;
    }

    public static final Parcelable.Creator<CreateAlbumViewModel$$Parcelable> CREATOR = new Parcelable.Creator<CreateAlbumViewModel$$Parcelable>() {


        // Each top-level unparcel starts a fresh identity map, so ids only match within one
        // parcel.
        @Override
        public CreateAlbumViewModel$$Parcelable createFromParcel(Parcel parcel) {
            return new CreateAlbumViewModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CreateAlbumViewModel$$Parcelable[] newArray(int size) {
            return new CreateAlbumViewModel$$Parcelable[size];
        }
    };

    public static co.ixletro.joyapp.fragments.viewmodels.CreateAlbumViewModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved but unfilled id means a model is still being built while something refers
            // back to it, so reading stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (co.ixletro.joyapp.fragments.viewmodels.CreateAlbumViewModel) identityMap.get(identity);
        } else {
            int reservation = identityMap.reserve();
            // Built with the no-arg constructor. Its initial empty mEmails list and false flags
            // are then overwritten by the parcel values.
            co.ixletro.joyapp.fragments.viewmodels.CreateAlbumViewModel model = new co.ixletro.joyapp.fragments.viewmodels.CreateAlbumViewModel();
            // The new model is registered under the reservation before its fields are read, so the
            // slot is taken while reading proceeds.
            identityMap.put(reservation, model);
            model.isSuggestion = parcel.readInt() == 1;
            model.createdAlbumId = parcel.readString();
            model.suggestionId = parcel.readString();
            java.util.List<java.lang.String> emails;
            int size = parcel.readInt();
            // A negative count restores null, mirroring the -1 written for a null list.
            if (size < 0) {
                emails = null;
            } else {
                emails = new ArrayList<java.lang.String>(size);
                for (int i = 0; i < size; i++) {
                    java.lang.String email = parcel.readString();
                    emails.add(email);
                }
            }
            model.mEmails = emails;
            model.isValid = parcel.readInt() == 1;
            model.albumTitle = parcel.readString();
            model.description = parcel.readString();
            model.sharingPrivate = parcel.readInt() == 1;
            // Stores the finished model under the id read from the parcel, so later references to
            // that id resolve to this instance.
            identityMap.put(identity, model);
            return model;
        }
    }

}
