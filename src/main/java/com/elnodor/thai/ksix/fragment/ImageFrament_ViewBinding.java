package com.elnodor.thai.ksix.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import voice.processor.qfour.R;

/**
 * The field tabSegment is bound from R.id.tabs, not R.id.tabSegment, so the layout id must stay
 * tabs.
 */
public class ImageFrament_ViewBinding implements Unbinder {
    @UiThread
    public ImageFrament_ViewBinding(ImageFrament target, View source) {
        target.topBar = Utils.c(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.tabSegment = Utils.c(source, R.id.tabs, "field 'tabSegment'", QMUITabSegment.class);
        target.pager = Utils.c(source, R.id.pager, "field 'pager'", QMUIViewPager.class);
        target.fl = Utils.c(source, R.id.fl, "field 'fl'", FrameLayout.class);
    }

}
