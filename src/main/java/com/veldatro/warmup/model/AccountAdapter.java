/*
 * Gives Gson a round trip for Account values. Serialize writes the object's fields and adds a
 * "class" tag naming its concrete type, and deserialize reads that tag back to choose User,
 * Consultant or Editor. The tag written must equal the string tested on reading, so renaming only
 * one side breaks parsing of JSON already stored.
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

/**
 * 自定义 {@link Account} 及其实现类的 JSON 序列化和反序列化方法
 */
public class AccountAdapter
        implements
        JsonSerializer<Account>,
        JsonDeserializer<Account> {

    @Override
    public JsonElement serialize(final Account src,
                                 final Type typeOfSrc,
                                 final JsonSerializationContext context) {

        // The value must serialize to a JSON object. The instanceof checks run in order and the
        // first match names the tag, so an Account that is none of the three types is written with
        // no class member.
        JsonObject json = context.serialize(src).getAsJsonObject();

        /**
         * 非精确匹配
         */
        if (src instanceof User)
            json.addProperty("class", "User");
        else if (src instanceof Consultant)
            json.addProperty("class", "Consultant");
        else if (src instanceof Editor)
            json.addProperty("class", "Editor");

        return json;

    }

    @Override
    public Account deserialize(final JsonElement json,
                               final Type typeOfSrc,
                               final JsonDeserializationContext context)
            throws JsonParseException {

        // A missing "class" makes getAsString throw NullPointerException, so an untagged Account
        // written above cannot be read back here.
        JsonPrimitive json_primitive = (JsonPrimitive) json.getAsJsonObject().get("class");
        String type = json_primitive.getAsString();
        Account obj;

        if ("User".equals(type))
            obj = context.deserialize(json, User.class);
        else if ("Consultant".equals(type))
            obj = context.deserialize(json, Consultant.class);
        else if ("Editor".equals(type))
            obj = context.deserialize(json, Editor.class);
        else
            throw new JsonParseException("Unable to determine the type.");

        return obj;

    }
}
