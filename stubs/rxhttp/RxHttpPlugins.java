// Stand-in for RxHttp's RxHttpPlugins (rxhttp <= 2.5.7, not served): the default disk cache.
package rxhttp;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import okio.ByteString;
import rxhttp.wrapper.cahce.CacheMode;

public final class RxHttpPlugins {
    private static File cacheDir;
    private static long cacheMaxSize;
    private static CacheMode cacheMode = CacheMode.ONLY_NETWORK;
    private static List<String> excludeKeys = Arrays.asList();

    public static void setCache(File directory, long maxSize, CacheMode mode) {
        cacheDir = directory;
        cacheMaxSize = maxSize;
        cacheMode = mode;
    }

    public static void setExcludeCacheKeys(String... keys) {
        excludeKeys = Arrays.asList(keys);
    }

    public static CacheMode getCacheMode() {
        return cacheDir == null ? CacheMode.ONLY_NETWORK : cacheMode;
    }

    public static List<String> getExcludeCacheKeys() {
        return excludeKeys;
    }

    public static synchronized String readCache(String key) {
        File f = file(key);
        try {
            return f != null && f.isFile() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** Stores the body; one larger than maxSize is not kept. */
    public static synchronized void writeCache(String key, String body) {
        File f = file(key);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // Here maxSize caps a single body and nothing is evicted, whereas RxHttp's disk cache
        // treats it as the total size of an LRU cache.
        if (f == null || bytes.length > cacheMaxSize) return;
        cacheDir.mkdirs();
        try {
            Files.write(f.toPath(), bytes);
        } catch (IOException ignored) {
        }
    }

    private static File file(String key) {
        return cacheDir == null ? null : new File(cacheDir, ByteString.encodeUtf8(key).md5().hex());
    }
}
