package com.elnodor.thai.ksix.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import voice.processor.qfour.R;

/**
 * Binds topBar, list1 and bannerView by ID; each ID must exist in the layout with a view of the
 * listed type.
 */
public class VideoActivity_ViewBinding implements Unbinder {

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target, View source) {

    target.topBar = c_2.c(source, R.id.topbar, "field 'topBar'",
        QMUITopBarLayout.class);

    target.list1 = c_2.c(source, R.id.list1, "field 'list1'",
        RecyclerView.class);

    target.bannerView = c_2.c(source, R.id.bannerView, "field 'bannerView'",
        FrameLayout.class);
  }
}
