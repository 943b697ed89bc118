/*
 * Declares a MapStruct conversion of a stored email record plus a user id into UserEmail; INSTANCE
 * loads the generated implementation.
 */
package co.ixletro.model.mappers.v3.firestore

import co.ixletro.model.UserEmail
import co.ixletro.repository.dto.EmailFirestore
import org.mapstruct.Mapper
import org.mapstruct.factory.Mappers

@Mapper
interface EmailMapper {

    companion object {
        val INSTANCE = Mappers.getMapper(EmailMapper::class.java)
    }

    fun map(email: EmailFirestore, userId: String): UserEmail
}
