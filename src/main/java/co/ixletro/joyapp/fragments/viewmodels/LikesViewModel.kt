/*
 * Loads the users who liked one media item in a group and publishes them as LiveData. Construction
 * injects the repository, then reads the media from the local cache. Its liker ids are resolved on
 * a background dispatcher into entries with a name and an avatar, and the finished list is set on
 * the main thread. The factory supplies both ids.
 */
package co.ixletro.joyapp.fragments.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.ixletro.joyapp.di.ApplicationComponent
import co.ixletro.model.mappers.v3.firestore.UserMapper
import co.ixletro.repository.Repository
import co.ixletro.repository.dto.UserFirestore
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.Source
import java.util.concurrent.ExecutionException
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class LikesViewModel(val groupId: String, val mediaId: String, val applicationComponent: ApplicationComponent) :
    ViewModel() {

    @Inject
    lateinit var repository: Repository

    val usersLiveData = MutableLiveData<List<LikedByUser>>()

    init {
        applicationComponent.inject(this)
        // Injection must come first, because loading reads repository.
        loadMediaDetails()
    }

    private val viewModelJob: CompletableJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private fun loadMediaDetails() {
        // Only the local cache is read; a null media leaves usersLiveData unset.
        repository.getMediaById(groupId, mediaId, Source.CACHE)
                .addOnSuccessListener { mediaFirestore ->

                    mediaFirestore?.let {
                        processMediaLikes(mediaFirestore.likes)
                    }
        }
    }

    private fun processMediaLikes(likes: List<String>?) {
        uiScope.launch {
            // Tasks.await blocks, so lookups run on Dispatchers.Default, one user after another.
            val getRecentUsersDeferred = async(Dispatchers.Default) {
                val result = mutableListOf<LikedByUser>()
                // A null likes list gives an empty result. A lookup failing with
                // ExecutionException drops that id, and a missing name becomes an empty string.
                likes?.forEach { likedById ->
                    (try { Tasks.await(repository.getUser(likedById)) } catch (e: ExecutionException) { null })?.let { user ->
                        result.add(LikedByUser(user.id, user.name ?: "", getAvatarModel(user)))
                    }
                }
                result
            }
            val result = getRecentUsersDeferred.await()
            // Set after await, back on the main dispatcher of uiScope.
            usersLiveData.value = result
        }
    }

    internal fun getAvatarModel(user: UserFirestore): Any? {
        // A photo URL wins; otherwise the mapped user is the avatar model.
        return user.photoUrl ?: UserMapper.INSTANCE.map(user)
    }


    data class LikedByUser(val likedById: String, val userName: String, val avatar: Any?)

    /**
     * Like the other factory, modelClass is ignored and a LikesViewModel is always returned.
     */
    class Factory(private val groupId: String, private val mediaId:String, private val mApplicationComponent: ApplicationComponent) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return LikesViewModel(groupId, mediaId, mApplicationComponent) as T
        }
    }
}
