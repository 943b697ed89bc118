/*
 * Wraps an OnlineContentViewModel for Parcel transport, storing only its content state. write
 * emits an identity key and, for a first occurrence, the enum constant's name or null; read
 * rebuilds the model and maps the name back through Enum.valueOf. writeToParcel and CREATOR each
 * create a fresh IdentityCollection, so repeated references to one model inside a single parcel
 * come back as the same object. getParcel returns the wrapped model, letting callers unwrap the
 * result of createFromParcel.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OnlineContentViewModel$$Parcelable
    implements Parcelable, ParcelWrapper<OnlineContentViewModel>
{

    private OnlineContentViewModel onlineContentViewModel$$0;

    public OnlineContentViewModel$$Parcelable(OnlineContentViewModel model)
    {
        onlineContentViewModel$$0 = model;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        write(onlineContentViewModel$$0, parcel, i, new IdentityCollection());
    }

    public static void write(OnlineContentViewModel onlinecontentviewmodel, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        int key = identitycollection.getKey(onlinecontentviewmodel);
        if (key != -1)
        {
            parcel.writeInt(key);
            return;
        } else
        {
            parcel.writeInt(identitycollection.put(onlinecontentviewmodel));
            String stateName;
            // A null state is written as a null string so read can restore null instead of passing
            // null to valueOf.
            if (onlinecontentviewmodel.state == null)
            {
                stateName = null;
            } else
            {
                // The constant's name is stored, not its ordinal, so reordering ContentState keeps
                // parcels readable, while renaming a constant makes valueOf throw
                // IllegalArgumentException for parcels written before the rename.
                stateName = onlinecontentviewmodel.state.name();
            }
            parcel.writeString(stateName);
            return;
        }
    }

    @Override
    public OnlineContentViewModel getParcel()
    {
        return onlineContentViewModel$$0;
    }

    public static OnlineContentViewModel read(Parcel parcel, IdentityCollection identitycollection)
    {
        int identity = parcel.readInt();
        if (identitycollection.containsKey(identity))
        {
            if (identitycollection.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (OnlineContentViewModel)identitycollection.get(identity);
            }
        }
        int reservation = identitycollection.reserve();
        // The model is built with its no-argument constructor and its field assigned directly,
        // bypassing setState, so notifyChange is not fired while reading.
        OnlineContentViewModel onlinecontentviewmodel = new OnlineContentViewModel();
        identitycollection.put(reservation, onlinecontentviewmodel);
        String s = parcel.readString();
        OnlineContentViewModel.ContentState contentstate;
        if (s == null)
        {
            contentstate = null;
        } else
        {
            contentstate = Enum.valueOf(OnlineContentViewModel.ContentState.class, s);
        }
        onlinecontentviewmodel.state = contentstate;
        // Registering under the identity read from the parcel lets later references to that key
        // resolve to this instance.
        identitycollection.put(identity, onlinecontentviewmodel);
        return onlinecontentviewmodel;
    }

    public static final Creator<OnlineContentViewModel$$Parcelable> CREATOR = new Creator<OnlineContentViewModel$$Parcelable>() {

        @Override
        public OnlineContentViewModel$$Parcelable createFromParcel(Parcel parcel)
        {
            return new OnlineContentViewModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public OnlineContentViewModel$$Parcelable[] newArray(int i)
        {
            return new OnlineContentViewModel$$Parcelable[i];
        }

    };

}
