package co.ixletro.repository.dto

import com.google.firebase.Timestamp
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

// Custom Serializer for Firebase Timestamp
class FirebaseTimestampSerializer : KSerializer<Timestamp?> {
  override val descriptor: SerialDescriptor =
    PrimitiveSerialDescriptor("Timestamp", PrimitiveKind.STRING)

  /**
   * Only Json decoding works. The element must be an object, or jsonObject throws.
   */
  override fun deserialize(decoder: Decoder): Timestamp? {
    val jsonDecoder = decoder as? JsonDecoder
      ?: throw IllegalStateException("This serializer can be used only with Json format.Expected Decoder to be JsonInput, got ${this::class}")
    val element = jsonDecoder.decodeJsonElement() //pointing to _seconds/nanoseconds
    val seconds =
      element.jsonObject["_seconds"]?.jsonPrimitive?.longOrNull // Extract the "_seconds" field
    val nanoseconds =
      element.jsonObject["_nanoseconds"]?.jsonPrimitive?.intOrNull // Extract the "_nanoseconds" field

    // A missing or non-numeric "_seconds" gives null instead of an error. Missing "_nanoseconds"
    // becomes 0, so {"_seconds": 5} gives Timestamp(5, 0).
    return if (seconds != null) {
      Timestamp(seconds, nanoseconds ?: 0) // Create a Firebase Timestamp from seconds and nanoseconds
    } else {
      null // Return null if the required field is missing
    }
  }

  override fun serialize(encoder: Encoder, value: Timestamp?) {
    // Serialization is not implemented
  }
}
