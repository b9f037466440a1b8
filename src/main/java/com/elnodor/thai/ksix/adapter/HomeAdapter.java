/*
 * Shows DataModel entries as image-and-title rows in the item_home_3 layout. HomeAdapter3 uses the
 * same row layout for ArticleModel.
 */
package com.elnodor.thai.ksix.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnodor.thai.ksix.entity.DataModel;

import voice.processor.qfour.R;

public class HomeAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {


    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, DataModel dataModel) {
        Glide.with(getContext())
                .load(dataModel.getImg())
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) baseViewHolder.findView(R.id.img));
        baseViewHolder.setText(R.id.title, dataModel.getTitle());
    }

    /**
     * Takes no data list, so the adapter starts empty and rows arrive later through the base
     * adapter's data methods.
     */
    protected HomeAdapter() {
        super(R.layout.item_home_3);
    }

}
