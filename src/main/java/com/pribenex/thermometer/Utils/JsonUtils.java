/*
 * Converts between objects and JSON with one shared Gson instance; getList turns a JSON array into
 * beans, one conversion per element.
 */
package com.pribenex.thermometer.Utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class JsonUtils {
    /**
     * A single Gson instance is reused for every call, so no configuration is rebuilt each time.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(JsonElement json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * The array's elements as beans; an empty list for null, empty text or anything but an array.
     */
    public static <T> List<T> getList(String json, Class<T> clazz) {
        // Empty text skips parsing, but non-empty text that is not valid JSON makes parseString
        // throw instead of returning an empty list.
        return getList(StrUtils.isEmpty(json) ? null : JsonParser.parseString(json), clazz);
    }

    public static <T> List<T> getList(JsonElement json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (json != null && json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            for (JsonElement element : array) {
                // Elements keep their array order in the list.
                list.add(GSON.fromJson(element, clazz));
            }
        }
        return list;
    }
}
