// Stands in for the cameras' WebRTC signalling peer (the WebSocket at a camera's webrtc_data.wss_address,
// which can't be had). It listens on 127.0.0.1 only and speaks the JSON the app's webrtc/signaling classes
// send: "getOffer" is answered with a session id, an SDP offer for the named stream and its candidates;
// "sendResponse" takes the viewer's SDP answer for that session. No media is sent. The app's replacement
// server hands out url() as the wss_address while the system property app.signalling.url holds it.
package signalling;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class SignallingServer {

    public static final String URL_PROPERTY = "app.signalling.url";

    private static final String WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final ObjectMapper mapper = new ObjectMapper();
    private final AtomicInteger nextSession = new AtomicInteger(1);
    /** session id -> stream name */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** stream name -> the SDP answer of its latest viewer */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private ServerSocket serverSocket;

    public static SignallingServer start(int port) throws IOException {
        final SignallingServer server = new SignallingServer();
        server.serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(new Runnable() {
            @Override public void run() {
                server.accept();
            }
        }, "signalling-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        return server;
    }

    public String url() {
        return "ws://127.0.0.1:" + serverSocket.getLocalPort() + "/webrtc";
    }

    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * The SDP answer the latest viewer of the stream sent back, or null (for tests).
     */
    public String answerOf(String streamName) {
        return answers.get(streamName);
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                Thread connection = new Thread(new Runnable() {
                    @Override public void run() {
                        serve(socket);
                    }
                }, "signalling-connection");
                connection.setDaemon(true);
                connection.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            if (!handshake(in, out)) return;
            while (true) {
                int first = in.read();
                if (first < 0) return;
                int opcode = first & 0x0F;
                byte[] payload = readPayload(in);
                if (opcode == 0x8) {
                    writeFrame(out, 0x8, payload);
                    return;
                } else if (opcode == 0x9) {
                    writeFrame(out, 0xA, payload);
                } else if (opcode == 0x1) {
                    String reply = answer(new String(payload, StandardCharsets.UTF_8));
                    writeFrame(out, 0x1, reply.getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (IOException ignored) {
        }
    }

    // ------------------------------------------------------------------------------------------
    // Signalling

    private String answer(String text) throws IOException {
        JsonNode message;
        try {
            message = mapper.readTree(text);
        } catch (IOException e) {
            return reply(400, "Malformed JSON", "unknown").toString();
        }
        String command = message.path("command").asText("");
        JsonNode info = message.path("streamInfo");
        String app = info.path("applicationName").asText("");
        String stream = info.path("streamName").asText("");

        if (command.equals("getOffer")) {
            if (app.isEmpty() || stream.isEmpty()) {
                return reply(502, "Live stream is not running: " + app + "/" + stream, command).toString();
            }
            String sessionId = "session-" + nextSession.getAndIncrement();
            sessions.put(sessionId, stream);
            ObjectNode out = reply(200, "OK", command);
            out.putObject("streamInfo").put("applicationName", app).put("streamName", stream).put("sessionId", sessionId);
            out.putObject("sdp").put("type", "offer").put("sdp", offer(app, stream, sessionId));
            out.putArray("iceCandidates").addObject().put("sdpMid", "video").put("sdpMLineIndex", 0)
                    .put("candidate", "candidate:1 1 UDP 2130706431 127.0.0.1 " + serverSocket.getLocalPort() + " typ host");
            return out.toString();
        }
        if (command.equals("sendResponse")) {
            String sessionId = info.path("sessionId").asText("");
            String sessionStream = sessions.get(sessionId);
            JsonNode sdp = message.path("sdp");
            String answer = sdp.isObject() ? sdp.path("sdp").asText("") : sdp.asText("");
            if (sessionStream == null) {
                return reply(504, "Session not found: " + sessionId, command).toString();
            }
            if (answer.isEmpty()) {
                return reply(400, "Missing sdp answer", command).toString();
            }
            answers.put(sessionStream, answer);
            ObjectNode out = reply(200, "OK", command);
            out.putObject("streamInfo").put("applicationName", app).put("streamName", sessionStream).put("sessionId", sessionId);
            return out.toString();
        }
        return reply(400, "Unknown command: " + command, "unknown").toString();
    }

    private ObjectNode reply(int status, String description, String command) {
        return mapper.createObjectNode().put("status", status).put("statusDescription", description)
                .put("command", command);
    }

    /** A send-only H.264 video offer for the stream. */
    private static String offer(String app, String stream, String sessionId) {
        return "v=0\r\n"
                + "o=- " + sessionId.hashCode() + " 2 IN IP4 127.0.0.1\r\n"
                + "s=" + app + "/" + stream + "\r\n"
                + "t=0 0\r\n"
                + "m=video 9 UDP/TLS/RTP/SAVPF 97\r\n"
                + "c=IN IP4 127.0.0.1\r\n"
                + "a=mid:video\r\n"
                + "a=sendonly\r\n"
                + "a=rtpmap:97 H264/90000\r\n";
    }

    // ------------------------------------------------------------------------------------------
    // WebSocket (RFC 6455): handshake and unfragmented frames

    private static boolean handshake(InputStream in, OutputStream out) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) >= 0) {
            head.write(b);
            byte[] bytes = head.toByteArray();
            int n = bytes.length;
            if (n >= 4 && bytes[n - 4] == '\r' && bytes[n - 3] == '\n' && bytes[n - 2] == '\r' && bytes[n - 1] == '\n') break;
        }
        String key = null;
        for (String line : head.toString("ISO-8859-1").split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Sec-WebSocket-Key")) {
                key = line.substring(colon + 1).trim();
            }
        }
        if (key == null) {
            out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            return false;
        }
        String accept;
        try {
            accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + WS_GUID).getBytes(StandardCharsets.ISO_8859_1)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        return true;
    }

    private static byte[] readPayload(DataInputStream in) throws IOException {
        int second = in.readUnsignedByte();
        boolean masked = (second & 0x80) != 0;
        long length = second & 0x7F;
        if (length == 126) {
            length = in.readUnsignedShort();
        } else if (length == 127) {
            length = in.readLong();
        }
        byte[] mask = new byte[4];
        if (masked) in.readFully(mask);
        byte[] payload = new byte[(int) length];
        in.readFully(payload);
        if (masked) {
            for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
        }
        return payload;
    }

    private static synchronized void writeFrame(OutputStream out, int opcode, byte[] payload) throws IOException {
        out.write(0x80 | opcode);
        if (payload.length < 126) {
            out.write(payload.length);
        } else if (payload.length < 65536) {
            out.write(126);
            out.write(payload.length >>> 8);
            out.write(payload.length & 0xFF);
        } else {
            out.write(127);
            for (int shift = 56; shift >= 0; shift -= 8) out.write((int) ((long) payload.length >>> shift) & 0xFF);
        }
        out.write(payload);
        out.flush();
    }
}
