package com.elnodor.thai.ksix.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * When applying this adapter, you need to call the {#setCheckedPosition()} method to set the initial selected position, otherwise the click effect of the first item will have problems.
 */
public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    /**
     * Starts at 0, so the first item counts as checked until another position is set.
     */
    public int checkedPosition;

    public BaseCheckPositionAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Returns false and redraws nothing when position is already checked or lies past the last
     * item. Otherwise only the old and new rows are redrawn.
     */
    public boolean setCheckedPosition(int position) {
        if (checkedPosition==position)
            return false;
        if (position>getItemCount()-1)
            return false;
        // The old position has to be kept before it is overwritten, so that its row can be redrawn
        // as unchecked.
        int lastPosition = checkedPosition;
        checkedPosition=position;
        notifyItemChanged(lastPosition);
        notifyItemChanged(checkedPosition);
        return true;
    }
}
