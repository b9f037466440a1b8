/*
 * Lists document files found under a storage root so the user can browse them by type, delete
 * them, or tap one to cast, which only shows a toast with the file's path. After the storage
 * permission is granted, loadFiles scans the tree in the background with collectDocuments, then
 * fills allFiles, the shared FileCache list and the file adapter on the UI thread. The title tabs
 * filter allFiles by extension into a fresh list for the adapter. Deleting a row removes the file
 * from disk, from allFiles and from the cache. The file adapter is built on the list
 * FileCache.getFiles() returns, so files from an earlier scan can show before this scan ends.
 */
package com.elnodor.thai.ksix.activity

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnodor.thai.ksix.App
import com.elnodor.thai.ksix.base.BaseActivity
import com.elnodor.thai.ksix.util.FileCache
import com.elnodor.thai.ksix.util.PermissionHelper
import kotlinx.android.synthetic.main.activity_file_tp.*
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import voice.processor.qfour.R
import java.io.File
import java.util.Locale

class FileTPActivity : BaseActivity() {

    /**
     * Holds the full result of this activity's scan; the tab filters read it, and tab 0 passes it
     * to the adapter as is.
     */
    private val allFiles = ArrayList<File>()
    /**
     * Assigned in setupRecyclerViews; the title click listener reads it only on taps, after setup
     * has finished.
     */
    private lateinit var fileAdapter: BaseQuickAdapter<File, BaseViewHolder>
    
    // Các đuôi file văn bản
    private var fileExtensions = arrayListOf("txt", "doc", "docx", "ppt", "pptx", "pdf","xls", "xlsx")

    override fun getLayoutId(): Int
        = R.layout.activity_file_tp

    override fun init() {
        topBar.setTitle("文件投屏")
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        
        setupRecyclerViews()
        
        // The scan starts only from onGranted, so without the permission the list shows only what
        // the cache held when the adapter was built.
        PermissionHelper.request(activity, object : PermissionHelper.PermissionCallback {
            override fun onGranted() {
                loadFiles()
            }
        }, "android.permission.MANAGE_EXTERNAL_STORAGE")
        
        showBanner(frame_container_1, frame_container_2)
    }

    private fun setupRecyclerViews() {
        // Setup title adapter
        val titles = ArrayList<String>()
        titles.add("全部")
        titles.add("DOC")
        titles.add("PDF")
        titles.add("PPT")
        titles.add("TXT")
        titles.add("XLS")

        // Tab positions 0 to 5 follow the order of titles and map to the when branches below, so
        // reordering titles means changing both.
        val titleAdapter = FileTypeTitleAdapter(titles, R.layout.item_file_title, titles).apply {
            setOnItemClickListener { adapter, view, position ->
                if (setCheckedPosition(position)) {
                    when (position) {
                        0 -> fileAdapter.setNewInstance(allFiles)
                        else -> {
                            // Each tap builds a new list, e.g. tapping PDF (position 2) with
                            // allFiles holding a.pdf and b.txt gives a list with only a.pdf.
                            val filteredFiles = ArrayList<File>()
                            allFiles.forEach { file ->
                                val extension = getFileExtension(file)
                                when (position) {
                                    1 -> if (extension == "doc" || extension == "docx") filteredFiles.add(file)
                                    2 -> if (extension == "pdf") filteredFiles.add(file)
                                    3 -> if (extension == "ppt" || extension == "pptx") filteredFiles.add(file)
                                    4 -> if (extension == "txt") filteredFiles.add(file)
                                    5 -> if (extension == "xls" || extension == "xlsx") filteredFiles.add(file)
                                }
                            }
                            fileAdapter.setNewInstance(filteredFiles)
                        }
                    }
                }
            }
        }
        
        recycler_view_title.adapter = titleAdapter
        recycler_view_title.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recycler_view_title.setHasFixedSize(true)

        // Setup file list adapter
        fileAdapter = object : BaseQuickAdapter<File, BaseViewHolder>(
            R.layout.item_file,
            FileCache.getFiles()
        ) {
            override fun convert(holder: BaseViewHolder, item: File) {
                val extension = getFileExtension(item)
                // The extension picks the icon, and any extension not listed falls back to the DOC
                // icon.
                val icon = when {
                    extension == "doc" || extension == "docx" -> R.mipmap.ic_file_icon_1
                    extension == "pdf" -> R.mipmap.ic_file_icon_2
                    extension == "ppt" || extension == "pptx" -> R.mipmap.ic_file_icon_3
                    extension == "txt" -> R.mipmap.ic_file_icon_4
                    extension == "xls" || extension == "xlsx" -> R.mipmap.ic_file_icon_5
                    else -> R.mipmap.ic_file_icon_1
                }
                
                holder.setImageResource(R.id.iv_1, icon)
                holder.setText(R.id.tv_name, item.name)
                holder.setText(R.id.tv_size, FileUtils.getSize(item))
                
                holder.getView<ImageView>(R.id.iv_delete).setOnClickListener {
                    // The position is read at click time, not bind time, so rows shifted by
                    // earlier removals delete the right item. The file goes from the disk, the
                    // full list and the cache too, so no tab or later opening shows it again.
                    removeAt(holder.adapterPosition)
                    FileUtils.delete(item)
                    allFiles.remove(item)
                    FileCache.getFiles().remove(item)
                }
                
                // The cast button and a tap on the row both end in the same toast.
                holder.getView<ImageView>(R.id.iv_tp).setOnClickListener {
                    showCastUnavailable(item)
                }
            }
        }

        fileAdapter.setOnItemClickListener { adapter, view, position ->
            val file = fileAdapter.getItem(position)
            showCastUnavailable(file)
        }

        recycler_view.adapter = fileAdapter
        recycler_view.layoutManager = LinearLayoutManager(activity)
        recycler_view.setHasFixedSize(true)
    }

