/*
 * Wraps a RegistrationModel for Parcel transport, storing the nested existing user, password,
 * invited flag, name, email and OAuth flag in that order. The user is written and read by
 * User$$Parcelable with the same IdentityCollection, so a user reachable from several places in
 * one parcel keeps a single identity. writeToParcel and CREATOR start a fresh collection for each
 * parcel, and read must consume values in the same order write produced them.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

import co.ixletro.model.User$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RegistrationModel$$Parcelable
    implements Parcelable, ParcelWrapper<RegistrationModel>
{

    private RegistrationModel registrationModel$$0;

    public RegistrationModel$$Parcelable(RegistrationModel model)
    {
        registrationModel$$0 = model;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        write(registrationModel$$0, parcel, i, new IdentityCollection());
    }

    public static void write(RegistrationModel registrationmodel, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        int key = identitycollection.getKey(registrationmodel);
        if (key != -1)
        {
            parcel.writeInt(key);
            return;
        } else
        {
            parcel.writeInt(identitycollection.put(registrationmodel));
            // The user is written right after the identity key and before the scalar fields, so
            // read must take it at the same point.
            User$$Parcelable.write(registrationmodel.existingUser, parcel, i, identitycollection);
            parcel.writeString(registrationmodel.password);
            // Booleans travel as 1 or 0 ints, and read treats only 1 as true.
            parcel.writeInt(registrationmodel.isInvited ? 1 : 0);
            parcel.writeString(registrationmodel.name);
            parcel.writeString(registrationmodel.email);
            parcel.writeInt(registrationmodel.isOauth ? 1 : 0);
            return;
        }
    }

    @Override
    public RegistrationModel getParcel()
    {
        return registrationModel$$0;
    }

    public static RegistrationModel read(Parcel parcel, IdentityCollection identitycollection)
    {
        int identity = parcel.readInt();
        if (identitycollection.containsKey(identity))
        {
            if (identitycollection.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (RegistrationModel)identitycollection.get(identity);
            }
        }
        // The model is constructed and registered before any field is read, because reading the
        // nested user draws further keys from the same collection.
        int reservation = identitycollection.reserve();
        RegistrationModel registrationmodel = new RegistrationModel();
        identitycollection.put(reservation, registrationmodel);
        registrationmodel.existingUser = User$$Parcelable.read(parcel, identitycollection);
        registrationmodel.password = parcel.readString();
        registrationmodel.isInvited = parcel.readInt() == 1;
        registrationmodel.name = parcel.readString();
        registrationmodel.email = parcel.readString();
        registrationmodel.isOauth = parcel.readInt() == 1;
        // Registering under the parcel's identity lets later back-references to this key return
        // this same instance.
        identitycollection.put(identity, registrationmodel);
        return registrationmodel;
    }

    public static final Creator<RegistrationModel$$Parcelable> CREATOR = new Creator<RegistrationModel$$Parcelable>() {

        @Override
        public RegistrationModel$$Parcelable createFromParcel(Parcel parcel)
        {
            return new RegistrationModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RegistrationModel$$Parcelable[] newArray(int i)
        {
            return new RegistrationModel$$Parcelable[i];
        }

    };

}
