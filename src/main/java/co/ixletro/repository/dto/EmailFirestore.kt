/*
 * Models an email address record with timestamps and with primary and verified flags that default
 * to false.
 */
package co.ixletro.repository.dto

import com.google.firebase.Timestamp

data class EmailFirestore(
    var createdAt: Timestamp? = null,
    var updatedAt: Timestamp? = null,
    var email: String? = null,
    @JvmField
    var isPrimary: Boolean = false,
    @JvmField
    var isVerified: Boolean = false
) : Model()
