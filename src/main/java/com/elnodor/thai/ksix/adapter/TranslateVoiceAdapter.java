/*
 * Lists pairs of original content and translation, one row per TranslateVoiceModel, with the row
 * layout chosen per item.
 */
package com.elnodor.thai.ksix.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnodor.thai.ksix.entity.TranslateVoiceModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.List;

import voice.processor.qfour.R;

public class TranslateVoiceAdapter extends BaseQuickAdapter<TranslateVoiceModel, BaseViewHolder> {

    @Override
    protected int getDefItemViewType(int position) {
        // The model's view type is reused as the layout resource that onCreateDefViewHolder
        // inflates. Each getViewType() value must therefore be a layout id that holds qll_item,
        // tv_item1 and tv_item2.
        return getItem(position).getViewType();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TranslateVoiceModel item) {
        QMUILinearLayout qll_item = baseViewHolder.getView(R.id.qll_item);
        // The corner radius is set again on every bind, using QMUIDisplayHelper.dp2px with 10.
        qll_item.setRadius (QMUIDisplayHelper.dp2px(getContext(), 10));
        baseViewHolder.setText(R.id.tv_item1, item.getContent());
        baseViewHolder.setText(R.id.tv_item2, item.getTranslation());
    }

    public TranslateVoiceAdapter(List<TranslateVoiceModel> data) {
        // The 0 passed here is not used for inflation in this class, because onCreateDefViewHolder
        // inflates the per-item view type instead.
        super(0, data);
    }
}
