// Stand-in for the node's HTTP result callback: answers a request with a complete 200 JSON
// response, the body wrapped as callback(body) when a JSONP callback name is given.
package org.syrorio.server.action;

import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpVersion;

import java.nio.charset.StandardCharsets;

public class HttpResultCallback {
    private final ChannelHandlerContext ctx;
    private final String jsonpCallback;

    public HttpResultCallback(ChannelHandlerContext ctx, String jsonpCallback) {
        this.ctx = ctx;
        this.jsonpCallback = jsonpCallback;
    }

    public void onResult(String body) {
        String text = jsonpCallback == null ? body : jsonpCallback + "(" + body + ")";
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        DefaultFullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1,
                HttpResponseStatus.OK, Unpooled.wrappedBuffer(bytes));
        response.headers().set(HttpHeaderNames.CONTENT_TYPE, "application/json; charset=utf-8");
        response.headers().set(HttpHeaderNames.CONTENT_LENGTH, bytes.length);
        response.headers().set(HttpHeaderNames.ACCESS_CONTROL_ALLOW_ORIGIN, "*");
        ctx.writeAndFlush(response);
    }
}
