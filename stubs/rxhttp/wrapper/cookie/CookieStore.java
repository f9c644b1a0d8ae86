// Stand-in for RxHttp's CookieStore (rxhttp 2.x, not served): cookies per host in memory,
// persisted to cookies.txt in the given directory.
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;

import okhttp3.*;

/**
 * Writes every host's cookies to one cookies.txt, rewritten on each save, where RxHttp's store
 * keeps them in a disk LRU cache in the directory.
 */
public class CookieStore implements CookieJar {
    private final File file;
    private final Map<String, List<Cookie>> byHost = new LinkedHashMap<>();

    public CookieStore(File directory) {
        file = new File(directory, "cookies.txt");
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                int tab = line.indexOf('\t');
                if (tab <= 0) continue;
                String host = line.substring(0, tab);
                Cookie c = Cookie.parse(HttpUrl.get("http://" + host + "/"), line.substring(tab + 1));
                if (c != null) hostList(host).add(c);
            }
        } catch (IOException | IllegalArgumentException e) {
            // no file yet, or an unreadable one: start empty
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> list = hostList(url.host());
        for (Cookie c : cookies) {
            list.removeIf(o -> o.name().equals(c.name()) && o.domain().equals(c.domain()) && o.path().equals(c.path()));
            if (c.expiresAt() > System.currentTimeMillis()) list.add(c);
        }
        save();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> out = new ArrayList<>();
        for (Cookie c : hostList(url.host())) if (c.expiresAt() > System.currentTimeMillis() && c.matches(url)) out.add(c);
        return out;
    }

    private List<Cookie> hostList(String host) {
        List<Cookie> list = byHost.get(host);
        if (list == null) byHost.put(host, list = new ArrayList<>());
        return list;
    }

    private void save() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, List<Cookie>> e : byHost.entrySet()) {
            for (Cookie c : e.getValue()) sb.append(e.getKey()).append('\t').append(c).append('\n');
        }
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // memory copy still serves this process
        }
    }
}
