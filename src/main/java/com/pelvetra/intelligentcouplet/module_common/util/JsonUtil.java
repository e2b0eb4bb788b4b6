package com.pelvetra.intelligentcouplet.module_common.util;

import com.google.gson.JsonElement;
import com.google.gson.stream.JsonReader;
import com.google.gson.internal.Streams;

import java.io.StringReader;

/**
 * JSON text of a value printed by toString() of parsed data (e.g. "{a=1, b=x}"), read leniently.
 */
public class JsonUtil {
    private JsonUtil() {
    }

    public static String toJson(String text) {
        if (text == null) {
            return null;
        }
        try {
            JsonReader reader = new JsonReader(new StringReader(text));
            reader.setLenient(true);
            JsonElement e = Streams.parse(reader);
            return e.toString();
        } catch (Exception e) {
            return text;
        }
    }
}