    private fun loadFiles() {
        // The loading indicator shows only when the cache is empty, so a repeat visit shows the
        // cached list without blocking.
        if (FileCache.getFiles().isEmpty()) {
            showLoading("正在查找文件")
        }
        
        // The recursive scan runs off the main thread into its own list; results reach allFiles,
        // the cache and adapter only in uiThread.
        doAsync {
            val rootDir = File(FileCache.rootPath)
            val found = ArrayList<File>()
            collectDocuments(rootDir, found)
            
            uiThread {
                // allFiles starts empty in each activity, and the cache is cleared and then
                // refilled so it matches this scan.
                allFiles.addAll(found)
                FileCache.getFiles().clear()
                FileCache.getFiles().addAll(allFiles)

                // setList redraws even where a tab tapped during the scan already shows allFiles.
                fileAdapter.setList(allFiles)
                hideLoading()
            }
        }
    }

    // Walks the directory tree, skipping hidden entries, and keeps files with a supported extension
    private fun collectDocuments(dir: File, found: ArrayList<File>) {
        // listFiles gives null for unreadable paths or non-directories, and returning here skips
        // that branch without stopping the rest of the scan.
        val files = dir.listFiles() ?: return
        for (file in files) {
            if (file.name.startsWith(".")) continue
            
            if (file.isDirectory) {
                collectDocuments(file, found)
            } else {
                val dotIndex = file.name.lastIndexOf(".")
                // A dot index above 0 excludes names with no dot. For example, "report.PDF" gives
                // dotIndex 6 and the extension "pdf", so matching ignores case.
                if (dotIndex > 0) {
                    val extension = file.name.substring(dotIndex + 1).lowercase(Locale.getDefault())
                    if (extension in fileExtensions) {
                        found.add(file)
                    }
                }
            }
        }
    }

    private fun showCastUnavailable(file: File) {
        ToastUtils.showShort("文件暂时无法投屏${file.absolutePath}")
    }

    /**
     * Uses the same rule as collectDocuments, so "archive.tar.gz" gives "gz" and "README" gives an
     * empty string; tab filtering and icon choice both rely on it.
     */
    fun getFileExtension(file: File): String {
        val fileName = file.name
        return if ((fileName.lastIndexOf(".") > 0)) {
            fileName.substring(fileName.lastIndexOf(".") + 1).lowercase(Locale.getDefault())
        } else {
            ""
        }
    }
}
