/*
 * Builds the cast list from the intent extras, shows it in a RecyclerView and sends a tapped
 * item's path to the cast receiver. Three extras steer it: TYPE picks the title and whether an
 * empty audio list is filled from the device, MODEL_LIST gives the items, and AUTO_PLAY casts the
 * first item at once. Both casting paths go through cast(), which checks the connection first.
 */
package com.elnodor.thai.ksix.activity

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnodor.thai.ksix.App
import com.elnodor.thai.ksix.base.BaseActivity
import com.elnodor.thai.ksix.entity.PickerMediaParameter
import com.elnodor.thai.ksix.util.MediaLoader
import com.melrivel.pickmedialib.model.MediaModel
import kotlinx.android.synthetic.main.activity_tp.*
import tv.cast.CastReceiver
import voice.processor.qfour.R

/**
 * The cast screen: lists the media it is given under MODEL_LIST (TYPE 1 pictures, 2 videos,
 * 3 audio; audio without a list lists the device's audio) and casts the tapped one to the
 * connected receiver, the first at once when AUTO_PLAY is 1.
 */
class TPActivity : BaseActivity() {

    private lateinit var mediaAdapter: BaseQuickAdapter<MediaModel, BaseViewHolder>

    override fun getLayoutId(): Int = R.layout.activity_tp

    override fun init() {
        val type = intent.getIntExtra("TYPE", PickerMediaParameter.TYPE_PICTURE)
        // The title is picked by TYPE minus one, so TYPE must be 1, 2 or 3.
        topBar.setTitle(arrayOf("图片投屏", "视频投屏", "音频投屏")[type - 1])
        topBar.addLeftBackImageButton().setOnClickListener { finish() }

        val list: ArrayList<MediaModel> = intent.getParcelableArrayListExtra("MODEL_LIST") ?: arrayListOf()
        mediaAdapter = object : BaseQuickAdapter<MediaModel, BaseViewHolder>(R.layout.item_tp, list) {
            override fun convert(holder: BaseViewHolder, item: MediaModel) {
                holder.setText(R.id.tv_name, item.name)
                Glide.with(context).load(item.path).placeholder(R.mipmap.ic_tp).into(holder.getView<ImageView>(R.id.iv_cover))
            }
        }
        // The item is read from the adapter rather than from list, because loaded audio replaces
        // the adapter's data.
        mediaAdapter.setOnItemClickListener { _, _, position -> cast(mediaAdapter.getItem(position)) }
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = mediaAdapter

        if (type == PickerMediaParameter.TYPE_AUDIO && list.isEmpty()) {
            // AUTO_PLAY is not applied in this branch, so loaded audio is never cast without a
            // tap.
            MediaLoader.loadAudios(this) { mediaAdapter.setNewInstance(it) }
        } else if (intent.getIntExtra("AUTO_PLAY", 0) == 1 && list.isNotEmpty()) {
            cast(list[0])
        }
    }

    private fun cast(model: MediaModel) {
        val receiver = CastReceiver.find(this)
        // All three must hold: the app-wide flag set when connecting, a receiver found now, and
        // that receiver still connected.
        if (!App.getContext().deviceConnected || receiver == null || !receiver.isConnected) {
            ToastUtils.showShort("请先连接设备")
            return
        }
        receiver.play(model.path)
        tv_playing.text = "正在投屏：${model.name}"
    }
}
