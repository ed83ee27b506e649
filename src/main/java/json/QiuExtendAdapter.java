/*
 * Deserializes QiuIMMessage.Extend polymorphically, choosing the concrete class from the object's
 * "type" string, and returns null when the type is absent or unmapped. Serializing delegates using
 * the runtime class. ImSocketClient relies on it when it parses incoming QiuIMMessage frames.
 */
package json;

import com.veldatro.warmup.model.entity.qiu.QiuIMMessage;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class QiuExtendAdapter implements JsonDeserializer, JsonSerializer {
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        return deserializeQiuExtend(json, typeOfT, context);
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        return serializeQiuExtend((QiuIMMessage.Extend) src, typeOfSrc, context);
    }

    public JsonElement serializeQiuExtend(QiuIMMessage.Extend src, Type typeOfSrc, JsonSerializationContext context) {
        return context.serialize(src, src.getClass());
    }

    public QiuIMMessage.Extend deserializeQiuExtend(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        // A missing "type" member leaves extend null, so the message is kept without an extension.
        JsonPrimitive typePrimitive = (JsonPrimitive) jsonObject.get("type");
        QiuIMMessage.Extend extend = null;
        if (typePrimitive != null) {
            // The text must exactly match a constant name. valueOf throws IllegalArgumentException
            // for unknown names, and that exception propagates out of the Gson parse.
            QiuIMMessage.Extend.Type extendType = QiuIMMessage.Extend.Type.valueOf(typePrimitive.getAsString());
            if (extendType != null) {
                // For example, {"type":"link",...} becomes a LinkExtend. A constant without a case
                // here leaves extend null.
                switch (extendType) {
                    case image:
                        // Each concrete class is read reflectively, because only the base Extend
                        // type has this adapter registered.
                        extend = context.deserialize(json, QiuIMMessage.ImageExtend.class);
                        break;
                    case link:
                        extend = context.deserialize(json, QiuIMMessage.LinkExtend.class);
                        break;
                    case choice:
                        extend = context.deserialize(json, QiuIMMessage.ChoiceExtend.class);
                        break;
                }
            }
        }
        return extend;
    }
}
