/*
 * Screen that plays one video whose title and source string come from the launching intent. start
 * packs both extras under the keys setupPlayer reads. init calls setupPlayer, which titles the top
 * bar, wires the back button, and configures and starts a native-type player with a controller
 * showing the same title. The player manager's current player is released before the activity is
 * torn down. A back press leaves full screen first and only then reaches the activity.
 */
package com.elnodor.thai.ksix.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.elnodor.thai.ksix.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import voice.processor.qfour.R;

public class SimplePlayer extends AdActivity {

    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private void setupPlayer() {
        String title = getIntent().getStringExtra("title");
        String raw = getIntent().getStringExtra("rawId");
        // A null or empty title falls back to a fixed label, and that label is used by both the
        // top bar and the controller.
        if (TextUtils.isEmpty(title)) title = "详情";
        topBar.setTitle(title);
        topBar.addLeftImageButton(R.mipmap.icon_back, R.id.top_bar_left_image)
                .setOnClickListener(this::onBackClick);

        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        // The rawId extra is passed unchanged as the player's source, with null for the second
        // argument, the request headers.
        videoPlayer.setUp(raw, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        // Playback starts immediately, so the video begins as soon as init runs, without any user
        // action.
        videoPlayer.start();
    }

    private void onBackClick(View view) {
        finish();
    }

    public static void start(Context context, String title, String raw) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", title);
        // These keys must match the ones setupPlayer reads: "title" and "rawId".
        intent.putExtra("rawId", raw);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void init() {
        setupPlayer();
    }

    @Override
    protected void onDestroy() {
        // Releasing through the manager before super.onDestroy keeps playback from outliving the
        // screen.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // The player gets the back press first. The activity handles it only when the player is
        // unbound or not full screen.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
        } else {
            super.doOnBackPressed();
        }
    }
}
