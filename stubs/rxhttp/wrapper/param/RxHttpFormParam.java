// Stand-in for RxHttp's generated form request (RxHttpFormParam: add, asClass): a real OkHttp form
// POST whose body Gson parses; cached as RxHttpPlugins says.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okio.ByteString;
import rxhttp.RxHttpPlugins;

public final class RxHttpFormParam {
    private final String base;
    private final String path;
    private final Map<String, String> params = new LinkedHashMap<>();

    RxHttpFormParam(String base, String path) {
        this.base = base;
        this.path = path;
    }

    /** Adds a form parameter. */
    public RxHttpFormParam add(String key, Object value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    /** Sends the request on an IO thread and emits the body parsed into the type. */
    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.<T>create(emitter -> {
            T value;
            try {
                // This stub parses every body with a new plain Gson, while RxHttp parses through
                // its configurable converter, which is Gson-based by default.
                value = new Gson().fromJson(body(), type);
                if (value == null) throw new IOException("empty body");
            } catch (Exception e) {
                emitter.tryOnError(e); // dropped once disposed
                return;
            }
            emitter.onNext(value);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io());
    }

    private String body() throws IOException {
        HttpUrl url = HttpUrl.get(base).resolve(path);
        if (url == null) throw new IOException("bad URL: " + base + path);
        FormBody.Builder form = new FormBody.Builder();
        StringBuilder key = new StringBuilder(url.toString());
        for (Map.Entry<String, String> p : params.entrySet()) {
            form.add(p.getKey(), p.getValue());
            if (!RxHttpPlugins.excluded(p.getKey())) key.append('&').append(p.getKey()).append('=').append(p.getValue());
        }
        String cacheKey = ByteString.encodeUtf8(key.toString()).md5().hex();
        Request request = new Request.Builder().url(url).post(form.build()).build();
        RxHttp.log("POST " + url + " " + params, null);
        try (Response response = RxHttp.client.newCall(request).execute()) {
            String text = response.body().string();
            RxHttp.log(response.code() + " " + url, text);
            // A failing status gives a plain IOException here, and the catch below answers it from
            // the cache, while RxHttp throws its own HttpStatusCodeException.
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + url);
            RxHttpPlugins.write(cacheKey, text);
            return text;
        } catch (IOException e) {
            String cached = RxHttpPlugins.read(cacheKey);
            if (cached == null) throw e;
            RxHttp.log("cache " + url, cached);
            return cached;
        }
    }
}
