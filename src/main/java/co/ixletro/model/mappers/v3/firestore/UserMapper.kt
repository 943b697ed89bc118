/*
 * Declares two-way MapStruct conversions between stored user records and User models; INSTANCE
 * loads the generated implementation.
 */
package co.ixletro.model.mappers.v3.firestore

import co.ixletro.model.User
import co.ixletro.repository.dto.UserFirestore
import org.mapstruct.Mapper
import org.mapstruct.factory.Mappers

@Mapper
interface UserMapper {

    companion object {
        val INSTANCE = Mappers.getMapper(UserMapper::class.java)
    }

    fun map(user: UserFirestore?): User
    fun map(user: User): UserFirestore
}
