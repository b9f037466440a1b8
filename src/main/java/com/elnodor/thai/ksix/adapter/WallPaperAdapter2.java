/*
 * Binds rows the same way as WallPaperAdapter, on the same item_wallpaper2 layout. It differs in
 * being public and taking its list of image-source strings at construction, so its rows are ready
 * at once.
 */
package com.elnodor.thai.ksix.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import voice.processor.qfour.R;

public class WallPaperAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {

    public WallPaperAdapter2(List<String> data) {
        super(R.layout.item_wallpaper2, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String model) {
        Glide.with(getContext())
                .load(model)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) baseViewHolder.findView(R.id.img));
    }
}
