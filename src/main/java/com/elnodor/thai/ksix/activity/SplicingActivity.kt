/*
 * Lets the user splice the picked images, which arrive as a MediaModel list under the "MODEL_LIST"
 * extra, in one of two layouts: a vertical and a horizontal fragment held in a ViewPager and
 * switched by two tab labels. init must fill modelList before setupViewPager, since both fragments
 * are built from that list. Saving merges the bitmap of the page on screen into a JPEG off the UI
 * thread, then opens TPActivity with a one-item list holding the saved file.
 */
package com.elnodor.thai.ksix.activity

import com.blankj.utilcode.util.ToastUtils
import com.elnodor.thai.ksix.App
import com.elnodor.thai.ksix.ad.AdActivity
import com.elnodor.thai.ksix.adapter.FragmentAdapter
import com.elnodor.thai.ksix.base.BaseFragment
import com.elnodor.thai.ksix.entity.PickerMediaParameter
import com.elnodor.thai.ksix.fragment.HorizontalFragment
import com.elnodor.thai.ksix.fragment.VerticalFragment
import com.elnodor.thai.ksix.helper.ImageSaver
import com.elnodor.thai.ksix.util.ImageUtils
import com.melrivel.pickmedialib.model.MediaModel
import kotlinx.android.synthetic.main.activity_splicing.*
import org.jetbrains.anko.startActivity
import voice.processor.qfour.R

class SplicingActivity : AdActivity() {

    /**
     * Replaced in init by the intent's list; a missing extra yields an empty list, which ends the
     * activity at once.
     */
    private var modelList: ArrayList<MediaModel> = arrayListOf()

    private lateinit var verticalFragment: VerticalFragment
    private lateinit var horizontalFragment: HorizontalFragment

    private fun setupViewPager() {
        val fragments = arrayListOf<BaseFragment>()

        verticalFragment = VerticalFragment(modelList)
        horizontalFragment = HorizontalFragment(modelList)

        fragments.add(verticalFragment)
        fragments.add(horizontalFragment)

        val adapter = FragmentAdapter(supportFragmentManager, fragments)
        view_pager.adapter = adapter
        // With two pages the limit is 2, so the page not on screen stays alive in the ViewPager
        // instead of being rebuilt on each tab switch.
        view_pager.offscreenPageLimit = fragments.size
    }

    /**
     * Unlike the top-bar button, this path saves without checking whether a device is connected.
     */
    override fun save() {
        saveImage()
    }

    private fun saveImage() {
        showLoading("正在保存图片")
        Thread(Runnable {
            // Page indexes follow the order the fragments were added in setupViewPager: 0 is the
            // vertical fragment, and any other index is the horizontal one.
            val bitmap = ImageUtils.merge(if (view_pager.currentItem == 0) verticalFragment.getBitmap() else horizontalFragment.getBitmap())
            val savePath = ImageSaver.saveJpeg(activity, bitmap)

            // The loading dialog and the navigation touch the UI, so they must run back on the UI
            // thread after the background work.
            runOnUiThread {
                hideLoading()
                // 截取保存路径中的文件名
                val name = savePath.substring(savePath.lastIndexOf("/") + 1)

                // A new model for the merged image, e.g. "/a/b/x.jpg" is named "x.jpg"; the
                // fragments go on splicing the pictures picked.
                val model = MediaModel().apply {
                    path = savePath
                }
                model.name = name

                startActivity<TPActivity>("MODEL_LIST" to arrayListOf(model), "TYPE" to PickerMediaParameter.TYPE_PICTURE, "AUTO_PLAY" to 0)
            }
        }).start()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splicing
    }

    override fun init() {
        topBar.setTitle("拼接图片")
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }

        // With no device connected, the tap only shows a prompt and starts a connection, so the
        // user must tap again to save.
        topBar.addRightImageButton(R.mipmap.ic_tp, R.id.top_bar_right_image).setOnClickListener {
            if (!App.getContext().deviceConnected) {
                ToastUtils.showShort("请先连接设备")
                connectDevice()
            } else {
                saveImage()
            }
        }

        modelList = intent.getParcelableArrayListExtra("MODEL_LIST") ?: arrayListOf()
        if (modelList.size == 0) {
            ToastUtils.showShort("请选择图片")
            finish()
            return
        }

        tv_vertical.isSelected = true
        tv_vertical.setOnClickListener {
            // Tapping the tab that is already selected is ignored, so the pager is not set to the
            // same page again.
            if (tv_vertical.isSelected) return@setOnClickListener
            tv_vertical.isSelected = true
            tv_horizontal.isSelected = false
            view_pager.currentItem = 0
        }
        tv_horizontal.setOnClickListener {
            if (tv_horizontal.isSelected) return@setOnClickListener
            tv_vertical.isSelected = false
            tv_horizontal.isSelected = true
            view_pager.currentItem = 1
        }

        setupViewPager()

        showBanner(firstAdContainer, secondAdContainer)
    }

}
