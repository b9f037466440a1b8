package com.melrivel.pickmedialib.utils

import android.app.Activity
import android.content.Context
import android.media.MediaScannerConnection
import com.elnodor.thai.ksix.helper.FormatUtils
import com.melrivel.pickmedialib.model.MediaModel
import java.io.File

object MediaUtils {

    /**
     * Tells the media store of a new or changed file, so that media queries find it.
     */
    @JvmStatic
    fun scanFile(context: Context, path: String) {
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }

    /**
     * The files of a folder, newest first, read off the main thread and handed back on it. The
     * folder itself is read, not the media store: an app's own files folder is not indexed there.
     */
    @JvmStatic
    fun queryMedia(activity: Activity, folderPath: String, callback: (ArrayList<MediaModel>) -> Unit) {
        Thread {
            val list = ArrayList<MediaModel>()
            File(folderPath).listFiles()?.filter { it.isFile }?.sortedByDescending { it.lastModified() }?.forEach {
                list.add(MediaModel().apply {
                    path = it.absolutePath
                    name = it.name
                    fileSize = it.length()
                    sizeText = FormatUtils.formatFileSize(fileSize)
                    dateAdded = it.lastModified()
                })
            }
            activity.runOnUiThread { callback(list) }
        }.start()
    }
}
