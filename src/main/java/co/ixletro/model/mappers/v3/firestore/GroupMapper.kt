/*
 * Declares a MapStruct conversion that builds a Group from a stored group record, a list of users
 * and a nullable creator.
 */
package co.ixletro.model.mappers.v3.firestore

import co.ixletro.model.Group
import co.ixletro.model.User
import co.ixletro.repository.dto.GroupFirestore
import org.mapstruct.Mapper
import org.mapstruct.factory.Mappers

@Mapper
interface GroupMapper {
    companion object {
        val INSTANCE = Mappers.getMapper(GroupMapper::class.java)
    }

    fun map(group: GroupFirestore, users: List<User>, creator: User?): Group
}
