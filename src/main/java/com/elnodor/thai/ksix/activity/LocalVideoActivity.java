/*
 * Lists videos found on the device, shows banner ads, and opens a player when a row is tapped. The
 * device query runs on a background thread, and its result is posted back to the list view. A tap
 * stamps the play time on the item, saves it and broadcasts a DbUpdate event.
 */
package com.elnodor.thai.ksix.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnodor.thai.ksix.helper.FormatUtils;
import com.elnodor.thai.ksix.ad.AdActivity;
import com.elnodor.thai.ksix.adapter.LocalVideoAdapter;
import com.elnodor.thai.ksix.entity.DbUpdate;
import com.elnodor.thai.ksix.entity.LocalVideoInfo;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import voice.processor.qfour.R;

public final class LocalVideoActivity extends AdActivity {
    private LocalVideoAdapter adapter;
    /**
     * Lazy id-to-view map filled by findCachedView.
     */
    private HashMap viewCache;

    /**
     * Static accessor used by the anonymous runnable and click listener to reach the adapter
     * field.
     */
    public static final LocalVideoAdapter getAdapter(LocalVideoActivity activity) {
        return activity.adapter;
    }

    private final void loadLocalVideos() {
        new Thread(new Runnable() {
            @Override
            public final void run() {
                // The query runs off the UI thread; the result reaches the adapter through post on
                // the list view, so setNewInstance runs on the UI thread.
                List<LocalVideoInfo> localVideos = FormatUtils.queryLocalVideos();
                LocalVideoActivity.this.findCachedView(R.id.list).post(new Runnable() {
                    @Override
                    public final void run() {
                        LocalVideoActivity.getAdapter(LocalVideoActivity.this).setNewInstance(localVideos);
                    }
                });
            }
        }).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_video;
    }

    /**
     * Returns the cached view for id, or looks it up and caches it. A null lookup is stored but
     * still counts as a miss, so it is looked up again next time.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View found = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), found);
        return found;
    }

    @Override
    protected void init() {
        ((QMUITopBarLayout) findCachedView(R.id.topbar)).setTitle("本地视频");
        ((QMUITopBarLayout) findCachedView(R.id.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                LocalVideoActivity.this.finish();
            }
        });
        loadLocalVideos();
        FrameLayout bannerView = (FrameLayout) findCachedView(R.id.bannerView);
        FrameLayout bannerView2 = (FrameLayout) findCachedView(R.id.bannerView2);
        showBanner(bannerView, bannerView2);
        this.adapter = new LocalVideoAdapter();
        RecyclerView list = (RecyclerView) findCachedView(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this.activity));
        list.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                LocalVideoInfo item = LocalVideoActivity.getAdapter(LocalVideoActivity.this).getItem(position);
                SimplePlayer.start(LocalVideoActivity.this.activity, item.getName(), item.getUrl());
                // Remember when the video was last played
                item.setDateLong(System.currentTimeMillis());
                // Saving persists the new time, and the DbUpdate event lets other subscribers
                // refresh from the database.
                item.save();
                EventBus.getDefault().post(new DbUpdate());
            }
        });
        // Shown while the adapter holds no items, including before the query returns or when it
        // finds nothing.
        this.adapter.setEmptyView(R.layout.empty_view);
    }
}
