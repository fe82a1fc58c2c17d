// Stand-in for the Flutter engine's io.flutter.plugin.common.MethodChannel (see BinaryMessenger):
// method calls go through the messenger to the handler on the other end, and the reply comes back
// as success, error or not implemented.
package io.flutter.plugin.common;

/**
 * Passes calls and replies as plain MethodCall, Success and Error objects, where Flutter's
 * MethodChannel encodes them with a codec.
 */
public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.send(name, new MethodCall(method, arguments), callback == null ? null : reply -> {
            if (reply == null) {
                callback.notImplemented();
            } else if (reply instanceof Error) {
                Error e = (Error) reply;
                callback.error(e.code, e.message, e.details);
            } else {
                callback.success(((Success) reply).value);
            }
        });
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        // An exception thrown by the handler is not caught and propagates out of onMessage,
        // whereas Flutter's channel catches it and replies with an error.
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) ->
                handler.onMethodCall((MethodCall) message, new Result() {
                    public void success(Object result) {
                        if (reply != null) reply.reply(new Success(result));
                    }

                    public void error(String code, String message, Object details) {
                        if (reply != null) reply.reply(new Error(code, message, details));
                    }

                    public void notImplemented() {
                        if (reply != null) reply.reply(null);
                    }
                }));
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    private static final class Success {
        final Object value;

        Success(Object value) {
            this.value = value;
        }
    }

    private static final class Error {
        final String code;
        final String message;
        final Object details;

        Error(String code, String message, Object details) {
            this.code = code;
            this.message = message;
            this.details = details;
        }
    }
}
