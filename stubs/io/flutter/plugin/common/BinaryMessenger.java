// Stand-in for the Flutter engine's io.flutter.plugin.common.BinaryMessenger (the Flutter engine is a
// host that can't run here): one end of a message link between the platform and a Dart caller.
// Messages are plain objects (MethodCall, arguments, replies) instead of encoded bytes.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Sends a message to the handler that the other end registered for the channel. */
    void send(String channel, Object message, BinaryReply callback);

    /** Handles messages that the other end sends on the channel; null removes the handler. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(Object reply);
    }
}
