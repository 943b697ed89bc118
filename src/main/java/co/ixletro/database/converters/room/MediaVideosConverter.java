/*
 * Converts a list of Video to a JSON array string and back with Jackson. All instances share one
 * ObjectMapper, built lazily under a lock. The class has no DBFlow base class, so callers invoke
 * getDBValue and getModelValue directly. Null input and Jackson failures both give null, with the
 * stack trace printed on failure.
 */
package co.ixletro.database.converters.room;

import co.ixletro.model.Video;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public final class MediaVideosConverter {

    private static ObjectMapper mapper;
    private static final Object syncObject = new Object();

    public MediaVideosConverter() {
    }

    public String getDBValue(List<Video> videos) {

        ensureObjectMapper();

        if(videos != null) {
            try {
                return mapper.writeValueAsString(videos);
            } catch (JsonProcessingException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public List<Video> getModelValue(String json) {

        ensureObjectMapper();

        if(json != null) {
            try {
                // The result is a fixed-size list backed by the parsed array.
                return Arrays.asList(mapper.readValue(json, Video[].class));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    private void ensureObjectMapper() {

        synchronized (syncObject) {
            if(mapper == null) {
                mapper = new ObjectMapper();
            }
        }
    }
}
