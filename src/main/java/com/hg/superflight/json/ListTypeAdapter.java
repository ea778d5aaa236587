package com.hg.superflight.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Lenient list reading: an array is read item by item with the list's item type; any other value
 * ("", {}, a number) reads as an empty list.
 */
public class ListTypeAdapter implements JsonDeserializer<List<?>> {

    @Override
    public List<?> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        List<Object> list = new ArrayList<>();
        if (!json.isJsonArray()) {
            return list;
        }
        Type itemType = typeOfT instanceof ParameterizedType
                ? ((ParameterizedType) typeOfT).getActualTypeArguments()[0] : Object.class;
        for (JsonElement item : json.getAsJsonArray()) {
            list.add(context.deserialize(item, itemType));
        }
        return list;
    }
}
