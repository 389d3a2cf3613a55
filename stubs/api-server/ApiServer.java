/*
 * Stand-in for the e-library REST API (auth + e-library endpoints), used in development and tests.
 * It answers the calls of the app's ApiAuthCentralizedRepository and ApiELibraryRepository; state
 * lives in memory, loaded from a seed JSON file at start (changes are not written back).
 * Listens on 127.0.0.1 only.
 * Run:  java -cp gson-2.10.1.jar stubs/api-server/ApiServer.java [port=18080] [seed=stubs/api-server/seed.json]
 * In-process: ApiServer.start(port, seedPath) ... stop(); state() is the live seed object.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
    private static final Gson GSON = new Gson();
    private static final Pattern OWNERS = Pattern.compile("/api/books/([^/]+)/owners");
    private static final Pattern HISTORY = Pattern.compile("/api/users/([^/]+)/play-history");

    private final HttpServer server;
    private final JsonObject state;

    /** Thrown by handlers to answer with an error envelope. */
    private static class ApiError extends RuntimeException {
        final int http;
        final int status;

        ApiError(int http, int status, String message) {
            super(message);
            this.http = http;
            this.status = status;
        }

        ApiError(int status, String message) {
            this(status, status, message);
        }
    }

    private ApiServer(int port, Path seed) throws IOException {
        state = JsonParser.parseString(Files.readString(seed)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ApiServer start(int port, Path seed) throws IOException {
        return new ApiServer(port, seed);
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public synchronized JsonObject state() {
        return state;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        Path seed = Path.of(args.length > 1 ? args[1] : "stubs/api-server/seed.json");
        ApiServer api = start(port, seed);
        System.out.println("ApiServer listening on http://127.0.0.1:" + api.port() + "/ (seed " + seed + ")");
    }

    // ---- dispatch ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object body;
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            boolean post = ex.getRequestMethod().equals("POST");
            JsonObject in = post ? JsonParser.parseString(
                    new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject() : null;
            Matcher owners = OWNERS.matcher(path);
            Matcher history = HISTORY.matcher(path);
            if (post && path.equals("/auth/register")) {
                body = register(in);
                code = 201;
            } else if (!post && path.equals("/auth/check-email")) {
                JsonObject user = findUser("email", q.get("email"));
                body = data(attributes(user != null && "true".equals(str(user, "on_dls"))));
            } else if (post && path.equals("/auth/login-switch")) {
                body = loginSwitch(in);
            } else if (post && path.equals("/auth/refresh-token")) {
                JsonObject user = findUser("refresh_token", str(in, "refresh_token"));
                if (user == null) throw new ApiError(401, "Invalid refresh token");
                body = data(issueTokens(user));
            } else if (!post && path.equals("/api/districts")) {
                body = districts(q);
            } else if (!post && owners.matches()) {
                JsonArray rows = state.getAsJsonObject("book_owners").getAsJsonArray(owners.group(1));
                if (rows == null) throw new ApiError(404, "Book not found");
                body = page(list(rows), q);
            } else if (!post && history.matches()) {
                body = page(history(history.group(1), q.get("type"), q.get("search")), q);
            } else if (post && path.equals("/api/play-history/delete")) {
                body = deleteHistory(str(in, "id"));
            } else if (!post && path.equals("/api/authors")) {
                body = page(list(state.getAsJsonArray("authors")), q);
            } else if (!post && path.equals("/api/book-categories")) {
                body = page(list(state.getAsJsonArray("book_categories")), q);
            } else if (!post && path.equals("/api/multimedia-categories")) {
                String org = q.get("organization_id");
                List<JsonObject> rows = list(state.getAsJsonArray("multimedia_categories"));
                if (org != null) rows.removeIf(r -> !org.equals(str(r, "organization_id")));
                body = page(rows, q);
            } else {
                throw new ApiError(404, "Not found");
            }
        } catch (ApiError e) {
            code = e.http;
            body = error(e.status, e.getMessage());
        } catch (RuntimeException e) {
            code = 400;
            body = error(400, "Bad request: " + e.getMessage());
        }
        byte[] out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // no kept-alive connections: a client must not outlive a stopped server on a pooled one
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    // ---- auth ----

    private JsonObject register(JsonObject in) {
        JsonObject d = in.getAsJsonObject("data");
        String email = str(d, "email");
        if (email == null || !email.contains("@")) throw new ApiError(400, "Email format is wrong");
        if (findUser("email", email) != null) throw new ApiError(409, "Email already registered");
        JsonObject user = d.has("extras") && d.get("extras").isJsonObject() ? d.getAsJsonObject("extras").deepCopy() : new JsonObject();
        user.addProperty("id", UUID.randomUUID().toString());
        user.addProperty("email", email);
        user.addProperty("password", str(d, "password"));
        user.addProperty("confirmed", false);
        state.getAsJsonArray("users").add(user);
        JsonObject out = new JsonObject();
        out.addProperty("id", str(user, "id"));
        out.addProperty("email", email);
        return data(out);
    }

    private JsonObject loginSwitch(JsonObject in) {
        JsonObject user = findUser("email", str(in, "email"));
        if (user == null) throw new ApiError(404, "User not found");
        if (!user.get("confirmed").getAsBoolean()) throw new ApiError(403, 201, "Please confirm your email");
        String password = str(in, "password");
        if (password != null && !password.isEmpty()) {
            if (!password.equals(str(user, "password"))) throw new ApiError(401, "Wrong password");
            user.addProperty("on_dls", true);
        } else if (!String.valueOf(str(in, "token")).equals(str(user, "access_token"))) {
            throw new ApiError(401, "Invalid token");
        }
        JsonObject out = issueTokens(user);
        out.addProperty("name", str(user, "name"));
        return data(out);
    }

    private JsonObject issueTokens(JsonObject user) {
        user.addProperty("access_token", UUID.randomUUID().toString());
        user.addProperty("refresh_token", UUID.randomUUID().toString());
        JsonObject out = new JsonObject();
        out.addProperty("id", str(user, "id"));
        out.addProperty("accessToken", str(user, "access_token"));
        out.addProperty("refreshToken", str(user, "refresh_token"));
        return out;
    }

    private JsonObject findUser(String field, String value) {
        if (value == null) return null;
        for (JsonObject u : list(state.getAsJsonArray("users"))) {
            String v = str(u, field);
            if (field.equals("email") ? value.equalsIgnoreCase(v) : value.equals(v)) return u;
        }
        return null;
    }

    // ---- e-library ----

    private JsonObject districts(Map<String, String> q) {
        List<JsonObject> rows = list(state.getAsJsonArray("districts"));
        String filter = q.get("filter");
        if (filter != null && !filter.isEmpty()) {
            for (Map.Entry<String, JsonElement> f : JsonParser.parseString(filter).getAsJsonObject().entrySet()) {
                String field = field(f.getKey());
                Pattern like = ilike(f.getValue().getAsJsonObject().get("ilike").getAsString());
                rows.removeIf(r -> str(r, field) == null || !like.matcher(str(r, field)).matches());
            }
        }
        String sort = q.get("sort");
        if (sort != null && !sort.isEmpty()) {
            String field = field(sort.startsWith("-") ? sort.substring(1) : sort);
            Comparator<JsonObject> by = Comparator.comparing(r -> String.valueOf(str(r, field)), String.CASE_INSENSITIVE_ORDER);
            rows.sort(sort.startsWith("-") ? by.reversed() : by);
        }
        return page(rows, q);
    }

    /** "d.name" -> "name": the table alias before the dot is dropped. */
    private static String field(String key) {
        return key.substring(key.indexOf('.') + 1);
    }

    /** SQL ILIKE pattern as a regex: % any run, _ one char, the rest literal, case-insensitive. */
    static Pattern ilike(String like) {
        StringBuilder re = new StringBuilder();
        for (char c : like.toCharArray()) {
            re.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c)));
        }
        return Pattern.compile(re.toString(), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.DOTALL);
    }

    private List<JsonObject> history(String userId, String type, String search) {
        JsonArray rows = state.getAsJsonObject("play_history").getAsJsonArray(userId);
        List<JsonObject> out = rows == null ? new ArrayList<>() : list(rows);
        Predicate<JsonObject> keep = r -> (type == null || type.isEmpty() || type.equals(str(r, "media_type")))
                && (search == null || search.isEmpty()
                    || String.valueOf(str(r, "media_title")).toLowerCase().contains(search.toLowerCase()));
        out.removeIf(keep.negate());
        return out;
    }

    private JsonObject deleteHistory(String id) {
        for (Map.Entry<String, JsonElement> user : state.getAsJsonObject("play_history").entrySet()) {
            JsonArray rows = user.getValue().getAsJsonArray();
            for (int i = 0; i < rows.size(); i++) {
                JsonObject row = rows.get(i).getAsJsonObject();
                if (str(row, "id").equals(id)) {
                    rows.remove(i);
                    JsonObject meta = new JsonObject();
                    meta.addProperty("total", history(user.getKey(), str(row, "media_type"), null).size());
                    JsonObject out = new JsonObject();
                    out.add("meta", meta);
                    return out;
                }
            }
        }
        throw new ApiError(404, "Play history not found");
    }

    // ---- helpers ----

    private static JsonObject page(List<JsonObject> rows, Map<String, String> q) {
        int offset = Math.min(q.containsKey("offset") ? Integer.parseInt(q.get("offset")) : 0, rows.size());
        int limit = q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : rows.size();
        JsonArray data = new JsonArray();
        rows.subList(offset, Math.min(rows.size(), offset + limit)).forEach(data::add);
        JsonObject meta = new JsonObject();
        meta.addProperty("total", rows.size());
        meta.addProperty("limit", limit);
        meta.addProperty("offset", offset);
        JsonObject out = new JsonObject();
        out.add("meta", meta);
        out.add("data", data);
        return out;
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        array.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject data(JsonObject inner) {
        JsonObject out = new JsonObject();
        out.add("data", inner);
        return out;
    }

    private static JsonObject attributes(boolean registered) {
        JsonObject attrs = new JsonObject();
        attrs.addProperty("registered", registered);
        JsonObject out = new JsonObject();
        out.add("attributes", attrs);
        return out;
    }

    private static JsonObject error(int status, String message) {
        JsonObject err = new JsonObject();
        err.addProperty("status", status);
        err.addProperty("message", message);
        JsonObject out = new JsonObject();
        out.add("error", err);
        return out;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }
}
