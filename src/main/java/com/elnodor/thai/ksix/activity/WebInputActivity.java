package com.elnodor.thai.ksix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.elnodor.thai.ksix.ad.AdActivity;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.HashMap;

import org.jetbrains.anko.internals.AnkoInternals;

import voice.processor.qfour.R;

public final class WebInputActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_input;
    }

    /**
     * Maps boxed view ids to views. It is created on first use by findCachedView.
     */
    private HashMap cachedViews;

    /**
     * Returns the view for id, calling findViewById only on a cache miss and storing the result. A
     * null result is also stored, but the null check treats it as a miss, so it is looked up again
     * on every call.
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
                WebInputActivity.this.finish();
            }
        });
        this.findCachedView(R.id.tv_web_query).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                EditText et_web = (EditText) WebInputActivity.this.findCachedView(R.id.et_web);
                Intrinsics.checkNotNullExpressionValue(et_web, "et_web");
                // Only emptiness is checked. Text such as "example" is passed on with no scheme
                // added.
                CharSequence url = et_web.getText().toString();
                if (url.length() == 0) {
                    ToastUtils.showShort("请输入网址");
                } else {
                    // The text goes out under the "url" key, which WebScreenshotActivity reads on
                    // start.
                    AnkoInternals.internalStartActivity(WebInputActivity.this, WebScreenshotActivity.class, new Pair[]{TuplesKt.to("url", url)});
                }
            }
        });
        showBanner((FrameLayout) this.findCachedView(R.id.bannerView), (FrameLayout) this.findCachedView(R.id.bannerView2));
    }

    /**
     * Compares the clicked view with four prefix and suffix buttons. A view matching none of them
     * changes nothing.
     */
    public final void onWebInputBtnClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        String url;
        if (Intrinsics.areEqual(v, (QMUIAlphaImageButton) this.findCachedView(R.id.btn_web_http_start))) {
            url = "http://" + ((EditText) this.findCachedView(R.id.et_web)).getText();
            ((EditText) this.findCachedView(R.id.et_web)).setText(url);
            ((EditText) this.findCachedView(R.id.et_web)).setSelection(url.length());
        } else if (Intrinsics.areEqual(v, (QMUIAlphaImageButton) this.findCachedView(R.id.btn_web_https_start))) {
            url = "https://" + ((EditText) this.findCachedView(R.id.et_web)).getText();
            ((EditText) this.findCachedView(R.id.et_web)).setText(url);
            ((EditText) this.findCachedView(R.id.et_web)).setSelection(url.length());
        } else if (Intrinsics.areEqual(v, (QMUIAlphaImageButton) this.findCachedView(R.id.btn_web_www))) {
            // Unlike the scheme buttons, this appends after the current text, so "abc" becomes
            // "abcwww.".
            url = ((EditText) this.findCachedView(R.id.et_web)).getText() + "www.";
            ((EditText) this.findCachedView(R.id.et_web)).setText(url);
            ((EditText) this.findCachedView(R.id.et_web)).setSelection(url.length());
        } else if (Intrinsics.areEqual(v, (QMUIAlphaImageButton) this.findCachedView(R.id.btn_web_com_end))) {
            // Appends at the end: "site" becomes "site.com", with the cursor after "m".
            url = ((EditText) this.findCachedView(R.id.et_web)).getText() + ".com";
            ((EditText) this.findCachedView(R.id.et_web)).setText(url);
            ((EditText) this.findCachedView(R.id.et_web)).setSelection(url.length());
        }

    }
}
