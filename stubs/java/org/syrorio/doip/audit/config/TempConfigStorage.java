// Stand-in for the DOIP audit library's config holder: a JSON text, read as an object or as
// endpoint settings.
package org.syrorio.doip.audit.config;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.syrorio.doip.audit.EndpointConfig;

public class TempConfigStorage {
    private final String configJson;

    public TempConfigStorage(String configJson) {
        this.configJson = configJson;
    }

    public JsonObject load() {
        return JsonParser.parseString(configJson).getAsJsonObject();
    }

    public EndpointConfig loadAsEndpointConfig() {
        return new Gson().fromJson(configJson, EndpointConfig.class);
    }
}
