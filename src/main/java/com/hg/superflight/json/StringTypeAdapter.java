/*
 * Reads any JSON value into a String instead of failing on a type mismatch. Null becomes "", and
 * true becomes "true".
 */
package com.hg.superflight.json;

import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Lenient string reading: null reads as "", numbers and booleans as their text, objects and arrays
 * as their JSON text.
 */
public class StringTypeAdapter extends TypeAdapter<String> {

    @Override
    public String read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return "";
        }
        if (token == JsonToken.BOOLEAN) {
            return String.valueOf(in.nextBoolean());
        }
        // Parses the whole object or array and returns it as compact JSON text, so the reader
        // moves past the value in one step.
        if (token == JsonToken.BEGIN_OBJECT || token == JsonToken.BEGIN_ARRAY) {
            return JsonParser.parseReader(in).toString();
        }
        // Covers strings and numbers, since nextString also returns a number's literal text: 12
        // reads as "12".
        return in.nextString();
    }

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        out.value(value);
    }
}
