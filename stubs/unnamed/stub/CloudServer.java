/*
 * Stand-in for the cloud office service's HTTP API (the real service can't be had here); the app reaches it through
 * EqualityPolicy.baseUrl (system property api.base.url). It keeps everything in memory and works from its inputs:
 * one account (email, password, name, plan label, the finiteoffice.included flag), that account's documents
 * (create, list, get, put), a drive folder on disk whose entries it lists and imports (a .json deck file becomes a
 * new document, anything else is refused with 400) and the latest app version for /api/updates (served without auth).
 * Wrong credentials and a missing or unknown Bearer token give 401. Routes: POST /api/auth/native-login, GET /api/me,
 * GET/POST /api/documents, GET/PUT /api/documents/{id}, GET /api/drive/files, POST /api/drive/import, GET /api/updates.
 * Drive listing: id = the entry's file name, title = the name without its extension, ext = the extension without the
 * dot, size = bytes, kind "Presentation" for .json and "Folder" for folders; a field the entry lacks is left out
 * (".json" has no title, "notes" no ext and no kind), and a folder's size is "-".
 *
 * In tests: new CloudServer(0, email, password, name, plan, included, driveFolder, version); port(), url(), stop().
 * Alone (listens on 127.0.0.1, default port 8080, which is the app's default api.base.url http://localhost:8080):
 *   mvn -B compile org.codehaus.mojo:exec-maven-plugin:3.5.0:java -Dexec.mainClass=unnamed.stub.CloudServer
 * with any of (defaults shown; the drive folder defaults to the working directory):
 *   -Dcloud.port=8080 -Dcloud.email=ada@example.com -Dcloud.password=secret -Dcloud.name="Ada Lovelace"
 *   -Dcloud.plan=Personal -Dcloud.finiteoffice=true -Dcloud.drive=/path/to/folder -Dcloud.version=1.0
 */
package unnamed.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

public final class CloudServer {
    private final HttpServer http;
    private final String email, password, name, plan, version;
    private final boolean included;
    private final Path drive;
    private final List<String> tokens = new ArrayList<>();
    private final Map<String, JsonObject> documents = new LinkedHashMap<>(); // id -> {app, title, content}

    public CloudServer(int port, String email, String password, String name, String plan, boolean included,
                       Path drive, String version) throws IOException {
        this.email = email;
        this.password = password;
        this.name = name;
        this.plan = plan;
        this.included = included;
        this.drive = drive;
        this.version = version;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/", this::handle); // no executor: one thread handles every request in turn
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }

