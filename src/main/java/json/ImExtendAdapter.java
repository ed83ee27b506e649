/*
 * Deserializes IMMessage.Extend polymorphically. It reads the object's "type" string, maps it to
 * an IMMessage.Extend.Type constant and delegates to the matching concrete class. It returns null
 * when no subclass applies. Serializing delegates using the object's runtime class.
 */
package json;

import com.veldatro.warmup.model.entity.im.IMMessage;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class ImExtendAdapter implements JsonDeserializer, JsonSerializer {
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        return deserializeImExtend(json, typeOfT, context);
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        return serializeImExtend((IMMessage.Extend) src, typeOfSrc, context);
    }

    public JsonElement serializeImExtend(IMMessage.Extend src, Type typeOfSrc, JsonSerializationContext context) {
        return context.serialize(src, src.getClass());
    }

    public IMMessage.Extend deserializeImExtend(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        // With no "type" member, the result stays null.
        JsonPrimitive typePrimitive = (JsonPrimitive) jsonObject.get("type");
        IMMessage.Extend extend = null;
        if (typePrimitive != null) {
            // Enum.valueOf is case-sensitive and throws IllegalArgumentException for a name with
            // no matching constant, rather than returning null.
            IMMessage.Extend.Type extendType = IMMessage.Extend.Type.valueOf(typePrimitive.getAsString());
            if (extendType != null) {
                // Only reward has a concrete class here. Any other constant falls through and
                // yields null.
                switch (extendType) {
                    case reward:
                        // RewardExtend is not registered with an adapter, so Gson binds it
                        // reflectively.
                        extend = context.deserialize(json, IMMessage.RewardExtend.class);
                        break;
                }
            }
        }
        return extend;
    }
}
