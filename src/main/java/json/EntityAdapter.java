/*
 * Lets Gson read an Entity field whose concrete subclass is named in the JSON. Reading takes the
 * "_class" member, joins it to the package of the declared type, loads that class by name and
 * delegates to the context. Writing delegates using the runtime class of the object, so the
 * subclass's fields are emitted.
 */
package json;

import com.veldatro.warmup.model.entity.Entity;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * 定制化Gson中Entity的序列/反序列化过程
 */
public class EntityAdapter implements JsonSerializer, JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        return deserializeEntity(json, typeOfT, context);
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        return serializeEntity((Entity) src, typeOfSrc, context);
    }

    public JsonElement serializeEntity(Entity src, Type typeOfSrc, JsonSerializationContext context) {
        return context.serialize(src, src.getClass());
    }

    public Entity deserializeEntity(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        try {
            // The element must be an object with a string "_class" member.
            String className = ((JsonPrimitive) json.getAsJsonObject().get("_class")).getAsString();
            // typeOfT must be a plain Class, not a parameterized type. For example, a declared
            // type in package p with "_class":"X" resolves to p.X, so the subclass must live in
            // the declared type's package.
            String entityPackagePath = ((Class) typeOfT).getPackage().getName();
            return context.deserialize(json, Class.forName(entityPackagePath + "." + className));
        } catch (ClassNotFoundException e) {
            // Wrapped so that callers of Gson see a JsonParseException rather than a checked
            // exception.
            throw new JsonParseException(e);
        }
    }

}
