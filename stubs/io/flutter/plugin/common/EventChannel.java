// Stand-in for the Flutter engine's io.flutter.plugin.common.EventChannel (see BinaryMessenger):
// a "listen" call from the other end starts the stream, "cancel" ends it; events go back as
// messages on the same channel.
package io.flutter.plugin.common;

/**
 * Starts and ends streams on listen and cancel calls, but unlike Flutter's EventChannel a second
 * listen does not first cancel the active stream.
 */
public final class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            MethodCall call = (MethodCall) message;
            if ("listen".equals(call.method)) {
                handler.onListen(call.arguments, new EventSink() {
                    public void success(Object event) {
                        messenger.send(name, event, null);
                    }

                    public void error(String code, String message, Object details) {
                        // Only the code is sent, wrapped as a MethodCall named error; message and
                        // details are dropped, unlike Flutter, which sends all three.
                        messenger.send(name, new MethodCall("error", code), null);
                    }

                    public void endOfStream() {
                        messenger.send(name, null, null);
                    }
                });
            } else if ("cancel".equals(call.method)) {
                handler.onCancel(call.arguments);
            }
            if (reply != null) reply.reply(null);
        });
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }
}
