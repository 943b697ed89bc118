/*
 * Wraps a MenuItem so it can pass through an Android Parcel, writing and reading its fields in one
 * fixed order: an identity key, then id, option, checked as 1 or 0, and colorResId. The static
 * write and read methods take an IdentityCollection from their caller, such as the popup config
 * wrapper, so an item met twice in one parcel is written once and later references carry only its
 * key. writeToParcel and CREATOR each start a fresh collection, so identity is tracked only within
 * one parcel operation.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MenuItem$$Parcelable
    implements Parcelable, ParcelWrapper<MenuItem>
{

    private MenuItem menuItem$$0;

    public MenuItem$$Parcelable(MenuItem item)
    {
        menuItem$$0 = item;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        write(menuItem$$0, parcel, i, new IdentityCollection());
    }

    public static void write(MenuItem menuItem, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        // A key other than -1 means this item was already written into this parcel, so only the
        // key is written and read hands back the instance it already built for that key.
        int key = identitycollection.getKey(menuItem);
        if (key != -1)
        {
            parcel.writeInt(key);
            return;
        } else
        {
            parcel.writeInt(identitycollection.put(menuItem));
            parcel.writeString(menuItem.id);
            parcel.writeString(menuItem.option);
            parcel.writeInt(menuItem.checked ? 1 : 0);
            parcel.writeInt(menuItem.colorResId);
            return;
        }
    }

    @Override
    public MenuItem getParcel()
    {
        return menuItem$$0;
    }

    public static MenuItem read(Parcel parcel, IdentityCollection identitycollection)
    {
        int identity = parcel.readInt();
        if (identitycollection.containsKey(identity))
        {
            if (identitycollection.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (MenuItem)identitycollection.get(identity);
            }
        }
        // A slot is reserved before the object exists, and a key that is still reserved when read
        // meets it again makes read throw instead of recursing.
        int reservation = identitycollection.reserve();
        String s = parcel.readString();
        String s1 = parcel.readString();
        MenuItem menuitem = new MenuItem(s, s1);
        identitycollection.put(reservation, menuitem);
        // checked and colorResId are not constructor arguments, so they are set after
        // construction, and they must be read in exactly the order write emitted them.
        menuitem.checked = parcel.readInt() == 1;
        menuitem.colorResId = parcel.readInt();
        identitycollection.put(identity, menuitem);
        return menuitem;
    }

    public static final Creator<MenuItem$$Parcelable> CREATOR = new Creator<MenuItem$$Parcelable>() {

        @Override
        public MenuItem$$Parcelable createFromParcel(Parcel parcel)
        {
            return new MenuItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MenuItem$$Parcelable[] newArray(int i)
        {
            return new MenuItem$$Parcelable[i];
        }

    };

}
