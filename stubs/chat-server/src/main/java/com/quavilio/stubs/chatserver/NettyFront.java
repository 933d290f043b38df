/*
 * Stand-in chat server (replaces the real backend's single public host): puts the REST routes and
 * the Socket.IO endpoint on ONE port, because the SDK derives the socket URL from the same base
 * URL as Retrofit ("<baseUrl>/api/module/auth_register_socket", WebSocketService.subscribe).
 * netty-socketio owns the Netty pipeline; with allowCustomRequests on, every HTTP request that is
 * not Socket.IO traffic travels down the pipeline, and the handler added here (just before
 * netty-socketio's wrong-URL blocker) answers it through RestApi. The server subclass records the
 * bound server channel so that port 0 (any free port) can be reported back.
 */
package com.quavilio.stubs.chatserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOServer;
import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

final class NettyFront {
    private NettyFront() {
    }

    /** SocketIOServer that remembers its bound server channel (to learn the port chosen for 0). */
    static final class BoundSocketIOServer extends SocketIOServer {
        private volatile Channel serverChannel;

        BoundSocketIOServer(Configuration configuration) {
            super(configuration);
        }

        @Override
        protected void applyConnectionOptions(ServerBootstrap bootstrap) {
            super.applyConnectionOptions(bootstrap);
            bootstrap.handler(new ChannelInboundHandlerAdapter() {
                @Override
                public void handlerAdded(ChannelHandlerContext ctx) {
                    serverChannel = ctx.channel();
                }
            });
        }

        int boundPort() {
            Channel channel = serverChannel;
            if (channel == null || !(channel.localAddress() instanceof InetSocketAddress address)) {
                throw new IllegalStateException("server channel is not bound");
            }
            return address.getPort();
        }
    }

    /** netty-socketio's channel initializer plus the REST handler. */
    static final class RestAwareInitializer extends SocketIOChannelInitializer {
        private final RestApi api;
        private final Consumer<String> log;

        RestAwareInitializer(RestApi api, Consumer<String> log) {
            this.api = api;
            this.log = log;
        }

        @Override
        protected void initChannel(Channel ch) throws Exception {
            super.initChannel(ch);
            ch.pipeline().addBefore(WRONG_URL_HANDLER, "restApi", new RestHandler(api, log));
        }
    }

    private static final class RestHandler extends SimpleChannelInboundHandler<FullHttpRequest> {
        private final RestApi api;
        private final Consumer<String> log;

        RestHandler(RestApi api, Consumer<String> log) {
            this.api = api;
            this.log = log;
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, FullHttpRequest request) {
            QueryStringDecoder decoder = new QueryStringDecoder(request.uri());
            Map<String, String> headers = new LinkedHashMap<>();
            request.headers().forEach(h -> headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue()));
            HttpCall call = new HttpCall(
                    request.method().name(),
                    HttpCall.normalisePath(decoder.rawPath()),
                    decoder.parameters(),
                    headers,
                    ByteBufUtil.getBytes(request.content()));
            HttpCall.Reply reply = api.handle(call);

            FullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1,
                    HttpResponseStatus.valueOf(reply.status()), Unpooled.wrappedBuffer(reply.body()));
            response.headers().set(HttpHeaderNames.CONTENT_TYPE, reply.contentType());
            reply.headers().forEach((k, v) -> response.headers().set(k, v));
            HttpUtil.setContentLength(response, reply.body().length);
            boolean keepAlive = HttpUtil.isKeepAlive(request);
            HttpUtil.setKeepAlive(response, keepAlive);
            log.accept(call.method() + " " + call.path() + " -> " + reply.status());
            ChannelFuture written = ctx.writeAndFlush(response);
            if (!keepAlive) {
                written.addListener(ChannelFutureListener.CLOSE);
            }
        }
    }
}
