// Stand-in for the DOIP audit library's endpoint settings: the repository's public key.
package org.syrorio.doip.audit;

public class EndpointConfig {
    public String publicKey;
}
