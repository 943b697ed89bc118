/*
 * Wraps a PopupDialogConfig for Parcel transport, writing and reading every setting in one fixed
 * order, including the nested menu item list and the anchor point. Menu items go through
 * MenuItem$$Parcelable with the same IdentityCollection, so an item present twice in the list is
 * written once and restored as one shared instance. writeToParcel and CREATOR each start a fresh
 * collection, while the static write and read can be called by other wrappers that already hold
 * one. Any change to the order in write must be mirrored in read, because the Parcel carries no
 * field names.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PopupDialogConfig$$Parcelable
    implements Parcelable, ParcelWrapper<PopupDialogConfig>
{

    private PopupDialogConfig popupDialogConfig$$0;

    public PopupDialogConfig$$Parcelable(PopupDialogConfig config)
    {
        popupDialogConfig$$0 = config;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        write(popupDialogConfig$$0, parcel, i, new IdentityCollection());
    }

    public static void write(PopupDialogConfig popupdialogconfig, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        // -1 means this config has not yet been written in this parcel; any other key is written
        // alone as a back-reference.
        int key = identitycollection.getKey(popupdialogconfig);
        if (key != -1)
        {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(identitycollection.put(popupdialogconfig));
        parcel.writeInt(popupdialogconfig.mGravity);
        parcel.writeInt(popupdialogconfig.mCheckMarkDrawableOn);
        parcel.writeInt(popupdialogconfig.mShowArrow ? 1 : 0);
        parcel.writeInt(popupdialogconfig.mShowCheckMarks ? 1 : 0);
        parcel.writeInt(popupdialogconfig.mShowItemDivider ? 1 : 0);
        parcel.writeInt(popupdialogconfig.mArrowDirection);
        // -1 marks a null list so read can tell it from an empty one, which is written as size 0
        // with no items; a list of two items writes 2 and then two item records.
        if (popupdialogconfig.mMenuItems == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(popupdialogconfig.mMenuItems.size());
            for (MenuItem menuitem : popupdialogconfig.mMenuItems)
            {
                MenuItem$$Parcelable.write(menuitem, parcel, i, identitycollection);
            }

        }
        parcel.writeInt(popupdialogconfig.mCheckMarkDrawableOff);
        // writeParcelable records the Point's class before its data; a null anchor is written as
        // null and reads back as null.
        parcel.writeParcelable(popupdialogconfig.mAnchor, i);
        parcel.writeString(popupdialogconfig.title);
        parcel.writeInt(popupdialogconfig.mArrowPosition);
    }

    @Override
    public PopupDialogConfig getParcel()
    {
        return popupDialogConfig$$0;
    }

    public static PopupDialogConfig read(Parcel parcel, IdentityCollection identitycollection)
    {
        int identity = parcel.readInt();
        if (identitycollection.containsKey(identity))
        {
            if (identitycollection.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (PopupDialogConfig)identitycollection.get(identity);
            }
        }
        int reservation = identitycollection.reserve();
        PopupDialogConfig popupdialogconfig = new PopupDialogConfig();
        identitycollection.put(reservation, popupdialogconfig);
        // Fields are read in exactly the order write emitted them; a single skipped or extra read
        // shifts every later value.
        popupdialogconfig.mGravity = parcel.readInt();
        popupdialogconfig.mCheckMarkDrawableOn = parcel.readInt();
        popupdialogconfig.mShowArrow = parcel.readInt() == 1;
        popupdialogconfig.mShowCheckMarks = parcel.readInt() == 1;
        popupdialogconfig.mShowItemDivider = parcel.readInt() == 1;
        popupdialogconfig.mArrowDirection = parcel.readInt();
        // A negative size restores a null list, 0 gives an empty ArrayList, and 3 reads three item
        // records in sequence.
        int size = parcel.readInt();
        ArrayList<MenuItem> arraylist;
        if (size < 0)
        {
            arraylist = null;
        } else
        {
            arraylist = new ArrayList<>(size);
            for (int index = 0; index < size; index++)
            {
                // Passing the shared collection lets an item key seen earlier in this parcel
                // return the instance already built.
                MenuItem menuitem = MenuItem$$Parcelable.read(parcel, identitycollection);
                arraylist.add(menuitem);
            }

        }
        popupdialogconfig.mMenuItems = arraylist;
        popupdialogconfig.mCheckMarkDrawableOff = parcel.readInt();
        // Uses this class's loader to resolve the Point class that writeParcelable recorded.
        popupdialogconfig.mAnchor = (Point)parcel.readParcelable(PopupDialogConfig$$Parcelable.class.getClassLoader());
        popupdialogconfig.title = parcel.readString();
        popupdialogconfig.mArrowPosition = parcel.readInt();
        identitycollection.put(identity, popupdialogconfig);
        return popupdialogconfig;
    }

    public static final Creator<PopupDialogConfig$$Parcelable> CREATOR = new Creator<PopupDialogConfig$$Parcelable>() {

        @Override
        public PopupDialogConfig$$Parcelable createFromParcel(Parcel parcel)
        {
            return new PopupDialogConfig$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PopupDialogConfig$$Parcelable[] newArray(int i)
        {
            return new PopupDialogConfig$$Parcelable[i];
        }

    };

}
