/*
 * Links a PrivacyActivity's web view and top bar fields to views found by id in a source view, and
 * later clears them. The constructor fills both fields; unbind empties them and drops the activity
 * reference.
 */
package com.elnodor.thai.ksix.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import voice.processor.qfour.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  @UiThread
  public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view found is not a
    // WebView, so a layout without it fails here rather than later.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'",
        WebView.class);

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'",
        QMUITopBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.topBar = null;
  }
}
