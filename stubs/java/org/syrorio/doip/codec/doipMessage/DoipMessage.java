// Stand-in for the DOIP library's message: an operation, a response code and a body.
package org.syrorio.doip.codec.doipMessage;

public class DoipMessage {
    public String operation;
    public DoipResponseCode responseCode;
    public MessageBody body = new MessageBody();
}