    public String url() { return "http://localhost:" + port(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws IOException {
        CloudServer server = new CloudServer(Integer.getInteger("cloud.port", 8080),
            System.getProperty("cloud.email", "ada@example.com"), System.getProperty("cloud.password", "secret"),
            System.getProperty("cloud.name", "Ada Lovelace"), System.getProperty("cloud.plan", "Personal"),
            Boolean.parseBoolean(System.getProperty("cloud.finiteoffice", "true")),
            Paths.get(System.getProperty("cloud.drive", ".")).toAbsolutePath(),
            System.getProperty("cloud.version", "1.0"));
        System.out.println("Cloud API stand-in on " + server.url() + ", drive " + server.drive);
    }

    /** An HTTP error with its status. */
    private static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject out;
        try {
            out = route(ex.getRequestMethod(), ex.getRequestURI().getPath(), ex);
        } catch (Failure f) {
            status = f.status;
            out = obj("error", f.getMessage());
        } catch (Exception e) { // a body that isn't the JSON the route needs
            status = 400;
            out = obj("error", String.valueOf(e.getMessage()));
        }
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private JsonObject route(String method, String path, HttpExchange ex) throws IOException {
        String route = method + " " + path;
        if (route.equals("GET /api/updates")) return obj("version", version);
        if (route.equals("POST /api/auth/native-login")) {
            JsonObject body = body(ex);
            if (!email.equals(text(body, "email")) || !password.equals(text(body, "password")))
                throw new Failure(401, "Wrong email or password");
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            return obj("token", token, "user", obj("name", name, "email", email), "plan_label", plan);
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7)))
            throw new Failure(401, "Not signed in");
        if (route.equals("GET /api/me"))
            return obj("user", obj("name", name, "email", email), "plan_label", plan,
                "finiteoffice", obj("included", included));
        if (route.equals("GET /api/documents")) {
            String app = query(ex, "app");
            List<JsonElement> list = new ArrayList<>();
            documents.forEach((id, doc) -> {
                if (app == null || app.equals(text(doc, "app"))) list.add(obj("id", id, "title", doc.get("title")));
            });
            return obj("documents", new JsonArray(list));
        }
        if (route.equals("POST /api/documents")) {
            JsonObject body = body(ex);
            JsonObject content = JsonElementKt.getJsonObject(body.get("content"));
            return obj("id", add(text(body, "app"), text(body, "title"), content));
        }
        if (path.startsWith("/api/documents/")) {
            String id = path.substring("/api/documents/".length());
            JsonObject doc = documents.get(id);
            if (doc == null) throw new Failure(404, "No document " + id);
            if (method.equals("GET")) return obj("id", id, "title", doc.get("title"), "content", doc.get("content"));
            if (method.equals("PUT")) {
                JsonObject body = body(ex);
                documents.put(id, obj("app", doc.get("app"), "title", text(body, "title"),
                    "content", JsonElementKt.getJsonObject(body.get("content"))));
                return obj("id", id);
            }
        }
        if (route.equals("GET /api/drive/files")) {
            List<JsonElement> files = new ArrayList<>();
            for (Path p : entries()) files.add(describe(p));
            return obj("files", new JsonArray(files));
        }
        if (route.equals("POST /api/drive/import")) {
            String fileId = text(body(ex), "file_id");
            Path file = entries().stream().filter(p -> p.getFileName().toString().equals(fileId)).findFirst()
                .orElseThrow(() -> new Failure(404, "No drive file " + fileId));
            if (!Files.isRegularFile(file) || !fileId.endsWith(".json"))
                throw new Failure(400, fileId + " is not a deck (.json) file");
            JsonObject deck = JsonElementKt.getJsonObject(
                Json.Default.parseToJsonElement(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)));
            String title = fileId.substring(0, fileId.length() - 5);
            return obj("id", add("slides", title.isEmpty() ? "Untitled" : title, deck));
        }
        throw new Failure(404, "No route " + route);
    }

    private String add(String app, String title, JsonObject content) {
        String id = "doc-" + (documents.size() + 1);
        documents.put(id, obj("app", app, "title", title, "content", content));
        return id;
    }

    private List<Path> entries() throws IOException {
        try (Stream<Path> s = Files.list(drive)) {
            return s.sorted().toList();
        }
    }

    private static JsonObject describe(Path p) throws IOException {
        String file = p.getFileName().toString();
        int dot = Files.isDirectory(p) ? -1 : file.lastIndexOf('.');
        String title = dot < 0 ? file : file.substring(0, dot), ext = dot < 0 ? "" : file.substring(dot + 1);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", file);
        if (!title.isEmpty()) m.put("title", title);
        if (!ext.isEmpty()) m.put("ext", ext);
        m.put("size", Files.isDirectory(p) ? "-" : Files.size(p));
        if (Files.isDirectory(p)) m.put("kind", "Folder");
        else if (ext.equals("json")) m.put("kind", "Presentation");
        return obj(m.entrySet().stream().flatMap(e -> Stream.of(e.getKey(), e.getValue())).toArray());
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        String s = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        return JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(s));
    }

    private static String query(HttpExchange ex, String key) {
        String q = ex.getRequestURI().getQuery();
        if (q != null)
            for (String pair : q.split("&")) if (pair.startsWith(key + "=")) return pair.substring(key.length() + 1);
        return null;
    }

    /** The string value of a key, or null when the key is missing. */
    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null ? null : JsonElementKt.getJsonPrimitive(e).getContent();
    }

    /** A JSON object from key/value pairs: strings, numbers, booleans and JSON elements. */
    private static JsonObject obj(Object... kv) {
        Map<String, JsonElement> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            m.put((String) kv[i], v instanceof JsonElement j ? j
                : v instanceof Number n ? JsonElementKt.JsonPrimitive(n)
                : v instanceof Boolean b ? JsonElementKt.JsonPrimitive(b) : JsonElementKt.JsonPrimitive((String) v));
        }
        return new JsonObject(m);
    }
}
