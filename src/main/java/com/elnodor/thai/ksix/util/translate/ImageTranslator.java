/*
 * translate builds a multipart form with from, to and the picture, and posts it asynchronously on
 * the one shared OkHttpClient. A Handler on the context's main looper carries the outcome back to
 * the main thread. The endpoint path is appended directly to AppConfig.translateUrl, so that value
 * has to end with a slash.
 */
package com.elnodor.thai.ksix.util.translate;

import android.content.Context;
import android.os.Handler;

import com.elnodor.thai.ksix.base.AppConfig;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends a picture to the picture-translation service (AppConfig.translateUrl) and hands the
 * answer's body, or the failure, back on the main thread.
 */
public class ImageTranslator {
    private static final OkHttpClient client = new OkHttpClient();

    public static void translate(Context context, String picturePath, String from, String to, TranslateCallback callback) {
        File picture = new File(picturePath);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("from", from)
                .addFormDataPart("to", to)
                .addFormDataPart("image", picture.getName(), RequestBody.create(picture, MediaType.get("image/jpeg")))
                .build();
        Request request = new Request.Builder().url(AppConfig.translateUrl + "api/translatePicture").post(body).build();
        Handler main = new Handler(context.getMainLooper());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError("翻译请求失败：" + e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and the response closed here on OkHttp's thread, so only plain
                // values go to the main thread.
                String text = response.body().string();
                int code = response.code();
                response.close();
                main.post(() -> {
                    // Any 2xx code counts as success, since 204/100 = 2; a 404 gives 4, so the
                    // code is reported and the body is dropped.
                    if (code / 100 == 2) {
                        callback.onSuccess(text);
                    } else {
                        callback.onError("翻译服务出错：" + code);
                    }
                });
            }
        });
    }
}
