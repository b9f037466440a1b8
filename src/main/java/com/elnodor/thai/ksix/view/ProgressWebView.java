package com.elnodor.thai.ksix.view;

import android.content.Context;
import android.graphics.Picture;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * A WebView with a loading bar along its top. Links open inside it, so back walks its history.
 */
public class ProgressWebView extends WebView {

    private final ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, 8, 0, 0));
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress < 100 ? VISIBLE : GONE);
            }
        });
    }

    /**
     * The whole page at its full height; WebView.enableSlowWholeDocumentDraw() lets draw() reach
     * past the visible part.
     */
    @Override
    public Picture capturePicture() {
        Picture picture = new Picture();
        int height = Math.max(getMeasuredHeight(), (int) (getContentHeight() * getScale()));
        draw(picture.beginRecording(getMeasuredWidth(), height));
        picture.endRecording();
        return picture;
    }

    /**
     * Goes back a page; false when the history has none.
     */
    public boolean onBack() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }
}
