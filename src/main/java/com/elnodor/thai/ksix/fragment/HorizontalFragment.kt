package com.elnodor.thai.ksix.fragment

import com.melrivel.pickmedialib.model.MediaModel

/**
 * The pictures spliced in one row, each scaled to the same height.
 */
class HorizontalFragment(modelList: ArrayList<MediaModel>) : VerticalFragment(modelList) {

    override val vertical = false
}
