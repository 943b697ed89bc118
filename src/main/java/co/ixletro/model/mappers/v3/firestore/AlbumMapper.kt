/*
 * Declares MapStruct conversions from stored album records to Album models, singly or as a list
 * sharing one creator; INSTANCE loads the generated implementation.
 */
package co.ixletro.model.mappers.v3.firestore

import co.ixletro.model.Album
import co.ixletro.model.User
import co.ixletro.repository.dto.AlbumFirestore
import org.mapstruct.Mapper
import org.mapstruct.factory.Mappers

@Mapper
interface AlbumMapper {
    companion object {
        val INSTANCE = Mappers.getMapper(AlbumMapper::class.java)

    }

    fun map(album: AlbumFirestore, creator: User?): Album
    fun map(albums: List<AlbumFirestore>, creator: User): kotlin.collections.ArrayList<Album>
}
