// Stand-in for RxHttp's generated request entry (RxHttp.postForm, init, setDebug). Paths are relative to the app's backend setting AppConfig.baseUrl.
package rxhttp.wrapper.param;

import android.util.Log;

import com.elnodor.thai.ksix.base.AppConfig;

import okhttp3.OkHttpClient;

public final class RxHttp {
    static OkHttpClient client = new OkHttpClient();
    private static boolean logRequests;
    private static boolean logBodies;

    private RxHttp() {
    }

    /** A form POST to the path under the backend setting. */
    public static RxHttpFormParam postForm(String path) {
        return new RxHttpFormParam(AppConfig.baseUrl, path);
    }

    /** The client every request goes through. */
    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** Logs each request and its response code, and with bodies also the response body. */
    public static void setDebug(boolean requests, boolean bodies) {
        logRequests = requests;
        logBodies = bodies;
    }

    static void log(String what, String body) {
        if (logRequests) Log.d("RxHttp", logBodies && body != null ? what + "\n" + body : what);
    }
}
