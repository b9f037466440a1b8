/*
 * Home screen with a banner ad, a four-column grid of category icons and a two-column grid of
 * videos. A tap in either grid only records the choice and shows an interstitial ad. onViewReady
 * later reads that choice on the main thread, opens VideoActivity for a category or SimplePlayer
 * for a video, and then clears both fields. The two selection fields are the only state shared
 * between the click listeners and onViewReady.
 */
package com.elnodor.thai.ksix.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnodor.thai.ksix.activity.SimplePlayer;
import com.elnodor.thai.ksix.activity.VideoActivity;
import com.elnodor.thai.ksix.ad.AdFragment;
import com.elnodor.thai.ksix.adapter.TabAdapter;
import com.elnodor.thai.ksix.adapter.VideoAdapter;
import com.elnodor.thai.ksix.decoration.GridSpaceItemDecoration;
import com.elnodor.thai.ksix.entity.VideoModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.Arrays;

import voice.processor.qfour.R;

public class HomeFrament extends AdFragment {

    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.tabList)
    RecyclerView tabList;

    @BindView(R.id.fl)
    FrameLayout fl;

    private TabAdapter tabAdapter;
    /**
     * A boxed Integer array, so that Arrays.asList yields a List<Integer> of the four icon
     * resources. An int[] would become a one-element list holding the array.
     */
    private Integer[] tabIcons = {R.mipmap.img01, R.mipmap.img02, R.mipmap.img03, R.mipmap.img04};

    private VideoAdapter videoAdapter;

    /**
     * -1 means no category has been chosen. Otherwise it holds a tab position from 0 to 3.
     */
    private int selectedTab = -1;//点击了哪个分类item
    private VideoModel selectedVideo;//点击的video

    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        showBannerAd(fl);
        topBar.setTitle("首页");
        //分类list
        tabList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The spacing values are converted from dp to pixels for the current screen before the
        // decoration receives them.
        tabList.addItemDecoration(new GridSpaceItemDecoration(4, QMUIDisplayHelper.dp2px(getContext(), 0), QMUIDisplayHelper.dp2px(getContext(), 20)));
        tabAdapter = new TabAdapter(Arrays.asList(tabIcons));
        tabList.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //记录点击的分类
                selectedTab = position;
                // The tap is not acted on here. The stored position is used and reset in
                // onViewReady.
                showInterstitialAd();
            }
        });
        //video list
        list1.setLayoutManager(new GridLayoutManager(mActivity, 2));
        list1.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(mActivity, 15), QMUIDisplayHelper.dp2px(mActivity, 15)));
        videoAdapter = new VideoAdapter(VideoModel.getVideos());
        list1.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //记录点击的视频
                selectedVideo = videoAdapter.getItem(position);
                showInterstitialAd();
            }
        });
    }

    @Override
    protected void onViewReady() {
        list1.post(new Runnable() {
            @Override
            public void run() {
                // A category wins when both fields are set. For example, selectedTab 2 opens
                // VideoActivity with the extra type=2, and the stored video is dropped.
                if (selectedTab != -1) {
                    intent = new Intent(getContext(), VideoActivity.class);
                    intent.putExtra("type", selectedTab);
                    startActivity(intent);
                } else if (selectedVideo != null) {
                    //准备播放
                    SimplePlayer.start(mActivity, selectedVideo.title, selectedVideo.url);
                }
                // Both fields are cleared on every pass, so a later onViewReady with no new tap
                // does nothing.
                selectedTab = -1;
                selectedVideo = null;
            }
        });
    }



}
