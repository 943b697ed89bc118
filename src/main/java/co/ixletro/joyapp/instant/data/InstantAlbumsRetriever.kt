/*
 * Builds one list of instant albums from cached album suggestions and the albums held by
 * InstantAlbumManager, and pushes it through a BehaviorSubject. Construction injects dependencies
 * and creates the manager on an io thread. It then opens the suggestion cache on the main thread
 * and watches its most recent suggestions. Each change to those suggestions rebuilds the
 * suggestion list and emits again. Methods that use the manager or the DAOs need that setup to
 * have finished first; asyncInitLiveData turning true signals this. Login and logout of a media
 * provider also cause a new emission.
 */
package co.ixletro.joyapp.instant.data

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.ixletro.joyapp.di.ApplicationComponent
import co.ixletro.joyapp.fragments.controllers.MediaProvidersController
import co.ixletro.joyapp.instant.data.model.InstantAlbum
import co.ixletro.joyapp.instant.data.model.SuggestedAlbum
import co.ixletro.joyapp.services.system.FeatureFlagsStore
import co.ixletro.joyapp.suggestions.caching.CacheFactory
import co.ixletro.joyapp.suggestions.caching.model.CachedAlbumSuggestion
import co.ixletro.joyapp.suggestions.caching.model.CachedAlbumSuggestionDao
import co.ixletro.joyapp.suggestions.caching.model.CachedPhotoDao
import co.ixletro.photopicker.sources.PhotoSource

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

