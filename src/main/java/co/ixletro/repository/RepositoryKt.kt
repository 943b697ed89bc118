package co.ixletro.repository

import com.google.firebase.firestore.Query
import org.joor.Reflect

// Reads Firestore's internal query object via reflection to get its text form
fun Query.asString(): String {
    // Depends on a non-public field named "query"; jOOR throws ReflectException if absent.
    val f = Reflect.on(this).get<Any>("query")
    return Reflect.on(f).call("toString").toString()
}
