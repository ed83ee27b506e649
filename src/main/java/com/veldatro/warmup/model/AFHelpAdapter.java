/*
 * Lets Gson read AFHelp values by subclass: deserialize reads the "type" string member and hands
 * the same JSON back to the context as CallForHelp, VoiceForHelp or TextForHelp. Serialization
 * goes straight to the context and adds no tag.
 */
package com.veldatro.warmup.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class AFHelpAdapter
        implements
        JsonSerializer<AFHelp>,
        JsonDeserializer<AFHelp> {

    @Override
    public JsonElement serialize(final AFHelp src,
                                 final Type typeOfSrc,
                                 final JsonSerializationContext context) {

        return context.serialize(src);

    }

    @Override
    public AFHelp deserialize(final JsonElement json,
                              final Type typeOfSrc,
                              final JsonDeserializationContext context)
            throws JsonParseException {

        // The member must exist and be a primitive: a missing "type" makes get return null, so
        // getAsString throws NullPointerException, and any value other than the three names raises
        // JsonParseException.
        JsonPrimitive json_primitive = (JsonPrimitive) json.getAsJsonObject().get("type");
        String type      = json_primitive.getAsString();
        AFHelp  obj;

        if ("CallForHelp".equals(type))
            obj = context.deserialize(json, CallForHelp.class);
        else if ("VoiceForHelp".equals(type))
            obj = context.deserialize(json, VoiceForHelp.class);
        else if ("TextForHelp".equals(type))
            obj = context.deserialize(json, TextForHelp.class);
        else
            throw new JsonParseException("Unable to determine the type.");

        return obj;

    }
}
