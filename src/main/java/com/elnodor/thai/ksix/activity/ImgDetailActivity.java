/*
 * Shows the picture at the link passed in the "url" extra and saves it through ImageDownloader
 * when the download button is tapped. init reads the link only from that extra, so start is the
 * way to open this screen. The same link feeds both Glide and the download.
 */
package com.elnodor.thai.ksix.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.elnodor.thai.ksix.base.BaseActivity;
import com.elnodor.thai.ksix.helper.DownloadCallback;
import com.elnodor.thai.ksix.helper.ImageDownloader;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import voice.processor.qfour.R;

/**
 * One picture, with a button that saves it into the app's image folder.
 */
public class ImgDetailActivity extends BaseActivity {

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, ImgDetailActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_detail;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("图片详情");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        String url = getIntent().getStringExtra("url");
        Glide.with(this).load(url).placeholder(R.mipmap.ic_empty).into((ImageView) findViewById(R.id.img));
        // The callback reports the saved file's path, which the toast shows; the url downloaded is
        // the same one displayed above.
        findViewById(R.id.btn_download).setOnClickListener(v -> ImageDownloader.companion.download(this, url, new DownloadCallback() {
            @Override
            public void onSuccess(String path) {
                Toast.makeText(ImgDetailActivity.this, "已保存到" + path, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure() {
                // ImageDownloader shows the failure itself.
            }
        }));
    }
}
