/*
 * Serializable reference that carries only a Firestore id, which is empty by default and never
 * reassigned.
 */
package co.ixletro.repository.dto

import kotlinx.serialization.Serializable

@Serializable
class MediaRef {
    val firestoreId: String = ""
}
