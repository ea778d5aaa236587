package com.hg.superflight.json;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * Lenient number reading: null and "" read as 0, numeric strings ("12", "1.5") as their number;
 * anything else still throws JsonSyntaxException.
 */
abstract class NumberTypeAdapter<T extends Number> extends TypeAdapter<T> {

    /** Converts to this adapter's type (an integral type drops the fraction). */
    abstract T convert(BigDecimal value);

    @Override
    public T read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return convert(BigDecimal.ZERO);
        }
        if (token != JsonToken.NUMBER && token != JsonToken.STRING) {
            throw new JsonSyntaxException("Expected a number but was " + token + " at " + in.getPath());
        }
        String text = in.nextString().trim();
        if (text.isEmpty()) {
            return convert(BigDecimal.ZERO);
        }
        try {
            return convert(new BigDecimal(text));
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException("Not a number: \"" + text + "\" at " + in.getPath(), e);
        }
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        out.value(value);
    }
}
