/*
 * Writes a SegmentTagInfo to JSON using Gson's default field mapping and reads it back into the
 * class; null passes through as null.
 */
package co.ixletro.joyapp.suggestions.caching.convertors;

import co.ixletro.joyapp.suggestions.pipeline.tagging.SegmentTagInfo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class SegmentTagInfoConverter {
    static Gson gson;

    static {
        GsonBuilder builder = new GsonBuilder();

        gson = builder
                .serializeNulls()
                .create();
    }

    /**
     * Shares the same Gson with CachedAlbumSuggestion.getTagInfoAsJson. That path has no null
     * check, so a missing tag info becomes the text null there.
     */
    public static Gson getSerializer() {
        return gson;
    }


    public static String toJsonString(SegmentTagInfo segmentTagInfo) {
        if (segmentTagInfo == null) {
            return null;
        }
        return gson.toJson(segmentTagInfo);
    }

    public static SegmentTagInfo toSegmentTagInfo(String data) {
        if (data == null) {
            return null;
        }
        SegmentTagInfo info = gson.fromJson(data, SegmentTagInfo.class);
        return info;
    }
}
