/*
 * Binds ImageFrament's top bar, tab strip, pager and ad container from the inflated layout, and
 * nulls them on unbind. The tabSegment field is filled from the view with id tabs, not from a view
 * named after the field.
 */
package com.elnodor.thai.ksix.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import voice.processor.qfour.R;

public class ImageFrament_ViewBinding implements Unbinder {
    private ImageFrament target;

    @UiThread
    public ImageFrament_ViewBinding(ImageFrament target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabSegment'", QMUITabSegment.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", QMUIViewPager.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageFrament target = this.target;
        // A null target means unbind already ran, so a repeat call throws rather than passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's view references so they are not kept after the view is gone.
        target.topBar = null;
        target.tabSegment = null;
        target.pager = null;
        target.fl = null;
    }
}
