/*
 * Shows one of three "more" lists, chosen by the int extra "type". Type 1 is a four-column grid of
 * DataModel entries, type 2 a three-column grid of CardModel images, and type 3 a two-column grid
 * of articles. Each grid gets spacing decoration and a tap handler that opens the matching detail
 * screen. Any other type, including the default 0, gets no layout manager or adapter, only the
 * banners.
 */
package com.elnodor.thai.ksix.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnodor.thai.ksix.helper.DataRepository;
import com.elnodor.thai.ksix.ad.AdActivity;
import com.elnodor.thai.ksix.adapter.HomeAdapter3;
import com.elnodor.thai.ksix.adapter.MoreAdapter1;
import com.elnodor.thai.ksix.adapter.WallPaperAdapter2;
import com.elnodor.thai.ksix.decoration.GridSpaceItemDecoration;
import com.elnodor.thai.ksix.entity.ArticleModel;
import com.elnodor.thai.ksix.entity.CardModel;
import com.elnodor.thai.ksix.entity.DataModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import voice.processor.qfour.R;

public class MoreActivity extends AdActivity {
    /**
     * Loaded from DataRepository when the activity object is constructed, before init runs; only
     * type 1 reads it.
     */
    private List<DataModel> dataList = DataRepository.queryAll();
    private MoreAdapter1 movieAdapter;
    private HomeAdapter3 articleAdapter;
    private WallPaperAdapter2 wallPaperAdapter;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        int type = getIntent().getIntExtra("type", 0);
        // Both adapters are created empty for every type; only types 1 and 3 fill them.
        movieAdapter = new MoreAdapter1(null);
        articleAdapter = new HomeAdapter3(null);
        switch (type) {
            case 1:
                topBar.setTitle("更多影视");
                list1.setLayoutManager(new GridLayoutManager(context, 4));
                // The decoration gets the same span count as the layout manager, plus two spacings
                // converted from dp to pixels.
                list1.addItemDecoration(new GridSpaceItemDecoration(4, QMUIDisplayHelper.dp2px(context, 15), QMUIDisplayHelper.dp2px(context, 10)));
                // Shows entries 8 through 87, 80 items in all. queryAll must return at least 88
                // entries, or subList throws IndexOutOfBoundsException.
                movieAdapter.addData(dataList.subList(8, 88));
                list1.setAdapter(movieAdapter);
                movieAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        final DataModel item = movieAdapter.getItem(position);
                        // The detail screen receives the tapped DataModel with the flag 1; the
                        // article list below passes its ArticleModel with 2.
                        ArticleDetailActivity.startWithData(activity, item, 1);
                    }
                });
                break;
            case 2:
                topBar.setTitle("更多剧照");
                list1.setLayoutManager(new GridLayoutManager(context, 3));
                list1.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context, 10), QMUIDisplayHelper.dp2px(context, 5)));
                wallPaperAdapter = new WallPaperAdapter2(CardModel.getData2());
                list1.setAdapter(wallPaperAdapter);

                wallPaperAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // Opens the image detail screen for the tapped card.
                        ImgDetailActivity.start(context, wallPaperAdapter.getItem(position));
                    }
                });
                break;
            case 3:
                topBar.setTitle("更多资讯");
                list1.setLayoutManager(new GridLayoutManager(context, 2));
                list1.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(context, 15), QMUIDisplayHelper.dp2px(context, 5)));
                articleAdapter.addData(ArticleModel.getData1());
                list1.setAdapter(articleAdapter);
                articleAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        final ArticleModel item = articleAdapter.getItem(position);
                        ArticleDetailActivity.startWithArticle(activity, item, 2);
                    }
                });
                break;
        }
        // Runs after the switch, so banners appear for every type, including unknown ones.
        showBanner(bannerView, bannerView2);
    }
}
