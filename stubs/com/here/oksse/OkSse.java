/*
 * Stand-in for the OkSse library's entry class (com.here.oksse), which is not served by Maven
 * Central: opens Server-Sent Events streams with the given OkHttp client and parses them
 * (text/event-stream: "id:", "event:", "data:", "retry:" fields, ":" comments, an empty line ends
 * an event), reconnecting while the listener asks for it.
 */
package com.here.oksse;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSource;

public class OkSse {

    private final OkHttpClient client;

    public OkSse() {
        this(new OkHttpClient());
    }

    public OkSse(OkHttpClient client) {
        this.client = client;
    }

    /** Starts reading the stream on a background thread. */
    public ServerSentEvent newServerSentEvent(Request request, ServerSentEvent.Listener listener) {
        RealServerSentEvent sse = new RealServerSentEvent(request, listener);
        Thread thread = new Thread(sse::run, "OkSse");
        thread.setDaemon(true);
        thread.start();
        return sse;
    }

    private final class RealServerSentEvent implements ServerSentEvent {
        private final ServerSentEvent.Listener listener;
        private volatile Request request;
        private volatile long timeoutMs;
        private volatile long retryMs = 1000;
        private volatile boolean closed;
        private volatile Call call;
        private volatile BufferedSource source;

        RealServerSentEvent(Request request, ServerSentEvent.Listener listener) {
            this.request = request;
            this.listener = listener;
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public void setTimeout(long timeout, TimeUnit unit) {
            timeoutMs = unit.toMillis(timeout);
            // Applies at once to an open stream, as for the next one.
            BufferedSource current = source;
            if (current != null) {
                current.timeout().timeout(timeoutMs, TimeUnit.MILLISECONDS);
            }
        }

        @Override
        public void close() {
            closed = true;
            Call current = call;
            if (current != null) {
                current.cancel();
            }
        }

        void run() {
            while (!closed) {
                Response response = null;
                Throwable error;
                try {
                    call = client.newCall(request.newBuilder().header("Accept", "text/event-stream").build());
                    response = call.execute();
                    if (response.isSuccessful()) {
                        source = response.body().source();
                        source.timeout().timeout(timeoutMs, TimeUnit.MILLISECONDS);
                        listener.onOpen(this, response);
                        read(source);
                        error = null;
                    } else {
                        error = new IOException("HTTP " + response.code());
                    }
                } catch (IOException e) {
                    error = e;
                } finally {
                    source = null;
                    if (response != null) {
                        response.close();
                    }
                }
                if (closed || !listener.onRetryError(this, error, response)) {
                    break;
                }
                try {
                    Thread.sleep(retryMs);
                } catch (InterruptedException e) {
                    break;
                }
                request = listener.onPreRetry(this, request);
            }
            closed = true;
            listener.onClosed(this);
        }

        private void read(BufferedSource reader) throws IOException {
            String id = null;
            String event = null;
            StringBuilder data = new StringBuilder();
            String line;
            while (!closed && (line = reader.readUtf8Line()) != null) {
                if (line.isEmpty()) {
                    if (data.length() > 0) {
                        data.setLength(data.length() - 1);
                        listener.onMessage(this, id, event == null ? "message" : event, data.toString());
                    }
                    event = null;
                    data.setLength(0);
                    continue;
                }
                if (line.startsWith(":")) {
                    listener.onComment(this, line.substring(1).trim());
                    continue;
                }
                int colon = line.indexOf(':');
                String field = colon < 0 ? line : line.substring(0, colon);
                String value = colon < 0 ? "" : line.substring(colon + 1);
                if (value.startsWith(" ")) {
                    value = value.substring(1);
                }
                switch (field) {
                    case "id":
                        id = value;
                        break;
                    case "event":
                        event = value;
                        break;
                    case "data":
                        data.append(value).append('\n');
                        break;
                    case "retry":
                        try {
                            long ms = Long.parseLong(value);
                            if (listener.onRetryTime(this, ms)) {
                                retryMs = ms;
                            }
                        } catch (NumberFormatException ignored) {
                            // not a number: the field is ignored, as the format asks
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
