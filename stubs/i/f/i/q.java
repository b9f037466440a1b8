// Stand-in for RxHttp's generated form request (RxHttpFormParam: add, asClass), under the name the
// code uses: a real OkHttp form POST whose body Gson parses; cached as i.e_2 says.
package i.f.i;

import com.google.gson.Gson;

import i.e_2;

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

public final class q {
    private final String base;
    private final String path;
    private final Map<String, String> params = new LinkedHashMap<>();

    q(String base, String path) {
        this.base = base;
        this.path = path;
    }

    /** Adds a form parameter. */
    public q q(String key, Object value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    /** Sends the request on an IO thread and emits the body parsed into the type. */
    public <T> Observable<T> b(Class<T> type) {
        return Observable.<T>create(emitter -> {
            T value;
            try {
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
            if (!e_2.excluded(p.getKey())) key.append('&').append(p.getKey()).append('=').append(p.getValue());
        }
        String cacheKey = ByteString.encodeUtf8(key.toString()).md5().hex();
        Request request = new Request.Builder().url(url).post(form.build()).build();
        o.log("POST " + url + " " + params, null);
        try (Response response = o.client.newCall(request).execute()) {
            String text = response.body().string();
            o.log(response.code() + " " + url, text);
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + url);
            e_2.write(cacheKey, text);
            return text;
        } catch (IOException e) {
            String cached = e_2.read(cacheKey);
            if (cached == null) throw e;
            o.log("cache " + url, cached);
            return cached;
        }
    }
}
