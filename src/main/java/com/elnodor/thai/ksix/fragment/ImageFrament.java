/*
 * Screen with a banner ad, a two-tab strip and a pager holding ShareFragment and ShareFragment2.
 * initView builds the tabs first and then the pager, and links the two so that tab 0 shows page 0
 * and tab 1 shows page 1. Swiping between pages is turned off, so only tab taps change the page.
 */
package com.elnodor.thai.ksix.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.elnodor.thai.ksix.ad.AdFragment;
import com.elnodor.thai.ksix.base.BaseFragment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

import voice.processor.qfour.R;

public class ImageFrament extends AdFragment {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.pager)
    QMUIViewPager pager;
    @BindView(R.id.fl)
    FrameLayout fl;

    private ArrayList<BaseFragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image;
    }

    @Override
    protected void initView() {

        showBannerAd(fl);
        topBar.setTitle("影视集");
        setupTabs();
        setupPager();

    }

    private void setupPager() {
        fragments = new ArrayList<>();
        fragments.add(new ShareFragment());
        fragments.add(new ShareFragment2());
        // Uses the child fragment manager because the pages are nested inside this fragment.
        pager.setAdapter(new ImagePagerAdapter(getChildFragmentManager(), fragments));
        pager.setSwipeable(false);
        // false keeps the tabs built in setupTabs instead of taking titles from the adapter, which
        // defines none. The tab order must therefore match the fragments list.
        tabSegment.setupWithViewPager(pager, false);
    }

    private void setupTabs() {
        // One builder is reused for both tabs: the style settings persist across build calls, and
        // only the text changes between tab1 and tab2.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1.0f);
        builder.setColor(Color.parseColor("#7E7E7E"), Color.parseColor("#FC3D66"));
        // Unselected tabs use 15sp text and the selected tab uses 18sp, converted to pixels.
        // setColor likewise takes the normal color first and then the selected one.
        builder.setTextSize(QMUIDisplayHelper.sp2px(getContext(), 15), QMUIDisplayHelper.sp2px(getContext(), 18));
        builder.setDynamicChangeIconColor(false);

        builder.setText("经典");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab1 = builder.build(getContext());
        builder.setText("热门");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab2 = builder.build(getContext());

        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        // Refreshes the strip after both addTab calls so the new tabs are drawn.
        tabSegment.notifyDataChanged();
    }

    @Override
    protected void onViewReady() {

    }

    /**
     * Serves pages straight from the shared list, so getCount, which is 2 here, bounds the
     * positions the pager asks for.
     */
    private class ImagePagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // position must be below fragments.size(); otherwise List.get throws
            // IndexOutOfBoundsException.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public ImagePagerAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }
    }


}
