// Stand-in for RxHttp's generated request entry (RxHttp.postForm, RxHttpPlugins.init / setDebug),
// under the name the code uses. Paths are relative to the app's backend setting AppConfig.baseUrl.
package i.f.i;

import android.util.Log;

import com.elnodor.thai.ksix.base.AppConfig;

import okhttp3.OkHttpClient;

public final class o {
    static OkHttpClient client = new OkHttpClient();
    private static boolean logRequests;
    private static boolean logBodies;

    private o() {
    }

    /** A form POST to the path under the backend setting. */
    public static q n(String path) {
        return new q(AppConfig.baseUrl, path);
    }

    /** The client every request goes through. */
    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** Logs each request and its response code, and with bodies also the response body. */
    public static void p(boolean requests, boolean bodies) {
        logRequests = requests;
        logBodies = bodies;
    }

    static void log(String what, String body) {
        if (logRequests) Log.d("RxHttp", logBodies && body != null ? what + "\n" + body : what);
    }
}
