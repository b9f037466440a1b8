/*
 * Shows a four-column grid of local pictures, videos or audio and lets the user pick items,
 * returning the picks to the caller. `init` reads a `PickerMediaParameter` from the
 * "PickerMediaOptions" extra, plus any preselected items from the "PickerMedia" extra, and builds
 * the title, adapter and top-bar buttons from them. Media loads only after a storage permission
 * check. Each loader callback hands its list to the adapter, then `refreshContent` chooses between
 * the grid and the empty view. The confirm button checks the selection against `min` and sends it
 * back under the same "PickerMediaOptions" key.
 */
package com.elnodor.thai.ksix.activity

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.elnodor.thai.ksix.base.BaseActivity
import com.elnodor.thai.ksix.adapter.PickerMediaAdapter
import com.melrivel.pickmedialib.model.MediaModel
import com.elnodor.thai.ksix.entity.PickerMediaParameter
import com.elnodor.thai.ksix.util.MediaLoader
import com.elnodor.thai.ksix.util.PermissionHelper
import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import voice.processor.qfour.R

class PickerMediaActivity : BaseActivity() {

    private lateinit var pickerMediaParameter: PickerMediaParameter
    private lateinit var adapter: PickerMediaAdapter
    /**
     * For pictures this holds a "(0/max)" counter fixed at init time, so later uses that must not
     * show the counter cut it off at '('.
     */
    private lateinit var title: String

    override fun getLayoutId() = R.layout.activity_picker_media

