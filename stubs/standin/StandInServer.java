package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import im.qingtui.qbee.open.platfrom.base.common.constants.UrlConstants;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A stand-in for the remote open platform, which can't be had here. It is not the platform: it
 * serves the endpoints that the library calls, on the port of open-platform.properties, and
 * computes each answer from the request and its own in-memory state, seeded from a JSON data file
 * (stubs/data.json, or the path given to main). Tests start it in-process with startOnce().
 */
public class StandInServer {

    /** The app secret that the token endpoint accepts; a test may change it and put it back. */
    public static volatile String appSecret = UrlConstants.SETTINGS.getProperty("app.secret");

    private static StandInServer running;

    /** Seeded and runtime state, by collection name. */
    final JSONObject state;
    final String openPath = URI.create(UrlConstants.OPEN_URL).getPath();
    final String apiPath = URI.create(UrlConstants.API_URL).getPath();
    private final Set<String> tokens = new HashSet<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer server;
    private int lastId;

    /** One endpoint: the request's parameters in, the answer's data out. */
    interface Route {
        Object answer(JSONObject param) throws Exception;
    }

    /** A file answered as bytes with its name, not as JSON. */
    record Download(String name, byte[] bytes) {
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? args[0] : "stubs/data.json");
        System.out.println("Stand-in for the open platform on " + UrlConstants.OPEN_URL);
    }

    /** Starts the stand-in on stubs/data.json, once for this JVM. */
    public static synchronized void startOnce() throws IOException {
        if (running == null) {
            running = start("stubs/data.json");
        }
    }

    public static StandInServer start(String dataFile) throws IOException {
        return new StandInServer(JSON.parseObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)));
    }

    private StandInServer(JSONObject state) throws IOException {
        this.state = state;
        route("GET", openPath + "/token", p -> {
            if (!UrlConstants.SETTINGS.getProperty("app.id").equals(p.getString("appId")) || !appSecret.equals(p.getString("secret"))) {
                throw new SecurityException("invalid appId or secret");
            }
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            return new JSONObject().fluentPut("token", token);
        });
        DriveStandIn.register(this);
        FlowStandIn.register(this);
        ScheduleStandIn.register(this);
        URI open = URI.create(UrlConstants.OPEN_URL);
        server = HttpServer.create(new InetSocketAddress(open.getHost(), open.getPort()), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    /** A new id with the prefix, unique in this stand-in. */
    String newId(String prefix) {
        return prefix + (++lastId);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JSONObject answer = new JSONObject();
        try {
            String key = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
            if (!key.equals("GET " + openPath + "/token") && !tokens.contains(exchange.getRequestHeaders().getFirst("token"))) {
                throw new SecurityException("invalid token");
            }
            Route route = routes.get(key);
            if (route == null) {
                throw new IllegalArgumentException("no such endpoint: " + key);
            }
            Object data = route.answer(params(exchange));
            if (data instanceof Download download) {
                exchange.getResponseHeaders().set("Content-Disposition",
                    "attachment; filename=\"" + URLEncoder.encode(download.name(), StandardCharsets.UTF_8) + "\"");
                write(exchange, "application/octet-stream", download.bytes());
                return;
            }
            answer.put("code", 0);
            answer.put("message", "success");
            answer.put("data", data);
        } catch (Exception e) {
            answer.put("code", e instanceof SecurityException ? 401 : 400);
            answer.put("message", e.getMessage());
        }
        write(exchange, "application/json;charset=UTF-8",
            JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
    }

    private static void write(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** Query, form, JSON and multipart parameters in one object; a repeated name becomes a list. */
    private static JSONObject params(HttpExchange exchange) throws IOException {
        JSONObject param = new JSONObject();
        addPairs(param, exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/json")) {
            param.putAll(JSON.parseObject(new String(body, StandardCharsets.UTF_8)));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            addPairs(param, new String(body, StandardCharsets.ISO_8859_1));
        } else if (type.startsWith("multipart/form-data")) {
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            boundary.find();
            // ISO-8859-1 keeps every byte as one char, so file parts come back byte for byte.
            for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary.group(1)))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile(" name=\"([^\"]*)\"").matcher(part);
                if (head < 0 || !name.find() || name.start() > head) {
                    continue;
                }
                byte[] content = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
                if (fileName.find()) {
                    param.put(name.group(1) + "Name", new String(fileName.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                    param.put(name.group(1), content);
                } else {
                    param.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
        }
        return param;
    }

    private static void addPairs(JSONObject param, String pairs) {
        if (pairs == null || pairs.isEmpty()) {
            return;
        }
        for (String pair : pairs.split("&")) {
            String[] nameValue = pair.split("=", 2);
            String name = URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8);
            String value = nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "";
            Object before = param.get(name);
            if (before == null) {
                param.put(name, value);
            } else if (before instanceof JSONArray list) {
                list.add(value);
            } else {
                param.put(name, new JSONArray(new ArrayList<>(List.of(before, value))));
            }
        }
    }

    /** A parameter as a list of strings: none, one, or repeated. */
    static List<String> list(JSONObject param, String name) {
        Object value = param.get(name);
        return value == null ? List.of() : value instanceof JSONArray list ? list.toJavaList(String.class) : List.of(value.toString());
    }

    /** The seeded or runtime collection of that name, made empty when the data file has none. */
    JSONArray collection(String name) {
        if (!state.containsKey(name)) {
            state.put(name, new JSONArray());
        }
        return state.getJSONArray(name);
    }

    /** The items of the named collection whose field has the value. */
    List<JSONObject> where(String collection, String field, Object value) {
        return where(collection(collection), field, value);
    }

    /** The items whose field has the value. */
    static List<JSONObject> where(JSONArray items, String field, Object value) {
        return items.stream().map(JSONObject.class::cast)
            .filter(item -> item.get(field) != null && item.get(field).toString().equals(String.valueOf(value))).toList();
    }

    /** The first item of the named collection whose field has the value, or null. */
    JSONObject find(String collection, String field, Object value) {
        return where(collection, field, value).stream().findFirst().orElse(null);
    }

    JSONObject need(String collection, String field, Object value) {
        return need(collection(collection), field, value);
    }

    /** The first item whose field has the value; an unknown value is an error answer. */
    static JSONObject need(JSONArray items, String field, Object value) {
        return where(items, field, value).stream().findFirst()
            .orElseThrow(() -> new IllegalArgumentException("unknown " + field + ": " + value));
    }

    static JSONObject wrap(List<?> list) {
        return new JSONObject().fluentPut("list", list);
    }

    /** One page, by pageNo (from 1) and pageSize. */
    static JSONObject page(List<?> all, JSONObject param) {
        int size = param.getIntValue("pageSize") > 0 ? param.getIntValue("pageSize") : 10;
        int from = Math.min(all.size(), (Math.max(1, param.getIntValue("pageNo")) - 1) * size);
        JSONObject page = wrap(all.subList(from, Math.min(all.size(), from + size)));
        page.put("total", all.size());
        return page;
    }
}
