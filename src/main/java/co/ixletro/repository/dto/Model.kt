/*
 * Serializable base for Firestore models whose identity is firestoreId: id is an alias for it, and
 * equality compares only that field.
 */
package co.ixletro.repository.dto

import com.google.firebase.firestore.IgnoreExtraProperties
import kotlinx.serialization.Serializable

@Serializable
@IgnoreExtraProperties
open class Model(var firestoreId: String = "") {
    var id: String
        get() = firestoreId
        set(value) {
            firestoreId = value
        }

    override fun equals(other: Any?): Boolean {
        return if (other is Model) {
            this.firestoreId == other.firestoreId
        } else false
    }

}

/**
 * Mutates the receiver in place and returns that same object, so chained calls share one instance.
 */
fun Model.withId(id:String):Model {
    this.firestoreId = id
    return this
}
