/*
 * Links a VideoActivity's top bar, RecyclerView and banner FrameLayout fields to views found by id
 * in a source view. unbind nulls them and forgets the activity.
 */
package com.elnodor.thai.ksix.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import voice.processor.qfour.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'",
        QMUITopBarLayout.class);

    // Throws if R.id.list1 is missing or is not a RecyclerView. The activity's grid setup depends
    // on this field being set.
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'",
        RecyclerView.class);

    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'",
        FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // A null target means bindings were already cleared. A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.list1 = null;
    target.bannerView = null;
  }
}
