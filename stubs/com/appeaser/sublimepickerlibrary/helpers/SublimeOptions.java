/*
 * Setters return this for chaining. Year, month and day start at -1, and hasDate checks only the
 * year. writeToParcel and the Parcel constructor must keep the same field order. The picker enum
 * travels as its name and is read back with valueOf.
 */
package com.appeaser.sublimepickerlibrary.helpers;

/*
 * Stand-in for SublimePicker's SublimeOptions (not served): only the options the app sets. The
 * date (month 0-based) is what the picker starts on; the rest is kept and parcelled.
 */
import android.os.Parcel;
import android.os.Parcelable;

public class SublimeOptions implements Parcelable {

    public enum Picker {
        DATE_PICKER
    }

    public static final int ACTIVATE_DATE_PICKER = 0x01;

    private boolean animateLayoutChanges;
    private Picker pickerToShow = Picker.DATE_PICKER;
    private int displayOptions = ACTIVATE_DATE_PICKER;
    private boolean canPickDateRange;
    private int year = -1;
    private int month = -1;
    private int day = -1;

    public SublimeOptions() {
    }

    private SublimeOptions(Parcel in) {
        animateLayoutChanges = in.readByte() != 0;
        pickerToShow = Picker.valueOf(in.readString());
        displayOptions = in.readInt();
        canPickDateRange = in.readByte() != 0;
        year = in.readInt();
        month = in.readInt();
        day = in.readInt();
    }

    public SublimeOptions setAnimateLayoutChanges(boolean animateLayoutChanges) {
        this.animateLayoutChanges = animateLayoutChanges;
        return this;
    }

    public SublimeOptions setPickerToShow(Picker picker) {
        this.pickerToShow = picker;
        return this;
    }

    public SublimeOptions setDisplayOptions(int displayOptions) {
        this.displayOptions = displayOptions;
        return this;
    }

    public SublimeOptions setCanPickDateRange(boolean canPickDateRange) {
        this.canPickDateRange = canPickDateRange;
        return this;
    }

    /** The day to start on; month is 0-based as in Calendar. */
    public SublimeOptions setDateParams(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.day = dayOfMonth;
        return this;
    }

    /** Whether setDateParams gave a day. */
    public boolean hasDate() {
        return year >= 0;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDayOfMonth() {
        return day;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (animateLayoutChanges ? 1 : 0));
        dest.writeString(pickerToShow.name());
        dest.writeInt(displayOptions);
        dest.writeByte((byte) (canPickDateRange ? 1 : 0));
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(day);
    }

    public static final Creator<SublimeOptions> CREATOR = new Creator<SublimeOptions>() {
        @Override
        public SublimeOptions createFromParcel(Parcel in) {
            return new SublimeOptions(in);
        }

        @Override
        public SublimeOptions[] newArray(int size) {
            return new SublimeOptions[size];
        }
    };
}
