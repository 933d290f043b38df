/*
 * STAND-IN for io.flutter.embedding.engine.dart.DartExecutor from Flutter's Android embedding,
 * which is not published on Maven Central. There is no Dart code: this object is the in-process
 * messenger (getBinaryMessenger() returns itself) and lets a launcher or test play the Dart side.
 *
 *   invokeFromDart(channel, method, arguments[, listener]) calls the handler registered on
 *       channel on the calling thread and returns an Answer, which is filled in when the handler
 *       replies (possibly later, from another thread). Answered calls are appended to answers().
 *   sentToDart() lists, in order, every MethodChannel.invokeMethod made by native code.
 */
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class DartExecutor implements BinaryMessenger {

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new ConcurrentHashMap<>();
    private final List<Answer> answers = new CopyOnWriteArrayList<>();
    private final List<ToDart> sentToDart = new CopyOnWriteArrayList<>();

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public void send(String channel, String method, Object arguments) {
        sentToDart.add(new ToDart(channel, method, arguments));
    }

    /** Plays Dart calling method on channel; see invokeFromDart with a listener. */
    public Answer invokeFromDart(String channel, String method, Object arguments) {
        return invokeFromDart(channel, method, arguments, null);
    }

    /**
     * Plays Dart calling method on channel. The handler runs on the calling thread. With no
     * handler on the channel the answer is notImplemented at once (Dart would see a
     * MissingPluginException). A RuntimeException thrown by the handler before it replied becomes
     * error("error", exception message, null), as in Flutter. listener, if not null, is called
     * once with the answer when the reply arrives, on the replying thread.
     */
    public Answer invokeFromDart(
            String channel, String method, Object arguments, AnswerListener listener) {
        Answer answer = new Answer(channel, method, arguments, listener, answers);
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            answer.reply(Answer.Kind.NOT_IMPLEMENTED, null, null,
                    "no handler registered on " + channel, null);
            return answer;
        }
        try {
            handler.onMethodCall(new MethodCall(method, arguments), answer.result);
        } catch (RuntimeException e) {
            e.printStackTrace();
            if (!answer.isDone()) {
                answer.reply(Answer.Kind.ERROR, null, "error", e.getMessage(), null);
            }
        }
        return answer;
    }

    /** Every answered call from invokeFromDart, in the order the replies arrived (a copy). */
    public List<Answer> answers() {
        return new ArrayList<>(answers);
    }

    /** Every call native code made to Dart, in order (a copy). */
    public List<ToDart> sentToDart() {
        return new ArrayList<>(sentToDart);
    }

    /** Told when a call made by invokeFromDart is answered. */
    public interface AnswerListener {
        void onAnswer(Answer answer);
    }

    /** The reply to one call from Dart; PENDING until the handler replies. */
    public static final class Answer {

        public enum Kind { PENDING, SUCCESS, ERROR, NOT_IMPLEMENTED }

        public final String channel;
        public final String method;
        public final Object arguments;

        private final AnswerListener listener;
        private final List<Answer> sink;
        private final CountDownLatch done = new CountDownLatch(1);
        private volatile Kind kind = Kind.PENDING;
        private Object value;
        private String code;
        private String message;
        private Object details;

        /** What the handler replies through; a second reply throws, as in Flutter. */
        final MethodChannel.Result result = new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                reply(Kind.SUCCESS, result, null, null, null);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                reply(Kind.ERROR, null, errorCode, errorMessage, errorDetails);
            }

            @Override
            public void notImplemented() {
                reply(Kind.NOT_IMPLEMENTED, null, null, null, null);
            }
        };

        Answer(String channel, String method, Object arguments, AnswerListener listener,
                List<Answer> sink) {
            this.channel = channel;
            this.method = method;
            this.arguments = arguments;
            this.listener = listener;
            this.sink = sink;
        }

        void reply(Kind kind, Object value, String code, String message, Object details) {
            synchronized (this) {
                if (this.kind != Kind.PENDING) {
                    throw new IllegalStateException("Reply already submitted: " + this);
                }
                this.value = value;
                this.code = code;
                this.message = message;
                this.details = details;
                this.kind = kind;
            }
            sink.add(this);
            done.countDown();
            if (listener != null) {
                listener.onAnswer(this);
            }
        }

        public Kind kind() { return kind; }

        public boolean isDone() { return kind != Kind.PENDING; }

        /** The success value. */
        public synchronized Object value() { return value; }

        /** The error code. */
        public synchronized String code() { return code; }

        /** The error message (or, for a call with no handler, a note saying so). */
        public synchronized String message() { return message; }

        /** The error details. */
        public synchronized Object details() { return details; }

        /**
         * Waits up to timeoutMillis for the reply and tells whether it came. Do not wait on the
         * thread the handler replies on (often the main thread).
         */
        public boolean await(long timeoutMillis) throws InterruptedException {
            return done.await(timeoutMillis, TimeUnit.MILLISECONDS);
        }

        /** For example "answer locale_language.getLocale -> success: en_US". */
        @Override
        public synchronized String toString() {
            String head = "answer " + channel + "." + method + " -> ";
            switch (kind) {
                case SUCCESS:
                    return head + "success: " + value;
                case ERROR:
                    return head + "error: " + code + " " + message + " (details: " + details + ")";
                case NOT_IMPLEMENTED:
                    return head + "notImplemented" + (message == null ? "" : " (" + message + ")");
                default:
                    return head + "pending";
            }
        }
    }

    /** One native call to Dart, as recorded by send. */
    public static final class ToDart {

        public final String channel;
        public final String method;
        public final Object arguments;

        ToDart(String channel, String method, Object arguments) {
            this.channel = channel;
            this.method = method;
            this.arguments = arguments;
        }

        /** For example "toDart insomnia_livechat.returnCallbackToUI {loading=false, message=success}". */
        @Override
        public String toString() {
            return "toDart " + channel + "." + method + " " + arguments;
        }
    }
}
