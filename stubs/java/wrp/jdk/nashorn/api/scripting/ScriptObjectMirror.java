// Stand-in for the script engine's mirror of a script object: here it holds the object as a JSON
// value.
package wrp.jdk.nashorn.api.scripting;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class ScriptObjectMirror {
    private final JsonElement value;

    public ScriptObjectMirror(JsonElement value) {
        this.value = value;
    }

    public JsonElement getValue() {
        return value;
    }

    public static Object wrap(Object obj, Object global) {
        if (obj instanceof ScriptObjectMirror) {
            return obj;
        }
        // Wraps any object; Nashorn returns non-script objects unchanged.
        return new ScriptObjectMirror(new Gson().toJsonTree(obj));
    }
}
