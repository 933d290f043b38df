/*
 * STAND-IN for io.flutter.plugin.common.MethodChannel (with its nested MethodCallHandler and
 * Result) from Flutter's Android embedding, which is not published on Maven Central. Only the
 * members com.quavilio.qrisid uses: the (BinaryMessenger, String) constructor,
 * setMethodCallHandler and invokeMethod(String, Object).
 */
package io.flutter.plugin.common;

public class MethodChannel {

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        if (messenger == null || name == null) {
            throw new IllegalArgumentException("messenger and name must not be null");
        }
        this.messenger = messenger;
        this.name = name;
    }

    /**
     * Sets the handler for calls from Dart on this channel's name, replacing any handler set
     * before under the same name (also through another MethodChannel object); null removes it.
     */
    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler);
    }

    /** Calls a Dart method on this channel without waiting for a reply. */
    public void invokeMethod(String method, Object arguments) {
        messenger.send(name, method, arguments);
    }

    /** Handles calls from Dart. */
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /** The reply to one call from Dart; exactly one of the three methods is called, once. */
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