class InstantAlbumsRetriever(applicationComponent: ApplicationComponent,
                             userId: String) : MediaProvidersController.LoginStateListener {

    @Inject
    lateinit var mMediaProvidersController: MediaProvidersController

    private val suggestions = ArrayList<InstantAlbum>()
    /**
     * Created on first call to getInstantAlbumsObservable and cleared by tearDown; while it is
     * null, emissions are dropped by the safe call.
     */
    private var mInstantAlbumObservable: BehaviorSubject<List<InstantAlbum>>? = null
    lateinit var mInstantAlbumManager: InstantAlbumManager
    @Inject
    lateinit var mContext: Context
    lateinit var mSuggestionsDao: CachedAlbumSuggestionDao
    lateinit var mCachedPhotoDao: CachedPhotoDao
    var mAsyncInitLiveData = MutableLiveData<Boolean>()
    /**
     * Set when refreshInstantAlbumList is called before setup finishes, and consumed once at the
     * end of setup so that the pending refresh still happens.
     */
    private var shouldEmitNewInstantAlbumStateWhenReady = false
    var mInitialized = false
    lateinit var mSuggestionsList: MutableList<InstantAlbum>
    lateinit var mSuggestionsLiveData : LiveData<List<CachedAlbumSuggestion>>
    @Inject
    lateinit var mFeatureFlagsStore: FeatureFlagsStore

    val asyncInitLiveData : MutableLiveData<Boolean>
        get() = mAsyncInitLiveData

    init {
        // mContext is injected inside this callable, so the database creation in the subscriber
        // relies on this step having run first.
        Observable.fromCallable {
            applicationComponent.inject(this)
            mInstantAlbumManager = InstantAlbumManager(applicationComponent, userId)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    mInitialized = true
                    val db = CacheFactory.createDatabase(mContext.applicationContext)
                    val dao = db.cachedAlbumSuggestionDao()
                    mCachedPhotoDao = db.cachedPhotoDao()
                    mSuggestionsDao = db.cachedAlbumSuggestionDao()
                    mSuggestionsList = ArrayList()
                    mSuggestionsLiveData = dao.mostRecentSuggestions
                    // Every value the LiveData delivers, including the first one, rebuilds the
                    // suggestion list on a computation thread, which then emits again.
                    mSuggestionsLiveData.observeForever {
                        suggestionsList ->
                        Observable.fromCallable {
                            updateViewModelWithSuggestions(suggestionsList)
                            true
                        }.subscribeOn(Schedulers.computation())
                                .observeOn(Schedulers.computation())
                                .subscribe {
                                    Log.d("InstantAlbumsRetriever", "Model was rebuilt")
                                }
                    }
                    // Set only after every lateinit field above is assigned, so observers can
                    // treat true as "ready to call any method".
                    mAsyncInitLiveData.value = true
                    if (shouldEmitNewInstantAlbumStateWhenReady) {
                        shouldEmitNewInstantAlbumStateWhenReady = false
                        emitNewInstantAlbumState()
                    }
                }
    }

    @SuppressLint("CheckResult")
    private fun updateViewModelWithSuggestions(suggestions: List<CachedAlbumSuggestion>) {
        // The rebuild runs on a computation thread, while emitNewInstantAlbumState reads the list
        // on the main thread. The list is cleared and refilled in place, so both sides keep
        // locking on the same object.
        synchronized(mSuggestionsList) {
            mSuggestionsList.clear()
            suggestions.mapTo(mSuggestionsList) {
                generateSuggestedAlbum(it)
            }
        }
        emitNewInstantAlbumState()
    }

    private fun generateSuggestedAlbum(suggestion: CachedAlbumSuggestion): InstantAlbum {
        // A null album name becomes "No title", and the subtitle counts the suggestion's items,
        // e.g. three entries gives "3 items".
        return SuggestedAlbum(suggestion.getmFileKey(),
                "",
                if (suggestion.albumName != null) suggestion.albumName else "No title",
                String.format("%d items", suggestion.asList.size()),
                PhotoSource.SourceType.SUGGESTION,
                InstantAlbum.State.ACTIVE,
                suggestion.getmFileKey())
    }

    fun tearDown() {
        mInstantAlbumObservable = null
        mMediaProvidersController.removeListener(this)
    }

    /**
     * The listener and subject are created only once per lifetime. Calling this again after
     * tearDown registers the listener again and starts a new subject.
     */
    fun getInstantAlbumsObservable(): Observable<List<InstantAlbum>> {
        if (mInstantAlbumObservable == null) {
            mMediaProvidersController.addListener(this)
            mInstantAlbumObservable = BehaviorSubject.create()
        }
        // doOnSubscribe starts a fresh emission for every new subscriber, so each one gets the
        // current list even if the subject has not emitted yet.
        return mInstantAlbumObservable?.doOnSubscribe {
            emitNewInstantAlbumState()
        }!!
    }

    @SuppressLint("CheckResult")
    fun discardInstantAlbum(instantAlbum: InstantAlbum) {
        // As in markInstantAlbumNotified, a suggested album is hidden in the suggestion cache that
        // the suggestions are rebuilt from; the manager's state is never read for it.
        (if (instantAlbum is SuggestedAlbum) Completable.fromAction { mSuggestionsDao.setSuggestionAsNotAdvertisable(instantAlbum.coverUri) }
        else mInstantAlbumManager.setInstantAlbumState(instantAlbum, InstantAlbum.State.DISCARDED))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe {
                    emitNewInstantAlbumState()
                }
    }

    @SuppressLint("CheckResult")
    fun markInstantAlbumNotified(instantAlbum: InstantAlbum) {
        // Suggested albums are hidden by flagging their cache entry as not advertisable. Every
        // other album is set to NOTIFY through the manager. Both paths re-emit once the write
        // completes.
        if (instantAlbum is SuggestedAlbum) {
            Observable.fromCallable {
                mSuggestionsDao.setSuggestionAsNotAdvertisable(instantAlbum.coverUri)
            }.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribe {
                        emitNewInstantAlbumState()
                    }
        } else {
            mInstantAlbumManager
                    .setInstantAlbumState(instantAlbum, InstantAlbum.State.NOTIFY)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribe {
                        emitNewInstantAlbumState()
                    }
        }

    }

    @SuppressLint("CheckResult")
    fun discardNotifiedAlbums(): Completable {
        // The Completable is subscribed here to trigger the re-emit, and that same instance is
        // returned to the caller.
        val completable = mInstantAlbumManager.sanitizeStates()
        completable.subscribe {
            emitNewInstantAlbumState()
        }
        return completable
    }


    fun getVideosAlbumState(): Single<InstantAlbum.State> {
        // The key is the enum name with a suffix appended, giving "CAMERA_ROLLvideos_folder_id".
        return mInstantAlbumManager.getInstantAlbumState(PhotoSource.SourceType.CAMERA_ROLL.name  + "videos_folder_id")
    }

    fun refreshInstantAlbumList() {
        if (mInitialized) {
            emitNewInstantAlbumState()
        } else {
            // Emitting now would touch mInstantAlbumManager before it exists, so the request is
            // deferred to the end of setup.
            shouldEmitNewInstantAlbumStateWhenReady = true
        }
    }

    @SuppressLint("CheckResult")
    private fun emitNewInstantAlbumState() {
        mInstantAlbumManager.getInstantAlbums()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    synchronized(mSuggestionsList) {
                        // Suggestions come first in the list. For example, two suggestions plus
                        // three manager albums give five items, with the suggestions at indexes 0
                        // and 1; null entries are dropped. The error handler is empty, so a failed
                        // load emits nothing.
                        val result = mSuggestionsList + it
                        mInstantAlbumObservable?.onNext(result.filterNotNull())
                    }
                }, {

                })
    }


    /**
     * A login or logout can change which albums the manager returns, so the list is rebuilt and
     * emitted again.
     */
    override fun onLoginCompleted(sourceType: PhotoSource.SourceType) {
        emitNewInstantAlbumState()
    }

    override fun onLogout(sourceType: PhotoSource.SourceType) {
        emitNewInstantAlbumState()
    }

    /**
     * Auth errors cause no emission.
     */
    override fun onAuthError(sourceType: PhotoSource.SourceType, error: String) {

    }
}
