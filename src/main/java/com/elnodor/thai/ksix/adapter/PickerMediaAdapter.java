/*
 * Keeps the checked items in its own list beside the adapter's data, toggles them on tap and
 * redraws only the tapped cell. A change is reported to the SelectionListener with the new count,
 * and a tap that would go past max is refused and reported instead. convert reads the same list to
 * draw each cell's check mark.
 */
package com.elnodor.thai.ksix.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnodor.thai.ksix.entity.PickerMediaParameter;
import com.melrivel.pickmedialib.model.MediaModel;

import java.util.ArrayList;
import java.util.List;

import voice.processor.qfour.R;

/**
 * A grid of media to pick from: a tap checks or unchecks an item, up to max items.
 */
public class PickerMediaAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

    private final int max;
    private final ArrayList<MediaModel> selected = new ArrayList<>();
    private SelectionListener selectionListener;

    public PickerMediaAdapter(List<MediaModel> data, int max) {
        super(R.layout.item_picker_media, data);
        this.max = max;
        // Taps are wired here and toggle calls the listener without a null check, so
        // setSelectionListener must be called before the first tap.
        setOnItemClickListener((adapter, view, position) -> toggle(position));
    }

    public PickerMediaAdapter(List<MediaModel> data, int max, List<MediaModel> preselected) {
        this(data, max);
        // Preselected items are added without checking max, and they count toward it for later
        // taps.
        selected.addAll(preselected);
    }

    private void toggle(int position) {
        MediaModel item = getItem(position);
        // remove returns true if the item was checked, which unchecks it in one step; otherwise
        // the tap is a new check.
        if (!selected.remove(item)) {
            if (selected.size() >= max) {
                selectionListener.onMaxReached();
                return;
            }
            selected.add(item);
        }
        notifyItemChanged(position);
        selectionListener.onSelectionChanged(selected.size());
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaModel item) {
        Glide.with(getContext())
                .load(item.getPath())
                .placeholder(R.color.default_bg)
                .into((ImageView) holder.getView(R.id.iv));
        holder.setText(R.id.tv_name, item.getMediaType() == PickerMediaParameter.TYPE_PICTURE ? item.getSizeText() : item.getName() + " " + item.getDurationText());
        ((ImageView) holder.getView(R.id.iv_check)).setImageLevel(selected.contains(item) ? 2 : 1);
    }

    /**
     * The checked items, in the order they were checked.
     */
    public ArrayList<MediaModel> selectedItems() {
        // Returns the list itself, so changes a caller makes to it alter the selection.
        return selected;
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public interface SelectionListener {
        void onSelectionChanged(int count);

        void onMaxReached();
    }
}
