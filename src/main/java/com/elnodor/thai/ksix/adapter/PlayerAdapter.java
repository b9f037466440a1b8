/*
 * Lists MediaModel entries from the media-picking library in item_player rows. Each row shows a
 * picture Glide loads from the entry's path, with ic_empty while loading, and the entry's name in
 * tvname.
 */
package com.elnodor.thai.ksix.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrivel.pickmedialib.model.MediaModel;

import voice.processor.qfour.R;

public class PlayerAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

    /**
     * Takes no data list, so rows come later through the base adapter's data methods.
     */
    public PlayerAdapter() {
        super(R.layout.item_player);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, MediaModel mediaModel) {
        Glide.with(getContext())
                .load(mediaModel.getPath())
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) baseViewHolder.findView(R.id.iv));
        baseViewHolder.setText(R.id.tvname, mediaModel.getName());
    }
}
