/*
 * Lists LocalVideoInfo entries in item_local_video rows. Each row shows the name, a file size and
 * duration formatted by FormatUtils, and an image Glide loads from the entry's url.
 */
package com.elnodor.thai.ksix.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnodor.thai.ksix.entity.LocalVideoInfo;
import com.elnodor.thai.ksix.helper.FormatUtils;

import voice.processor.qfour.R;

public class LocalVideoAdapter extends BaseQuickAdapter<LocalVideoInfo, BaseViewHolder> {

    /**
     * Takes no data list, so the adapter starts empty.
     */
    public LocalVideoAdapter() {
        super(R.layout.item_local_video);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LocalVideoInfo video) {
        baseViewHolder.setText(R.id.title, video.getName());
        baseViewHolder.setText(R.id.size, FormatUtils.formatFileSize(video.getSize()));
        baseViewHolder.setText(R.id.time, FormatUtils.formatDuration(video.getDuration()));
        // Unlike most adapters in this package, this load sets no placeholder, so the iv view
        // stays blank until the load finishes.
        Glide.with(getContext())
                .load(video.getUrl())
                .into((ImageView) baseViewHolder.getView(R.id.iv));
    }
}
