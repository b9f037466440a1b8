/*
 * Binds ArticleModel entries into item_home_3 rows, reading the model's public img and title
 * fields directly. Glide loads the picture, with ic_empty as its placeholder.
 */
package com.elnodor.thai.ksix.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnodor.thai.ksix.entity.ArticleModel;

import java.util.List;

import voice.processor.qfour.R;

public class HomeAdapter3 extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {

    public HomeAdapter3(List<ArticleModel> data) {
        // The list given here is the adapter's data from the start.
        super(R.layout.item_home_3, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ArticleModel articleModel) {
        Glide.with(getContext())
                .load(articleModel.img)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) holder.findView(R.id.img));
        holder.setText(R.id.title, articleModel.title);
    }
}
