// Stand-in for the DOIP library's message factory: builds a response to a request.
package org.syrorio.doip.codec.doipMessage;

public class DoipMessageFactory {
    public static class DoipMessageBuilder {
        private final DoipMessage message = new DoipMessage();

        public DoipMessageBuilder createResponse(DoipResponseCode code, DoipMessage request) {
            message.operation = request.operation;
            message.responseCode = code;
            return this;
        }

        public DoipMessageBuilder setBody(byte[] data) {
            message.body.encodedData = data;
            return this;
        }

        public DoipMessage create() {
            return message;
        }
    }
}