    /**
     * The top-bar click listeners are registered before `pickerMediaParameter` and `adapter` are
     * assigned. This works because they only run on a click, and both fields are set later in this
     * same method.
     */
    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topBarLayout)
            .addLeftBackImageButton()
            .setOnClickListener {
                finish()
            }
        findViewById<QMUITopBarLayout>(R.id.topBarLayout)
            .addRightTextButton("确定", R.id.top_bar_right_text)
            .setOnClickListener {
                // The empty check runs before the `min` check, so at least one item is required
                // even when `min` is 0.
                if (adapter.selectedItems().isEmpty()) {
                    showTip(
                        findViewById<QMUITopBarLayout>(R.id.topBarLayout),
                        "请选择$title"
                    )
                    return@setOnClickListener
                }

                val selectedCount = adapter.selectedItems().size
                // With `min` 3 and 2 items selected, a tip is shown and the screen stays open;
                // with 3 selected it falls through to return the result.
                if (selectedCount < pickerMediaParameter.min) {
                    val pickerTitle = if (pickerMediaParameter.type == PickerMediaParameter.TYPE_PICTURE) "张" else "个"
                    showTip(
                        findViewById<QMUITopBarLayout>(R.id.topBarLayout),
                        "最少${pickerMediaParameter.min}$pickerTitle$title"
                    )
                    return@setOnClickListener
                }

                val intent = Intent()
                // The result reuses the key of the incoming parameter extra, so the caller reads
                // the selected list back under "PickerMediaOptions".
                intent.putExtra("PickerMediaOptions", adapter.selectedItems())
                setResult(PickerMediaParameter.RESULT_OK, intent)
                finish()
            }
        // A missing extra falls back to a default-constructed parameter instead of failing.
        pickerMediaParameter = intent.getParcelableExtra<PickerMediaParameter>("PickerMediaOptions")
            ?: PickerMediaParameter()
        title = when (pickerMediaParameter.type) {
            PickerMediaParameter.TYPE_PICTURE -> {
                "图片(0/${pickerMediaParameter.max})"
            }
            PickerMediaParameter.TYPE_VIDEO -> {
                "视频"
            }
            else -> {
                "音频"
            }
        }
        findViewById<QMUITopBarLayout>(R.id.topBarLayout).setTitle("选择$title")

        // Preselected items reach the adapter only when the list is non-empty. A missing extra and
        // an empty list both use the two-argument constructor.
        adapter = intent.getParcelableArrayListExtra<MediaModel>("PickerMedia")?.let {
            if (it.isNotEmpty()) {
                PickerMediaAdapter(ArrayList(), pickerMediaParameter.max, it)
            } else {
                PickerMediaAdapter(ArrayList(), pickerMediaParameter.max)
            }
        } ?: PickerMediaAdapter(ArrayList(), pickerMediaParameter.max)

        adapter.setSelectionListener(object : PickerMediaAdapter.SelectionListener {
            override fun onSelectionChanged(count: Int) {
                // Only pictures show a live counter. For example, 2 selected with max 9 sets the
                // title to "选择图片(2/9)".
                if (pickerMediaParameter.type == PickerMediaParameter.TYPE_PICTURE) {
                    findViewById<QMUITopBarLayout>(R.id.topBarLayout)
                        .setTitle("选择图片($count/${pickerMediaParameter.max})")
                }
            }

            override fun onMaxReached() {
                val tip = when (pickerMediaParameter.type) {
                    PickerMediaParameter.TYPE_PICTURE -> "张"
                    else -> "个"
                }
                showTip(
                    findViewById<QMUITopBarLayout>(R.id.topBarLayout),
                    "最多${pickerMediaParameter.max}$tip${title.substringBefore('(')}"
                )
            }
        })

        findViewById<RecyclerView>(R.id.recyclerPickerMedia).apply {
            layoutManager = GridLayoutManager(this@PickerMediaActivity, 4)
            // The qualifier is needed because, inside `apply`, a bare `adapter` would refer to the
            // RecyclerView's own property.
            adapter = (this@PickerMediaActivity.adapter)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // The empty view with its grant button appears only when both permissions are missing. If
        // either one is granted, loading starts straight away.
        if (!XXPermissions.isGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE) &&
            !XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            findViewById<QMUIEmptyView>(R.id.emptyView).show(
                false, "未授予访问存储权限，无法访问本地$title！", "", "去授权"
            ) {
                // After the grant, the loading state is shown first and then replaced by
                // `refreshContent` once the loader's callback arrives.
                PermissionHelper.request(activity, object : PermissionHelper.PermissionCallback {
                    override fun onGranted() {
                        findViewById<QMUIEmptyView>(R.id.emptyView).show(
                            true, "正在加载...", null, null, null
                        )
                        loadMedia()
                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            }
        } else {
            loadMedia()
        }
        showBanner(
            findViewById<FrameLayout>(R.id.frameFirst),
            findViewById<FrameLayout>(R.id.frameSecond)
        )
    }

    override fun initData() {
        super.initData()

        // This loads only when `MANAGE_EXTERNAL_STORAGE` is granted. Whichever loader callback
        // arrives last sets the adapter's data, since each one calls `setNewInstance`.
        if (XXPermissions.isGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            findViewById<QMUIEmptyView>(R.id.emptyView).show(
                true, "正在加载...", null, null, null
            )
            loadMedia()
        }
    }

    // Type 1 picks pictures, type 2 videos, anything else audio.
    private fun loadMedia() {
        when (pickerMediaParameter.type) {
            PickerMediaParameter.TYPE_PICTURE -> loadImages()
            PickerMediaParameter.TYPE_VIDEO -> loadVideos()
            else -> loadAudios()
        }
    }

    /**
     * Each loader follows the same steps: replace the adapter's whole list with the loaded one,
     * then refresh the empty-or-grid state.
     */
    private fun loadImages() {
        MediaLoader.loadImages(this, object : MediaLoader.MediaCallback {
            override fun onLoaded(images: ArrayList<MediaModel>) {
                adapter.setNewInstance(images)
                refreshContent()
            }
        })
    }

    private fun loadVideos() {
        MediaLoader.loadVideos(this, object : MediaLoader.MediaCallback {
            override fun onLoaded(videos: ArrayList<MediaModel>) {
                adapter.setNewInstance(videos)
                refreshContent()
            }
        })
    }

    private fun loadAudios() {
        MediaLoader.loadAudios(this, object : MediaLoader.MediaCallback {
            override fun onLoaded(audios: ArrayList<MediaModel>) {
                adapter.setNewInstance(audios)
                refreshContent()
            }
        })
    }

    private fun refreshContent() {
        // An empty result keeps the empty view visible, with a message built from `title`; the
        // grid is made visible only when there are items.
        if (adapter.itemCount > 0) {
            findViewById<QMUIEmptyView>(R.id.emptyView).hide()
            findViewById<RecyclerView>(R.id.recyclerPickerMedia).visibility = View.VISIBLE
        } else {
            findViewById<QMUIEmptyView>(R.id.emptyView).show(
                false, "暂无$title", null, null, null
            )
        }
    }

}
