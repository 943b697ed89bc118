/*
 * Gson serializer that turns a Photo into a flat JSON object holding its path, its capture time
 * both as epoch seconds and as a readable string, its GPS latitude and longitude, and, when known,
 * the locality of its first address.
 */
package co.ixletro.joyapp.suggestions.serialization;

import android.location.Address;

import co.ixletro.joyapp.suggestions.model.Photo;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class PhotoSerializer implements JsonSerializer<Photo> {
    @Override
    public JsonElement serialize(Photo src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject photoJSON = new JsonObject();
        photoJSON.add("path", new JsonPrimitive(src.getLocalPath()));
        photoJSON.add("takenAt", new JsonPrimitive(src.getDateTaken().toEpochSecond()));
        photoJSON.add("gpsLat", new JsonPrimitive(src.getTakenLocation().getLatitude()));
        photoJSON.add("gpsLong", new JsonPrimitive(src.getTakenLocation().getLongitude()));
        photoJSON.add("readableTakenAt", new JsonPrimitive(src.getDateTaken().toString()));
        // Only the first address is read, so the photo must have at least one; the location key is
        // omitted entirely when that locality is null.
        if (((Address) src.getAddresses().get(0)).getLocality() != null) {
            photoJSON.add("location", new JsonPrimitive(((Address) src.getAddresses().get(0)).getLocality()));
        }

        return photoJSON;
    }
}
