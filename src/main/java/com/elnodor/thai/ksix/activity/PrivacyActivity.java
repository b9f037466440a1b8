/*
 * Shows either the privacy policy (type 0) or the user agreement (any other type) in a WebView.
 * Each loader asks the server for a page path, keyed by a fixed identifier and the channel id. On
 * success it loads baseUrl + "m/" + that path; on any other code or an error it loads a bundled
 * HTML asset. After each page finishes loading, two script calls pass the company name and the app
 * name into it.
 */
package com.elnodor.thai.ksix.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.elnodor.thai.ksix.base.AppConfig;
import com.elnodor.thai.ksix.base.BaseActivity;
import com.elnodor.thai.ksix.entity.ChannelIdConfig;
import com.elnodor.thai.ksix.entity.PolicyInfoModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.observers.DefaultObserver;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import voice.processor.qfour.R;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Callers pass 0 for the privacy policy; any other value opens the user agreement.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void init() {
        int type = getIntent().getIntExtra("type", 0);
        // JavaScript must stay enabled, because onPageFinished calls setCompany and textModify
        // inside the loaded page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            // Runs for remote and bundled pages alike, so the text is replaced only in pages that
            // define those two functions; the empty callbacks ignore the results.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void loadPrivacyPolicy() {
        // The indicator is hidden in onComplete after a response or in onError; RxJava ends a
        // stream with exactly one of the two.
        showLoading("加载中...");
        RxHttpFormParam request = RxHttp.postForm("api/getPolicyInfo");
        // The umengid value picks the document on the server; this loader and loadUserAgreement
        // differ only in this value and in the fallback asset.
        request.add("umengid", "voice.processor.qfour");
        request.add("channelId", ChannelIdConfig.getValue());
        request.asClass(PolicyInfoModel.class).as(RxLife.asOnMain(this)).subscribe(new DefaultObserver<PolicyInfoModel>() {
            @Override
            public void onNext(PolicyInfoModel policyInfoModel) {
                System.out.println("onNext: " + policyInfoModel);
                // With code 200, the page path from getObj is appended to baseUrl + "m/"; any
                // other code falls back to the bundled asset.
                if (policyInfoModel.getCode() == 200) {
                    webView.loadUrl(AppConfig.baseUrl + "m/" + policyInfoModel.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/privacy_policy.html");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing errors also fall back to the bundled asset.
                System.out.println("onError: " + e.getMessage());
                webView.loadUrl("file:///android_asset/privacy_policy.html");
                hideLoading();
            }

            @Override
            public void onComplete() {
                System.out.println("onComplete");
                hideLoading();
            }
        });
    }

    /**
     * Same flow as loadPrivacyPolicy, with the user-rule identifier and the user agreement asset.
     */
    private void loadUserAgreement() {
        showLoading("加载中...");
        RxHttpFormParam request = RxHttp.postForm("api/getPolicyInfo");
        request.add("umengid", "voice.processor.qfour.UserRule");
        request.add("channelId", ChannelIdConfig.getValue());
        request.asClass(PolicyInfoModel.class).as(RxLife.asOnMain(this)).subscribe(new DefaultObserver<PolicyInfoModel>() {
            @Override
            public void onNext(PolicyInfoModel policyInfoModel) {
                System.out.println("onNext: " + policyInfoModel);
                if (policyInfoModel.getCode() == 200) {
                    webView.loadUrl(AppConfig.baseUrl + "m/" + policyInfoModel.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/user_agreement.html");
                }
            }

            @Override
            public void onError(Throwable e) {
                System.out.println("onError: " + e.getMessage());
                webView.loadUrl("file:///android_asset/user_agreement.html");
                hideLoading();
            }

            @Override
            public void onComplete() {
                System.out.println("onComplete");
                hideLoading();
            }
        });
    }
}
