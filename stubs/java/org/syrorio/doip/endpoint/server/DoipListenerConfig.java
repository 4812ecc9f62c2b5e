// Stand-in for the DOIP library's listener settings: the URI to listen on and the protocol version.
package org.syrorio.doip.endpoint.server;

public class DoipListenerConfig {
    public String url;
    public String protocolVersion;

    public DoipListenerConfig(String url, String protocolVersion) {
        this.url = url;
        this.protocolVersion = protocolVersion;
    }
}
