// Stand-in for the DOIP library's message body: the encoded bytes, read as JSON text or as a
// digital object.
package org.syrorio.doip.codec.doipMessage;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

import org.syrorio.doip.codec.digitalObject.DigitalObject;

public class MessageBody {
    public byte[] encodedData = new byte[0];

    public String getDataAsJsonString() {
        return new String(encodedData, StandardCharsets.UTF_8);
    }

    public DigitalObject getDataAsDigitalObject() {
        return new Gson().fromJson(getDataAsJsonString(), DigitalObject.class);
    }
}
