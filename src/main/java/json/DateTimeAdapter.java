/*
 * Converts Joda DateTime values to and from JSON strings for Gson. Writing uses DateTime.toString,
 * which gives ISO-8601 text with the zone offset. Reading passes the JSON string to the DateTime
 * constructor, which parses that same format.
 */
package json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.joda.time.DateTime;

/**
 * 定制化Gson中JodaTime的序列/反序列化过程
 */
public class DateTimeAdapter implements JsonSerializer, JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        return deserializeTime(json, typeOfT, context);
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        // The cast assumes the adapter is registered only for DateTime; any other source type
        // throws ClassCastException.
        return serializeTime((DateTime) src, typeOfSrc, context);
    }

    public JsonElement serializeTime(DateTime src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.toString());
    }

    public DateTime deserializeTime(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // json must be a primitive; getAsString throws on an object or an array.
        return new DateTime(json.getAsString());
    }

}
