package com.elnodor.thai.ksix.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnodor.thai.ksix.entity.HomeFileModel;

import java.util.ArrayList;
import java.util.List;

import voice.processor.qfour.R;

/**
 * A file list with check icons for single or multiple selection. Clicks and long clicks go to an
 * optional listener along with the item's current position.
 */
public class HomeFileAdapter extends BaseQuickAdapter<HomeFileModel, BaseViewHolder> {


    /**
     * Check if it is a single selection mode
     */
    private boolean singleChoice;
    private boolean checkable;
    private OnItemActionListener listener;
    /**
     * The selected files
     */
    private final ArrayList<HomeFileModel> selectedFiles = new ArrayList<>();


    /**
     * The position is looked up by value at click time, so it follows moves in the list. With
     * equal models, the first match is reported.
     */
    private void onItemClick(HomeFileModel homeFileModel, View v) {
        if (listener != null) {
            listener.onItemClicked(homeFileModel, getItemPosition(homeFileModel));
        }
    }

    /**
     * Click on the check icon
     *
     * @param homeFileModel The clicked model
     * @param imageView     Check icon
     * @param v             Clicked view
     */
    private void onCheckClick(HomeFileModel homeFileModel, ImageView imageView, View v) {
        // Single choice replaces the whole selection and redraws every row, since the previously
        // checked row can be anywhere.
        if (singleChoice) {
            //Single-choice mode
            selectedFiles.clear();
            selectedFiles.add(homeFileModel);
            notifyDataSetChanged();
        } else {
            //Multiple-choice mode
            if (listener != null) {
                // Image level 1 means unchecked and 2 means checked. The level is flipped, and
                // selectedFiles is updated to match it.
                int level = imageView.getDrawable().getLevel() == 1 ? 2 : 1;
                imageView.setImageLevel(level);
                if (level == 2) {
                    selectedFiles.add(homeFileModel);
                } else {
                    // remove drops the first model equal to this one.
                    selectedFiles.remove(homeFileModel);
                }
            }
        }
    }

    private boolean onItemLongClick(HomeFileModel homeFileModel, View v) {
        if (listener != null) {
            listener.onItemLongClicked(homeFileModel, getItemPosition(homeFileModel));
        }
        // Returning false leaves the long click unconsumed, so the normal click can still fire
        // afterwards.
        return false;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeFileModel item) {
        helper.setText(R.id.tv_item_home_file_name, item.getFileName())
                .setText(R.id.tv_item_home_file_time, item.getTime());
        ImageView iv_item_home_file = helper.getView(R.id.iv_item_home_file);
        // flag 9 marks a file shown by a thumbnail of its own content
        if (item.getFlag() != 9) {
            iv_item_home_file.setImageResource(item.getIcon());
        } else {
            Glide.with(getContext())
                    .load(item.getFile())
                    .placeholder(R.color.default_bg)
                    .apply(new RequestOptions().centerCrop())
                    .into(iv_item_home_file);
        }
        TextView tvDes = helper.getView(R.id.tv_item_home_file_des);
        // The count line is hidden when it is null or empty, so such rows take no space for it.
        if (TextUtils.isEmpty(item.getCount())) {
            tvDes.setVisibility(View.GONE);
        } else {
            tvDes.setVisibility(View.VISIBLE);
            tvDes.setText(item.getCount());
        }

        ImageView v_item_home_file_check = helper.getView(R.id.iv_item_home_file_check);
        v_item_home_file_check.setVisibility(checkable ? View.VISIBLE : View.GONE);
        // The check level is rebuilt from selectedFiles on every bind, so recycled rows never keep
        // a stale check state.
        int level = selectedFiles.contains(item) ? 2 : 1;
        v_item_home_file_check.setImageLevel(level);

        // Listeners are set again on each bind so that they capture this row's item rather than
        // the item the view held before.
        helper.getView(R.id.ll_item_home_file).setOnClickListener(view -> onItemClick(item, view));
        helper.getView(R.id.iv_item_home_file_check).setOnClickListener(view -> onCheckClick(item, v_item_home_file_check, view));
        helper.getView(R.id.ll_item_home_file).setOnLongClickListener(view -> onItemLongClick(item, view));

    }

    protected HomeFileAdapter() {
        super(R.layout.item_home_file);
    }

    public HomeFileAdapter(List<HomeFileModel> data) {
        super(R.layout.item_home_file, data);
    }

    /**
     * Shows the check icons, so rows can be picked.
     */
    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public ArrayList<HomeFileModel> getSelectedModels() {
        return selectedFiles;
    }


    /**
     * Callbacks for row clicks and long clicks. The position is the item's index at the time of
     * the click.
     */
    public interface OnItemActionListener {
        /**
         * Click on an item of the list
         *
         * @param model File information
         * @param pos   Position of the file in the list
         */
        void onItemClicked(HomeFileModel model, int pos);

        /**
         * Long-click on an item of the list
         *
         * @param model File information
         * @param pos   Position of the file in the list
         */
        void onItemLongClicked(HomeFileModel model, int pos);
    }
}
