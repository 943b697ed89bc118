/*
 * Maps a CachedPhotoList to a JSON array of strings through its string-list view, and reads the
 * array back into a new list filled by setPhotos; null maps to null in both directions.
 */
package co.ixletro.joyapp.suggestions.caching.convertors;

import co.ixletro.joyapp.suggestions.caching.model.CachedPhotoList;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class CachedPhotoListConverter {
    static Gson gson;

    static {
        GsonBuilder builder = new GsonBuilder();
        gson = builder
                .serializeNulls()
                .create();
    }

    public static CachedPhotoList toCachedPhotoList(String data) {
        if (data == null) {
            return null;
        }

        // The TypeToken keeps the element type, so Gson builds a List of String rather than
        // untyped values.
        Type listType = new TypeToken<List<String>>() {
        }.getType();

        CachedPhotoList list = new CachedPhotoList();
        list.setPhotos(gson.<List<String>>fromJson(data, listType));
        return list;
    }

    public static String toString(CachedPhotoList photos) {
        return photos == null ? null : gson.toJson(photos.getAsStringList());
    }
}
