// Stand-in for the DOIP library's service description, answered to Hello.
package org.syrorio.doip.endpoint.server;

import java.util.List;

public class DoipServiceInfo {
    public String id;
    public String publicKey;
    public String serviceType;
    public List<DoipListenerConfig> listenerInfos;

    public DoipServiceInfo(String id, String publicKey, String serviceType,
                           List<DoipListenerConfig> listenerInfos) {
        this.id = id;
        this.publicKey = publicKey;
        this.serviceType = serviceType;
        this.listenerInfos = listenerInfos;
    }
}
