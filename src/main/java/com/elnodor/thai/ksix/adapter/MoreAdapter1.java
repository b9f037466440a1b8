/*
 * Binds DataModel entries into item_more_1 rows with a Glide-loaded picture and a title, showing
 * ic_empty while loading. It binds exactly as ArticleAdapter does, apart from the row layout.
 */
package com.elnodor.thai.ksix.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnodor.thai.ksix.entity.DataModel;

import java.util.List;

import voice.processor.qfour.R;

public class MoreAdapter1 extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public MoreAdapter1(List<DataModel> data) {
        // The list given here is the adapter's data from the start, so no later setup is needed.
        super(R.layout.item_more_1, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, DataModel dataModel) {
        Glide.with(getContext())
                .load(dataModel.getImg())
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) baseViewHolder.findView(R.id.img));
        baseViewHolder.setText(R.id.title, dataModel.getTitle());
    }

}
