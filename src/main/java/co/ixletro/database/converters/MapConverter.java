/*
 * Converts a string-keyed map to a JSON string for a DBFlow column and back. It uses one Jackson
 * ObjectMapper that every instance shares and that is built lazily under a lock. Both directions
 * swallow Jackson failures and return null, so a corrupt column reads back as a null map.
 */
package co.ixletro.database.converters;

import co.ixletro.utils.StringUtils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.io.IOException;
import java.util.HashMap;

public final class MapConverter extends TypeConverter<String, HashMap<String, Object>> {
    private static ObjectMapper mapper;
    private static final Object syncObject = new Object();

    @Override
    public HashMap<String, Object> getModelValue(String data) {
        ensureMapper();
        // Text that StringUtils.isEmpty reports as empty maps to null rather than to an empty map.
        if(StringUtils.isEmpty(data)) {
            return null;
        }
        try {
            return mapper.readValue(data, new TypeReference<HashMap<String,Object>>(){});
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public String getDBValue(HashMap<String, Object> map) {
        ensureMapper();
        try {
            return mapper.writeValueAsString(map);
        } catch (JsonProcessingException e) {
            return null;
        }
    }

    private void ensureMapper() {
        synchronized (syncObject) {
            if(mapper == null) {
                mapper = new ObjectMapper();
            }
        }
    }
}
