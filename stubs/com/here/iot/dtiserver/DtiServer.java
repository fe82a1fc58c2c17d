/*
 * Stand-in for the DTI server (the back end of the DTI client, com.here.iot.dtisdk2, which can't be
 * had), on this machine's loopback. It serves what the client asks for: the user management
 * (an account's token is taken as it is, each user gets a station), the location cast (sessions on
 * a layer and an area, the event stream, a heartbeat every 30 s) and the ingestion of events, which
 * it casts to every session of their layer whose area holds them. Events are DTI events as
 * protocol buffers (com.here.dti.proto.ProtoConverter gives the message). Hazards are given to it
 * by POST /hazards?latitude=..&longitude=..&cause=..[&subCause=..][&layer=..], and GET /hazards
 * lists every event it holds, given or reported. JDK code only, so that it also runs on its own:
 * java stubs/com/here/iot/dtiserver/DtiServer.java [port] (8080, where the DTI environments point
 * unless the setting "dti.server" names another server; 0 lets it choose one).
 */
package com.here.iot.dtiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DtiServer {

    /** The station that the hazards given to the server come from; users get the next ones. */
    private static final int SERVER_STATION = 1;
    private static final long VALIDITY_MS = TimeUnit.MINUTES.toMillis(10);
    private static final String HEARTBEAT = ": heartbeat,periodicity=30\n\n";

    private final HttpServer m_server;
    private final ScheduledExecutorService m_heartbeat = Executors.newSingleThreadScheduledExecutor();
    private final Map<String, Integer> m_stations = new HashMap<>();
    private final Map<String, Session> m_sessions = new HashMap<>();
    private final List<Event> m_events = new ArrayList<>();
    private long m_sequenceNumber;

    public static void main(String[] args) throws IOException {
        System.out.println("DTI server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).getUrl());
    }

    public static DtiServer start(int port) throws IOException {
        return new DtiServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
    }

    private DtiServer(HttpServer server) {
        m_server = server;
        m_server.setExecutor(Executors.newCachedThreadPool());
        m_server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                respond(exchange, 400, "\"" + e + "\"");
            }
        });
        m_server.start();
        m_heartbeat.scheduleAtFixedRate(() -> {
            synchronized (this) {
                m_sessions.values().forEach(session -> session.write(HEARTBEAT));
            }
        }, 30, 30, TimeUnit.SECONDS);
    }

    /** The server's address, ending in a slash. */
    public String getUrl() {
        return "http://" + m_server.getAddress().getAddress().getHostAddress() + ":"
                + m_server.getAddress().getPort() + "/";
    }

    public void stop() {
        m_heartbeat.shutdownNow();
        m_server.stop(0);
    }

    /** Gives the server a hazard, which it casts from its own station. */
    public synchronized String postHazard(String layer, double latitude, double longitude, int cause, int subCause) {
        final long now = System.currentTimeMillis();
        final ByteArrayOutputStream location = new ByteArrayOutputStream();
        writeDouble(location, 1, latitude);
        writeDouble(location, 2, longitude);
        writeVarint(location, 3, now);
        final ByteArrayOutputStream event = new ByteArrayOutputStream();
        writeVarint(event, 1, SERVER_STATION);
        writeVarint(event, 2, ++m_sequenceNumber);
        writeVarint(event, 3, cause);
        writeVarint(event, 4, subCause);
        writeTag(event, 5, 2);
        writeVarint(event, location.size());
        event.write(location.toByteArray(), 0, location.size());
        writeVarint(event, 6, now);
        writeVarint(event, 7, now);
        writeVarint(event, 8, VALIDITY_MS);
        return add(layer, event.toByteArray()).toJson();
    }

    /** Every event the server holds, given or reported, as JSON. */
    public synchronized String getHazards() {
        final StringBuilder json = new StringBuilder("[");
        for (Event event : m_events) {
            json.append(json.length() > 1 ? "," : "").append(event.toJson());
        }
        return json.append("]").toString();
    }

    private void handle(HttpExchange exchange) throws IOException {
        final String method = exchange.getRequestMethod();
        final String path = exchange.getRequestURI().getPath();
        final Map<String, String> query = new HashMap<>();
        final String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            final String[] parts = pair.split("=", 2);
            query.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
        }
        final byte[] body = exchange.getRequestBody().readAllBytes();
        final String text = new String(body, StandardCharsets.UTF_8);
        final String subscription = "/v2/control/subscription";
        synchronized (this) {
            if (path.equals("/api/verify/accessToken") && method.equals("POST")) {
                final String token = jsonString(text, "token");
                if (token == null || token.isEmpty()) {
                    respond(exchange, 498, "");
                    return;
                }
                final int station = m_stations.computeIfAbsent(jsonString(text, "userId"),
                        user -> SERVER_STATION + 1 + m_stations.size());
                final String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
                respond(exchange, 200, "{\"tappsId\":" + station + ",\"stationId\":" + station
                        + ",\"messageEndpoint\":\"" + url + "\",\"sessionEndpoint\":\"" + url + "\"}");
            } else if (path.equals(subscription) && method.equals("POST")) {
                final String id = UUID.randomUUID().toString();
                m_sessions.put(id, new Session(jsonString(text, "layerName"), area(text)));
                respond(exchange, 200, "[\"" + id + "\"]");
            } else if (path.startsWith(subscription + "/")) {
                final Session session = m_sessions.get(path.substring(subscription.length() + 1));
                if (session == null) {
                    respond(exchange, 404, "");
                    return;
                }
                if (method.equals("DELETE")) {
                    m_sessions.values().remove(session);
                    session.close();
                } else {
                    session.area = area(text);
                    cast(session);
                }
                respond(exchange, 200, "");
            } else if (path.equals("/v2/locationcast/dataStream/listen")) {
                final Session session = m_sessions.get(query.get("sessionId"));
                if (session == null) {
                    respond(exchange, 404, "");
                    return;
                }
                session.close();
                session.exchange = exchange;
                session.after = query.containsKey("timestamp") ? Long.parseLong(query.get("timestamp")) : 0;
                exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
                exchange.sendResponseHeaders(200, 0);
                session.write(HEARTBEAT);
                cast(session);
            } else if (path.startsWith("/sdip/1/") && method.equals("POST")) {
                add(path.substring("/sdip/1/".length()), body);
                respond(exchange, 200, "");
            } else if (path.equals("/hazards") && method.equals("POST")) {
                respond(exchange, 201, postHazard(query.getOrDefault("layer", "DTI"),
                        Double.parseDouble(query.get("latitude")), Double.parseDouble(query.get("longitude")),
                        Integer.parseInt(query.get("cause")), Integer.parseInt(query.getOrDefault("subCause", "0"))));
            } else if (path.equals("/hazards")) {
                respond(exchange, 200, getHazards());
            } else {
                respond(exchange, 404, "");
            }
        }
    }

    /** An event that can't be read (no location) throws, which is answered as a bad request. */
    private Event add(String layer, byte[] bytes) {
        final Map<Integer, Object> fields = read(bytes);
        final Map<Integer, Object> location = read((byte[]) fields.get(5));
        final Event event = new Event(layer, bytes, (long) fields.getOrDefault(1, 0L),
                (long) fields.getOrDefault(2, 0L), (long) fields.getOrDefault(3, 0L),
                (long) fields.getOrDefault(4, 0L), (double) location.getOrDefault(1, 0.0),
                (double) location.getOrDefault(2, 0.0));
        m_events.add(event);
        m_sessions.values().forEach(this::cast);
        return event;
    }

    /** Sends the session each event of its layer and area that it has not had yet. */
    private void cast(Session session) {
        for (Event event : m_events) {
            if (session.exchange != null && event.layer.equalsIgnoreCase(session.layer)
                    && event.timestamp > session.after && session.holds(event) && session.sent.add(event)) {
                session.write("event: " + event.layer + "\ndata: {\"layer\":\"" + event.layer + "\",\"event\":\""
                        + Base64.getEncoder().encodeToString(event.bytes) + "\",\"timestamp\":" + event.timestamp + "}\n\n");
            }
        }
    }

    private static void respond(HttpExchange exchange, int code, String body) throws IOException {
        final byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static String jsonString(String json, String key) {
        // The value is found by a pattern, not by a JSON parser. Only a quoted string value is
        // read, so a number or null gives null. The first match anywhere in the text is taken,
        // whatever object it sits in.
        final Matcher matcher = Pattern.compile("\"" + key + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return matcher.find() ? matcher.group(1) : null;
    }

    /** The bounds {south, west, north, east} of a WKT polygon ("lon lat" points). */
    private static double[] area(String json) {
        // Only the first ring of the first POLYGON is read, and only as its bounding box.
        // Session.holds therefore takes any event inside that box, including points a
        // non-rectangular polygon does not cover.
        final Matcher matcher = Pattern.compile("POLYGON\\s*\\(\\(([^)]*)\\)\\)").matcher(json);
        if (!matcher.find()) {
            throw new IllegalArgumentException("no area");
        }
        final double[] area = { 90, 180, -90, -180 };
        for (String point : matcher.group(1).split(",")) {
            final String[] lonLat = point.trim().split("\\s+");
            final double lon = Double.parseDouble(lonLat[0]);
            final double lat = Double.parseDouble(lonLat[1]);
            area[0] = Math.min(area[0], lat);
            area[1] = Math.min(area[1], lon);
            area[2] = Math.max(area[2], lat);
            area[3] = Math.max(area[3], lon);
        }
        return area;
    }

    /** The fields of a protocol buffer message, by number (the last one of a repeated field). */
    private static Map<Integer, Object> read(byte[] bytes) {
        final Map<Integer, Object> fields = new HashMap<>();
        final int[] position = { 0 };
        while (position[0] < bytes.length) {
            final long tag = readVarint(bytes, position);
            final int field = (int) (tag >>> 3);
            // Only protocol buffer wire types 0 (varint), 1 (64-bit) and 2 (length-delimited) are
            // read. A 32-bit field (type 5) or a group, which the format also allows, throws here
            // instead of being skipped, and the request is answered with 400.
            if ((tag & 7) == 0) {
                fields.put(field, readVarint(bytes, position));
            } else if ((tag & 7) == 1) {
                long bits = 0;
                for (int i = 0; i < 8; i++) {
                    bits |= (bytes[position[0]++] & 0xFFL) << (8 * i);
                }
                fields.put(field, Double.longBitsToDouble(bits));
            } else if ((tag & 7) == 2) {
                final int length = (int) readVarint(bytes, position);
                fields.put(field, Arrays.copyOfRange(bytes, position[0], position[0] += length));
            } else {
                throw new IllegalArgumentException("wire type " + (tag & 7));
            }
        }
        return fields;
    }

    private static long readVarint(byte[] bytes, int[] position) {
        long value = 0;
        for (int shift = 0; ; shift += 7) {
            final byte b = bytes[position[0]++];
            value |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                return value;
            }
        }
    }

    private static void writeTag(ByteArrayOutputStream out, int field, int wireType) {
        writeVarint(out, field << 3 | wireType);
    }

    private static void writeVarint(ByteArrayOutputStream out, int field, long value) {
        writeTag(out, field, 0);
        writeVarint(out, value);
    }

    private static void writeVarint(ByteArrayOutputStream out, long value) {
        for (; (value & ~0x7FL) != 0; value >>>= 7) {
            out.write((int) (value & 0x7F) | 0x80);
        }
        out.write((int) value);
    }

    private static void writeDouble(ByteArrayOutputStream out, int field, double value) {
        writeTag(out, field, 1);
        final long bits = Double.doubleToLongBits(value);
        for (int i = 0; i < 8; i++) {
            out.write((int) (bits >>> (8 * i)));
        }
    }

    /** A subscription: its layer, its area and the event stream that the client listens to. */
    private static final class Session {
        final String layer;
        final Set<Event> sent = new HashSet<>();
        double[] area;
        HttpExchange exchange;
        long after;

        Session(String layer, double[] area) {
            this.layer = layer;
            this.area = area;
        }

        boolean holds(Event event) {
            return event.latitude >= area[0] && event.longitude >= area[1]
                    && event.latitude <= area[2] && event.longitude <= area[3];
        }

        /** A stream that can't be written to any more is closed: the client has gone. */
        void write(String text) {
            if (exchange == null) {
                return;
            }
            try {
                final OutputStream stream = exchange.getResponseBody();
                stream.write(text.getBytes(StandardCharsets.UTF_8));
                stream.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            if (exchange != null) {
                exchange.close();
                exchange = null;
            }
        }
    }

    private static final class Event {
        final String layer;
        final byte[] bytes;
        final long stationId, sequenceNumber, cause, subCause;
        final double latitude, longitude;
        final long timestamp = System.currentTimeMillis();

        Event(String layer, byte[] bytes, long stationId, long sequenceNumber, long cause, long subCause,
                double latitude, double longitude) {
            this.layer = layer;
            this.bytes = bytes;
            this.stationId = stationId;
            this.sequenceNumber = sequenceNumber;
            this.cause = cause;
            this.subCause = subCause;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        String toJson() {
            return "{\"layer\":\"" + layer + "\",\"stationId\":" + stationId + ",\"sequenceNumber\":" + sequenceNumber
                    + ",\"cause\":" + cause + ",\"subCause\":" + subCause + ",\"latitude\":" + latitude
                    + ",\"longitude\":" + longitude + ",\"timestamp\":" + timestamp + "}";
        }
    }
}
