// Stand-in for the contract engine's argument checker. A schema key starting with "!" is required;
// its value names the type: "string", "number", "boolean"; a JSON object means an object checked
// against it ({} takes any object); an array means an array whose items match its first element.
package org.syrorio.sc.engine.hook;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ArgSchemaVisitor {
    private final JsonObject args;
    private final List<String> errors = new ArrayList<>();

    public ArgSchemaVisitor(JsonObject args) {
        this.args = args;
    }

    public void visit(JsonElement schema) {
        check(args, schema, "");
    }

    public boolean getStatus() {
        return errors.isEmpty();
    }

    public String getException() {
        return String.join("; ", errors);
    }

    private void check(JsonElement value, JsonElement schema, String path) {
        if (schema.isJsonObject()) {
            if (!value.isJsonObject()) {
                errors.add(path + " is not an object");
                return;
            }
            JsonObject object = value.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : schema.getAsJsonObject().entrySet()) {
                boolean required = entry.getKey().startsWith("!");
                String key = required ? entry.getKey().substring(1) : entry.getKey();
                String keyPath = path.isEmpty() ? key : path + "." + key;
                if (object.has(key)) {
                    check(object.get(key), entry.getValue(), keyPath);
                } else if (required) {
                    errors.add("missing " + keyPath);
                }
            }
        } else if (schema.isJsonArray()) {
            if (!value.isJsonArray()) {
                errors.add(path + " is not an array");
                return;
            }
            JsonArray items = value.getAsJsonArray();
            JsonArray itemSchema = schema.getAsJsonArray();
            for (int i = 0; i < items.size() && itemSchema.size() > 0; i++) {
                check(items.get(i), itemSchema.get(0), path + "[" + i + "]");
            }
        } else {
            String type = schema.getAsString();
            boolean matches = value.isJsonPrimitive()
                    && (!"string".equals(type) || value.getAsJsonPrimitive().isString())
                    && (!"number".equals(type) || value.getAsJsonPrimitive().isNumber())
                    && (!"boolean".equals(type) || value.getAsJsonPrimitive().isBoolean());
            if (!matches) {
                errors.add(path + " is not a " + type);
            }
        }
    }
}
