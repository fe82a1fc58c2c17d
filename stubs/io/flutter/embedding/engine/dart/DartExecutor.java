// Stand-in for the Flutter engine's io.flutter.embedding.engine.dart.DartExecutor: no Dart VM runs
// here. It is the platform end of the message link; getDartMessenger() is the other end, through
// which a caller (a test, the start) plays the Dart side: it calls the platform's handlers and
// registers handlers for what the platform sends, or listens to all it sends. Delivery is synchronous.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> platformHandlers = new HashMap<>();
    private final Map<String, BinaryMessageHandler> dartHandlers = new HashMap<>();
    private BiConsumer<String, Object> dartListener;
    private final BinaryMessenger dart = new BinaryMessenger() {
        public void send(String channel, Object message, BinaryReply callback) {
            deliver(platformHandlers.get(channel), message, callback);
        }

        public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            register(dartHandlers, channel, handler);
        }
    };

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    public BinaryMessenger getDartMessenger() {
        return dart;
    }

    /** Hears each message that the platform sends to the Dart side, with its channel. */
    public void setDartListener(BiConsumer<String, Object> listener) {
        dartListener = listener;
    }

    @Override
    public void send(String channel, Object message, BinaryReply callback) {
        if (dartListener != null) dartListener.accept(channel, message);
        deliver(dartHandlers.get(channel), message, callback);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        register(platformHandlers, channel, handler);
    }

    private static void register(Map<String, BinaryMessageHandler> handlers, String channel,
            BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Without a handler on the other end the call is not implemented there: the reply is null. */
    private static void deliver(BinaryMessageHandler handler, Object message, BinaryReply callback) {
        if (handler != null) {
            handler.onMessage(message, callback);
        } else if (callback != null) {
            callback.reply(null);
        }
    }
}
