// Stand-in for the node's HTTP server: routes a request to the @URIPath method registered for its
// method and path (the query string aside): an exact path first, else the "" one, else 404.
package org.syrorio.server.http;

import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.QueryStringDecoder;

import java.lang.reflect.Method;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class URIHandler {
    private static final Logger LOGGER = LogManager.getLogger(URIHandler.class);
    private final Map<HttpMethod, Map<String, Method>> handlers = new EnumMap<>(HttpMethod.class);
    private final Map<Method, Object> targets = new HashMap<>();

    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            URIPath path = method.getAnnotation(URIPath.class);
            if (path != null) {
                handlers.computeIfAbsent(path.method(), k -> new HashMap<>()).put(path.value(), method);
                targets.put(method, target);
            }
        }
    }

    public void printURIHandlers() {
        handlers.forEach((httpMethod, paths) -> paths.forEach((path, method) ->
                LOGGER.info(httpMethod + " \"" + path + "\" -> " + method.getName())));
    }

    public void handle(ChannelHandlerContext ctx, FullHttpRequest request) throws Exception {
        Map<String, Method> paths = new HashMap<>();
        for (HttpMethod httpMethod : HttpMethod.values()) {
            if (httpMethod.name().equals(request.method().name())) {
                paths = handlers.getOrDefault(httpMethod, paths);
            }
        }
        Method method = paths.get(new QueryStringDecoder(request.uri()).path());
        if (method == null) {
            method = paths.get("");
        }
        if (method == null) {
            DefaultFullHttpResponse response = new DefaultFullHttpResponse(request.protocolVersion(),
                    HttpResponseStatus.NOT_FOUND, Unpooled.EMPTY_BUFFER);
            ctx.writeAndFlush(response).addListener(ChannelFutureListener.CLOSE);
            return;
        }
        method.invoke(targets.get(method), ctx, request);
    }
}
