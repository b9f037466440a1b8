package com.elnodor.thai.ksix.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import voice.processor.qfour.R;

/**
 * Sets topBar, tabList, list1 and fl on the target by view id. Renaming an id in the layout
 * requires the same change here.
 */
public class HomeFrament_ViewBinding implements Unbinder {
    @UiThread
    public HomeFrament_ViewBinding(HomeFrament target, View source) {
        target.topBar = Utils.c(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.tabList = Utils.c(source, R.id.tabList, "field 'tabList'", RecyclerView.class);
        target.list1 = Utils.c(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.fl = Utils.c(source, R.id.fl, "field 'fl'", FrameLayout.class);
    }

}
