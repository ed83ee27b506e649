/*
 * Gives Gson a round trip for Post values. Serialize adds a "class" tag naming TextPost, VotePost
 * or EssayPost, and deserialize reads the tag to rebuild that subclass through the context. The
 * strings written and the strings tested must stay equal.
 */
package com.veldatro.warmup.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class PostAdapter
        implements
        JsonSerializer<Post>,
        JsonDeserializer<Post> {

    @Override
    public JsonElement serialize(final Post src,
                                 final Type typeOfSrc,
                                 final JsonSerializationContext context) {

        // The value must serialize to a JSON object. Checks run in order, and a Post that is none
        // of the three types gets no class member.
        JsonObject json = context.serialize(src).getAsJsonObject();

        /**
         * 非精确匹配
         */
        if (src instanceof TextPost)
            json.addProperty("class", "TextPost");
        else if (src instanceof VotePost)
            json.addProperty("class", "VotePost");
        else if (src instanceof EssayPost)
            json.addProperty("class", "EssayPost");

        return json;

    }

    @Override
    public Post deserialize(final JsonElement json,
                            final Type typeOfSrc,
                            final JsonDeserializationContext context)
            throws JsonParseException {

        // A missing "class" makes getAsString throw NullPointerException and an unknown value
        // raises JsonParseException, so an untagged post cannot be read back.
        JsonPrimitive json_primitive = (JsonPrimitive) json.getAsJsonObject().get("class");
        String type = json_primitive.getAsString();
        Post obj;

        if ("TextPost".equals(type))
            obj = context.deserialize(json, TextPost.class);
        else if ("VotePost".equals(type))
            obj = context.deserialize(json, VotePost.class);
        else if ("EssayPost".equals(type))
            obj = context.deserialize(json, EssayPost.class);
        else
            throw new JsonParseException("Unable to determine the type.");

        return obj;

    }
}
