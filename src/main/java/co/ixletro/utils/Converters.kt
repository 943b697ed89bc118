/*
 * Converts between a Firebase Timestamp and a threetenbp ZonedDateTime via seconds and nanoseconds
 * since the epoch.
 */
package co.ixletro.utils

import com.google.firebase.Timestamp
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

class Converters {
    companion object {
        // Firebase Timestamp to ZonedDateTime
        @JvmStatic
        fun timestampToZonedDateTime(timestamp : Timestamp) : ZonedDateTime {
            // The result uses the device's default zone, so the same instant shows different local
            // times across zones.
            return ZonedDateTime.ofInstant(Instant.ofEpochSecond(timestamp.seconds, timestamp.nanoseconds.toLong()), ZoneId.systemDefault());
        }
        
        // ZonedDateTime to Firebase Timestamp
        @JvmStatic
        fun zonedDateTimeToTimestamp(timestamp: ZonedDateTime) : Timestamp {
            // The zone is dropped; only the instant survives.
            return Timestamp(timestamp.toEpochSecond(), timestamp.nano)
        }
    }
    
}
