// Server stand-in (stubs/server): a small working replacement of the app's back end, which is not here.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's back end, which is not part of this checkout: the JDK's HTTP server and
 * Gson, data in memory (Store), on 127.0.0.1 only. Each area adds its endpoints as
 * path -> handler lambdas (see Accounts); this class holds the routing, the parameter parsing and
 * the envelope {"code","status","msg","data"} that both generations of the app read.
 */
public class StubServer {

    /** A request as the handlers see it: all parameters in one map, the uploaded files, and the token. */
    public static final class Call {
        public final Map<String, String> params;
        public final String token;
        /** The file parts of a multipart body, in order. */
        public final List<Upload> files = new ArrayList<>();
        /** What follows the route's path, for routes that take an id in the path ("" if none). */
        public String tail = "";
        private final Store store;

        Call(Map<String, String> params, String token, Store store) {
            this.params = params;
            this.token = token;
            this.store = store;
        }

        /** The parameter, or null. */
        public String param(String name) {
            return params.get(name);
        }

        /** The parameter; refused with the reason when it is missing or empty. */
        public String required(String name, String reason) {
            return StubServer.required(params, name, reason);
        }

        /** The member the token belongs to; code 61019 when there is none. */
        public Member member() {
            Member member = token == null ? null : store.tokens.get(token);
            if (member == null) {
                throw new Refused(TOKEN_INVALID, "登录已失效，请重新登录");
            }
            return member;
        }
    }

    /** What a handler returns when msg carries something; any other return value is the data. */
    public static final class Reply {
        final String msg;
        final Object data;
        /** Sent as it is, without the envelope (a service of another host, e.g. the weather). */
        boolean raw;

        private Reply(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }

        public static Reply of(String msg, Object data) {
            return new Reply(msg, data);
        }

        public static Reply msg(String msg) {
            return new Reply(msg, null);
        }

        public static Reply raw(Object body) {
            Reply reply = new Reply(null, body);
            reply.raw = true;
            return reply;
        }
    }

    /** Thrown by a handler to refuse: status false, the code (400 unless given; 404 also as the HTTP status) and the reason. */
    public static final class Refused extends RuntimeException {
        final int code;

        public Refused(String reason) {
            this(400, reason);
        }

        public Refused(int code, String reason) {
            super(reason);
            this.code = code;
        }
    }

    /** A file part of a multipart body. */
    public static final class Upload {
        public final String name;
        public final byte[] bytes;

