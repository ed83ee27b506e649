/*
 * Lets Gson read a polymorphic Entity by taking the subclass's simple name from the JSON "_class"
 * field and looking it up in the package of the requested type. When no such class exists, it
 * returns a blank instance of the fallback class given to the constructor. Writing goes through
 * the object's runtime class.
 */
package com.veldatro.warmup.model.gson;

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
 * {@link com.google.gson.Gson} {@link Entity} 具体继承类序列化/反序列化支持
 */
public class EntityTypeAdapter implements JsonSerializer<Entity>, JsonDeserializer<Entity> {

    /**
     * 未知类类型，找不到 {@code _class} 对应的类时使用
     */
    private Class<? extends Entity> unknowClz;

    public EntityTypeAdapter(Class<? extends Entity> unknowClz) {
        this.unknowClz = unknowClz;
    }

    @Override
    public JsonElement serialize(Entity src, Type typeOfSrc, JsonSerializationContext context) {
        // Serializing by the runtime class rather than the declared type writes the subclass's own
        // fields.
        return context.serialize(src, src.getClass());
    }

    @Override
    public Entity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // The JSON must be an object whose "_class" is a primitive; any other JSON, or a missing
        // "_class", throws here instead of reaching the fallback.
        JsonPrimitive prim = (JsonPrimitive) json.getAsJsonObject().get("_class");
        String type = prim.getAsString();
        Entity entity;
        try {
            // The subclass is looked up in the requested type's package, e.g. _class "IMMessage"
            // under IMBaseMessage gives com.veldatro.warmup.model.entity.im.IMMessage.
            String fullType = ((Class) typeOfT).getPackage().getName() + "." + type;
            Class<?> clz = Class.forName(fullType);
            entity = context.deserialize(json, clz);
        } catch (ClassNotFoundException e) {
            try {
                // The fallback is built with its no-argument constructor, so its fields stay at
                // their defaults and the JSON content is dropped. If that fails, the original
                // ClassNotFoundException is wrapped in a JsonParseException.
                entity = unknowClz.newInstance();
            } catch (Exception e1) {
                throw new JsonParseException(e);
            }
        }
        return entity;
    }

}
