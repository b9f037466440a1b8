/*
 * Binds the two RecyclerView fields of ShareFragment2 from its inflated view and clears them in
 * unbind. Each binding can be unbound only once; a second call throws IllegalStateException.
 */
package com.elnodor.thai.ksix.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import voice.processor.qfour.R;

public class ShareFragment2_ViewBinding implements Unbinder {
    private ShareFragment2 target;

    @UiThread
    public ShareFragment2_ViewBinding(ShareFragment2 target, View source) {
        this.target = target;
        // The lookup throws if the layout lacks list1 or list2, so fragment_share must define both
        // ids.
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareFragment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list1 = null;
        target.list2 = null;
    }
}
