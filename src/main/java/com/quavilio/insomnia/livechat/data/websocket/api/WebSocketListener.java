/*
 * Adapts socket.io event callbacks to one of two static WebSocketService handlers. The index fixed
 * at construction chooses between the connect handler, which gets a String, and the receive
 * handler, which gets a ProducerScope. The service and the raw event arguments are passed through
 * unchanged.
 */
package com.quavilio.insomnia.livechat.data.websocket.api;

import io.socket.emitter.Emitter;

import kotlinx.coroutines.channels.ProducerScope;

// Forwards socket events to one of two WebSocketService handlers, chosen by index.
public final class WebSocketListener implements Emitter.Listener {

    public final int method;

    public final WebSocketService service;

    /**
     * Holds a String when method is 0 and a ProducerScope otherwise. The cast in call throws
     * ClassCastException if the stored type does not match the method.
     */
    public final Object eventName;

    public WebSocketListener(WebSocketService webSocketService, Object argument, int method) {
        this.method = method;
        this.service = webSocketService;
        this.eventName = argument;
    }

    @Override
    public final void call(Object[] args) {
        // Any value other than 0, including negatives, routes to handleReceive.
        switch (this.method) {
            case 0:
                WebSocketService$subscribe$1.handleConnect(this.service, (String) this.eventName, args);
                return;
            default:
                WebSocketService$subscribe$1.handleReceive(this.service, (ProducerScope) this.eventName, args);
                return;
        }
    }
}
