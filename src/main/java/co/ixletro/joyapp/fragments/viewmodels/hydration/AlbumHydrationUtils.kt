/*
 * Turns an album DTO into an Album model with its creator attached, fetching the creator by
 * blocking on repository tasks. The local cache is tried first, and the server only when that
 * gives nothing. Every fetch error is swallowed, so the album is still mapped, with a null
 * creator, when both tries fail.
 */
package co.ixletro.joyapp.fragments.viewmodels.hydration

import co.ixletro.model.Album
import co.ixletro.model.mappers.v3.firestore.AlbumMapper
import co.ixletro.model.mappers.v3.firestore.UserMapper
import co.ixletro.repository.Repository
import co.ixletro.repository.dto.AlbumFirestore
import co.ixletro.repository.dto.UserFirestore

import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.Source

class AlbumHydrationUtils {

    companion object {
        /**
         * Blocks the calling thread in Tasks.await, so call it off the main thread.
         */
        fun hydrateAlbum(fAlbum: AlbumFirestore, repository: Repository): Album {
            // Favor cache over network for this call
            var fCreator: UserFirestore? = null
            try {
                fCreator = Tasks.await(repository.getUser((fAlbum).createdBy, Source.CACHE))
            } catch (ignored: Exception) {
            }

            if (fCreator == null) {
                try {
                    fCreator = Tasks.await(repository.getUser((fAlbum).createdBy, Source.SERVER))
                } catch (ignored: Exception) {
                }
            }

            // The fetched user DTO takes its id from the album's createdBy before mapping, so the
            // mapped creator carries that id.
            if (fCreator != null) {
                (fCreator).id = (fAlbum).createdBy
                val creator = UserMapper.INSTANCE.map(fCreator)
                return AlbumMapper.INSTANCE.map(fAlbum, creator)
            }

            return AlbumMapper.INSTANCE.map(fAlbum, null)
        }
    }

}
