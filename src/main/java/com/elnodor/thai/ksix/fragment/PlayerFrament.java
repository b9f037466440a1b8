/*
 * Lists the videos in the app's media directory in a three-column grid and lets the user play one,
 * import videos from the system picker, or open LocalVideoActivity. Each tap only stores the
 * request in pendingAction or selectedItem and shows an interstitial ad. onViewReady later acts on
 * the stored value and resets both fields. Imported files are copied into the media directory, a
 * RefshEvent is posted two seconds later, and the EventBus subscriber reloads the grid. The
 * EventBus registration lasts from initData to onDestroyView.
 */
package com.elnodor.thai.ksix.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnodor.thai.ksix.App;
import com.elnodor.thai.ksix.helper.FormatUtils;
import com.elnodor.thai.ksix.activity.LocalVideoActivity;
import com.elnodor.thai.ksix.activity.SimplePlayer;
import com.elnodor.thai.ksix.ad.AdFragment;
import com.elnodor.thai.ksix.adapter.PlayerAdapter;
import com.elnodor.thai.ksix.decoration.GridSpaceItemDecoration;
import com.elnodor.thai.ksix.entity.RefshEvent;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.pickmedialib.model.MediaModel;
import com.elnodor.thai.ksix.entity.PickerMediaParameter;
import com.elnodor.thai.ksix.entity.PickerMediaResult;
import com.elnodor.thai.ksix.view.PickerMediaContract;
import com.melrivel.pickmedialib.utils.MediaUtils;
import com.elnodor.thai.ksix.util.PermissionHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import voice.processor.qfour.R;

public class PlayerFrament extends AdFragment {


    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.add)
    QMUIAlphaImageButton add;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.fl)
    FrameLayout fl;
    private PlayerAdapter playerAdapter;
    /**
     * Registered in onAttach because the Activity Result API requires registration before the
     * fragment is created. Launching it later in onViewReady relies on that.
     */
    private ActivityResultLauncher<PickerMediaParameter> pickerLauncher;

    /**
     * -1 means no action, 0 comes from the join button and 1 from the add button; onClick sets it.
     */
    private int pendingAction = -1;
    private MediaModel selectedItem;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_player;
    }

    @Override
    protected void initView() {
        showBannerAd(fl);
        topBar.setTitle("播放");
        playerAdapter = new PlayerAdapter();
        rv.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mContext, 20), QMUIDisplayHelper.dp2px(mContext, 18)));
        rv.setAdapter(playerAdapter);
        playerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                selectedItem = playerAdapter.getItem(position);
                showInterstitialAd();
            }
        });
        // Layout the adapter shows while its list is empty.
        playerAdapter.setEmptyView(R.layout.empty_view);

    }

    @Override
    protected void onViewReady() {
        add.post(new Runnable() {
            @Override
            public void run() {
                if (pendingAction != -1) {
                    // pendingAction takes priority over a stored media item when both are set.
                    switch (pendingAction) {
                        case 0:
                            //来至于加入
                            PermissionHelper.request(mActivity, new PermissionHelper.PermissionCallback() {
                                public void onDenied() {
                                }

                                @Override
                                public void onGranted() {
                                    startActivity(new Intent(mContext, LocalVideoActivity.class));
                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);


                            break;
                        case 1:
                            //来至于添加
                            PickerMediaParameter parameter = new PickerMediaParameter();
                            parameter.video();
                            // The picker asks for videos only, at most 9, tagged with request code
                            // 1 so that onMediaPicked accepts the result.
                            parameter.max(9);
                            parameter.requestCode(1);
                            pickerLauncher.launch(parameter);
                            break;
                    }
                } else if (selectedItem != null) {
                    //准备播放
                    SimplePlayer.start(mActivity, selectedItem.getName(), selectedItem.getPath());
                }
                // The reset runs on every pass, so the same action never repeats on a later
                // onViewReady.
                pendingAction = -1;
                selectedItem = null;
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        pickerLauncher = registerForActivityResult(new PickerMediaContract(), result -> onMediaPicked(result));
    }


    private void onMediaPicked(PickerMediaResult result) {
        // Ignores a result the user cancelled or one that carries another request code.
        if (!result.isPicker() || result.getRequestCode() != 1) {
            return;
        }
        // Each picked file gets its own copy, scan and delayed RefshEvent. Picking three files
        // therefore triggers three reloads, each about two seconds after its copy.
        for (MediaModel media : result.getResultData()) {
            showLoading("");
            FormatUtils.copyFile(media.getPath(), App.getContext().getMediaDir() + "/" + media.getName());
            MediaUtils.scanFile(mActivity, App.getContext().getMediaDir() + "/" + media.getName());//声明一下
            topBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new RefshEvent());
                }
            }, 2000);
        }
    }

    private void loadMedia() {
        // Queries the media directory. In the callback it ends the loading indicator and replaces
        // the adapter's whole list with the result.
        MediaUtils.queryMedia(mActivity, App.getContext().getMediaDir(), new Function1<ArrayList<MediaModel>, Unit>() {
            @Override
            public Unit invoke(ArrayList<MediaModel> mediaModels) {
                hideLoading();
                playerAdapter.setNewInstance(mediaModels);
                return null;
            }
        });
    }

    /**
     * Both buttons share this handler: the view id picks the pending action, and the ad is shown
     * either way.
     */
    @OnClick({R.id.add, R.id.join})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add:
                pendingAction = 1;
                break;
            case R.id.join:
                pendingAction = 0;
                break;
        }
        showInterstitialAd();
    }

    //刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refsh(RefshEvent event) {
        // ThreadMode.MAIN delivers this on the main thread, whichever thread posted the event.
        loadMedia();
    }

    @Override
    protected void initData() {
        // Registers before the first load so that posted RefshEvents are received. The matching
        // unregister happens in onDestroyView, before the view is torn down.
        EventBus.getDefault().register(this);
        loadMedia();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
