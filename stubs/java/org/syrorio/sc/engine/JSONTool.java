// Stand-in for the contract engine's conversions between JSON and script objects.
package org.syrorio.sc.engine;

import com.google.gson.JsonElement;

import wrp.jdk.nashorn.api.scripting.ScriptObjectMirror;

public class JSONTool {
    public static Object convertJsonElementToMirror(JsonElement element) {
        return new ScriptObjectMirror(element);
    }

    public static JsonElement convertMirrorToJson(ScriptObjectMirror mirror) {
        return mirror.getValue();
    }
}
