// Stand-in for the DOIP library's TCP server. It listens on the listener URI tcp://host:port and
// speaks one JSON object per line, UTF-8:
//   request  {"operation":"0.DOIP/Op.Update","id":"...","body":<JSON>}
//   reply    {"responseCode":"Success","body":"<text>"}
// A string body is taken as its text, any other JSON as its JSON text.
package org.syrorio.doip.endpoint.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.LineBasedFrameDecoder;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.syrorio.doip.codec.doipMessage.DoipMessage;
import org.syrorio.doip.codec.doipMessage.DoipMessageFactory;
import org.syrorio.doip.codec.doipMessage.DoipResponseCode;

public class DoipServerImpl {
    private static final Logger LOGGER = LogManager.getLogger(DoipServerImpl.class);
    private final DoipServiceInfo info;
    private RepositoryHandler handler;
    private final EventLoopGroup bossGroup = new NioEventLoopGroup(1);
    private final EventLoopGroup workerGroup = new NioEventLoopGroup();
    private Channel channel;

    public DoipServerImpl(DoipServiceInfo info) {
        this.info = info;
    }

    public void setRepositoryHandler(RepositoryHandler handler) {
        this.handler = handler;
    }

    public void start() throws Exception {
        URI uri = new URI(info.listenerInfos.get(0).url);
        try {
            channel = new ServerBootstrap().group(bossGroup, workerGroup)
                    .channel(NioServerSocketChannel.class)
                    .childHandler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel ch) {
                            ch.pipeline().addLast(new LineBasedFrameDecoder(16 * 1024 * 1024))
                                    .addLast(new StringDecoder(StandardCharsets.UTF_8))
                                    .addLast(new StringEncoder(StandardCharsets.UTF_8))
                                    .addLast(new LineHandler());
                        }
                    }).bind(uri.getHost(), uri.getPort()).sync().channel();
        } catch (Exception e) {
            stop();
            throw e;
        }
        LOGGER.info("DOIP server listening on " + uri);
    }

    public void stop() {
        if (channel != null) {
            channel.close().syncUninterruptibly();
        }
        bossGroup.shutdownGracefully(0, 0, TimeUnit.SECONDS).syncUninterruptibly();
        workerGroup.shutdownGracefully(0, 0, TimeUnit.SECONDS).syncUninterruptibly();
    }

    private DoipMessage dispatch(ChannelHandlerContext ctx, DoipMessage request) {
        switch (request.operation) {
            case "0.DOIP/Op.Hello":
                DoipMessage hello = handler.handleHello(request);
                if (hello != null) {
                    return hello;
                }
                return new DoipMessageFactory.DoipMessageBuilder()
                        .createResponse(DoipResponseCode.Success, request)
                        .setBody(new Gson().toJson(info).getBytes(StandardCharsets.UTF_8)).create();
            case "0.DOIP/Op.ListOperations":
                return handler.handleListOps(request);
            case "0.DOIP/Op.Create":
                return handler.handleCreate(request);
            case "0.DOIP/Op.Retrieve":
                return handler.handleRetrieve(request);
            case "0.DOIP/Op.Update":
                return handler.handleUpdate(request);
            case "0.DOIP/Op.Delete":
                return handler.handleDelete(request);
            default:
                return handler.onRequest(ctx, request);
        }
    }

    private class LineHandler extends SimpleChannelInboundHandler<String> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, String line) {
            JsonObject json = JsonParser.parseString(line).getAsJsonObject();
            DoipMessage request = new DoipMessage();
            request.operation = json.get("operation").getAsString();
            JsonElement body = json.get("body");
            if (body != null && !body.isJsonNull()) {
                String text = body.isJsonPrimitive() && body.getAsJsonPrimitive().isString()
                        ? body.getAsString() : body.toString();
                request.body.encodedData = text.getBytes(StandardCharsets.UTF_8);
            }
            DoipMessage reply = dispatch(ctx, request);
            JsonObject out = new JsonObject();
            out.addProperty("responseCode", reply.responseCode.name());
            out.addProperty("body", reply.body.getDataAsJsonString());
            ctx.writeAndFlush(out + "\n");
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            LOGGER.warn("DOIP connection closed: " + cause);
            ctx.close();
        }
    }
}
