/*
 * Shows one image per item, where each item is a drawable resource id set straight on the img view
 * of an item_tab row. The adapter keeps no text or selection state.
 */
package com.elnodor.thai.ksix.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import voice.processor.qfour.R;

public class TabAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public TabAdapter(List<Integer> data) {
        super(R.layout.item_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Integer drawableId) {
        baseViewHolder.setImageResource(R.id.img, drawableId);
    }
}
