// Stand-in for RxHttp's generated RxHttpFormParam (rxhttp 2.x, not served): a form POST through
// OkHttp on Schedulers.io(), its JSON body parsed with Gson, using RxHttpPlugins' cache mode.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.*;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;

public class RxHttpFormParam extends RxHttp {
    private final Map<String, Object> form = new LinkedHashMap<>();

    RxHttpFormParam(String url) {
        super(url);
    }

    public RxHttpFormParam add(String key, Object value) {
        form.put(key, value);
        return this;
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(body(), type)).subscribeOn(Schedulers.io());
    }

    private String body() throws IOException {
        String target = fullUrl();
        StringBuilder sb = new StringBuilder(target);
        for (Map.Entry<String, Object> e : form.entrySet()) {
            if (!RxHttpPlugins.getExcludeCacheKeys().contains(e.getKey())) sb.append('&').append(e.getKey()).append('=').append(e.getValue());
        }
        String key = sb.toString();
        // The app sets REQUEST_NETWORK_FAILED_READ_CACHE, the one mode this stand-in serves.
        boolean cache = RxHttpPlugins.getCacheMode() == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE;
        try {
            String body = network(target);
            if (cache) RxHttpPlugins.writeCache(key, body);
            return body;
        } catch (IOException e) {
            String cached = cache ? RxHttpPlugins.readCache(key) : null;
            if (cached == null) throw e;
            log("<-- " + e + ", from cache: " + cached);
            return cached;
        }
    }

    private String network(String target) throws IOException {
        FormBody.Builder fb = new FormBody.Builder();
        for (Map.Entry<String, Object> e : form.entrySet()) fb.add(e.getKey(), String.valueOf(e.getValue()));
        log("--> POST " + target + " " + form);
        try (Response r = client().newCall(new Request.Builder().url(target).post(fb.build()).build()).execute()) {
            String body = r.body() == null ? "" : r.body().string();
            log("<-- " + r.code() + " " + target + " " + body);
            // Here a non-2xx reply is a plain IOException carrying only the code, unlike RxHttp's
            // HttpStatusCodeException.
            if (!r.isSuccessful()) throw new IOException("HTTP " + r.code() + " for " + target);
            return body;
        }
    }
}
