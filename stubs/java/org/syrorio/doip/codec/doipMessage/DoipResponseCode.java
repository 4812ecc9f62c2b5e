// Stand-in for the DOIP library's response codes.
package org.syrorio.doip.codec.doipMessage;

public enum DoipResponseCode {
    Success, Invalid
}
