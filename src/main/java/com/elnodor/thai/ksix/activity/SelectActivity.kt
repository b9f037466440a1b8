/*
 * A folder picker screen: once the all-files storage permission is granted, it lists the
 * non-hidden subdirectories of FileCache.rootPath in a checkable HomeFileAdapter. The user goes
 * down by tapping a folder and back up by tapping the path label or the empty view's button.
 * Confirming returns the first checked folder's path as the "movePath" extra. currentFile is the
 * directory on screen and must be set before loadFiles reads it, while redir stacks the tapped
 * positions so navigateUp can scroll back to where the user came from.
 */
package com.elnodor.thai.ksix.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnodor.thai.ksix.base.BaseActivity
import com.elnodor.thai.ksix.adapter.HomeFileAdapter
import com.elnodor.thai.ksix.entity.HomeFileModel
import com.elnodor.thai.ksix.util.FileCache
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import java.io.File
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.LinkedList
import java.util.Locale
import voice.processor.qfour.R

//选择地址
class SelectActivity : BaseActivity() {
    /**
     * Assigned only in initAdapter, so the confirm handler checks isInitialized, since permission
     * may never be granted.
     */
    private lateinit var adapter: HomeFileAdapter

    private var folderModels: MutableList<HomeFileModel> = ArrayList()

    /**
     * 当前目录
     */
    private lateinit var currentFile: File

    /**
     * 排序类型
     */
    private var sortType = 1

    /**
     * The yyyy-MM-dd pattern makes the time strings compare lexically in date order, which the
     * sortType 3 branch relies on, though only to the day.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    /**
     * Holds one list position per level descended; pushed in onItemClicked and popped in
     * navigateUp.
     */
    private val redir = LinkedList<Int>()

    private var isNavigating = false

    override fun getLayoutId(): Int {
        return R.layout.activity_select
    }

