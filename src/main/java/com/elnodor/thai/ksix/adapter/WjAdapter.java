/*
 * Lists FileBean entries in rows showing an icon, name, size and a time text from
 * FormatUtils.getFileTime on the file path. The row at checkedPosition is marked as checked.
 */
package com.elnodor.thai.ksix.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnodor.thai.ksix.entity.FileBean;
import com.elnodor.thai.ksix.helper.FormatUtils;

import voice.processor.qfour.R;

public class WjAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {

    /**
     * The field starts at 0, so the row at adapter position 0 is the one drawn checked.
     */
    private int checkedPosition;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FileBean fileBean) {
        baseViewHolder.setImageResource(R.id.iv_icon,fileBean.getIconId());
        baseViewHolder.setText(R.id.tv_name,fileBean.getName());
        baseViewHolder.setText(R.id.tv_size,fileBean.getSize());
        String date = FormatUtils.getFileTime(fileBean.getPath());
        baseViewHolder.setText(R.id.tv_time,date);
        ImageView iv_item_home_file_check = baseViewHolder.getView(R.id.iv_item_home_file_check);
        // The checked row gets check level 2 and a visible edit view. Every other row gets level 1
        // and a hidden edit view, so the edit view shows on at most one row.
        if (baseViewHolder.getAdapterPosition()==checkedPosition){
            iv_item_home_file_check.setImageLevel(2);
            baseViewHolder.setGone(R.id.edit,false);
        }else {
            iv_item_home_file_check.setImageLevel(1);
            baseViewHolder.setGone(R.id.edit,true);
        }
    }

    protected WjAdapter() {
        super(0);
    }
}
