/*
 * Stores a list of Video as a JSON array string in a DBFlow column and reads it back. It uses a
 * static Jackson ObjectMapper that is built lazily under a shared lock on first use. Null input in
 * either direction, or a Jackson failure, yields null, with the stack trace printed on failure.
 */
package co.ixletro.database.converters;

import co.ixletro.model.Video;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public final class MediaVideosConverter extends TypeConverter<String, List<Video>> {

  private static ObjectMapper mapper;
  private static final Object syncObject = new Object();

  public MediaVideosConverter() {
  }

  @Override
  public String getDBValue(List<Video> videos) {

    ensureObjectMapper();

    if (videos != null) {
      try {
        return mapper.writeValueAsString(videos);
      } catch (JsonProcessingException e) {
        e.printStackTrace();
      }
    }

    return null;
  }

  @Override
  public List<Video> getModelValue(String json) {

    ensureObjectMapper();

    if (json != null) {
      try {
        // Arrays.asList wraps the parsed array in a fixed-size list, so callers cannot add videos
        // to it or remove them.
        return Arrays.asList(mapper.readValue(json, Video[].class));
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    return null;
  }

  private void ensureObjectMapper() {

    synchronized (syncObject) {
      if (mapper == null) {
        mapper = new ObjectMapper();
      }
    }
  }
}
