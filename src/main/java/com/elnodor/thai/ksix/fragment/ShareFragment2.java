/*
 * Shows a horizontal article row and a three-column wallpaper grid, taking its articles from
 * DataRepository and its images from CardModel.getData2. A tap on an item stores it in
 * selectedArticle or selectedImage and calls showInterstitialAd. The onViewReady hook posts a task
 * that launches whichever item is stored and then clears both fields. The stored item is therefore
 * opened at most once per tap.
 */
package com.elnodor.thai.ksix.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnodor.thai.ksix.helper.DataRepository;
import com.elnodor.thai.ksix.activity.ArticleDetailActivity;
import com.elnodor.thai.ksix.activity.ImgDetailActivity;
import com.elnodor.thai.ksix.ad.AdFragment;
import com.elnodor.thai.ksix.adapter.ArticleAdapter;
import com.elnodor.thai.ksix.adapter.WallPaperAdapter2;
import com.elnodor.thai.ksix.decoration.GridSpaceItemDecoration;
import com.elnodor.thai.ksix.entity.CardModel;
import com.elnodor.thai.ksix.entity.DataModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import voice.processor.qfour.R;

/**
 * Same screen and layout as ShareFragment, but with a later slice of articles and the getData2
 * wallpapers. A tap shows an interstitial ad before onViewReady opens the item.
 */
public class ShareFragment2 extends AdFragment {


    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;

    private ArticleAdapter articleAdapter;
    private WallPaperAdapter2 wallPaperAdapter;

    /**
     * Filled by an article tap and consumed by the posted task; it takes priority over
     * selectedImage when both are set.
     */
    private DataModel selectedArticle;
    private String selectedImage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share;
    }

    @Override
    protected void initData() {
        List<DataModel> data = DataRepository.queryAll();
        list1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // subList(50, 67) covers indices 50 through 66, which is 17 articles. It needs at least 67
        // rows from queryAll and otherwise throws IndexOutOfBoundsException.
        articleAdapter = new ArticleAdapter(data.subList(50, 67));
        list1.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // This only records the choice; the detail page is opened in onViewReady.
                selectedArticle = articleAdapter.getItem(position);
                showInterstitialAd();
            }
        });

        //图片
        list2.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The two spacing values are dp converted to pixels, e.g. 25 dp and 17 dp become 75 and 51
        // px at density 3.
        list2.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mContext, 25), QMUIDisplayHelper.dp2px(mContext, 17)));
        wallPaperAdapter = new WallPaperAdapter2(CardModel.getData2());
        list2.setAdapter(wallPaperAdapter);
        wallPaperAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                selectedImage = wallPaperAdapter.getItem(position);
                showInterstitialAd();
            }
        });
    }

    @Override
    protected void onViewReady() {
        // The launch runs as a later message on list1's handler rather than inside this hook, so
        // the fields are read only when that message runs.
        list1.post(new Runnable() {
            @Override
            public void run() {
                // An article beats an image: if both were tapped before this runs, only the
                // article opens.
                if (selectedArticle != null) {
                    ArticleDetailActivity.startWithData(mActivity, selectedArticle, 1);
                } else if (selectedImage != null) {
                    ImgDetailActivity.start(mActivity, selectedImage);
                }
                // Both fields are reset whatever was opened, so the next onViewReady without a tap
                // does nothing.
                selectedArticle = null;
                selectedImage = null;
            }
        });
    }

}
