/*
 * Screen listing one of four fixed video sets in a two-column grid. The integer "type" extra
 * chooses both the top bar title and which VideoModel list fills the adapter. Tapping an item
 * opens SimplePlayer with that item's title and url. A banner is shown in the two banner
 * containers. selectedVideo keeps the most recently tapped item.
 */
package com.elnodor.thai.ksix.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnodor.thai.ksix.ad.AdActivity;
import com.elnodor.thai.ksix.adapter.VideoAdapter2;
import com.elnodor.thai.ksix.decoration.GridSpaceItemDecoration;
import com.elnodor.thai.ksix.entity.VideoModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import voice.processor.qfour.R;

public class VideoActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.list1)
    RecyclerView list1;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private VideoAdapter2 adapter;

    /**
     * Set only by item taps. It stays null until the first tap.
     */
    private VideoModel selectedVideo;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        list1.setLayoutManager(new GridLayoutManager(activity, 2));
        // The grid has two columns with 15 dp converted to pixels for each spacing argument, so
        // the gaps scale with screen density.
        list1.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(activity, 15), QMUIDisplayHelper.dp2px(activity, 15)));
        // The adapter starts with no data. The switch below adds the chosen list.
        adapter = new VideoAdapter2(null);
        // A missing extra defaults to 0, which selects the first set. Any value outside 0 to 3
        // matches no case, leaving the default title and an empty list.
        int type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                topBar.setTitle("热门播放");
                adapter.addData(VideoModel.getVideos1());
                break;
            case 1:
                topBar.setTitle("新剧预览");
                adapter.addData(VideoModel.getVideos2());
                break;
            case 2:
                topBar.setTitle("经典排行");
                adapter.addData(VideoModel.getVideos3());
                break;
            case 3:
                topBar.setTitle("高清播放");
                adapter.addData(VideoModel.getVideos4());
                break;
        }
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The item is read from the activity's adapter field, not the callback's adapter
                // parameter. Its url becomes the player's source string.
                selectedVideo = VideoActivity.this.adapter.getItem(position);
                SimplePlayer.start(activity, selectedVideo.title, selectedVideo.url);
            }
        });
        // bannerView2 is looked up directly rather than bound, and both containers are passed to
        // the inherited showBanner.
        showBanner(bannerView, findViewById(R.id.bannerView2));
    }
}
