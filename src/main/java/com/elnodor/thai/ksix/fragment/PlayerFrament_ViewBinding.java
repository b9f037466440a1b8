/*
 * Connects PlayerFrament to its layout: it fills the add, topBar, rv and fl fields and routes
 * clicks on the add and join views to PlayerFrament.onClick. The two clicked views are kept so
 * that unbind can detach their listeners after clearing the fragment's fields.
 */
package com.elnodor.thai.ksix.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import voice.processor.qfour.R;

public class PlayerFrament_ViewBinding implements Unbinder {
  private PlayerFrament target;

  private View viewAdd;

  private View viewJoin;

  @UiThread
  public PlayerFrament_ViewBinding(PlayerFrament target, View source) {
    this.target = target;
    View view;
    // add is both a field and a click source, so it is looked up once, cast to
    // QMUIAlphaImageButton and then given the listener.
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onClick'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", QMUIAlphaImageButton.class);
    this.viewAdd = view;
    // The debouncing listener drops a click that arrives before the main thread's next pass after
    // an earlier click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.topBar = Utils.findRequiredViewAsType(source, voice.processor.qfour.R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, voice.processor.qfour.R.id.rv, "field 'rv'", RecyclerView.class);
    target.fl = Utils.findRequiredViewAsType(source, voice.processor.qfour.R.id.fl, "field 'fl'", FrameLayout.class);
    // The local variable is reused for join, so viewAdd keeps add and viewJoin keeps join.
    view = Utils.findRequiredView(source, voice.processor.qfour.R.id.join, "method 'onClick'");
    this.viewJoin = view;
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
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add = null;
    target.topBar = null;
    target.rv = null;
    target.fl = null;

    // Removing the listeners stops the kept views from calling into a fragment that has been
    // unbound.
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewJoin.setOnClickListener(null);
    viewJoin = null;
  }
}
