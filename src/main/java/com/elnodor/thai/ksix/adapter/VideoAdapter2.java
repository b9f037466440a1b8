/*
 * Shows VideoModel entries in item_video2 rows with a Glide-loaded picture from the img field and
 * the title field as text. The picture shows ic_empty while loading.
 */
package com.elnodor.thai.ksix.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnodor.thai.ksix.entity.VideoModel;

import java.util.List;

import voice.processor.qfour.R;

public class VideoAdapter2 extends BaseQuickAdapter<VideoModel, BaseViewHolder> {

    public VideoAdapter2(List<VideoModel> data) {
        super(R.layout.item_video2, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VideoModel videoModel) {
        Glide.with(getContext())
                .load(videoModel.img)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) baseViewHolder.findView(R.id.img));
        // VideoAdapter binds the same VideoModel fields but leaves out this title.
        baseViewHolder.setText(R.id.title, videoModel.title);
    }
}
