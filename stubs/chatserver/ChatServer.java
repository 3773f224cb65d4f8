// Stands in for the app's socket.io chat server (the camera rooms ui.presenter.CameraDetailPresenter's socket talks
// to), which can't be had. It listens on 127.0.0.1 only and speaks what socket.io-client 1.0.0 speaks (socket.io 2 over
// Engine.IO 3, long-polling only: the handshake offers no upgrade). "camera" puts the socket in that camera's room
// (leaving the one it watched before), "leaveCamera" and a disconnect take it out, and each change sends the room its
// viewer count as "cameraCount" {count}; "message" (text, profile id, name, camera id) is relayed to the camera's room
// as {userid, username, message}, unless "blockUserChat" (profile id, camera id) blocked that user in that room. The app
// reaches it while the system property app.socket.url holds url().
package chatserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class ChatServer implements HttpHandler {

    private static final long PING_INTERVAL_MS = 25000;
    private static final long PING_TIMEOUT_MS = 60000;

    private final ObjectMapper mapper = new ObjectMapper();
    /** engine.io session id -> its socket */
    private final Map<String, Client> clients = new ConcurrentHashMap<>();
    /** "cameraId:profileId" of each user blocked in a camera's room */
    private final Set<String> blocked = ConcurrentHashMap.newKeySet();
    private HttpServer server;

    /** One socket: the packets waiting for its next poll and the camera it watches (0: none). */
    private static class Client {
        final LinkedBlockingQueue<String> outbox = new LinkedBlockingQueue<>();
        volatile int cameraId;
    }

    public static ChatServer start(int port) throws IOException {
        ChatServer chat = new ChatServer();
        chat.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        chat.server.createContext("/socket.io/", chat);
        chat.server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "chat-server");
            thread.setDaemon(true);
            return thread;
        }));
        chat.server.start();
        return chat;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * How many sockets watch the camera (for tests).
     */
    public int viewers(int cameraId) {
        int count = 0;
        for (Client client : clients.values()) {
            if (client.cameraId == cameraId) count++;
        }
        return count;
    }

    // ------------------------------------------------------------------------------------------
    // Engine.IO 3 long-polling

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        String sid = query.get("sid");
        boolean post = exchange.getRequestMethod().equals("POST");
        if (!"polling".equals(query.get("transport"))) {
            reply(exchange, 400, "{\"code\":0,\"message\":\"Transport unknown\"}");
        } else if (sid == null) {
            String id = UUID.randomUUID().toString();
            Client client = new Client();
            clients.put(id, client);
            // open, then the socket.io connect of the default namespace
            reply(exchange, 200, payload("0{\"sid\":\"" + id + "\",\"upgrades\":[],\"pingInterval\":" + PING_INTERVAL_MS
                    + ",\"pingTimeout\":" + PING_TIMEOUT_MS + "}", "40"));
        } else if (!clients.containsKey(sid)) {
            reply(exchange, 400, "{\"code\":1,\"message\":\"Session ID unknown\"}");
        } else if (post) {
            for (String packet : decodePayload(read(exchange.getRequestBody()))) {
                receive(sid, packet);
            }
            reply(exchange, 200, "ok");
        } else {
            Client client = clients.get(sid);
            List<String> packets = new ArrayList<>();
            try {
                String first = client.outbox.poll(PING_INTERVAL_MS, TimeUnit.MILLISECONDS);
                packets.add(first != null ? first : "6"); // noop keeps the poll cycle going
                client.outbox.drainTo(packets);
            } catch (InterruptedException e) {
                packets.add("6");
            }
            reply(exchange, 200, payload(packets.toArray(new String[0])));
        }
    }

    private void receive(String sid, String packet) throws IOException {
        Client client = clients.get(sid);
        if (client == null || packet.isEmpty()) return;
        char type = packet.charAt(0);
        if (type == '1') {            // engine.io close
            leave(sid);
        } else if (type == '2') {     // ping
            client.outbox.add("3" + packet.substring(1));
        } else if (type == '4' && packet.startsWith("41")) {   // socket.io disconnect
            leave(sid);
        } else if (type == '4' && packet.startsWith("42")) {   // socket.io event
            event(sid, client, (ArrayNode) mapper.readTree(packet.substring(2)));
        }
    }

    // ------------------------------------------------------------------------------------------
    // Camera rooms

    private void event(String sid, Client client, ArrayNode event) {
        String name = event.path(0).asText();
        if (name.equals("camera")) {
            int previous = client.cameraId;
            client.cameraId = event.path(1).asInt();
            if (previous > 0 && previous != client.cameraId) sendCount(previous);
            sendCount(client.cameraId);
        } else if (name.equals("leaveCamera")) {
            if (client.cameraId == event.path(1).asInt()) {
                client.cameraId = 0;
                sendCount(event.path(1).asInt());
            }
        } else if (name.equals("blockUserChat")) {
            blocked.add(event.path(2).asInt() + ":" + event.path(1).asInt());
        } else if (name.equals("message") && !blocked.contains(event.path(4).asInt() + ":" + event.path(2).asInt())) {
            ArrayNode out = mapper.createArrayNode().add("message");
            out.addObject().put("userid", event.path(2).asInt()).put("username", event.path(3).asText())
                    .put("message", event.path(1).asText());
            toRoom(event.path(4).asInt(), "42" + out);
        }
    }

    private void leave(String sid) {
        Client client = clients.remove(sid);
        if (client != null && client.cameraId > 0) sendCount(client.cameraId);
    }

    private void sendCount(int cameraId) {
        ArrayNode out = mapper.createArrayNode().add("cameraCount");
        out.addObject().put("count", viewers(cameraId));
        toRoom(cameraId, "42" + out);
    }

    private void toRoom(int cameraId, String packet) {
        for (Client client : clients.values()) {
            if (client.cameraId == cameraId) client.outbox.add(packet);
        }
    }

    // ------------------------------------------------------------------------------------------
    // Payloads: "<length>:<packet>" one after another (length in characters)

    private static String payload(String... packets) {
        StringBuilder out = new StringBuilder();
        for (String packet : packets) out.append(packet.length()).append(':').append(packet);
        return out.toString();
    }

    private static List<String> decodePayload(String data) {
        List<String> packets = new ArrayList<>();
        int i = 0;
        while (i < data.length()) {
            int colon = data.indexOf(':', i);
            if (colon < 0) break;
            int length = Integer.parseInt(data.substring(i, colon));
            packets.add(data.substring(colon + 1, colon + 1 + length));
            i = colon + 1 + length;
        }
        return packets;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toString("UTF-8");
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
