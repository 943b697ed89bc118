/*
 * Wraps a TooltipModel so it can travel through an Android Parcel, writing its eight fields in a
 * fixed order and reading them back in the same order. Writing and reading each share an
 * IdentityCollection. On write, an instance already seen is written only as its integer key. On
 * read, a key already present returns the earlier instance instead of building a new one.
 * writeToParcel and CREATOR each start a fresh collection, so identity sharing lasts only for one
 * write or read call tree. The field order in write and read must match exactly, or every later
 * field is read into the wrong slot.
 */
package co.ixletro.services.tooltips.model;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Generated Parcelable for co.ixletro.services.tooltips.model.TooltipModel.
 *
 * This code is generated using the Parceler library. The Parcelable pattern allows conversion of an
 * object into a byte stream for transferal between processes.
 */
public class TooltipModel$$Parcelable implements Parcelable, ParcelWrapper<co.ixletro.services.tooltips.model.TooltipModel> {

  /**
   * Model handed out by getParcel; it is set only by the constructor.
   */
  private co.ixletro.services.tooltips.model.TooltipModel tooltipModel$$0;

  public TooltipModel$$Parcelable(co.ixletro.services.tooltips.model.TooltipModel tooltipModel$$2) {
    tooltipModel$$0 = tooltipModel$$2;
  }

  @Override public void writeToParcel(Parcel parcel$$0, int flags) {
    write(tooltipModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(co.ixletro.services.tooltips.model.TooltipModel tooltipModel$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // A result of -1 means this instance has not been written in this collection yet; any other
    // value is its earlier key, and only that key is written.
    int identity$$0 = identityMap$$0.getKey(tooltipModel$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put registers the instance and returns its new key. The key goes first so that read can
      // tell a fresh object from a back-reference.
      parcel$$1.writeInt(identityMap$$0.put(tooltipModel$$1));
      parcel$$1.writeInt(tooltipModel$$1.mGravity);
      parcel$$1.writeString(tooltipModel$$1.mMessage);
      parcel$$1.writeString(tooltipModel$$1.mTitle);
      parcel$$1.writeInt(tooltipModel$$1.arrowDirection);
      parcel$$1.writeString(tooltipModel$$1.mButtonText);
      // The anchor Point is written as a Parcelable with the caller's flags. A null anchor is
      // written as null.
      parcel$$1.writeParcelable(tooltipModel$$1.mAnchor, flags$$0);
      parcel$$1.writeString(tooltipModel$$1.mTooltipId);
      parcel$$1.writeInt(tooltipModel$$1.arrowPosition);
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public co.ixletro.services.tooltips.model.TooltipModel getParcel() {
    return tooltipModel$$0;
  }

  public static final Parcelable.Creator<co.ixletro.services.tooltips.model.TooltipModel$$Parcelable> CREATOR = new Parcelable.Creator<co.ixletro.services.tooltips.model.TooltipModel$$Parcelable>() {
    @Override
    public co.ixletro.services.tooltips.model.TooltipModel$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Each top-level read starts with an empty identity collection, so no instances are shared
      // across separate parcels.
      return new co.ixletro.services.tooltips.model.TooltipModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public co.ixletro.services.tooltips.model.TooltipModel$$Parcelable[] newArray(int size) {
      return new co.ixletro.services.tooltips.model.TooltipModel$$Parcelable[size];
    }
  };

  public static co.ixletro.services.tooltips.model.TooltipModel read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    // A known key is either reserved for an object still being filled or bound to a finished one.
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved key means the object is still mid-construction, so returning it would expose a
      // half-filled instance; reading stops with an exception instead.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (co.ixletro.services.tooltips.model.TooltipModel) identityMap$$1.get(identity$$1);
    }
    // A fresh key is reserved and bound to the empty instance before its fields are read.
    int key = identityMap$$1.reserve();
    co.ixletro.services.tooltips.model.TooltipModel tooltipModel$$5 = new co.ixletro.services.tooltips.model.TooltipModel();
    identityMap$$1.put(key, tooltipModel$$5);
    tooltipModel$$5.mGravity = parcel$$3.readInt();
    tooltipModel$$5.mMessage = parcel$$3.readString();
    tooltipModel$$5.mTitle = parcel$$3.readString();
    tooltipModel$$5.arrowDirection = parcel$$3.readInt();
    tooltipModel$$5.mButtonText = parcel$$3.readString();
    // The Point is rebuilt with this class's class loader, and a null written anchor reads back as
    // null.
    tooltipModel$$5.mAnchor = (android.graphics.Point) parcel$$3.readParcelable(co.ixletro.services.tooltips.model.TooltipModel$$Parcelable.class.getClassLoader());
    tooltipModel$$5.mTooltipId = parcel$$3.readString();
    tooltipModel$$5.arrowPosition = parcel$$3.readInt();
    // Binding the parcel's identity to the finished object lets later back-references with the
    // same key resolve to it.
    identityMap$$1.put(identity$$1, tooltipModel$$5);
    return tooltipModel$$5;
  }

}
