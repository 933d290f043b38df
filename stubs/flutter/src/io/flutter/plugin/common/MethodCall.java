/*
 * STAND-IN for io.flutter.plugin.common.MethodCall from Flutter's Android embedding, which is not
 * published on Maven Central. Only the members com.quavilio.qrisid uses: the method and arguments
 * fields and argument(key).
 */
package io.flutter.plugin.common;

import java.util.Map;

public final class MethodCall {

    /** The name of the called method. */
    public final String method;

    /** The arguments of the call, as sent by Dart; often a Map or null. */
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        if (method == null) {
            throw new IllegalArgumentException("method must not be null");
        }
        this.method = method;
        this.arguments = arguments;
    }

    /**
     * Returns the value under key when arguments is a Map, and null when there are no arguments.
     * Any other kind of arguments throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments == null) {
            return null;
        }
        if (arguments instanceof Map) {
            return (T) ((Map<?, ?>) arguments).get(key);
        }
        throw new ClassCastException("arguments of " + method + " are not a Map: " + arguments);
    }

    @Override
    public String toString() {
        return method + " " + arguments;
    }
}
