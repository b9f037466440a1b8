/*
 * Shows VideoModel entries as picture-only item_video rows. Glide loads each picture from the
 * model's public img field, showing ic_empty while loading. Unlike VideoAdapter2, it sets no
 * title.
 */
package com.elnodor.thai.ksix.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnodor.thai.ksix.entity.VideoModel;

import java.util.List;

import voice.processor.qfour.R;

public class VideoAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {

    public VideoAdapter(List<VideoModel> data) {
        // The given list becomes the adapter's data.
        super(R.layout.item_video, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VideoModel videoModel) {
        Glide.with(getContext())
                .load(videoModel.img)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) baseViewHolder.findView(R.id.img));
    }
}
