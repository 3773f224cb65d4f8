// Stands in for the app's own HTTP server at https://app.example (the endpoints the classes in
// com.ellaren.domain.service call), which can't be had. It listens on 127.0.0.1 only, keeps its
// state in memory (optionally loaded from stubs/appserver/seed.json, or the file named by the
// system property app.server.seed) and computes every answer from the request and that state.
// The app reaches it when the system property app.server.url holds url() (see core.http.ApiClient).
package appserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public class AppServer implements HttpHandler {

    public static final String SEED_PROPERTY = "app.server.seed";
    public static final String DEFAULT_SEED = "stubs/appserver/seed.json";
    /** Replaces the cameras' WebRTC signalling address (wss_address) when set, e.g. ws://127.0.0.1:PORT/webrtc. */
    public static final String SIGNALLING_URL_PROPERTY = "app.signalling.url";

    static final String UNAUTHORIZED = "RETURN_MESSAGE_UNAUTHORIZED";
    static final String USER_NOT_FOUND = "RETURN_MESSAGE_USER_NOT_FOUND";
    static final String WRONG_PASS = "PROFILE_CHANGE_PASSWORD_ERROR_WRONG_PASS";
    static final String EMAIL_IN_USE = "RETURN_MESSAGE_EMAIL_BEING_USED";
    static final String DISABLED_FOR_USER = "DISABLED_FOR_USER";
    static final String CAMERA_NOT_FOUND = "RETURN_MESSAGE_CAMERA_NOT_FOUND";
    static final String RECORD_NOT_FOUND = "RETURN_MESSAGE_RECORD_NOT_FOUND";
    static final String INVALID_DATA = "RETURN_MESSAGE_INVALID_DATA";

    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private final ObjectMapper mapper = new ObjectMapper();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    // State. Users, cameras and records are kept in the answer's own shape plus internal keys
    // (password, owner, ...) that are taken out when answering.
    private final Map<Integer, ObjectNode> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<Integer, ObjectNode> cameras = new LinkedHashMap<>();
    private final Map<Integer, ObjectNode> records = new LinkedHashMap<>();
    private final Map<Integer, ObjectNode> whitelabels = new LinkedHashMap<>();
    private final Map<Integer, ObjectNode> channels = new LinkedHashMap<>();
    private final List<ObjectNode> dashboards = new ArrayList<>();
    private final Set<String> deviceGcmTokens = new HashSet<>();
    private ObjectNode streamProfile;
    private int nextId = 1000;

    public static AppServer start(int port) throws IOException {
        AppServer appServer = new AppServer();
        appServer.load(new File(System.getProperty(SEED_PROPERTY, DEFAULT_SEED)));
        appServer.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        appServer.server.createContext("/", appServer);
        appServer.server.start();
        return appServer;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Whether a device without a user registered this push token (for tests).
     */
    public synchronized boolean hasDeviceGcmToken(String gcmToken) {
        return deviceGcmTokens.contains(gcmToken);
    }

    /**
     * A copy of the stored user with its internal keys (gcm_tokens, premium, ...), or null (for tests).
     */
    public synchronized JsonNode storedUser(int userId) {
        ObjectNode user = users.get(userId);
        return user != null ? user.deepCopy() : null;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        AppServer appServer = start(port);
        System.out.println(appServer.url());
    }

    // ------------------------------------------------------------------------------------------
    // Seed

    private void load(File seedFile) throws IOException {
        ObjectNode empty = mapper.createObjectNode();
        JsonNode seed = seedFile.isFile() ? mapper.readTree(seedFile) : empty;
        for (JsonNode node : seed.path("whitelabels")) {
            whitelabels.put(node.get("id").asInt(), (ObjectNode) node);
        }
        for (JsonNode node : seed.path("users")) {
            users.put(node.get("id").asInt(), (ObjectNode) node);
        }
        for (JsonNode node : seed.path("channels")) {
            channels.put(node.get("id").asInt(), (ObjectNode) node);
        }
        for (JsonNode node : seed.path("cameras")) {
            cameras.put(node.get("id").asInt(), (ObjectNode) node);
        }
        for (JsonNode node : seed.path("records")) {
            ObjectNode record = (ObjectNode) node;
            // A record may give its time relative to today (UTC): days_ago, at (HH:mm) and minutes.
            if (record.has("days_ago")) {
                long start = LocalDate.now(ZoneOffset.UTC).minusDays(record.get("days_ago").asLong())
                        .atTime(LocalTime.parse(record.path("at").asText("00:00")))
                        .toInstant(ZoneOffset.UTC).toEpochMilli();
                record.put("start", start);
                record.put("finish", start + record.path("minutes").asLong() * 60000L);
                record.remove(Arrays.asList("days_ago", "at", "minutes"));
            }
            records.put(record.get("id").asInt(), record);
        }
        for (JsonNode node : seed.path("dashboards")) {
            dashboards.add((ObjectNode) node);
        }
        streamProfile = seed.has("streamProfile") ? (ObjectNode) seed.get("streamProfile") : empty;
    }

    // ------------------------------------------------------------------------------------------
    // HTTP

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonNode answer;
        try {
            String path = exchange.getRequestURI().getPath();
            while (path.length() > 1 && path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            ObjectNode body = readBody(exchange);
            String token = readToken(exchange);
            synchronized (this) {
                Integer userId = token != null ? tokens.get(token) : null;
                ObjectNode user = userId != null ? users.get(userId) : null;
                answer = route(exchange.getRequestMethod(), path, body, user);
            }
            if (answer == null) {
                status = 404;
                answer = fail("RETURN_MESSAGE_NOT_FOUND");
            } else if (answer.path("message").asText().equals(UNAUTHORIZED)) {
                status = 401;
            }
        } catch (IOException | RuntimeException e) {
            status = 400;
            answer = fail(INVALID_DATA);
        }
        byte[] bytes = mapper.writeValueAsBytes(answer);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private ObjectNode readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        byte[] bytes = in.readAllBytes();
        in.close();
        if (bytes.length == 0) {
            return mapper.createObjectNode();
        }
        JsonNode node = mapper.readTree(new String(bytes, StandardCharsets.UTF_8));
        return node instanceof ObjectNode ? (ObjectNode) node : mapper.createObjectNode();
    }

    /**
     * The app sends "Authorization: Token <token>"; any scheme is taken, the token is the last word.
     */
    private static String readToken(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || header.trim().isEmpty()) {
            return null;
        }
        String[] words = header.trim().split("\\s+");
        return words[words.length - 1];
    }

    /**
     * Returns the answer, or null for a path this server doesn't know.
     */
    private JsonNode route(String method, String path, ObjectNode body, ObjectNode user) {
        String[] seg = path.substring(1).split("/");
        boolean get = method.equals("GET");
        boolean post = method.equals("POST");

        if (post && path.equals("/mobile/auth")) return login(body.path("user"));
        if (post && path.equals("/mobile/createAccount")) return createAccount(body.path("user"));
        if (post && path.equals("/api/mobile/recoveryPassword")) return recoverPassword(body);
        if (post && path.equals("/api/gcm/saveGCMToken")) return saveGcmToken(body, null);
        if (get && path.equals("/api/mobile/channels/live")) return liveChannels();
        if (get && seg.length == 3 && seg[0].equals("api") && seg[1].equals("cameras")) {
            return cameraById(toInt(seg[2]));
        }
        if (get && path.startsWith("/api/mobile/cameras/timeline/normal/records/") && seg.length == 11) {
            return timeline(toInt(seg[6]), toInt(seg[7]), seg[8], seg[9], seg[10], user);
        }

        // Everything below needs the session token.
        if (!isKnown(method, path, seg)) return null;
        if (user == null) {
            return fail(UNAUTHORIZED);
        }
        int userId = user.get("id").asInt();

        if (path.equals("/mobile/auth/check")) return ok().put("id", userId);
        if (path.equals("/api/mobile/users/whitelabel")) return whitelabel(user);
        if (path.equals("/api/mobile/updateUser")) return updateUser(user, body);
        if (path.equals("/api/mobile/changePassword")) return changePassword(user, body);
        if (path.equals("/api/mobile/updateCameraLocation")) return updateCameraLocation(userId, body);
        if (path.equals("/api/mobile/cameras")) return cameraList(userId, false, false);
        if (path.equals("/api/mobile/mycameras")) return cameraList(userId, true, false);
        if (path.equals("/api/mobile/cameras/favorites")) return cameraList(userId, false, true);
        if (path.equals("/api/mobile/cameras/favorite")) return toggleFavorite(user, body.path("camera").asInt());
        if (path.equals("/api/mobile/dashboards")) return dashboards(userId);
        if (path.equals("/api/mobile/users/follow")) return follow(user, body.path("userId").asText(), true);
        if (path.equals("/api/mobile/users/unfollow")) return follow(user, body.path("userId").asText(), false);
        if (path.equals("/api/gcm/saveUserGCMToken")) return saveGcmToken(body, user);
        if (path.equals("/api/mobile/users/premium")) return premium(user, body);
        if (path.equals("/api/mobile/myrecords")) return recordList(userId, userId);
        if (path.equals("/api/mobile/publish")) return publish(user, body);
        if (path.equals("/api/mobile/getServerByDevice")) return serverByDevice(user, body.path("deviceId").asText(""));
        if (seg[2].equals("panicAlert")) return panicAlert(user, toInt(seg[3]));
        if (seg[2].equals("records")) return recordList(userId, toInt(seg[4]));
        if (seg[3].equals("record")) return deleteRecord(userId, toInt(seg[5]));
        return initializeCamera(userId, toInt(seg[4]));
    }

    private static boolean isKnown(String method, String path, String[] seg) {
        if (method.equals("GET")) {
            return path.equals("/mobile/auth/check")
                    || path.equals("/api/mobile/users/whitelabel")
                    || path.equals("/api/mobile/cameras")
                    || path.equals("/api/mobile/mycameras")
                    || path.equals("/api/mobile/cameras/favorites")
                    || path.equals("/api/mobile/dashboards")
                    || path.equals("/api/mobile/myrecords")
                    || (seg.length == 4 && path.startsWith("/api/mobile/panicAlert/"))
                    || (seg.length == 5 && path.startsWith("/api/mobile/records/user/"))
                    || (seg.length == 6 && path.startsWith("/api/mobile/cameras/record/delete/"))
                    || (seg.length == 5 && path.startsWith("/api/mobile/cameras/initialize/"));
        }
        return method.equals("POST") && (path.equals("/api/mobile/updateUser")
                || path.equals("/api/mobile/changePassword")
                || path.equals("/api/mobile/updateCameraLocation")
                || path.equals("/api/mobile/cameras/favorite")
                || path.equals("/api/mobile/users/follow")
                || path.equals("/api/mobile/users/unfollow")
                || path.equals("/api/gcm/saveUserGCMToken")
                || path.equals("/api/mobile/users/premium")
                || path.equals("/api/mobile/publish")
                || path.equals("/api/mobile/getServerByDevice"));
    }

    // ------------------------------------------------------------------------------------------
    // Account

    private JsonNode login(JsonNode form) {
        String email = form.path("email").asText("").trim();
        if (form.has("facebook_id")) {
            String facebookId = form.path("facebook_id").asText("");
            if (facebookId.isEmpty()) return fail(INVALID_DATA);
            ObjectNode user = null;
            for (ObjectNode u : users.values()) {
                if (facebookId.equals(u.path("facebook_id").asText())
                        || (!email.isEmpty() && email.equalsIgnoreCase(u.path("email").asText()))) {
                    user = u;
                    break;
                }
            }
            if (user == null) {
                user = newUser(form.path("name").asText(""), email, null);
            }
            user.put("facebook_id", facebookId);
            return session(user);
        }
        ObjectNode user = findByEmail(email);
        if (user == null) return fail(USER_NOT_FOUND);
        if (!user.has("password") || !user.get("password").asText().equals(form.path("password").asText(null))) {
            return fail(WRONG_PASS);
        }
        return session(user);
    }

    private JsonNode createAccount(JsonNode form) {
        String email = form.path("email").asText("").trim();
        String password = form.path("password").asText("");
        if (email.isEmpty() || password.isEmpty()) return fail(INVALID_DATA);
        if (findByEmail(email) != null) return fail(EMAIL_IN_USE);
        return session(newUser(form.path("name").asText(""), email, password));
    }

    private ObjectNode newUser(String name, String email, String password) {
        ObjectNode user = mapper.createObjectNode();
        user.put("id", nextId++);
        user.put("name", name);
        user.put("email", email);
        if (password != null) user.put("password", password);
        user.put("nickname", "");
        user.put("image", "");
        user.put("phone", "");
        user.put("state", 0);
        user.put("city", 0);
        user.put("plan", "7dias");
        user.put("panic_alert", false);
        user.put("whitelabel", whitelabels.isEmpty() ? 0 : whitelabels.keySet().iterator().next());
        users.put(user.get("id").asInt(), user);
        return user;
    }

    private ObjectNode findByEmail(String email) {
        for (ObjectNode u : users.values()) {
            if (u.path("email").asText().equalsIgnoreCase(email)) return u;
        }
        return null;
    }

    /**
     * Issues a new token for user and answers the user with it.
     */
    private JsonNode session(ObjectNode user) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        tokens.put(token.toString(), user.get("id").asInt());
        ObjectNode out = ok().put("token", token.toString()).<ObjectNode>setAll(publicUser(user));
        out.put("email", user.path("email").asText());
        out.put("logged", true);
        if (user.has("facebook_id")) out.put("facebook_id", user.get("facebook_id").asText());
        return out;
    }

    /**
     * The user as other answers show it: no e-mail, password or internal keys.
     */
    private ObjectNode publicUser(ObjectNode user) {
        ObjectNode out = mapper.createObjectNode();
        out.put("id", user.get("id").asInt());
        for (String key : new String[]{"name", "nickname", "image", "phone"}) {
            out.put(key, user.path(key).asText(""));
        }
        out.put("state", user.path("state").asInt());
        out.put("city", user.path("city").asInt());
        out.put("stream_name", user.path("stream_name").asText(""));
        return out;
    }

    private JsonNode whitelabel(ObjectNode user) {
        ObjectNode label = whitelabels.get(user.path("whitelabel").asInt());
        if (label == null) {
            // id 0 tells the app the user has none.
            return mapper.createObjectNode().put("id", 0).put("name", "").put("slug", "").put("main_domain", "");
        }
        return label.deepCopy();
    }

    private JsonNode recoverPassword(JsonNode body) {
        ObjectNode user = findByEmail(body.path("email").asText("").trim());
        if (user == null) return fail(USER_NOT_FOUND);
        user.put("recovery_code", String.format("%06d", random.nextInt(1000000)));
        return ok();
    }

    /**
     * A field left out of the body stays as it is. A refused change answers only a message, since
     * the app takes a true "success" or any "email" key as accepted.
     */
    private JsonNode updateUser(ObjectNode user, JsonNode body) {
        String email = body.path("email").asText(user.path("email").asText()).trim();
        if (email.isEmpty()) return mapper.createObjectNode().put("message", INVALID_DATA);
        ObjectNode other = findByEmail(email);
        if (other != null && other != user) return mapper.createObjectNode().put("message", EMAIL_IN_USE);
        user.put("email", email);
        if (body.has("name")) user.put("name", body.get("name").asText());
        if (body.has("nickname")) user.put("nickname", body.get("nickname").asText());
        return ok().<ObjectNode>setAll(publicUser(user)).put("email", email);
    }

    private JsonNode changePassword(ObjectNode user, JsonNode body) {
        if (!user.has("password") || !user.get("password").asText().equals(body.path("currentPassword").asText(null))) {
            return fail(WRONG_PASS);
        }
        String newPassword = body.path("newPassword").asText("");
        if (newPassword.isEmpty()) return fail(INVALID_DATA);
        user.put("password", newPassword);
        return ok();
    }

    private JsonNode saveGcmToken(JsonNode body, ObjectNode user) {
        String gcmToken = body.path("gcmToken").asText("");
        if (gcmToken.isEmpty()) return fail(INVALID_DATA);
        if (user == null) {
            deviceGcmTokens.add(gcmToken);
        } else {
            addUnique(user.withArray("gcm_tokens"), gcmToken);
        }
        return ok().put("deviceType", body.path("deviceType").asInt());
    }

    private JsonNode premium(ObjectNode user, JsonNode body) {
        String purchaseToken = body.path("token").asText("");
        if (purchaseToken.isEmpty() || !users.containsKey(body.path("userid").asInt())) return fail(INVALID_DATA);
        ObjectNode purchase = mapper.createObjectNode();
        purchase.put("userid", body.get("userid").asInt());
        purchase.put("token", purchaseToken);
        user.withArray("premium").add(purchase);
        return ok().put("userid", body.get("userid").asInt());
    }

    private JsonNode follow(ObjectNode user, String followedId, boolean enabled) {
        if (followedId.isEmpty()) return fail(INVALID_DATA);
        ArrayNode following = user.withArray("following");
        if (enabled) {
            addUnique(following, followedId);
        } else {
            for (Iterator<JsonNode> it = following.elements(); it.hasNext(); ) {
                if (it.next().asText().equals(followedId)) it.remove();
            }
        }
        return ok().set("following", following.deepCopy());
    }

    // ------------------------------------------------------------------------------------------
    // Cameras

    private boolean canSee(int userId, ObjectNode camera) {
        return camera.path("owner").asInt() == userId || camera.path("CameraConfig").path("public").asBoolean();
    }

    /**
     * The camera in the answer's shape; userKey is "User" in lists and "user" for a single camera.
     */
    private ObjectNode cameraJson(ObjectNode camera, String userKey) {
        ObjectNode out = camera.deepCopy();
        out.remove("owner");
        out.remove("panic_alerts");
        ObjectNode owner = users.get(camera.path("owner").asInt());
        if (owner != null) out.set(userKey, publicUser(owner));
        if (camera.has("webrtc_data")) out.set("webrtc_data", webrtcData(camera.get("webrtc_data")));
        return out;
    }

    /**
     * webrtc_data is a JSON string; with app.signalling.url set its wss_address is that address.
     */
    private JsonNode webrtcData(JsonNode data) {
        String signalling = System.getProperty(SIGNALLING_URL_PROPERTY);
        if (signalling == null || !data.asText("").startsWith("{")) return data.deepCopy();
        try {
            ObjectNode parsed = (ObjectNode) mapper.readTree(data.asText());
            return TextNode.valueOf(parsed.put("wss_address", signalling).toString());
        } catch (IOException e) {
            return data.deepCopy();
        }
    }

    private JsonNode cameraList(int userId, boolean mine, boolean favorites) {
        ObjectNode user = users.get(userId);
        ArrayNode out = mapper.createArrayNode();
        for (ObjectNode camera : cameras.values()) {
            boolean own = camera.path("owner").asInt() == userId;
            boolean pick = mine ? own
                    : favorites ? canSee(userId, camera) && contains(user.withArray("favorites"), camera.get("id").asText())
                    : canSee(userId, camera);
            if (pick) out.add(cameraJson(camera, "User"));
        }
        return out;
    }

    private JsonNode cameraById(int cameraId) {
        ObjectNode camera = cameras.get(cameraId);
        if (camera == null) return fail(CAMERA_NOT_FOUND);
        return cameraJson(camera, "user");
    }

    private JsonNode toggleFavorite(ObjectNode user, int cameraId) {
        ObjectNode camera = cameras.get(cameraId);
        if (camera == null || !canSee(user.get("id").asInt(), camera)) return fail(CAMERA_NOT_FOUND);
        ArrayNode favorites = user.withArray("favorites");
        boolean isFavorite = !contains(favorites, String.valueOf(cameraId));
        if (isFavorite) {
            favorites.add(String.valueOf(cameraId));
        } else {
            for (Iterator<JsonNode> it = favorites.elements(); it.hasNext(); ) {
                if (it.next().asText().equals(String.valueOf(cameraId))) it.remove();
            }
        }
        return ok().put("camera", cameraId).put("isFavorite", isFavorite);
    }

    private JsonNode updateCameraLocation(int userId, JsonNode body) {
        ObjectNode camera = cameras.get(body.path("camera").asInt());
        if (camera == null) return fail(CAMERA_NOT_FOUND);
        if (camera.path("owner").asInt() != userId) return fail(UNAUTHORIZED);
        if (!body.has("latitude") || !body.has("longitude")) return fail(INVALID_DATA);
        camera.put("latitude", body.get("latitude").asDouble());
        camera.put("longitude", body.get("longitude").asDouble());
        return ok().put("camera", camera.get("id").asInt())
                .put("latitude", camera.get("latitude").asDouble())
                .put("longitude", camera.get("longitude").asDouble());
    }

    private JsonNode initializeCamera(int userId, int cameraId) {
        ObjectNode camera = cameras.get(cameraId);
        if (camera == null || camera.path("owner").asInt() != userId) {
            return mapper.createObjectNode().put("success", false).put("err", CAMERA_NOT_FOUND);
        }
        if (!camera.path("is_p2p").asBoolean()) {
            return mapper.createObjectNode().put("success", false).put("err", "CAMERA_NOT_P2P");
        }
        camera.put("must_initialize", false);
        return ok().put("camera", cameraId);
    }

    private JsonNode panicAlert(ObjectNode user, int cameraId) {
        ObjectNode camera = cameras.get(cameraId);
        if (camera == null || !canSee(user.get("id").asInt(), camera)) return fail(CAMERA_NOT_FOUND);
        if (!user.path("panic_alert").asBoolean()) return fail(DISABLED_FOR_USER);
        camera.put("panic_alerts", camera.path("panic_alerts").asInt() + 1);
        return ok().put("camera", cameraId).put("alerts", camera.get("panic_alerts").asInt());
    }

    /**
     * Records of the camera that start within the given day of the app's zone (offset in minutes).
     */
    private JsonNode timeline(int cameraId, int offsetMinutes, String year, String month, String day, ObjectNode user) {
        ObjectNode camera = cameras.get(cameraId);
        int userId = user != null ? user.get("id").asInt() : 0;
        if (camera == null || !canSee(userId, camera)) return fail(CAMERA_NOT_FOUND);
        long from = LocalDate.of(toInt(year), toInt(month), toInt(day))
                .atStartOfDay(ZoneOffset.ofTotalSeconds(offsetMinutes * 60)).toInstant().toEpochMilli();
        ArrayNode list = mapper.createArrayNode();
        for (ObjectNode record : records.values()) {
            long start = record.path("start").asLong();
            if (record.path("camera").asInt() == cameraId && start >= from && start < from + DAY_MS) {
                list.add(mapper.createObjectNode().put("start", start).put("finish", record.path("finish").asLong()));
            }
        }
        ObjectNode out = mapper.createObjectNode();
        out.set("recordList", list);
        return out;
    }

    // ------------------------------------------------------------------------------------------
    // Records, dashboards, channels

    /**
     * Records of the cameras ownerId owns; another user's are shown only for public cameras.
     */
    private JsonNode recordList(int userId, int ownerId) {
        SimpleDateFormat shot = new SimpleDateFormat("yyyyMMddHHmm00");
        shot.setTimeZone(TimeZone.getTimeZone("UTC"));
        ArrayNode out = mapper.createArrayNode();
        for (ObjectNode record : records.values()) {
            ObjectNode camera = cameras.get(record.path("camera").asInt());
            if (camera == null || camera.path("owner").asInt() != ownerId || !canSee(userId, camera)) continue;
            ObjectNode video = record.deepCopy();
            video.remove("camera");
            video.put("shot", shot.format(new Date(record.path("start").asLong())));
            video.set("Camera", mapper.createObjectNode()
                    .put("id", camera.get("id").asInt())
                    .put("title", camera.path("title").asText())
                    .put("stream_name", camera.path("stream_name").asText()));
            out.add(video);
        }
        return out;
    }

    private JsonNode deleteRecord(int userId, int recordId) {
        ObjectNode record = records.get(recordId);
        ObjectNode camera = record != null ? cameras.get(record.path("camera").asInt()) : null;
        if (camera == null || camera.path("owner").asInt() != userId) return fail(RECORD_NOT_FOUND);
        records.remove(recordId);
        return ok().put("id", recordId);
    }

    private JsonNode dashboards(int userId) {
        ArrayNode out = mapper.createArrayNode();
        for (ObjectNode dashboard : dashboards) {
            if (dashboard.path("owner").asInt() != userId) continue;
            ObjectNode item = mapper.createObjectNode();
            item.put("id", dashboard.path("id").asInt());
            item.put("title", dashboard.path("title").asText());
            item.put("type", dashboard.path("type").asInt());
            ArrayNode list = item.putArray("CameraDashboard");
            for (JsonNode id : dashboard.path("cameras")) {
                ObjectNode camera = cameras.get(id.asInt());
                if (camera == null || !canSee(userId, camera)) continue;
                ObjectNode entry = list.addObject();
                for (String key : new String[]{"id", "Plan", "title", "stream_name", "must_initialize",
                        "stream_url", "webrtc_data", "is_webrtc", "Server"}) {
                    if (camera.has(key)) {
                        entry.set(key, key.equals("webrtc_data") ? webrtcData(camera.get(key)) : camera.get(key).deepCopy());
                    }
                }
            }
            out.add(item);
        }
        return out;
    }

    /**
     * Channels with at least one camera on air, with how many.
     */
    private JsonNode liveChannels() {
        ArrayNode out = mapper.createArrayNode();
        for (ObjectNode channel : channels.values()) {
            int live = 0;
            for (ObjectNode camera : cameras.values()) {
                if (!camera.path("status").asBoolean() || !camera.path("CameraConfig").path("public").asBoolean()) continue;
                for (JsonNode c : camera.path("CameraChannel")) {
                    if (c.path("id").asInt() == channel.get("id").asInt()) live++;
                }
            }
            if (live > 0) out.add(channel.deepCopy().put("cameras", live));
        }
        return out;
    }

    // ------------------------------------------------------------------------------------------
    // Broadcast

    /**
     * The device keeps one stream name per user; the rest comes from the seed's stream profile.
     */
    private JsonNode serverByDevice(ObjectNode user, String deviceId) {
        if (deviceId.isEmpty()) return fail("RETURN_MESSAGE_DEVICE_NOT_FOUND");
        ObjectNode devices = user.with("devices");
        if (!devices.has(deviceId)) {
            devices.put(deviceId, "u" + user.get("id").asInt() + "_" + Integer.toHexString(deviceId.hashCode()));
        }
        String streamName = devices.get(deviceId).asText();
        user.put("stream_name", streamName);
        return ok().<ObjectNode>setAll(streamProfile.deepCopy()).put("streamName", streamName);
    }

    /**
     * Creates the user's camera for the stream, or takes the user's camera of that stream up again,
     * and answers its id. Its place is that of the nearest known camera.
     */
    private JsonNode publish(ObjectNode user, JsonNode body) {
        String streamName = body.path("streamName").asText("");
        if (streamName.isEmpty() || !body.has("latitude") || !body.has("longitude")) return fail(INVALID_DATA);
        int userId = user.get("id").asInt();
        double latitude = body.get("latitude").asDouble();
        double longitude = body.get("longitude").asDouble();

        ObjectNode camera = null;
        ObjectNode nearest = null;
        double best = Double.MAX_VALUE;
        for (ObjectNode c : cameras.values()) {
            if (c.path("owner").asInt() == userId && c.path("stream_name").asText().equals(streamName)) camera = c;
            double dLat = c.path("latitude").asDouble() - latitude;
            double dLng = c.path("longitude").asDouble() - longitude;
            if (c.has("District") && dLat * dLat + dLng * dLng < best) {
                best = dLat * dLat + dLng * dLng;
                nearest = c;
            }
        }
        if (camera == null) {
            camera = mapper.createObjectNode();
            camera.put("id", nextId++);
            camera.put("owner", userId);
            camera.put("views", 0);
            camera.put("views_mobile", 0);
            camera.put("popular", false);
            camera.put("stream_name", streamName);
            camera.set("Server", mapper.createObjectNode().put("id", 1));
            camera.put("is_p2p", false);
            camera.put("must_initialize", false);
            camera.put("is_webrtc", false);
            cameras.put(camera.get("id").asInt(), camera);
        }
        camera.put("title", body.path("cameraName").asText(streamName));
        camera.put("latitude", latitude);
        camera.put("longitude", longitude);
        camera.put("status", true);
        camera.put("stream_url", body.path("streamRTSP").asText(""));
        camera.put("premium", body.path("premium").asBoolean());
        if (nearest != null && nearest != camera) camera.set("District", nearest.get("District").deepCopy());
        camera.set("Plan", mapper.createObjectNode().put("slug", user.path("plan").asText("7dias")));
        camera.set("CameraConfig", mapper.createObjectNode()
                .put("sound", true)
                .put("public", body.path("isPublic").asBoolean())
                .put("camera_type", body.path("cameraType").asInt()));
        ArrayNode cameraChannels = camera.putArray("CameraChannel");
        for (JsonNode name : body.path("channels")) {
            cameraChannels.add(channelNamed(name.asText()).deepCopy());
        }
        return ok().put("id", camera.get("id").asInt());
    }

    private ObjectNode channelNamed(String name) {
        for (ObjectNode channel : channels.values()) {
            if (channel.path("name").asText().equalsIgnoreCase(name)) return channel;
        }
        ObjectNode channel = mapper.createObjectNode().put("id", nextId++).put("name", name);
        channels.put(channel.get("id").asInt(), channel);
        return channel;
    }

    // ------------------------------------------------------------------------------------------
    // Helpers

    private ObjectNode ok() {
        return mapper.createObjectNode().put("success", true);
    }

    private ObjectNode fail(String message) {
        return mapper.createObjectNode().put("success", false).put("message", message);
    }

    private static boolean contains(ArrayNode array, String value) {
        for (JsonNode node : array) {
            if (node.asText().equals(value)) return true;
        }
        return false;
    }

    private static void addUnique(ArrayNode array, String value) {
        if (!contains(array, value)) array.add(value);
    }

    private static int toInt(String text) {
        return Integer.parseInt(text);
    }
}
