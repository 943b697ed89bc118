/*
 * Converts lists of Android Address objects to and from JSON text with one shared Gson that uses a
 * hand-written serializer and deserializer for Address. Only feature name, locality, sub-locality,
 * country code, country name, latitude and longitude make the round trip; other Address data,
 * including its locale, is not written. toJsonString and toAddress both use the static Gson, which
 * is built once when the class loads.
 */
package co.ixletro.joyapp.suggestions.caching.convertors;

import android.location.Address;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class AddressConverter {
    private static final String TAG = "AddressConverter";

    static Gson gson;

    static {
        GsonBuilder builder = new GsonBuilder();

        // Rebuilds an Address from the object the serializer below writes. The locale is not
        // stored, so the device's current default locale is used.
        JsonDeserializer<Address> addressDeserializer = new JsonDeserializer<Address>() {
            public Address deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                    throws JsonParseException {
                Address address = new Address(Locale.getDefault());

                JsonObject obj = json.getAsJsonObject();

                // The text fields are optional because the serializer leaves out empty ones; a
                // field that is absent stays unset on the new Address.
                if (obj.has("featureName")) {
                    address.setFeatureName(obj.getAsJsonPrimitive("featureName").getAsString());
                }
                if (obj.has("locality")) {
                    address.setLocality(obj.getAsJsonPrimitive("locality").getAsString());
                }
                if (obj.has("subLocality")) {
                    address.setSubLocality(obj.getAsJsonPrimitive("subLocality").getAsString());
                }
                if (obj.has("countryCode")) {
                    address.setCountryCode(obj.getAsJsonPrimitive("countryCode").getAsString());
                }
                if (obj.has("countryName")) {
                    address.setCountryName(obj.getAsJsonPrimitive("countryName").getAsString());
                }

                // Latitude and longitude are read without a check, so an object missing either one
                // makes getAsJsonPrimitive return null and the call fails. The serializer writes
                // them as numbers, and getAsString turns 1.5 back into "1.5" for parseDouble.
                address.setLatitude(Double.parseDouble(obj.getAsJsonPrimitive("latitude").getAsString()));
                address.setLongitude(Double.parseDouble(obj.getAsJsonPrimitive("longitude").getAsString()));

                return address;
            }
        };

        JsonSerializer<Address> addressSerializer = new JsonSerializer<Address>() {
            public JsonElement serialize(Address src, Type typeOfSrc, JsonSerializationContext context) {
                JsonObject addressObj = new JsonObject();

                // Null and empty strings are both skipped, so an empty locality that is written
                // out comes back unset rather than as "".
                if (!TextUtils.isEmpty(src.getFeatureName())) {
                    addressObj.add("featureName", new JsonPrimitive(src.getFeatureName()));
                }
                if (!TextUtils.isEmpty(src.getLocality())) {
                    addressObj.add("locality", new JsonPrimitive(src.getLocality()));
                }
                if (!TextUtils.isEmpty(src.getSubLocality())) {
                    addressObj.add("subLocality", new JsonPrimitive(src.getSubLocality()));
                }
                if (!TextUtils.isEmpty(src.getCountryCode())) {
                    addressObj.add("countryCode", new JsonPrimitive(src.getCountryCode()));
                }
                if (!TextUtils.isEmpty(src.getCountryName())) {
                    addressObj.add("countryName", new JsonPrimitive(src.getCountryName()));
                }

                addressObj.add("latitude", new JsonPrimitive(src.getLatitude()));
                addressObj.add("longitude", new JsonPrimitive(src.getLongitude()));

                return addressObj;
            }
        };

        // Gson keeps a serializer and a deserializer registered for the same type side by side, so
        // both directions use the custom code.
        builder.registerTypeAdapter(Address.class, addressSerializer);
        builder.registerTypeAdapter(Address.class, addressDeserializer);

        gson = builder
                .serializeNulls()
                .create();
    }


    /**
     * Example: one Address with latitude 1.5, longitude 2.0 and locality "X" becomes
     * [{"locality":"X","latitude":1.5,"longitude":2.0}].
     */
    public static String toJsonString(List<Address> addresses) {
        if(addresses == null) {
            return null;
        }
        return gson.toJson(addresses);
    }

    /**
     * A null string gives an empty list, not null, so a null list saved through toJsonString reads
     * back as empty.
     */
    public static List<Address> toAddress(String data) {
        if(data == null) {
            return Collections.emptyList();
        }
        Type listType = new TypeToken<List<Address>>() {}.getType();
        return gson.fromJson(data, listType);
    }
}