    override fun onPageResume() {
        super.onPageResume()
        // Rebuilding here resets the list to the root on every resume while permission holds, for
        // example after returning from the settings page opened by showPermissionDenied.
        if (XXPermissions.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            // The loading message stays until updateEmptyState hides it or replaces it with the
            // empty-folder message.
            findViewById<QMUIEmptyView>(R.id.empty_view).show(true, "正在加载", null, null, null)

            initAdapter()
        }
    }

    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topbar).setTitle("选择地址")
        findViewById<QMUITopBarLayout>(R.id.topbar).addLeftBackImageButton().setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_home_folder).text = FileCache.rootPath

        val permissionRequest = XXPermissions.with(context)
        permissionRequest.permission("android.permission.MANAGE_EXTERNAL_STORAGE")
        permissionRequest.request(object : OnPermissionCallback {
                    override fun onDenied(permissions: MutableList<String>?, doNotAskAgain: Boolean) {
                        showPermissionDenied()
                    }

                    override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                        // all is false when only part of the request was granted, which is treated
                        // the same as a denial.
                        if (all) {
                            initAdapter()
                        } else {
                            showPermissionDenied()
                        }
                    }
                })
        findViewById<QMUIAlphaTextView>(R.id.tv_confirm).setOnClickListener {
            val models = if (::adapter.isInitialized) adapter.getSelectedModels() else null
            if (models != null && models.size != 0) {
                val intent = Intent()
                // Only the first checked model's path is returned, whatever else is checked.
                intent.putExtra("movePath", models[0].folderPath)
                setResult(RESULT_OK, intent)
                finish()
            } else {
                val toast = Toast.makeText(this, "请先选择", Toast.LENGTH_SHORT)
                toast.show()
            }
        }
        showBanner(findViewById<FrameLayout>(R.id.fl_primary), findViewById<FrameLayout>(R.id.fl_secondary))
    }

    private fun loadFiles(): MutableList<HomeFileModel> {
        val models: MutableList<HomeFileModel> = ArrayList()
        if (currentFile.exists()) {
            //如果当前目录不是一个文件，就枚举出所有文件目录和文件
            if (currentFile.isDirectory) {
                // list() returns null when the directory cannot be read, and the empty list is
                // returned unsorted.
                val strings = currentFile.list() ?: return models
                for (string in strings) {
                    // Names starting with "." and the exact name "Android" are hidden at every
                    // level, not only at the root.
                    if (!string.startsWith(".") && !"Android" .equals(string)) {
                        val file = File(currentFile.absolutePath + "/" + string)
                        if (file.exists()) {
                            val folderModel = createFileModel(string, file)

                            //添加文件目录
                            if (!folderModel.file.isFile) {
                                models.add(folderModel)
                            }
                        }
                    }
                }
            }
        }
        sortFiles(models)
        return models
    }

    private fun createFileModel(fileName: String, file: File): HomeFileModel {
        val folderModel = HomeFileModel()
        folderModel.fileName = fileName
        folderModel.file = file
        folderModel.folderPath = folderModel.file.absolutePath
        // lastModified returns 0 when the time is unknown, which formats as the epoch date.
        folderModel.time = dateFormat.format(folderModel.file.lastModified())
        if (!folderModel.file.isFile) {
            val size = folderModel.file.list()
            // The count is taken from the raw list(), so hidden entries are included: a folder
            // with 3 entries shows "3项", and an unreadable one shows "0项".
            folderModel.count = (size?.size?.toString() ?: "0") + "项"
            folderModel.flag = 0
            folderModel.icon = R.mipmap.ic_wjj
        }
        return folderModel
    }

    private fun initAdapter() {
        currentFile = File(FileCache.rootPath)
        adapter = HomeFileAdapter(loadFiles())
        adapter.setCheckable(true)
        adapter.setOnItemActionListener(object : HomeFileAdapter.OnItemActionListener {
            @SuppressLint("SetTextI18n")
            override fun onItemClicked(model: HomeFileModel, position: Int) {
                // The position is pushed before the list is replaced, so navigateUp can later
                // scroll the parent listing back to this row.
                redir.addLast(position)
                val tvFolderPath = findViewById<TextView>(R.id.tv_home_folder)
                tvFolderPath.text = "返回上一级\n" + model.folderPath

                // Changing currentFile first is required because loadFiles reads it.
                currentFile = model.file
                adapter.setList(loadFiles())
                if (adapter.itemCount > 0) {
                    findViewById<RecyclerView>(R.id.recycler_home).scrollToPosition(0)
                }
                updateEmptyState()
            }

            override fun onItemLongClicked(model: HomeFileModel, position: Int) {
            }
        })
        val layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recycler_home).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.recycler_home).adapter = adapter

        updateEmptyState()

        setupFolderClick()
    }

    private fun setupFolderClick() {
        findViewById<TextView>(R.id.tv_home_folder).setOnClickListener { navigateUp() }
    }

    //回退到上级文件夹
    @SuppressLint("SetTextI18n")
    fun navigateUp(): Boolean {
        if (isNavigating) return true
            val path = currentFile.absolutePath
            val rootPath = FileCache.rootPath
            if (path != rootPath) {
                // The parent is found by cutting at the last "/": with root "/storage/emulated/0"
                // and current "/storage/emulated/0/DCIM/Camera" this gives
                // "/storage/emulated/0/DCIM". The root check is an exact string match, so the
                // paths must use the same form as FileCache.rootPath.
                val newPath = path.substring(0, path.lastIndexOf("/"))
                if (newPath == rootPath) {
                    val tvPath = findViewById<TextView>(R.id.tv_home_folder)
                    tvPath.text = rootPath
                } else {
                    val tvPath = findViewById<TextView>(R.id.tv_home_folder)
                    tvPath.text = "返回上一级\n$newPath"
                }
                currentFile = File(newPath)
                adapter.setList(loadFiles())
                updateEmptyState()
                if (redir.size > 0) {
                    // The stored position comes from the earlier listing, so it only points at the
                    // same folder if the parent's contents are unchanged.
                    findViewById<RecyclerView>(R.id.recycler_home).scrollToPosition(redir.last)
                    redir.removeLast()
                }
                // Returns true when a level was climbed (or while isNavigating is set) and false
                // at the root, so callers can tell whether anything happened.
                return true
            }
            return false
        }

    private fun updateEmptyState() {
        if (adapter.itemCount > 0) {
            findViewById<QMUIEmptyView>(R.id.empty_view).hide()
        } else {
            // At the root there is nowhere to climb, so the empty view shows no button.
            if (currentFile.absolutePath == FileCache.rootPath) {
                findViewById<QMUIEmptyView>(R.id.empty_view).show("空文件夹", null)
            } else {
                findViewById<QMUIEmptyView>(R.id.empty_view).show(false, "空文件夹", null, "返回上级目录", View.OnClickListener { navigateUp() })
            }
        }
    }

    private fun showPermissionDenied() {
        findViewById<QMUIEmptyView>(R.id.empty_view).show(
                false,
                "未授予相关权限",
                null, "去授权",
                View.OnClickListener { XXPermissions.startPermissionActivity(this, "android.permission.MANAGE_EXTERNAL_STORAGE") })
    }

    /**
     * Sorts the list in place; loadFiles ignores the returned reference. With sortType fixed at 1,
     * folders are ordered by name, ignoring case.
     */
    private fun sortFiles(files: MutableList<HomeFileModel>): List<HomeFileModel> {
        Collections.sort(files, object : Comparator<HomeFileModel> {
            override fun compare(o1: HomeFileModel, o2: HomeFileModel): Int {
                val result: Int
                when (sortType) {
                    3 -> result = o1.time.compareTo(o2.time)
                    // flag is set to 0 for every directory, so this branch compares equal
                    // throughout, and the stable Collections.sort keeps list() order.
                    2 -> result = o1.flag.compareTo(o2.flag)
                    1 -> result = o1.fileName.lowercase(Locale.getDefault())
                       .compareTo(o2.fileName.lowercase(Locale.getDefault()))
                    else -> result = o1.fileName.lowercase(Locale.getDefault())
                       .compareTo(o2.fileName.lowercase(Locale.getDefault()))
                }
                // Clamps the comparison to -1, 0 or 1.
                if (result > 0) {
                    return 1
                } else if (result < 0) {
                    return -1
                }
                return 0
            }
        })
        return files
    }
}
