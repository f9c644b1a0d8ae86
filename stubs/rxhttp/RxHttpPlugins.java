// Stand-in for RxHttp's RxHttpPlugins (rxhttp <= 2.5.7, not served): the default disk cache.
package rxhttp;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;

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

    /** Stores the body, then drops the oldest entries while the directory exceeds maxSize. */
    public static synchronized void writeCache(String key, String body) {
        File f = file(key);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        if (f == null || bytes.length > cacheMaxSize) return;
        cacheDir.mkdirs();
        try {
            Files.write(f.toPath(), bytes);
        } catch (IOException e) {
            return;
        }
        File[] all = cacheDir.listFiles();
        Arrays.sort(all, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File x : all) total += x.length();
        for (int i = 0; total > cacheMaxSize && i < all.length; i++) {
            if (all[i].equals(f)) continue;
            total -= all[i].length();
            all[i].delete();
        }
    }

    private static File file(String key) {
        return cacheDir == null ? null : new File(cacheDir, ByteString.encodeUtf8(key).md5().hex());
    }
}
