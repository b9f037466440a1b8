package com.elnodor.thai.ksix.fragment

import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.elnodor.thai.ksix.App
import com.elnodor.thai.ksix.MainActivity
import com.elnodor.thai.ksix.activity.TPActivity
import com.elnodor.thai.ksix.ad.AdFragment
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.elnodor.thai.ksix.entity.PickerMediaParameter
import com.elnodor.thai.ksix.view.PickerMediaContract
import kotlinx.android.synthetic.main.fragment_tp.*
import org.jetbrains.anko.support.v4.startActivity
import voice.processor.qfour.R

class TpFragment : AdFragment() {
    private var pickLauncher: ActivityResultLauncher<PickerMediaParameter>? = null

    // -1 when no action is pending
    private var pendingAction = -1

    override fun getLayoutId(): Int
        = R.layout.fragment_tp

    /**
     * The dispatch in onViewReady keys on pendingAction values set here: 1 connect, 2 image pick, 3
     * video pick, 5 audio.
     */
    override fun initView() {
        top_bar.setTitle("更多")

        showBannerAd(banner_view)
        val params = tv_network_name.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = QMUIDisplayHelper.getStatusBarHeight(mContext) + QMUIDisplayHelper.dp2px(mContext, 8)
        tv_network_name.layoutParams = params

        // Unlike the other buttons, this stores action 1 with no connection check.
        iv_connect.setOnClickListener {
            pendingAction = 1
            showInterstitialAd()
        }

        qib_image.setOnClickListener {
            (mActivity as MainActivity).connectDevice()
            // connectDevice runs first, then the flag is read; if still not connected, the click
            // is dropped with a toast and pendingAction stays unchanged.
            if (!App.getContext().deviceConnected) {
                ToastUtils.showShort("请先连接设备")
                return@setOnClickListener
            }
            pendingAction = 2
            showInterstitialAd()
        }

        qib_video.setOnClickListener {
            (mActivity as MainActivity).connectDevice()
            if (!App.getContext().deviceConnected) {
                ToastUtils.showShort("请先连接设备")
                return@setOnClickListener
            }
            pendingAction = 3
            showInterstitialAd()
        }

        qib_audio.setOnClickListener {
            (mActivity as MainActivity).connectDevice()
            if (!App.getContext().deviceConnected) {
                ToastUtils.showShort("请先连接设备")
                return@setOnClickListener
            }
            pendingAction = 5
            showInterstitialAd()
        }

        // The launcher is registered in initView because it must be registered before the
        // fragment is started; it is only launched from onViewReady.
        pickLauncher = registerForActivityResult(PickerMediaContract()) { result ->
            if (result.isPicker) {
                // Request codes come from onViewReady: 1 is the image pick of up to 20 items, 2 the
                // single video pick; any other code is ignored.
                when (result.requestCode) {
                    1 -> startActivity<TPActivity>("MODEL_LIST" to result.resultData, "TYPE" to 1)
                    2 -> startActivity<TPActivity>("MODEL_LIST" to result.resultData, "TYPE" to 2)
                }
            }
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        // Posted, so the dispatch runs later on the main thread rather than inside onViewReady. It
        // resets pendingAction to -1 afterwards, so each stored action fires at most once.
        top_bar.post {
            if (pendingAction == -1) return@post
            when (pendingAction) {
                1 -> (mActivity as MainActivity).connectDevice()
                2 -> pickLauncher?.launch(PickerMediaParameter().apply {
                    picture()
                    max(20)
                    requestCode(1)
                })

                3 -> pickLauncher?.launch(PickerMediaParameter().apply {
                    video()
                    max(1)
                    requestCode(2)
                })

                // Audio skips the picker and opens its activity directly.
                5 -> startActivity<TPActivity>("TYPE" to 3)
            }
            pendingAction = -1
        }
    }
}
