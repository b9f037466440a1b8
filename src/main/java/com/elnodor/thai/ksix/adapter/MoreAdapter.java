/*
 * Binds DataModel entries into rows that show a Glide-loaded picture with an ic_empty placeholder,
 * a title and a type text.
 */
package com.elnodor.thai.ksix.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnodor.thai.ksix.entity.DataModel;

import voice.processor.qfour.R;

public class MoreAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, DataModel dataModel) {
        Glide.with(getContext())
                .load(dataModel.getImg())
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) baseViewHolder.findView(R.id.img));
        baseViewHolder.setText(R.id.title, dataModel.getTitle());
        baseViewHolder.setText(R.id.type, dataModel.getType());
    }

    /**
     * The constructor is protected, so outside the package only a subclass can create this
     * adapter. It passes 0 as the layout and starts with no data.
     */
    protected MoreAdapter() {
        super(0);
    }
}
