/*
 * Mirrors BaseActivity for fragments. It inflates getLayoutId, binds views with ButterKnife, calls
 * initView and then initData once the view exists, and unbinds when the view goes. Loading dialogs
 * go through the host activity, so a fragment shares its screen's single dialog.
 */
package com.elnodor.thai.ksix.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {

    protected BaseActivity mActivity;
    protected Context mContext;

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    /**
     * Runs after initView().
     */
    protected void initData() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // Because of this cast, the host must be a BaseActivity.
        mActivity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager, which adds the view to container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding together with the view lets the bound fields drop it while the fragment itself
        // lives on.
        unbinder.unbind();
    }

    protected void showLoading(String msg) {
        mActivity.showLoading(msg);
    }

    protected void hideLoading() {
        mActivity.hideLoading();
    }
}
