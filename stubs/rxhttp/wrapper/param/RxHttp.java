// Stand-in for RxHttp's generated entry class rxhttp.wrapper.param.RxHttp (rxhttp 2.x, not served):
// holds the OkHttpClient and debug flag and starts requests.
package rxhttp.wrapper.param;

import android.util.Log;

import com.melrivel.piano.entity.ApiConfig;

import okhttp3.OkHttpClient;

public class RxHttp {
    private static OkHttpClient client;
    private static boolean debug, segmentPrint;

    final String url;

    RxHttp(String url) {
        this.url = url;
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
        RxHttp.segmentPrint = segmentPrint;
    }

    /** A form POST; formatArgs fill %s etc. in url; a url without scheme is relative to the default domain. */
    public static RxHttpFormParam postForm(String url, Object... formatArgs) {
        return new RxHttpFormParam(formatArgs == null || formatArgs.length == 0 ? url : String.format(url, formatArgs));
    }

    static synchronized OkHttpClient client() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    /** The full url, resolved against ApiConfig.baseUrl at request time. */
    String fullUrl() {
        if (url.contains("://")) return url;
        String base = ApiConfig.baseUrl;
        return base.endsWith("/") && url.startsWith("/") ? base + url.substring(1) : base + url;
    }

    static void log(String msg) {
        if (!debug) return;
        int step = segmentPrint ? 3000 : Math.max(msg.length(), 1);
        for (int i = 0; i < msg.length(); i += step) {
            Log.d("RxHttp", msg.substring(i, Math.min(msg.length(), i + step)));
        }
    }
}
