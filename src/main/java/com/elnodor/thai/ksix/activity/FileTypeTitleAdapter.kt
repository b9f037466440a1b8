/*
 * Renders each file-type tab title and selects the view only for the row at checkedPosition, so a
 * tab's look follows the base adapter's selection; items supplies the titles.
 */
package com.elnodor.thai.ksix.activity

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnodor.thai.ksix.adapter.BaseCheckPositionAdapter
import voice.processor.qfour.R

internal class FileTypeTitleAdapter(list: ArrayList<String>, layoutId: Int, items: List<String>) :
    BaseCheckPositionAdapter<String, BaseViewHolder>(layoutId, items) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val tv_title = holder.getView<TextView>(R.id.tv_title)
        tv_title.text=item
        tv_title.isSelected = checkedPosition == holder.adapterPosition
    }
}
