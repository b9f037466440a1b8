/*
 * Screen that loads a url passed under the "url" extra into a progress web view and captures the
 * whole rendered page as a PNG. A top-bar button starts the capture when the app reports a
 * connected device; otherwise it shows a toast and calls connectDevice. onPermissionGranted also
 * starts the capture. triggerScreenshot draws the page picture into a bitmap, saves it through
 * ImageSaver, wraps the saved path in a MediaModel, and opens TPActivity with a one-item list. A
 * back press goes to the web view first. findCachedView keeps each view lookup in a map.
 */
package com.elnodor.thai.ksix.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.elnodor.thai.ksix.App;
import com.elnodor.thai.ksix.ad.AdActivity;
import com.elnodor.thai.ksix.base.BaseActivity;
import com.elnodor.thai.ksix.helper.ImageSaver;
import com.elnodor.thai.ksix.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.pickmedialib.model.MediaModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.anko.internals.AnkoInternals;

import voice.processor.qfour.R;

public final class WebScreenshotActivity extends AdActivity {

    @Override
    public void onPermissionGranted() {
        // A granted permission leads straight to the capture, the same one the top-bar button
        // reaches through accessTriggerScreenshot.
        this.triggerScreenshot();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_screenshot;
    }

    @Override
    protected void setupWebView() {
        if (Build.VERSION.SDK_INT >= 21) {
            // This lets a WebView draw its whole document instead of only the visible part, so the
            // captured picture covers the full page. The API exists from level 21, hence the
            // version check.
            WebView.enableSlowWholeDocumentDraw();
        }
    }

    private HashMap cachedViews;

    /**
     * Same lookup as in WebInputActivity: the map is created lazily, findViewById runs on a miss,
     * and a stored null is looked up again.
     */
    public View findCachedView(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(id);
        if (view == null) {
            view = this.findViewById(id);
            cachedViews.put(id, view);
        }
        return view;

    }

    @Override
    protected void init() {
        ((QMUITopBarLayout) this.findCachedView(R.id.topBar)).setTitle("网页截图");
        ((QMUITopBarLayout) this.findCachedView(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                WebScreenshotActivity.this.finish();
            }
        });
        String url = this.getIntent().getStringExtra("url");
        // A missing or empty url closes the screen, and no capture button or banner is added.
        if (url == null || url.length() == 0) {
            this.finish();
        } else {
            ((ProgressWebView) this.findCachedView(R.id.web_view)).loadUrl(url);
            ((QMUITopBarLayout) this.findCachedView(R.id.topBar)).addRightImageButton(R.mipmap.ic_tp, R.id.top_bar_right_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The connection flag lives on the application object. When it is false, the
                    // user is told to connect and no capture happens on this click.
                    if (!App.getContext().deviceConnected) {
                        ToastUtils.showShort("请先连接设备");
                        WebScreenshotActivity.this.connectDevice();
                    } else {
                        WebScreenshotActivity.accessTriggerScreenshot(WebScreenshotActivity.this);
                    }
                }
            });
            showBanner((FrameLayout) this.findCachedView(R.id.bannerView), (FrameLayout) this.findCachedView(R.id.bannerView2));
        }

    }

    //开始截图
    private final void triggerScreenshot() {
        // The loading indicator is shown before posting, so it can appear before the capture
        // blocks the main thread. hideLoading at the end of the posted task closes it.
        this.showLoading("正在截图");
        ((QMUITopBarLayout) this.findCachedView(R.id.topBar)).post(new Runnable() {
            @Override
            public final void run() {
                // capturePicture records the page content, not just the part on screen.
                Picture snapShot = ((ProgressWebView) WebScreenshotActivity.this.findCachedView(R.id.web_view)).capturePicture();
                Intrinsics.checkNotNullExpressionValue(snapShot, "snapShot");
                // The bitmap has the picture's full size at 4 bytes per pixel, so a 1080 by 5000
                // page takes about 21.6 MB.
                Bitmap bmp = Bitmap.createBitmap(snapShot.getWidth(), snapShot.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmp);
                snapShot.draw(canvas);
                // The returned path must be non-null; the check throws otherwise, before the name
                // is derived.
                String path = ImageSaver.savePng(WebScreenshotActivity.getActivityContext(WebScreenshotActivity.this), bmp);
                Intrinsics.checkNotNullExpressionValue(path, "path");
                // The name is the text after the last slash: "/a/b/shot.png" gives "shot.png". A
                // path with no slash gives index -1 + 1 = 0, so the whole path is used.
                String name = path.substring(path.lastIndexOf("/") + 1);
                ArrayList list = new ArrayList();
                MediaModel model = new MediaModel();
                model.setPath(path);
                model.setName(name);
                list.add(model);
                // TPActivity gets the one-item list under "MODEL_LIST", with "TYPE" set to 1 and
                // "AUTO_PLAY" set to 0.
                AnkoInternals.internalStartActivity(WebScreenshotActivity.this, TPActivity.class, new Pair[]{TuplesKt.to("MODEL_LIST", list), TuplesKt.to("TYPE", 1), TuplesKt.to("AUTO_PLAY", 0)});
                WebScreenshotActivity.this.hideLoading();
            }
        });
    }

    /**
     * 返回键
     */
    @Override
    protected void doOnBackPressed() {
        // The web view's onBack returning true consumes the press. Only false lets the activity's
        // normal back handling run.
        if (!((ProgressWebView) this.findCachedView(R.id.web_view)).onBack()) {
            super.doOnBackPressed();
        }

    }

    /**
     * Exposes the inherited activity field so the posted capture task can pass it to ImageSaver.
     */
    public static final BaseActivity getActivityContext(WebScreenshotActivity screenshotActivity) {
        return screenshotActivity.activity;
    }

    /**
     * Static entry used by the top-bar click listener to reach the private triggerScreenshot on
     * the given instance.
     */
    public static final void accessTriggerScreenshot(WebScreenshotActivity screenshotActivity) {
        screenshotActivity.triggerScreenshot();
    }
}
