// Stand-in for the DOIP library's digital object: its attributes.
package org.syrorio.doip.codec.digitalObject;

import com.google.gson.JsonObject;

public class DigitalObject {
    public JsonObject attributes;
}
