/*
 * Carries a snapshot of a player timeline's shape, its window and period counts plus a session id,
 * across a Parcel to another process. Details of each window are not carried; getWindow asks
 * RemotePlayerUtils for them using the session and the index. writeToParcel and readFromParcel
 * move the fields in one fixed order (long, int, int), so the two must change together.
 */
package co.ixletro.services.video

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import co.ixletro.services.video.client.RemotePlayerUtils
import com.google.android.exoplayer2.Timeline

class RemoteTimeline() : IVideoTimeline, Parcelable {
    @JvmField
    var session: Long = 0
    @JvmField
    var windowCount: Int = 0
    @JvmField
    var periodCount: Int = 0

    /**
     * Copies only the counts; the Timeline itself is not kept, so later changes to it are not seen
     * here.
     */
    constructor(session: Long, timeline: Timeline) : this() {
        this.session = session
        windowCount = timeline.windowCount
        periodCount = timeline.periodCount
    }

    companion object CREATOR : Parcelable.Creator<RemoteTimeline> {
        override fun createFromParcel(parcel: Parcel): RemoteTimeline {
            return RemoteTimeline(parcel)
        }

        override fun newArray(size: Int): Array<RemoteTimeline?> {
            return Array(size) { RemoteTimeline() }
        }
    }

    private constructor(inParcel: Parcel) : this() {
        readFromParcel(inParcel)
    }

    override fun writeToParcel(outParcel: Parcel, flags: Int) {
        outParcel.writeLong(session)
        outParcel.writeInt(windowCount)
        outParcel.writeInt(periodCount)
    }

    private fun readFromParcel(inParcel: Parcel) {
        session = inParcel.readLong()
        windowCount = inParcel.readInt()
        periodCount = inParcel.readInt()
    }

    override fun isEmpty(): Boolean {
        // Emptiness depends on windows alone, so a timeline with periods but zero windows still
        // counts as empty.
        return windowCount == 0
    }

    override fun getWindowCount(): Int {
        return windowCount
    }

    // window data is fetched from the remote player of this session
    override fun getWindow(index: Int): IWindow {
        // The !! throws a NullPointerException if RemotePlayerUtils returns no window for this
        // session and index.
        return RemotePlayerUtils.getWindow(session, index)!!
    }

    /**
     * Returns 0 whatever periodCount holds.
     */
    override fun getPeriod(): Int {
        return 0
    }

    override fun getPeriodCount(): Int {
        return periodCount
    }

    override fun describeContents(): Int = 0
    override fun asBinder(): IBinder? {
        // Returns no Binder, so this object crosses processes only as parcelled data.
        return null
    }
}
