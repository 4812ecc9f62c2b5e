// Stand-in for the contract engine's JSON helpers, on Gson.
package org.syrorio.sc.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static JsonObject parseStringAsJsonObject(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    public static JsonObject parseObjectAsJsonObject(Object obj) {
        return GSON.toJsonTree(obj).getAsJsonObject();
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }
}
