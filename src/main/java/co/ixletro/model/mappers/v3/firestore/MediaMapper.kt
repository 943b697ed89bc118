/*
 * Declares MapStruct conversions for Media: copying an existing model, and mapping stored media
 * records with a nullable album id and, in one overload, a group id.
 */
package co.ixletro.model.mappers.v3.firestore

import co.ixletro.model.Media
import co.ixletro.repository.dto.MediaFirestore
import org.mapstruct.Mapper
import org.mapstruct.factory.Mappers

@Mapper
interface MediaMapper {

    companion object {
        val INSTANCE = Mappers.getMapper(MediaMapper::class.java)
    }

    fun deepCopy(medium: Media): Media

    fun map(medium: MediaFirestore, albumId: String?): Media

    fun map(medium: MediaFirestore, albumId: String?, groupId: String): Media
}
