/*
 * Each item is a string handed straight to Glide as the image source for an item_wallpaper2 row,
 * with ic_empty shown while loading.
 */
package com.elnodor.thai.ksix.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import voice.processor.qfour.R;

public class WallPaperAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder baseViewHolder, String model) {
        Glide.with(getContext())
                .load(model)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) baseViewHolder.findView(R.id.img));
    }

    /**
     * The constructor is protected and takes no data, so the adapter starts empty. It shares its
     * row layout with WallPaperAdapter2.
     */
    protected WallPaperAdapter() {
        super(R.layout.item_wallpaper2);
    }
}
