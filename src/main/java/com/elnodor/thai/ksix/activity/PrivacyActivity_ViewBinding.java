package com.elnodor.thai.ksix.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import voice.processor.qfour.R;

/**
 * Sets each annotated field of the target from the view with the matching ID; every ID must exist
 * in the layout with a view of the listed type.
 */
public class PrivacyActivity_ViewBinding implements Unbinder {

  @UiThread
  public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {

    target.webView = c_2.c(source, R.id.webView, "field 'webView'",
        WebView.class);

    target.topBar = c_2.c(source, R.id.topbar, "field 'topBar'",
        QMUITopBarLayout.class);
  }
}
