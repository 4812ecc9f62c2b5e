/*
 * Starts a Netty HTTP server on the given port that routes every connection to one shared
 * GrafanaHandler. TLS key material is loaded from contract resources first; if that succeeds, each
 * connection may use TLS or plain HTTP. Each pipeline runs an optional SSL handler, the HTTP codec
 * and a 10 MiB aggregator, then the handler. The constructor blocks until the bind completes, and
 * both event-loop groups shut down when the server channel closes.
 */
package org.syrorio.autoaudit.server;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.PooledByteBufAllocator;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.ssl.OptionalSslHandler;
import io.netty.handler.ssl.SslContext;
import io.netty.handler.ssl.SslContextBuilder;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.syrorio.sc.ContractProcess;
import org.syrorio.sc.boundry.Resources;
import org.syrorio.sc.boundry.utils.MultiTagIndexDBUtil;

public class GrafanaServer {
  static Logger LOGGER = LogManager.getLogger(GrafanaServer.class);

  /**
   * Stays null if loading fails; connections are then plain HTTP only.
   */
  SslContext sslContext = null;

  /**
   * Loads the certificate chain and private key PEM files and keeps the default cipher suites
   * except any whose name contains RC4. Failures are printed and leave sslContext null. Must run
   * before any channel is initialized, because initChannel reads sslContext.
   */
  public void loadKeyFile() {
    try {
                Resources r = ContractProcess.instance.engine.getResources();
                sslContext =
                        SslContextBuilder.forServer(r.loadAsInputStream("/keys/chained.pem"),
                                        r.loadAsInputStream("/keys/domain.pem"))
                                .ciphers(null, (ciphers, defaultCiphers, supportedCiphers) -> {
                                        return defaultCiphers.stream()
                                                        .filter(x -> null != x && !x.contains("RC4"))
                                                        .toArray(String[]::new);
                                }).build();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public GrafanaServer(int port, MultiTagIndexDBUtil indexer) {
    loadKeyFile();
    ServerBootstrap b1 = new ServerBootstrap();
    // One boss thread accepts connections, and the worker group uses Netty's default thread count.
    EventLoopGroup bossGroup = new NioEventLoopGroup(1);
    EventLoopGroup workerGroup = new NioEventLoopGroup();
    GrafanaHandler handler = new GrafanaHandler(indexer);

    b1.option(ChannelOption.ALLOCATOR, PooledByteBufAllocator.DEFAULT);
    b1.group(bossGroup, workerGroup).channel(NioServerSocketChannel.class).localAddress(port)
        .childHandler(new ChannelInitializer<SocketChannel>() {
          @Override
          protected void initChannel(SocketChannel ch) {
            if (sslContext != null) {
              // OptionalSslHandler inspects the first bytes of a connection to decide whether it
              // is TLS, so one port serves both HTTPS and HTTP.
              ch.pipeline().addLast(new OptionalSslHandler(sslContext));
            }
            // The aggregator merges message parts into one FullHttpRequest of at most 10*1024*1024
            // = 10,485,760 bytes; larger bodies are never delivered as a full request.
            ch.pipeline().addLast(new HttpServerCodec())// HTTP 编解码
                .addLast(new HttpObjectAggregator(10 * 1024 * 1024)).addLast(handler);
          }
        });

    try {
      ChannelFuture f = b1.bind(port);
      // Registered before sync, so the groups are released whenever the server channel closes.
      f.channel().closeFuture().addListener(closed -> {
        bossGroup.shutdownGracefully();
        workerGroup.shutdownGracefully();
      });
      // Blocks until the bind finishes. A bind failure is rethrown by sync and leaves the
      // constructor, because only InterruptedException is caught.
      f.sync().channel();
      LOGGER.info("port:" + port);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  }
}
