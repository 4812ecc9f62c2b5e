// Stand-in for the DOIP library's handler of operations that have no handleX of their own.
package org.syrorio.doip.endpoint.server;

import io.netty.channel.ChannelHandlerContext;

import org.syrorio.doip.codec.doipMessage.DoipMessage;

public interface DoipRequestHandler {
    DoipMessage onRequest(ChannelHandlerContext ctx, DoipMessage msg);
}
