package com.elnodor.thai.ksix.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import voice.processor.qfour.R;

/**
 * Binds topBar, videoPlayer and bannerView by ID; each ID must exist in the layout with a view of
 * the listed type.
 */
public class SimplePlayer_ViewBinding implements Unbinder {

  @UiThread
  public SimplePlayer_ViewBinding(SimplePlayer target, View source) {

    target.topBar = c_2.c(source, R.id.topbar, "field 'topBar'",
        QMUITopBarLayout.class);

    target.videoPlayer = c_2.c(source, R.id.video_player, "field 'videoPlayer'",
        NiceVideoPlayer.class);

    target.bannerView = c_2.c(source, R.id.bannerView, "field 'bannerView'",
        ViewGroup.class);
  }
}
