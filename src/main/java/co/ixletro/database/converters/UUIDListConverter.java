/*
 * Stores UUIDs as their canonical strings joined by commas and parses them back. A null list is
 * written as an empty string, which reads back as null, so null survives the round trip.
 */
package co.ixletro.database.converters;

import co.ixletro.utils.StringUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

public class UUIDListConverter extends TypeConverter<String, List<UUID>> {

  @Override
  public String getDBValue(List<UUID> uuids) {
    return uuids != null ? Stream.of(uuids)
        .map(UUID::toString)
        .collect(Collectors.joining(",")) : "";
  }

  @Override
  public List<UUID> getModelValue(String data) {
    if(!StringUtils.isEmpty(data)) {
      // UUID.fromString throws on any malformed entry, which fails the whole read.
      return Stream.of(Arrays.asList(Pattern.compile(",").split(data)))
          .map(UUID::fromString)
          .collect(Collectors.toList());
    }
    return null;
  }
}
