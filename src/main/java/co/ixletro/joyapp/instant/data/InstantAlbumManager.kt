/*
 * Builds the user's list of instant albums, a camera-roll videos album followed by one album per
 * enabled third-party photo source, and stores each album's state per user in device preferences.
 * The init block injects the dependencies and then fixes the provider list from feature flags.
 * Every public method walks that same list, so fetching, resetting and sanitizing all cover the
 * same albums. Each state is saved as an enum ordinal under a key built from
 * KEY_INSTANT_ALBUM_STATE, the user id, the source type name and a folder id. Any album whose
 * state is DISCARDED is left out of the fetched list.
 */
package co.ixletro.joyapp.instant.data

import android.content.Context
import androidx.annotation.DrawableRes
import co.ixletro.joyapp.R
import co.ixletro.joyapp.di.ApplicationComponent
import co.ixletro.joyapp.fragments.controllers.MediaProvidersController
import co.ixletro.joyapp.instant.data.model.InstantAlbum
import co.ixletro.joyapp.instant.data.model.LocalInstantAlbum
import co.ixletro.joyapp.instant.data.model.ThirdPartyInstantAlbum
import co.ixletro.joyapp.services.system.FeatureFlagsStore
import co.ixletro.photopicker.sources.PhotoSource.SourceType
import co.ixletro.services.DevicePreferencesService
import co.ixletro.services.mediaproviders.ICameraRollProvider
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class InstantAlbumManager(applicationComponent: ApplicationComponent, private val userId: String) {

    @Inject
    lateinit var mPreferenceService : DevicePreferencesService

    @Inject
    lateinit var mCameraRollProvider: ICameraRollProvider

    @Inject
    lateinit var mMediaProvidersController: MediaProvidersController

    @Inject
    lateinit var mFeatureFlagsStore: FeatureFlagsStore

    @Inject
    lateinit var context: Context

    val TAG: String = InstantAlbumManager.javaClass.simpleName

    /**
     * Fixed once at construction, so flag changes made later do not reach an existing instance.
     * Its order sets the order of the albums that come after the videos album.
     */
    private val thirdPartyProviders: MutableList<SourceType>

    init {
        // Must run before the flag reads below, because reading the lateinit mFeatureFlagsStore
        // before injection throws UninitializedPropertyAccessException.
        applicationComponent.inject(this)

        // Dropbox is always listed; the other providers depend on their feature flags
        thirdPartyProviders = mutableListOf(SourceType.DROPBOX)
        if (mFeatureFlagsStore.getFeatureFlag("google_photos_enabled")) thirdPartyProviders.add(SourceType.GOOGLE_PHOTOS)
        if (mFeatureFlagsStore.getFeatureFlag("facebook_enabled")) thirdPartyProviders.add(SourceType.FACEBOOK)
        if (mFeatureFlagsStore.getFeatureFlag("instagram_enabled")) thirdPartyProviders.add(SourceType.INSTAGRAM)
    }


    fun getInstantAlbums(): Single<List<InstantAlbum>> {
        // No scheduler is applied, so the preference and provider calls run on the subscribing
        // thread. In RxJava 2, an exception thrown inside create is delivered as onError.
        return Single.create<List<InstantAlbum>> {emitter ->
            emitter.onSuccess(fetchInstantAlbums())
        }
    }


    fun getInstantAlbumState(folderId: String): Single<InstantAlbum.State> {
        // The callable is evaluated on each subscription, so every subscriber reads the current
        // stored value.
        return Single.fromCallable { getState(folderId) }
    }

    fun setInstantAlbumState(instantAlbum: InstantAlbum, state: InstantAlbum.State): Completable {
        return Completable.fromCallable {
             // For third-party albums the id is the provider's root folder id, so this key matches
             // the one that generateAlbum reads.
             setState(instantAlbum.sourceType.name + instantAlbum.id, state)
        }
    }


    fun resetAllStates(): Completable {
        return Completable.fromAction {
            // Writes ACTIVE for the videos album key and for each provider key, so albums that
            // were discarded appear again on the next fetch.
            setState(SourceType.CAMERA_ROLL.name + "videos_folder_id", InstantAlbum.State.ACTIVE)
            thirdPartyProviders.forEach {
                setState(it.name + mMediaProvidersController.getRootFolderId(it), InstantAlbum.State.ACTIVE)
            }
        }.subscribeOn(Schedulers.io())
    }

    /** Turns every album still in NOTIFY state into DISCARDED */
    fun sanitizeStates(): Completable {
        return Completable.fromAction{
            val cameraRollFlag = SourceType.CAMERA_ROLL.name + "videos_folder_id"
            // Only NOTIFY changes. A stored ACTIVE or DISCARDED value is left as it is.
            if (getState(cameraRollFlag) == InstantAlbum.State.NOTIFY) setState(cameraRollFlag, InstantAlbum.State.DISCARDED)

            thirdPartyProviders.forEach {
                val key = it.name + mMediaProvidersController.getRootFolderId(it)
                if (getState(key) == InstantAlbum.State.NOTIFY) setState(key, InstantAlbum.State.DISCARDED)
            }
        }.subscribeOn(Schedulers.io())

    }


    private fun fetchInstantAlbums(): List<InstantAlbum> {
        val result = mutableListOf<InstantAlbum?>()

        // The videos album comes first and the providers follow in list order. A null means the
        // album was discarded or its folder could not be built, and filterNotNull removes it.
        result.add(getVideosAlbum())

        thirdPartyProviders.forEach { result.add(generateAlbum(it)) }


        return result.filterNotNull()
    }

    private fun getConnectionStateString(connected: Boolean): String {
        return if (connected) context.getString(R.string.label_connected) else context.getString(R.string.label_not_connected)
    }

    @DrawableRes
    private fun getIconResourceId(sourceType: SourceType): Int {
        // Any other type throws. The provider list only holds the four types handled here, so
        // generateAlbum never reaches the throw.
        return when(sourceType) {
            SourceType.DROPBOX -> R.drawable.ic_dropbox_instant
            SourceType.GOOGLE_PHOTOS -> R.drawable.ic_google_instant
            SourceType.FACEBOOK -> R.drawable.ic_facebook_instant
            SourceType.INSTAGRAM -> R.drawable.ic_instagram_instant
            else -> throw RuntimeException("Unsupported sourceType" + sourceType.name)
        }
    }

    @DrawableRes
    private fun getCoverResourceId(sourceType: SourceType): Int {
        return when (sourceType) {
            SourceType.DROPBOX -> R.drawable.instant_cover_dropbox
            SourceType.GOOGLE_PHOTOS -> R.drawable.instant_cover_google_photos
            SourceType.INSTAGRAM -> R.drawable.instant_cover_instagram
            SourceType.FACEBOOK -> R.drawable.instant_cover_facebook
            else -> throw RuntimeException("Unsupported sourceType" + sourceType.name)
        }
    }

    private fun generateAlbum(sourceType: SourceType): InstantAlbum? {
        val rootFolderId = mMediaProvidersController.getRootFolderId(sourceType)
        val state = getState(sourceType.name + rootFolderId)

        // The check comes before the connection and display-name lookups, so a discarded provider
        // is never queried.
        if (state == InstantAlbum.State.DISCARDED) return null

        val connected = mMediaProvidersController.isConnected(sourceType)

        return ThirdPartyInstantAlbum(
            id = rootFolderId,
            path = sourceType.name,
            title = mMediaProvidersController.getDisplayName(sourceType),
            subTitle = getConnectionStateString(connected),
            sourceType = sourceType,
            state = state,
            coverResId = getCoverResourceId(sourceType),
            iconResId = getIconResourceId(sourceType),
            isConnected = connected
        )
    }


    private fun getVideosAlbum(): InstantAlbum? {
        val flag = SourceType.CAMERA_ROLL.name + "videos_folder_id"
        val state = getState(flag)

        if (state == InstantAlbum.State.DISCARDED) return null

        return try{
            val folder = mCameraRollProvider.generateVideosFolder(true)
            LocalInstantAlbum(
                folder.folderId,
                folder.folderId,
                folder.folderDisplayName,
                context.resources.getQuantityString(R.plurals.album_item_count, folder.mediaCount, folder.mediaCount),
                SourceType.CAMERA_ROLL,
                state,
                folder.thumbnailUri
            )
        } catch (e : java.lang.Exception) {
            // Any exception while building the videos folder drops only this album, so the fetch
            // still returns the third-party albums.
            null
        }
    }

    private fun setState(key: String, state: InstantAlbum.State) {
        // For example, user "u1" with Dropbox root "r" is stored under
        // "KEY_INSTANT_ALBUM_STATEu1DROPBOXr". Only the ordinal is kept, so reordering the State
        // enum changes the meaning of values already saved.
        mPreferenceService.setInt(KEY_INSTANT_ALBUM_STATE+userId+key, state.ordinal)
    }

    private fun getState(key: String): InstantAlbum.State {
        // The stored int indexes values(), and a missing key falls back to ACTIVE's ordinal. A
        // stored int outside the enum's range throws ArrayIndexOutOfBoundsException.
        return InstantAlbum.State.values()[mPreferenceService.getInt(
            KEY_INSTANT_ALBUM_STATE+userId+key,
            InstantAlbum.State.ACTIVE.ordinal,
        )]
    }

    companion object {
        val KEY_INSTANT_ALBUM_STATE = "KEY_INSTANT_ALBUM_STATE"
    }
}
