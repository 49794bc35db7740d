// Stand-in for the app's API server, which can't be had here: a small HTTP server on this machine
// (JDK httpserver) with in-memory state. Every answer is computed from the request and that state.
// Start it alone with `mvn -q exec:java -Dexec.mainClass=apiserver.ApiServer -Dexec.args=8080`.
package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServer {

    /** Answers one endpoint: returns the data of a ret-0 answer or throws {@link ApiError}. */
    public interface Handler {
        Object handle(Request request) throws ApiError;
    }

    /** An answer with a ret other than 0. */
    public static class ApiError extends Exception {
        public final int ret;
        /** Data that goes with this ret, or null. */
        public final Object data;

        public ApiError(int ret, String text) {
            this(ret, text, null);
        }

        public ApiError(int ret, String text, Object data) {
            super(text);
            this.ret = ret;
            this.data = data;
        }
    }

    public static class User {
        public int uid;
        public String username;
        public String password;
        public String phone;
        public String token;
    }

    /** A request: its path, its parameters (query, form or JSON body) and the user of its token. */
    public static class Request {
        public final String path;
        public final Map<String, Object> params;
        public final User user;

        Request(String path, Map<String, Object> params, User user) {
            this.path = path;
            this.params = params;
            this.user = user;
        }

        public String str(String key) {
            Object value = params.get(key);
            return value == null ? null : String.valueOf(value);
        }

        public int integer(String key, int def) {
            String value = str(key);
            try {
                return value == null ? def : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The logged-in user, or the "not logged in" answer. */
        public User requireUser() throws ApiError {
            if (user == null) {
                throw new ApiError(1000, "请先登录");
            }
            return user;
        }
    }

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    public final Map<Integer, User> users = new ConcurrentHashMap<>();
    /** The base settings that base/setting hands to the app. */
    public final JSONObject settings = new JSONObject();
    private HttpServer server;
    private int nextUid = 1;

    public ApiServer() {
        on("base/setting", request -> settings);
        RouteEndpoints.register(this);
        ProfileEndpoints.register(this);
        LoginEndpoints.register(this);
        ForumEndpoints.register(this);
    }

    public void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Adds a user and gives it a token. */
    public synchronized User addUser(String username, String password) {
        User user = new User();
        user.uid = nextUid++;
        user.username = username;
        user.password = password;
        user.token = UUID.randomUUID().toString();
        users.put(user.uid, user);
        return user;
    }

    public User findUser(String username) {
        for (User user : users.values()) {
            if (user.username.equals(username) || username.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    private User userOfToken(String token) {
        if (token == null) {
            return null;
        }
        for (User user : users.values()) {
            if (token.equals(user.token)) {
                return user;
            }
        }
        return null;
    }

    /** Starts on 127.0.0.1 at the port, or at a free one for 0. */
    public ApiServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, Object> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(exchange.getRequestBody());
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            params.putAll(JSON.parseObject(text));
        } else {
            parseForm(text, params);
        }
        Handler handler = routes.get(path);
        JSONObject answer = new JSONObject();
        int status = 200;
        if (handler == null) {
            status = 404;
            answer.put("ret", 404);
            answer.put("text", "no such endpoint: " + path);
        } else {
            try {
                Object data = handler.handle(new Request(path, params, userOfToken(exchange.getRequestHeaders().getFirst("Authorization"))));
                answer.put("ret", 0);
                answer.put("text", "");
                answer.put("data", data);
            } catch (ApiError e) {
                answer.put("ret", e.ret);
                answer.put("text", e.getMessage());
                answer.put("data", e.data);
            } catch (RuntimeException e) {
                status = 500;
                answer.put("ret", 500);
                answer.put("text", String.valueOf(e));
            }
        }
        byte[] out = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String form, Map<String, Object> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(key, value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer server = new ApiServer().start(port);
        System.out.println("API server stand-in listening on " + server.getBaseUrl());
    }
}
