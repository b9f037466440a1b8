/*
 * Runs the launch screen. It fetches ad settings for this channel from the server and stores them
 * in the static AdConfig fields, then shows a record number if one is known. After a 500 ms delay
 * it starts the analytics and ad SDKs and shows an optional splash ad before opening MainActivity.
 * Control runs init, fetchAdConfig (retried on network error), checkRecordNumberAndStart,
 * initAdSdk, then loadSplashAd or goToMain directly. The failure branches end in goToMain, which
 * finishes this activity once MainActivity is started.
 */
package com.elnodor.thai.ksix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.elnodor.thai.ksix.App;
import com.elnodor.thai.ksix.MainActivity;
import com.elnodor.thai.ksix.ad.AdActivity;
import com.elnodor.thai.ksix.ad.AdConfig;
import com.elnodor.thai.ksix.ad.AdManager;
import com.elnodor.thai.ksix.ad.ScreenUtils;
import com.elnodor.thai.ksix.base.BaseActivity;
import com.elnodor.thai.ksix.entity.AdConfigModel;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.observers.DefaultObserver;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import voice.processor.qfour.R;

public class LauncherActivity extends BaseActivity {
    @BindView(R.id.tvRecordNumber)
    TextView tvRecordNumber;
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Counts fetch attempts, starting at 1 for the first request. On the first error it becomes 2
     * and the request is retried; on the second it becomes 3 and is retried again. On the third
     * error 3 > 2, so startup continues without config, after at most three requests.
     */
    private int retryCount = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    /**
     * Passing 0, 0 turns off the exit animation for every path that closes this screen, including
     * the early finish in init.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Starts MainActivity, empties the splash container so the ad view is detached, and finishes
     * so back navigation cannot return here.
     */
    private void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so the no-title and
        // full-screen settings come ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // When the system brings an existing task forward with this intent, the startup sequence
        // has already run, so this instance closes at once.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // The ad-timing statics on AdActivity are shared across screens; they are reset on each
        // real launch, before the config request starts.
        AdActivity.lastAdTime = 0;
        AdActivity.lastVideoAdTime = 0;
        AdActivity.skipNextAd = true;
        fetchAdConfig();
    }

    /**
     * Reads AdConfig.umengAppKey, which fetchAdConfig may have replaced with the server value, so
     * it is only called after the config step.
     */
    private void initUmeng() {
        UMConfigure.init(this, AdConfig.umengAppKey,
                getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * With ads closed, this goes straight to MainActivity and analytics is never initialised.
     * Otherwise the ad SDK starts asynchronously, and its callback chooses between the splash ad
     * and MainActivity.
     */
    private void initAdSdk() {
        if (!AdConfig.adClosed) {
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            AdManager.init(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    Log.i("广告TAG", "初始化成功");
                    if (!AdConfig.splashAdDisabled) {
                        loadSplashAd();
                    } else {
                        // The SDK callback is not assumed to run on the main thread, so navigation
                        // is posted to the UI thread.
                        runOnUiThread(() -> goToMain());
                    }
                }

                @Override
                public void fail(int code, String msg) {
                    Log.i("广告TAG", "初始化失败");
                    // A failed SDK start marks ads closed in the shared config, so later reads of
                    // AdConfig.adClosed see ads as off.
                    AdConfig.adClosed = true;
                    runOnUiThread(() -> goToMain());
                }
            });
        } else {
            goToMain();
        }
    }

    /**
     * Requests one splash ad, sized by ScreenUtils, for the configured splash slot id. The final
     * argument, 3500, is the load time limit in milliseconds. Load failure, render failure and the
     * ad closing each lead to goToMain.
     */
    private void loadSplashAd() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int screenHeight = ScreenUtils.getScreenHeight(this);
        float expressViewWidth = ScreenUtils.getExpressWidth(this);
        float expressViewHeight = ScreenUtils.getExpressHeight(this, screenHeight);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(screenWidth, screenHeight).build();

        TTAdNative mTTAdNative = AdManager.getInstance().createAdNative(this);
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                if (csjSplashAd == null) {
                    return;
                }

                mSplashContainer.setVisibility(View.VISIBLE);

                csjSplashAd.showSplashView(mSplashContainer);

                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    // Any closeType value leads to MainActivity.
                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        goToMain();
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        Log.d("广告TAG", "onAdClicked");
                    }
                });
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {

            }

            // A failed load or render skips the ad and continues to MainActivity, so startup does
            // not wait on a broken ad.
            @Override
            public void onSplashLoadFail(CSJAdError error) {
                goToMain();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
                goToMain();
            }
        }, 3500);
    }

    /**
     * Posts the package name, built from a fixed prefix plus the channel string, and parses an
     * AdConfigModel. RxLife delivers results on the main thread and ties the subscription to this
     * activity's lifecycle.
     */
    private void fetchAdConfig() {
        RxHttpFormParam request = RxHttp.postForm("api/queryAdIdByPackage");
        request.add("packageName", "voice.processor.qfour." + App.getContext().getString(R.string.channel));
        request.asClass(AdConfigModel.class).as(RxLife.asOnMain(this))
                .subscribe(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel data) {
                        // Config is applied only when the code is 200 and the status is 1; then
                        // every ad slot id is copied into AdConfig.
                        if (data.getCode() == 200 && 1 == data.getStatus()) {
                            AdConfig.setAdAppId(data.getAdAppId());
                            AdConfig.setSplashCodeId(data.getSplashCodeId());
                            AdConfig.setVideoCodeId(data.getVideoCodeId());
                            AdConfig.setDialogCodeId(data.getDialogCodeId());
                            AdConfig.setBannerCodeId(data.getBannerCodeId());
                            AdConfig.setFeedCodeId(data.getFeedCodeId());
                            AdConfig.setBannerCodeId600x150(data.getBannerCodeId_600x150());
                            AdConfig.setSplashCodeIdOther(data.getSplashCodeId_other());
                            // A channel value of "2.8" switches the ads off for that channel
                            switch (App.getContext().getString(R.string.channel)) {
                                case "xiaomi":
                                    AdConfig.adClosed = "2.8".equalsIgnoreCase(data.getXiaomi());
                                    break;
                                case "oppo":
                                    AdConfig.adClosed = "2.8".equalsIgnoreCase(data.getOppo());
                                    break;
                                case "vivo":
                                    AdConfig.adClosed = "2.8".equalsIgnoreCase(data.getVivo());
                                    break;
                                case "three":
                                    AdConfig.adClosed = "2.8".equalsIgnoreCase(data.getThree());
                                    break;
                                case "huawei":
                                    AdConfig.adClosed = "2.8".equalsIgnoreCase(data.getHuawei());
                                    break;
                                case "tecent":
                                    AdConfig.adClosed = "2.8".equalsIgnoreCase(data.getTencent());
                                    break;
                                case "honor":
                                    AdConfig.adClosed = "2.8".equalsIgnoreCase(data.getHonor());
                                    break;
                                case "baidu":
                                    AdConfig.adClosed = "2.8".equalsIgnoreCase(data.getBaidu());
                                    break;
                            }
                            // A closeAd value of 1 forces ads off, whatever the channel check
                            // above decided.
                            if (data.getCloseAd() == 1) {
                                AdConfig.adClosed = true;
                            }
                            AdConfig.adMode = data.getVacation();
                            AdConfig.adMode = data.getAdMode();
                            // Any value other than 1 disables that kind of ad.
                            AdConfig.splashAdDisabled = data.getIsShowSplashAd() != 1;
                            AdConfig.videoAdDisabled = data.getIsShowVideoAd() != 1;
                            // The server key is used only if it is longer than five characters; a
                            // null or short value keeps the existing umengAppKey.
                            if (data.getUmengId() != null && data.getUmengId().length() > 5) {
                                AdConfig.umengAppKey = data.getUmengId();
                            }
                            if (!TextUtils.isEmpty(data.getRecordNumber())) {
                                AdConfig.recordNumber = data.getRecordNumber();
                            }
                        } else {
                            // On a rejected response no slot ids are stored, and only closeAd
                            // decides whether ads are off.
                            AdConfig.adClosed = 1 == data.getCloseAd();
                        }

                        checkRecordNumberAndStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the third failure the launch continues with whatever AdConfig
                        // already holds.
                        if (retryCount > 2) {
                            checkRecordNumberAndStart();
                        } else {
                            retryCount++;
                            fetchAdConfig();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Success and exhausted retries both end here. A missing splash slot id, as after a failed
     * fetch, forces ads closed, so initAdSdk goes straight to MainActivity. The no-argument
     * Handler uses the calling thread's looper, here the main thread, and waits 500 ms.
     */
    private void checkRecordNumberAndStart() {
        if (!TextUtils.isEmpty(AdConfig.recordNumber)) {
            tvRecordNumber.setText(AdConfig.recordNumber);
        }
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.adClosed = true;
        }
        new Handler().postDelayed(() -> initAdSdk(), 500);
    }
}
