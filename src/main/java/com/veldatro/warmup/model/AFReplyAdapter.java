/*
 * Lets Gson read AFReply values by checking which keys the object carries, since no tag is used,
 * and then delegates to the context for the chosen concrete class. Serialization passes straight
 * through.
 */
package com.veldatro.warmup.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class AFReplyAdapter
        implements
        JsonSerializer<AFReply>,
        JsonDeserializer<AFReply> {

    @Override
    public JsonElement serialize(final AFReply src,
                                 final Type typeOfSrc,
                                 final JsonSerializationContext context) {

        return context.serialize(src);

    }

    @Override
    public AFReply deserialize(final JsonElement json,
                               final Type typeOfSrc,
                               final JsonDeserializationContext context)
            throws JsonParseException {

        JsonObject json_object = json.getAsJsonObject();

        AFReply obj;

        // Order settles ties: an object with both "text" and "voice_uri" becomes TTReply, one with
        // only voice_uri becomes VTReply, and one with neither throws JsonParseException.
        if (json_object.has("text"))
            obj = context.deserialize(json, TTReply.class);
        else if (json_object.has("voice_uri"))
            obj = context.deserialize(json, VTReply.class);
        else
            throw new JsonParseException("Unable to determine the type.");

        return obj;

    }
}
