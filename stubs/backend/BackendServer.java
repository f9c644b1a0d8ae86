// Stand-in for the app's own backend (not available): the config API and the OSS file store under
// "/m/", answered from dataDir (config.json, oss/<name>) on JDK's com.sun.net.httpserver.
// Run: java -cp <classes>:<gson.jar> backend.BackendServer <port> <dataDir>
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackendServer {
    private final HttpServer server;
    private final ExecutorService executor;
    private final File dataDir;
    private final AtomicInteger requests = new AtomicInteger();

    private BackendServer(HttpServer server, File dataDir) {
        this.server = server;
        this.dataDir = dataDir;
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Listens on host:port (0 = any free port). */
    public static BackendServer start(String host, int port, File dataDir) throws IOException {
        BackendServer s = new BackendServer(HttpServer.create(new InetSocketAddress(host, port), 0), dataDir);
        s.server.start();
        return s;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public int requestCount() {
        return requests.get();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        requests.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            byte[] body = readAll(ex.getRequestBody());
            if (path.equals("/m/api/queryConfigByKey") && method.equals("POST")) {
                config(ex, formField(new String(body, StandardCharsets.UTF_8), "key"));
            } else if (path.startsWith("/m/oss/")) {
                String name = path.substring("/m/oss/".length());
                File file = new File(new File(dataDir, "oss"), name);
                if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.equals(".") || name.equals("..")) {
                    send(ex, 400, "text/plain", "bad name".getBytes(StandardCharsets.UTF_8));
                } else if (method.equals("PUT")) {
                    file.getParentFile().mkdirs();
                    Files.write(file.toPath(), body);
                    send(ex, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
                } else if (method.equals("GET")) {
                    if (file.isFile()) {
                        String type = URLConnection.guessContentTypeFromName(name);
                        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
                    } else {
                        send(ex, 404, "text/plain", ("no file " + name).getBytes(StandardCharsets.UTF_8));
                    }
                } else {
                    send(ex, 405, "text/plain", method.getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(ex, 404, "text/plain", ("no route " + method + " " + path).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    /** config.json maps key -> {channel: value}; read at each request. */
    private void config(HttpExchange ex, String key) throws IOException {
        JsonObject config;
        try (Reader r = Files.newBufferedReader(new File(dataDir, "config.json").toPath(), StandardCharsets.UTF_8)) {
            config = new Gson().fromJson(r, JsonObject.class);
            if (config == null) throw new JsonParseException("empty config.json");
        } catch (IOException | JsonParseException | ClassCastException e) {
            send(ex, 500, "text/plain", ("config.json unreadable: " + e).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonElement obj = key == null ? null : config.get(key);
        JsonObject answer = new JsonObject();
        boolean found = obj != null && obj.isJsonObject();
        answer.addProperty("code", found ? 200 : 0);
        answer.addProperty("msg", found ? "ok" : "no config for key");
        answer.add("obj", found ? obj : null);
        String json = new Gson().newBuilder().serializeNulls().create().toJson(answer);
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static String formField(String form, String name) throws IOException {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File dir = new File(args.length > 1 ? args[1] : "stubs/backend");
        BackendServer s = start("127.0.0.1", port, dir);
        System.out.println("backend on http://127.0.0.1:" + s.getPort() + "/m/ serving " + dir.getAbsolutePath());
    }
}
