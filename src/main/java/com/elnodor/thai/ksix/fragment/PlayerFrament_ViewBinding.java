package com.elnodor.thai.ksix.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.R;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds add, topBar, rv and fl, and routes clicks on add and join to PlayerFrament.onClick through
 * debouncing listeners. join gets only a click handler and no field.
 */
public class PlayerFrament_ViewBinding implements Unbinder {
  private PlayerFrament target;

  private View view;

  private View view2;

  @UiThread
  public PlayerFrament_ViewBinding(PlayerFrament target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onClick'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", QMUIAlphaImageButton.class);
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.topBar = Utils.findRequiredViewAsType(source, voice.processor.qfour.R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, voice.processor.qfour.R.id.rv, "field 'rv'", RecyclerView.class);
    target.fl = Utils.findRequiredViewAsType(source, voice.processor.qfour.R.id.fl, "field 'fl'", FrameLayout.class);
    // The local variable is reused for join, so this.view keeps add and view2 keeps join.
    view = Utils.findRequiredView(source, voice.processor.qfour.R.id.join, "method 'onClick'");
    this.view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerFrament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add = null;
    target.topBar = null;
    target.rv = null;
    target.fl = null;

    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
