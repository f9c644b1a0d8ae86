// Stand-in for RxHttp's generated rxhttp.wrapper.param.RxHttp (rxhttp 2.x, not served).
package rxhttp.wrapper.param;

import android.util.Log;

import com.melrivel.piano.entity.ApiConfig;

import okhttp3.OkHttpClient;

public class RxHttp {
    private static OkHttpClient client;
    private static boolean debug;

    final String url;

    RxHttp(String url) {
        this.url = url;
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** segmentPrint (split long logs) changes nothing here. */
    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
    }

    /** formatArgs fill %s etc.; a url without scheme is relative to ApiConfig.baseUrl (read per request). */
    public static RxHttpFormParam postForm(String url, Object... formatArgs) {
        return new RxHttpFormParam(formatArgs == null || formatArgs.length == 0 ? url : String.format(url, formatArgs));
    }

    static synchronized OkHttpClient client() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    String fullUrl() {
        if (url.contains("://")) return url;
        String base = ApiConfig.baseUrl;
        return base.endsWith("/") && url.startsWith("/") ? base + url.substring(1) : base + url;
    }

    static void log(String msg) {
        if (debug) Log.d("RxHttp", msg);
    }
}
