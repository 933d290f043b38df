/*
 * STAND-IN for io.flutter.plugin.common.BinaryMessenger from Flutter's Android embedding, which is
 * not published on Maven Central. Written for this build from the calls in com.quavilio.qrisid.
 *
 * The real interface moves encoded bytes between Dart and the platform. This stand-in works in
 * process and passes decoded method calls instead, so no codec is involved: MethodChannel
 * registers its handler here and sends native-to-Dart calls here. The only implementation is
 * io.flutter.embedding.engine.dart.DartExecutor, which also plays the Dart side.
 */
package io.flutter.plugin.common;

public interface BinaryMessenger {

    /** Registers the handler for calls arriving from Dart on channel; null removes it. */
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** A native call to a Dart method on channel. */
    void send(String channel, String method, Object arguments);
}
