/*
 * Stores a list of strings as one comma-joined column value and splits it back on commas, so
 * ["a","b"] is written as "a,b" and reads back as ["a","b"].
 */
package co.ixletro.database.converters;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class StringListConverter extends TypeConverter<String, List<String>>  {

    @Override
    public String getDBValue(List<String> uuids) {
        if(uuids == null) {
            return null;
        }
        return Stream.of(uuids)
                .collect(Collectors.joining(","));
    }

    @Override
    public List<String> getModelValue(String data) {
        if(data == null) {
            // A null column yields an empty, mutable list rather than null, while an empty string
            // splits into a list holding one empty element.
            return new ArrayList<>();
        }
        return Arrays.asList(Pattern.compile(",").split(data));
    }
}
