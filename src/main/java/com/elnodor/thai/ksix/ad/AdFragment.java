package com.elnodor.thai.ksix.ad;

import android.view.View;
import android.view.ViewGroup;

import com.elnodor.thai.ksix.base.BaseFragment;

public abstract class AdFragment extends BaseFragment {

    /**
     * The banner slot. The ad SDK here has no banner to show, so it stays hidden.
     */
    protected void showBannerAd(ViewGroup container) {
        container.setVisibility(View.GONE);
    }

    /**
     * Shows an interstitial ad and goes on in onViewReady() once it closes. The ad SDK here has
     * no interstitial, so it goes on at once.
     */
    protected void showInterstitialAd() {
        onViewReady();
    }

    /**
     * What a tap asked for, run after the interstitial ad.
     */
    protected void onViewReady() {
    }
}
