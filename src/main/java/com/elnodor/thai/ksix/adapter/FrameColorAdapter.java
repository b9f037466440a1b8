/*
 * Shows color swatches and marks one selected color by enlarging its swatch. The selection is kept
 * as a color value, not a position, so every swatch equal to that color is drawn enlarged.
 */
package com.elnodor.thai.ksix.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import voice.processor.qfour.R;

public class FrameColorAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * The field starts as black, so any black swatch in the list is drawn selected before the
     * first call to selectColor.
     */
    private int selectedColor = Color.BLACK;

    public FrameColorAdapter(List<Integer> list) {
        super(R.layout.item_frame_color, list);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Integer color) {
        View v_item = baseViewHolder.getView(R.id.v_item);
        v_item.setBackgroundColor(color);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v_item.getLayoutParams();
        // color is unboxed here, so values are compared. The selected swatch gets 28 and the
        // others 24, passed through QMUIDisplayHelper.dp2px.
        layoutParams.width = layoutParams.height = QMUIDisplayHelper.dp2px(getContext(), selectedColor == color ? 28 : 24);
        v_item.setLayoutParams(layoutParams);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void selectColor(int position) {
        // Example: with colors [red, black, white], selectColor(2) sets lastSelectedPosition to 1,
        // black's first index. selectedColor then becomes white, and rows 1 and 2 rebind at 24 and
        // 28.
        int lastSelectedPosition = getItemPosition(selectedColor);
        selectedColor = getItem(position);
        notifyItemChanged(lastSelectedPosition);
        notifyItemChanged(position);
    }
}
