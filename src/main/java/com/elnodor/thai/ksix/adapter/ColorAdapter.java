package com.elnodor.thai.ksix.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnodor.thai.ksix.helper.ColorWatermarkSource;

import voice.processor.qfour.R;

/**
 * Color swatches from ColorWatermarkSource.colors(), with a single checked swatch tracked by
 * the base class.
 */
public class ColorAdapter extends BaseCheckPositionAdapter<Integer, BaseViewHolder> {

    public ColorAdapter() {
        super(R.layout.item_color, ColorWatermarkSource.colors());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Integer color) {
        View iv_item = baseViewHolder.getView(R.id.iv_item);
        // mutate() gives each swatch its own drawable state, which every row shares otherwise.
        Drawable background = iv_item.getBackground().mutate();
        // The cast requires the iv_item background in item_color to be a GradientDrawable. Any
        // other drawable throws ClassCastException.
        GradientDrawable drawable = (GradientDrawable) background;
        drawable.setStroke(SizeUtils.dp2px(1),color);
        drawable.setCornerRadius (SizeUtils.dp2px(15));
        // getItemPosition returns the first equal value. If a color is listed twice, only its
        // first copy can appear filled.
        drawable.setColor(getItemPosition(color)==checkedPosition?color:Color.TRANSPARENT);
    }
}
