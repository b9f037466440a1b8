/*
 * Saves an image from a URL into the app's image directory under a new millisecond-timestamp .png
 * name. The result is reported through a DownloadCallback. Asset URLs are copied synchronously
 * from the APK's assets. Any other URL is fetched asynchronously with OkHttp, and its response
 * body is streamed into the file on OkHttp's callback thread. The outcome is then posted to the
 * activity's UI thread. Access goes through the single static companion instance.
 */
package com.elnodor.thai.ksix.helper;

import android.app.Activity;
import android.widget.Toast;

import com.elnodor.thai.ksix.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ImageDownloader {

    public static final class Companion {
        private Companion() {
        }

        public final void download(Activity activity, final String sourceUrl, final DownloadCallback listener) {
            // 获取图片路径
            String cacheDir = App.getContext().getImagePath();
            File file = new File(cacheDir);
            if (!file.exists()) file.mkdirs();
            // The name comes from the current time in milliseconds, so each call normally gets a
            // new file.
            String fileName = "/" + System.currentTimeMillis() + ".png";
            final String filePath = file.getPath() + fileName;
            final File cacheFile = new File(filePath);
            // 内置图片: copied from the app's assets, which OkHttp cannot fetch
            if (sourceUrl.startsWith("file:///android_asset/")) {
                try (InputStream in = activity.getAssets().open(sourceUrl.substring(22));
                     FileOutputStream out = new FileOutputStream(cacheFile)) {
                    byte[] buff = new byte[2048];
                    for (int len; (len = in.read(buff)) > 0; ) out.write(buff, 0, len);
                } catch (IOException e) {
                    cacheFile.delete();
                    // Unlike the other paths, this failure is reported on the calling thread and
                    // not posted to the UI thread.
                    listener.onFailure();
                    Toast.makeText(App.getContext(), "下载失败", Toast.LENGTH_LONG).show();
                    return;
                }
            }
            // 本地是否存在
            if (cacheFile.exists()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        listener.onSuccess(filePath);
                    }
                });
                return;
            }
            Request request = new Request.Builder().url(sourceUrl).build();
            // This is a new client with OkHttp defaults, so the cookies and timeouts set in
            // HttpInitializer do not apply here.
            OkHttpClient client = new OkHttpClient();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            listener.onFailure();
                            Toast.makeText(App.getContext(), "下载失败", Toast.LENGTH_LONG).show();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    FileOutputStream fos = null;
                    InputStream is = null;
                    byte[] buff = new byte[2048];// 缓存大小
                    try {
                        // A non-2xx status is turned into an exception so it takes the same
                        // failure path as an I/O error.
                        if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                        is = response.body() != null ? response.body().byteStream() : null;
                        fos = new FileOutputStream(cacheFile);
                        // Copies the body into the file in 2048-byte chunks until read returns -1.
                        while (true) {
                            Integer len = is != null ? is.read(buff) : null;
                            if (len != null && len == -1) break;
                            fos.write(buff, 0, len != null ? len : 0);
                        }
                        fos.flush();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                listener.onSuccess(filePath);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                listener.onFailure();
                                Toast.makeText(App.getContext(), "下载失败", Toast.LENGTH_LONG).show();
                            }
                        });
                    } finally {
                        // Both streams are closed here on success and on failure. Each close is
                        // guarded separately so one failing close does not skip the other.
                        try {
                            if (is != null) is.close();
                        } catch (IOException ie) {
                            ie.printStackTrace();
                        }
                        try {
                            if (fos != null) fos.close();
                        } catch (IOException ie) {
                            ie.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * The only instance, because the Companion constructor is private.
     */
    public static final Companion companion = new Companion();
}
