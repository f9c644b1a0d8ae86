// Stand-in for the app's own backend (not available): the config API and the OSS file store under
// "/m/", answered from dataDir (config.json, oss/<name>) on JDK's com.sun.net.httpserver.
// Run: java -cp <classes>:<gson.jar> backend.BackendServer <port> <dataDir>
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackendServer {
    private final HttpServer server;
    private final File dataDir;
    private final AtomicInteger requests = new AtomicInteger();

    private BackendServer(HttpServer server, File dataDir) {
        this.server = server;
        this.dataDir = dataDir;
        server.createContext("/", this::handle);
        server.start();
    }

    /** Listens on host:port (0 = any free port). */
    public static BackendServer start(String host, int port, File dataDir) throws IOException {
        return new BackendServer(HttpServer.create(new InetSocketAddress(host, port), 0), dataDir);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public int requestCount() {
        return requests.get();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        requests.incrementAndGet();
        String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) body.write(buf, 0, n);
        String name = path.startsWith("/m/oss/") ? path.substring(7) : null;
        File file = name == null ? null : new File(new File(dataDir, "oss"), name);
        if (path.equals("/m/api/queryConfigByKey") && method.equals("POST")) {
            config(ex, formField(body.toString("UTF-8"), "key"));
        } else if (name == null) {
            send(ex, 404, null, "no route " + method + " " + path);
        } else if (!name.matches("[\\w.-]+") || name.matches("\\.+")) {
            send(ex, 400, null, "bad name");
        } else if (method.equals("PUT")) {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), body.toByteArray());
            send(ex, 200, null, "ok");
        } else if (method.equals("GET") && file.isFile()) {
            String type = URLConnection.guessContentTypeFromName(name);
            send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
        } else {
            send(ex, method.equals("GET") ? 404 : 405, null, "no " + method + " for " + name);
        }
    }

    /** config.json maps key -> {channel: value}; read at each request. */
    private void config(HttpExchange ex, String key) throws IOException {
        JsonObject config;
        try (Reader r = Files.newBufferedReader(new File(dataDir, "config.json").toPath(), StandardCharsets.UTF_8)) {
            config = new GsonBuilder().create().fromJson(r, JsonObject.class);
            if (config == null) throw new JsonParseException("empty");
        } catch (IOException | JsonParseException | ClassCastException e) {
            send(ex, 500, null, "config.json unreadable: " + e);
            return;
        }
        JsonElement obj = key == null ? null : config.get(key);
        boolean found = obj != null && obj.isJsonObject();
        JsonObject answer = new JsonObject();
        answer.addProperty("code", found ? 200 : 0);
        answer.addProperty("msg", found ? "ok" : "no config for key");
        answer.add("obj", found ? obj : null);
        send(ex, 200, "application/json; charset=utf-8", new GsonBuilder().serializeNulls().create().toJson(answer));
    }

    private static String formField(String form, String name) throws IOException {
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && URLDecoder.decode(kv[0], "UTF-8").equals(name)) return URLDecoder.decode(kv[1], "UTF-8");
        }
        return null;
    }

    private static void send(HttpExchange ex, int code, String type, Object body) throws IOException {
        byte[] bytes = body instanceof byte[] ? (byte[]) body : body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type == null ? "text/plain; charset=utf-8" : type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        File dir = new File(args.length > 1 ? args[1] : "stubs/backend");
        BackendServer s = start("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 0, dir);
        System.out.println("backend on http://127.0.0.1:" + s.getPort() + "/m/ serving " + dir.getAbsolutePath());
    }
}
