/*
 * Lets a MediaDetailFragment.TransitionExtraInfo travel in a Parcel by writing and reading its
 * fields in one fixed order with Parceler identity tracking. write and read must stay in step:
 * playbackSession, playbackPosition, containerType name, groupId, albumId, media, containerId,
 * thumbnailUri, transitionName. Any change to one side must be mirrored on the other. The
 * IdentityCollection lets an object met twice in one pass be written once and later referenced by
 * key, and the nested Media uses the same collection. CREATOR rebuilds the wrapper by calling read
 * with a fresh collection.
 */
package co.ixletro.joyapp.fragments

import android.os.Parcel
import android.os.Parcelable

import co.ixletro.joyapp.fragments.viewmodels.mediamodel.AlbumNewViewModel
import co.ixletro.model.`Media$$Parcelable`

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `MediaDetailFragment$TransitionExtraInfo$$Parcelable`(private val transitionExtraInfo: MediaDetailFragment.TransitionExtraInfo)
    : Parcelable, ParcelWrapper<MediaDetailFragment.TransitionExtraInfo> {
    override fun getParcel(): MediaDetailFragment.TransitionExtraInfo = transitionExtraInfo

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A new IdentityCollection per top-level write means identity keys only mean something
        // within this single parcel pass.
        write(transitionExtraInfo, dest, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        // Zero declares no special contents, such as file descriptors, in the parcel.
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`MediaDetailFragment$TransitionExtraInfo$$Parcelable`> = object : Parcelable.Creator<`MediaDetailFragment$TransitionExtraInfo$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `MediaDetailFragment$TransitionExtraInfo$$Parcelable` {
                return `MediaDetailFragment$TransitionExtraInfo$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`MediaDetailFragment$TransitionExtraInfo$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(info: MediaDetailFragment.TransitionExtraInfo, parcel: Parcel, flags: Int, collection: IdentityCollection) {

            // getKey returns -1 when this instance has not yet been written in the current pass.
            val key = collection.getKey(info)

            if (key != -1) {
                // Already written: only its identity key is stored
                parcel.writeInt(key)
            } else {

                // put registers the instance and returns its new key, which is written first so
                // read can recognise it.
                parcel.writeInt(collection.put(info))

                // Fields fetched through InjectionUtil are read by name via reflection, so these
                // strings must match the field names declared in TransitionExtraInfo.
                val playbackSession = InjectionUtil.getField(Long::class.java, MediaDetailFragment.TransitionExtraInfo::class.java, info, "playbackSession")
                parcel.writeLong(playbackSession)

                val playbackPosition = InjectionUtil.getField(Long::class.java, MediaDetailFragment.TransitionExtraInfo::class.java, info, "playbackPosition")
                parcel.writeLong(playbackPosition)

                val containerType = info.containerType
                // The enum is stored by its name, and null is written as a null string. read then
                // leaves containerType at whatever the no-arg constructor set.
                parcel.writeString(containerType?.name)

                val groupId = info.groupId
                parcel.writeString(groupId)

                val albumId = InjectionUtil.getField(String::class.java, MediaDetailFragment.TransitionExtraInfo::class.java, info, "albumId")
                parcel.writeString(albumId)

                // Media is written inline with the same collection, so its shared references share
                // this pass's keys.
                `Media$$Parcelable`.write(info.media, parcel, flags, collection)

                val containerId = info.containerId
                parcel.writeString(containerId)

                val thumbnailUri = info.thumbnailUri
                parcel.writeString(thumbnailUri)

                val transitionName = InjectionUtil.getField(String::class.java, MediaDetailFragment.TransitionExtraInfo::class.java, info, "transitionName")
                parcel.writeString(transitionName)
            }


        }

        @JvmStatic
        fun read(parcel: Parcel, collection: IdentityCollection): MediaDetailFragment.TransitionExtraInfo {
            // The first int is always the identity key that write put before the fields.
            val identity = parcel.readInt()
            return if (collection.containsKey(identity)) {
                // A key that is present but only reserved has no finished instance behind it, so
                // reading stops with ParcelerRuntimeException.
                if (collection.isReserved(identity)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization "
                                + "cannot continue.  This error is most likely due to using @ParcelConstructor or "
                                + "@ParcelFactory."
                    )
                }
                // An already-built instance is returned as is, which keeps repeated references
                // pointing at one object.
                collection.get(identity) as MediaDetailFragment.TransitionExtraInfo
            } else {
                val reservation = collection.reserve()
                // Relies on TransitionExtraInfo having a no-argument constructor; the fields are
                // filled in afterwards.
                val info = MediaDetailFragment.TransitionExtraInfo()
                // Stored under the reserved slot before any field is read.
                collection.put(reservation, info)
                val playbackSession = parcel.readLong()
                InjectionUtil.setField(MediaDetailFragment.TransitionExtraInfo::class.java, info, "playbackSession", playbackSession)
                val playbackPosition = parcel.readLong()
                InjectionUtil.setField(MediaDetailFragment.TransitionExtraInfo::class.java, info, "playbackPosition", playbackPosition)
                val containerType = parcel.readString()
                // A null name keeps the default. valueOf throws IllegalArgumentException for a
                // name not found in AlbumNewViewModel.ContainerType.
                if (containerType != null)
                    info.containerType = AlbumNewViewModel.ContainerType.valueOf(containerType)
                val groupId = parcel.readString()
                info.groupId = groupId
                val albumId = parcel.readString()
                InjectionUtil.setField(MediaDetailFragment.TransitionExtraInfo::class.java, info, "albumId", albumId)
                val media = `Media$$Parcelable`.read(parcel, collection)
                info.media = media
                val containerId = parcel.readString()
                info.containerId = containerId
                val thumbnailUri = parcel.readString()
                info.thumbnailUri = thumbnailUri
                val transitionName = parcel.readString()
                InjectionUtil.setField(MediaDetailFragment.TransitionExtraInfo::class.java, info, "transitionName", transitionName)
                // Registers the instance under the key read from the parcel, so later occurrences
                // of that key resolve to this object.
                collection.put(identity, info)
                info
            }


        }
    }
}
