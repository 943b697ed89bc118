/*
 * Copies the fields of an ExoPlayer Timeline.Window into a Parcelable, tagged with a session id,
 * so window details can pass between processes and be read through the IWindow getters. The
 * constructor taking a Window fills every field. writeToParcel and readFromParcel move the fields
 * in one fixed order, with booleans as ints. Both methods must be edited together whenever a field
 * is added, removed or reordered.
 */
package co.ixletro.services.video

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.exoplayer2.Timeline

class RemoteWindow() : IWindow, Parcelable {
    @JvmField
    var session: Long = -1
    @JvmField
    var presentationStartTimeMs: Long = 0
    @JvmField
    var windowStartTimeMs: Long = 0
    @JvmField
    var isSeekable: Boolean = false
    @JvmField
    var isDynamic: Boolean = false
    @JvmField
    var isLive: Boolean = false
    /**
     * firstPeriodIndex and lastPeriodIndex bound the inclusive range of periods in the source
     * timeline that this window spans.
     */
    @JvmField
    var firstPeriodIndex: Int = 0
    @JvmField
    var lastPeriodIndex: Int = 0
    /**
     * Microsecond values are copied as they are, so a duration ExoPlayer marks as unset keeps that
     * marker here.
     */
    @JvmField
    var defaultPositionUs: Long = 0
    @JvmField
    var durationUs: Long = 0
    @JvmField
    var positionInFirstPeriodUs: Long = 0

    /**
     * Values are copied, so refilling the same Window instance later does not change this object.
     */
    constructor(window: Timeline.Window, session: Long) : this() {
        this.session = session
        presentationStartTimeMs = window.presentationStartTimeMs
        windowStartTimeMs = window.windowStartTimeMs
        isSeekable = window.isSeekable
        isDynamic = window.isDynamic
        isLive = window.isLive
        firstPeriodIndex = window.firstPeriodIndex
        lastPeriodIndex = window.lastPeriodIndex
        defaultPositionUs = window.defaultPositionUs
        durationUs = window.durationUs
        positionInFirstPeriodUs = window.positionInFirstPeriodUs
    }

    /**
     * Writes six longs and five ints in this order: session, both start times, three flags, two
     * period indices, then three microsecond values.
     */
    override fun writeToParcel(outParcel: Parcel, flags: Int) {
        outParcel.writeLong(session)
        outParcel.writeLong(presentationStartTimeMs)
        outParcel.writeLong(windowStartTimeMs)
        // Booleans are written as 1 for true and 0 for false.
        outParcel.writeInt(if (isSeekable) 1 else 0)
        outParcel.writeInt(if (isDynamic) 1 else 0)
        outParcel.writeInt(if (isLive) 1 else 0)
        outParcel.writeInt(firstPeriodIndex)
        outParcel.writeInt(lastPeriodIndex)
        outParcel.writeLong(defaultPositionUs)
        outParcel.writeLong(durationUs)
        outParcel.writeLong(positionInFirstPeriodUs)
    }

    private fun readFromParcel(inParcel: Parcel) {
        session = inParcel.readLong()
        presentationStartTimeMs = inParcel.readLong()
        windowStartTimeMs = inParcel.readLong()
        // Any positive int reads as true, while 0 or a negative reads as false; a written 1 comes
        // back as true.
        isSeekable = inParcel.readInt() > 0
        isDynamic = inParcel.readInt() > 0
        isLive = inParcel.readInt() > 0
        firstPeriodIndex = inParcel.readInt()
        lastPeriodIndex = inParcel.readInt()
        defaultPositionUs = inParcel.readLong()
        durationUs = inParcel.readLong()
        positionInFirstPeriodUs = inParcel.readLong()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The getters return the copied values and make no remote call, unlike
     * RemoteTimeline.getWindow.
     */
    override fun presentationStartTimeMs(): Long {
        return presentationStartTimeMs
    }

    override fun windowStartTimeMs(): Long {
        return windowStartTimeMs
    }

    override fun isSeekable(): Boolean {
        return isSeekable
    }

    override fun isDynamic(): Boolean {
        return isDynamic
    }

    override fun isLive(): Boolean {
        return isLive
    }

    override fun firstPeriodIndex(): Int {
        return firstPeriodIndex
    }

    override fun lastPeriodIndex(): Int {
        return lastPeriodIndex
    }

    override fun defaultPositionUs(): Long {
        return defaultPositionUs
    }

    override fun durationUs(): Long {
        return durationUs
    }

    override fun positionInFirstPeriodUs(): Long {
        return positionInFirstPeriodUs
    }

    /**
     * Returns no Binder, so this object is passed only by value.
     */
    override fun asBinder(): IBinder? {
        return null
    }

    companion object CREATOR : Parcelable.Creator<RemoteWindow> {
        override fun createFromParcel(parcel: Parcel): RemoteWindow {
            return RemoteWindow(parcel)
        }

        override fun newArray(size: Int): Array<RemoteWindow?> {
            // Fills every slot with a default instance rather than null, even though the array
            // type allows nulls.
            return Array(size) { RemoteWindow() }
        }
    }

    private constructor(inParcel: Parcel) : this() {
        readFromParcel(inParcel)
    }
}
