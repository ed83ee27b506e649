/*
 * Turns a WebSocket notification frame into the WSResponse subclass named by its "channel" member
 * and, for most channels, by body.event. The routing is: "im-message" becomes WSIMMessageResponse
 * regardless of body; "im" with event "home-change" becomes WSIMHomeChangeResponse; "oh-ask" or
 * "notice" with "unread-change", and "forum" with "notice-unread-change", become WSBadgerResponse.
 * Any other combination returns null, which NotifySocketClient treats as a frame to ignore.
 * Serializing delegates using the runtime class.
 */
package json;

import android.text.TextUtils;

import com.veldatro.warmup.model.entity.ws.WSBadgerResponse;
import com.veldatro.warmup.model.entity.ws.WSIMHomeChangeResponse;
import com.veldatro.warmup.model.entity.ws.WSIMMessageResponse;
import com.veldatro.warmup.model.entity.ws.WSResponse;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class WsResponseAdapter implements JsonDeserializer, JsonSerializer {
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        return deserializeWsResponse(json, typeOfT, context);
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        return serializeWsResponse((WSResponse) src, typeOfSrc, context);
    }

    public JsonElement serializeWsResponse(WSResponse src, Type typeOfSrc, JsonSerializationContext context) {
        // Serializes with the runtime class so that subclass fields are written.
        return context.serialize(src, src.getClass());
    }

    public WSResponse deserializeWsResponse(JsonElement json, Type typeOfT, JsonDeserializationContext context)
        throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        // With no channel member the frame maps to null.
        JsonPrimitive channelPrimitive = (JsonPrimitive) jsonObject.get("channel");
        WSResponse response = null;
        if (channelPrimitive != null) {
            String channel = channelPrimitive.getAsString();
            // TextUtils.equals compares by value and accepts null. The string comparisons are
            // exact, so case and spelling must match the server.
            if (TextUtils.equals("im-message", channel)) {
                // im-message frames are read without looking at the body.
                response = context.deserialize(json, WSIMMessageResponse.class);
            } else if (TextUtils.equals("im", channel)) {
                // For this channel and those below, the frame's top level alone does not pick the
                // class, so body.event decides. A missing body or event yields null.
                JsonElement bodyElement = jsonObject.get("body");
                if (bodyElement != null) {
                    // body must be a JSON object and event a primitive, or the cast or
                    // getAsJsonObject throws.
                    JsonPrimitive eventPrimitive = (JsonPrimitive) bodyElement.getAsJsonObject().get("event");
                    if (eventPrimitive != null) {
                        String event = eventPrimitive.getAsString();
                        // Only home-change is recognised on the im channel; other im events are
                        // dropped as null.
                        if (TextUtils.equals("home-change", event)) {
                            response = context.deserialize(json, WSIMHomeChangeResponse.class);
                        }
                    }
                }
            } else if (TextUtils.equals("oh-ask", channel)) {
                JsonElement bodyElement = jsonObject.get("body");
                if (bodyElement != null) {
                    JsonPrimitive eventPrimitive = (JsonPrimitive) bodyElement.getAsJsonObject().get("event");
                    if (eventPrimitive != null) {
                        String event = eventPrimitive.getAsString();
                        if (TextUtils.equals("unread-change", event)) {
                            // oh-ask, notice and forum all map to the same badge type, though
                            // forum uses a different event name.
                            response = context.deserialize(json, WSBadgerResponse.class);
                        }
                    }
                }
            } else if (TextUtils.equals("notice", channel)) {
                JsonElement bodyElement = jsonObject.get("body");
                if (bodyElement != null) {
                    JsonPrimitive eventPrimitive = (JsonPrimitive) bodyElement.getAsJsonObject().get("event");
                    if (eventPrimitive != null) {
                        String event = eventPrimitive.getAsString();
                        if (TextUtils.equals("unread-change", event)) {
                            response = context.deserialize(json, WSBadgerResponse.class);
                        }
                    }
                }
            } else if (TextUtils.equals("forum", channel)) {
                JsonElement bodyElement = jsonObject.get("body");
                if (bodyElement != null) {
                    JsonPrimitive eventPrimitive = (JsonPrimitive) bodyElement.getAsJsonObject().get("event");
                    if (eventPrimitive != null) {
                        String event = eventPrimitive.getAsString();
                        // On the forum channel the event is notice-unread-change, not
                        // unread-change.
                        if (TextUtils.equals("notice-unread-change", event)) {
                            response = context.deserialize(json, WSBadgerResponse.class);
                        }
                    }
                }
            }
        }
        // null signals that the frame matched no known channel and event pair.
        return response;
    }
}
