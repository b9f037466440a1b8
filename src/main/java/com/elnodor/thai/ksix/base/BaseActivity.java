/*
 * Gives its subclasses one setup path. onCreate makes the status bar translucent, runs the WebView
 * hook, sets the layout from getLayoutId, binds views with ButterKnife, and then calls init and
 * initData. It also owns a single loading dialog that showLoading and hideLoading share, and
 * registers the screen with the QMUI skin while it is visible. Back presses and the
 * storage-permission result are routed through methods that subclasses override.
 */
package com.elnodor.thai.ksix.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;
    protected BaseActivity activity;

    private Unbinder unbinder;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        if (isImmersive()) {
            QMUIStatusBarHelper.translucent(this);
        }
        setupWebView();
        setContentView(getLayoutId());
        // Binding must follow setContentView, since it looks views up in the layout just set, and
        // must come before init so bound fields are ready there.
        unbinder = ButterKnife.bind(this);
        init();
        initData();
    }

    /**
     * Runs after init().
     */
    protected void initData() {
    }

    public boolean isImmersive() {
        return true;
    }

    /**
     * Runs before the layout is set, so before any WebView is made.
     */
    protected void setupWebView() {
    }

    /**
     * Storage access was granted after connecting to the cast receiver: go on with saving.
     */
    public void onPermissionGranted() {
        save();
    }

    protected void save() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The screen is registered only between onStart and onStop, so skin changes reach it while
        // it is visible.
        QMUISkinManager.defaultInstance(this).register(this);
    }

    @Override
    protected void onStop() {
        QMUISkinManager.defaultInstance(this).unRegister(this);
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onPageResume();
    }

    protected void onPageResume() {
    }

    @Override
    public void onBackPressed() {
        // Subclasses override doOnBackPressed to intercept back; the default closes the screen as
        // usual.
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }

    public void showLoading(String msg) {
        // Dismissing the previous dialog first keeps at most one loading dialog on screen.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create(false);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * A short tip that closes by itself.
     */
    public void showTip(View view, String msg) {
        QMUITipDialog tip = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(msg)
                .create();
        tip.show();
        view.postDelayed(tip::dismiss, 1500);
    }

    /**
     * The two banner slots of a screen. The ad SDK here has no banner to show, so they stay hidden.
     */
    protected void showBanner(ViewGroup first, ViewGroup second) {
        first.setVisibility(View.GONE);
        second.setVisibility(View.GONE);
    }

    protected void showContent(View content, View loadingError) {
        content.setVisibility(View.VISIBLE);
        loadingError.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog here keeps it from outliving the activity's window.
        hideLoading();
        // unbinder is null only if onCreate did not reach the bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
