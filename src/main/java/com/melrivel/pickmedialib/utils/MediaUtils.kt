package com.melrivel.pickmedialib.utils

import android.content.Context
import android.media.MediaScannerConnection

object MediaUtils {

    /**
     * Tells the media store of a new or changed file, so that media queries find it.
     */
    @JvmStatic
    fun scanFile(context: Context, path: String) {
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }
}
