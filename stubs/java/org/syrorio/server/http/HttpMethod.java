// Stand-in for the node's HTTP server: the methods a handler can be registered for.
package org.syrorio.server.http;

public enum HttpMethod {
    GET, POST, OPTIONS
}