        Upload(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    public static final int TOKEN_INVALID = 61019;
    static final int PAGE_SIZE = 10;
    static final Gson GSON = new Gson();
    private static final Pattern PART_NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("\\bfilename=\"([^\"]*)\"");

    final Store store = new Store();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final HttpServer http;
    private final Relay relay;

    private StubServer(int port) throws IOException {
        Accounts.addTo(this);
        Wallet.addTo(this);
        Friends.addTo(this);
        Places.addTo(this);
        Common.addTo(this);
        Cards.addTo(this);
        Tours.addTo(this);
        Flying.addTo(this);
        Planes.addTo(this);
        Feed.addTo(this);
        Older.addTo(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // The pay screens' WebSocket, on the next port (0: any free one).
        relay = new Relay(port == 0 ? 0 : port + 1);
        // One dispatcher thread runs every handler, so the store needs no locking.
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on the port (0: any free one). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Where the pay screens' WebSocket relay listens (WapConstant.WEBSOCKET_URL). */
    public String webSocketUrl() {
        return "ws://127.0.0.1:" + relay.port() + "/ws";
    }

    public void stop() throws IOException {
        http.stop(0);
        relay.stop();
    }

    /** The version app/version reports. */
    public void setApkVersion(int version) {
        store.apkVersion = version;
    }

    /** Credits a member's balance, as the back office would. */
    public void credit(String mobile, String amount) {
        Wallet.credit(store, store.members.get(mobile), new BigDecimal(amount), "后台充值");
    }

    /** Publishes a news article, as the back office would. */
    public void publishNews(String title, String html) {
        Friends.publishNews(store, title, html);
    }

    /** Sends every member a system notification, as the back office would. */
    public void announce(String title, String introduction, String image) {
        store.notices.add(new Friends.Notice(title, introduction, image));
    }

    /** The back office adds an airport (level "1" to "6", as AirPortActivity's tabs); its id. */
    public String addAirport(String name, String level, double latitude, double longitude, String address, String... images) {
        return Places.addAirport(store, name, level, latitude, longitude, address, List.of(images));
    }

    /** The back office stations a charter plane (kind "1" fixed-wing, "2" helicopter) at an airport; its id. */
    public int addCharterPlane(String model, String planeType, String carryingCapacity, String price, String airportId) {
        return Planes.addPlane(store, model, planeType, carryingCapacity, price, airportId);
    }

    /**
     * Sets a city's weather as the weather service has it: now's condition, temperature (°C),
     * visibility, wind scale and PM2.5, then each day from today as {condition, min, max}.
     */
    public void setWeather(String city, String text, int tmp, int vis, int wind, int pm25, String[]... days) {
        Places.setWeather(store, city, text, tmp, vis, wind, pm25, List.of(days));
    }

    /**
     * Adds an endpoint, e.g. "member/login" (a leading or trailing "/" does not matter). A path
     * with no route of its own goes to the route of its longest leading part, the rest in
     * Call.tail ("hotel/detail/7": route "hotel/detail", tail "7"). A path takes one route only.
     */
    public void route(String path, Handler handler) {
        if (routes.putIfAbsent(normalize(path), handler) != null) {
            throw new IllegalStateException("two routes for " + path);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(Integer.getInteger("superflight.port", 8899));
        System.out.println("Server stand-in running at " + server.url() + ", its WebSocket at " + server.webSocketUrl());
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject envelope;
        // One exchange a connection: a kept-alive one that the server has closed meanwhile would
        // fail the next request sent on it, which xUtils' HttpURLConnection does not send again.
        exchange.getResponseHeaders().set("Connection", "close");
        try {
            String path = normalize(exchange.getRequestURI().getPath());
            byte[] file = store.files.get(path);
            if (file != null) {
                exchange.sendResponseHeaders(200, file.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(file);
                }
                return;
            }
            String tail = "";
            Handler handler = routes.get(path);
            for (int cut = path.lastIndexOf('/'); handler == null && cut > 0; cut = path.lastIndexOf('/', cut - 1)) {
                handler = routes.get(path.substring(0, cut));
                tail = path.substring(cut + 1);
            }
            if (handler == null) {
                status = 404;
                envelope = failure(404, "接口不存在: " + exchange.getRequestURI().getPath());
            } else {
                Call call = new Call(new HashMap<>(), exchange.getRequestHeaders().getFirst("authorization-m"), store);
                call.tail = tail;
                params(exchange, call);
                Object result = handler.handle(call);
                Reply reply = result instanceof Reply ? (Reply) result : Reply.of("success", result);
                envelope = reply.raw ? GSON.toJsonTree(reply.data).getAsJsonObject() : new JsonObject();
                if (!reply.raw) {
                    envelope.addProperty("code", 200);
                    envelope.addProperty("status", true);
                    envelope.addProperty("msg", reply.msg);
                    envelope.add("data", GSON.toJsonTree(reply.data));
                }
            }
        } catch (Refused e) {
            // Nothing there (code 404) is answered as a path with no route is.
            status = e.code == 404 ? 404 : 200;
            envelope = failure(e.code, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            envelope = failure(500, "服务器错误: " + e);
        }
        // JsonElement.toString keeps "data":null.
        byte[] body = envelope.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject failure(int code, String msg) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("status", false);
        envelope.addProperty("msg", msg);
        envelope.add("data", null);
        return envelope;
    }

    private static String normalize(String path) {
        return path.replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    /** Query, then urlencoded form, multipart fields or a JSON object body, in one map; file parts apart. */
    private static void params(HttpExchange exchange, Call call) throws IOException {
        Map<String, String> params = call.params;
        decodeForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String lower = type == null ? "" : type.toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8);
        if (lower.startsWith("multipart/")) {
            decodeMultipart(body, type.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1"), call);
        } else if (lower.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(text, params);
        } else if (lower.contains("json") || text.trim().startsWith("{")) {
            flatten(JsonParser.parseString(text).getAsJsonObject(), params);
        }
    }

    private static void decodeForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** The plain fields of a multipart body into the parameters, its file parts into the files. */
    private static void decodeMultipart(byte[] body, String boundary, Call call) {
        // ISO-8859-1 keeps one char per byte, so the split does not disturb the bytes.
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            Matcher name = PART_NAME.matcher(head);
            if (!name.find()) {
                continue;
            }
            byte[] value = part.substring(split + 4).replaceFirst("\r\n$", "").getBytes(StandardCharsets.ISO_8859_1);
            Matcher file = FILE_NAME.matcher(head);
            if (file.find()) {
                call.files.add(new Upload(file.group(1), value));
            } else {
                call.params.put(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }
    }

    /** One page of a list (pageNo from 1, 10 a page), as {"rows","total","pageSize"}. */
    static Map<String, Object> page(List<?> all, String pageNo) {
        int page = pageNo == null || pageNo.isEmpty() ? 1 : Math.max(1, Integer.parseInt(pageNo));
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return Map.of("rows", all.subList(from, Math.min(all.size(), from + PAGE_SIZE)), "total", all.size(), "pageSize", PAGE_SIZE);
    }

    /** The value; refused with the reason when it is missing or empty. */
    static String required(Map<String, String> params, String name, String reason) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            throw new Refused(reason);
        }
        return value;
    }

    /** The members of a JSON object as strings (nested values as JSON text). */
    static void flatten(JsonObject object, Map<String, String> into) {
        for (Map.Entry<String, JsonElement> e : object.entrySet()) {
            JsonElement v = e.getValue();
            if (!v.isJsonNull()) {
                into.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }
    }
}
