/*
 * Jackson deserializer that turns a whole media item object into a Boolean telling whether it is a
 * photo, based on whether its mediaMetadata holds a photo field.
 */
package co.ixletro.googlephotos.api.serialization;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;

class MediaTypeDeserializer extends StdDeserializer<Boolean> {

    public MediaTypeDeserializer() {
        // The cast picks the Class overload, since a bare null would be ambiguous between the two
        // constructors; Jackson needs this no-argument form to instantiate deserializers named in
        // annotations.
        this((Class<Boolean>) null);
    }

    protected MediaTypeDeserializer(Class<Boolean> vc) {
        super(vc);
    }

    protected MediaTypeDeserializer(JavaType valueType) {
        super(valueType);
    }

    @Override
    public Boolean deserialize(JsonParser jp, DeserializationContext ctxt)
            throws IOException, JsonProcessingException {
        JsonNode root = jp.getCodec().readTree(jp);

        // Needs mediaMetadata present: get returns null for a missing field, and has would then
        // throw. An item whose mediaMetadata has a video key but no photo key yields false.
        return root.get("mediaMetadata").has("photo");
    }
}
