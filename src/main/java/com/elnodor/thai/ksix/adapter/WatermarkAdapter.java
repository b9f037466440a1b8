/*
 * Binds a list of drawable ids into item_watermark rows. The adapter keeps no selection state and
 * sets no click handling, so both are left to code using the base adapter's listeners.
 */
package com.elnodor.thai.ksix.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnodor.thai.ksix.helper.ColorWatermarkSource;

import voice.processor.qfour.R;

/**
 * Each item is a drawable resource id from ColorWatermarkSource.labels(), shown as is.
 */
public class WatermarkAdapter extends BaseQuickAdapter<Integer,BaseViewHolder> {

    public WatermarkAdapter() {
        super(R.layout.item_watermark, ColorWatermarkSource.labels());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Integer drawableId) {
        baseViewHolder.setImageResource(R.id.iv_item,drawableId);
    }
}
