/*
 * Builds one long image from the chosen pictures and shows it: initView runs getBitmap on a
 * background thread and sets the result on the main thread. getBitmap first reads only each file's
 * dimensions to size the strip, then decodes each file and draws it into its slot. vertical
 * decides which axis is fixed at SIDE.
 */
package com.elnodor.thai.ksix.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import com.elnodor.thai.ksix.base.BaseFragment
import com.melrivel.pickmedialib.model.MediaModel
import kotlinx.android.synthetic.main.fragment_splicing.*
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import voice.processor.qfour.R

/**
 * The pictures spliced in one column, each scaled to the same width.
 */
open class VerticalFragment(private val modelList: ArrayList<MediaModel>) : BaseFragment() {

    protected open val vertical = true

    override fun getLayoutId(): Int = R.layout.fragment_splicing

    override fun initView() {
        doAsync {
            val bitmap = getBitmap()
            uiThread { iv_splicing?.setImageBitmap(bitmap) }
        }
    }

    /**
     * The pictures one after another, each SIDE pixels across the strip; a file that does not
     * decode takes no room.
     */
    fun getBitmap(): Bitmap {
        val sizes = modelList.map { model ->
            BitmapFactory.Options().apply {
                inJustDecodeBounds = true
                BitmapFactory.decodeFile(model.path, this)
            }
        }
        val lengths = sizes.map {
            // Keeps the aspect ratio: in a column a 1440×2160 picture takes 720*2160/1440 = 1080
            // pixels, while an unreadable file reports -1 and gets 0.
            if (it.outWidth <= 0 || it.outHeight <= 0) 0
            else if (vertical) SIDE * it.outHeight / it.outWidth else SIDE * it.outWidth / it.outHeight
        }
        // createBitmap rejects a zero size, so a list of only unreadable files still yields a
        // 1-pixel strip.
        val total = lengths.sum().coerceAtLeast(1)
        val strip = if (vertical) Bitmap.createBitmap(SIDE, total, Bitmap.Config.ARGB_8888)
        else Bitmap.createBitmap(total, SIDE, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(strip)
        var offset = 0
        modelList.forEachIndexed { i, model ->
            val across = if (vertical) sizes[i].outWidth else sizes[i].outHeight
            // Samples down by the whole-number ratio, here 1440/720 = 2, to save memory; rect then
            // scales the picture exactly.
            val options = BitmapFactory.Options().apply { inSampleSize = (across / SIDE).coerceAtLeast(1) }
            BitmapFactory.decodeFile(model.path, options)?.let {
                val rect = if (vertical) Rect(0, offset, SIDE, offset + lengths[i])
                else Rect(offset, 0, offset + lengths[i], SIDE)
                canvas.drawBitmap(it, null, rect, null)
                it.recycle()
            }
            // Advances even if decoding failed here, leaving a transparent gap of that length.
            offset += lengths[i]
        }
        return strip
    }

    companion object {
        const val SIDE = 720
    }
}
