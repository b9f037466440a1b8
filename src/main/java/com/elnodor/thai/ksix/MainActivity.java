/*
 * Shows a bottom RadioGroup of five tabs and swaps the fragment in fl_container to match the
 * checked one. A tab's fragment is made on its first visit and tagged "tab" plus its index. Later
 * switches only hide and show, so a tab keeps its fragment and state while another is on screen.
 * TABS and newTab share one index order, which ties each button to its fragment.
 */
package com.elnodor.thai.ksix;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elnodor.thai.ksix.ad.AdActivity;
import com.elnodor.thai.ksix.fragment.HomeFrament;
import com.elnodor.thai.ksix.fragment.ImageFrament;
import com.elnodor.thai.ksix.fragment.PlayerFrament;
import com.elnodor.thai.ksix.fragment.SettingFragment;
import com.elnodor.thai.ksix.fragment.TpFragment;

import voice.processor.qfour.R;

/**
 * The main screen: a bottom bar of five tabs, each showing its fragment.
 */
public class MainActivity extends AdActivity {

    /**
     * Button ids in the same order as the cases of newTab; the index also builds the fragment tag.
     */
    private static final int[] TABS = {R.id.rb_home, R.id.rb_image, R.id.rb_player, R.id.rb_tp, R.id.rb_setting};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        RadioGroup tabs = findViewById(R.id.rg_tab);
        tabs.setOnCheckedChangeListener((group, checkedId) -> showTab(checkedId));
        // Checking after the listener is set fires it, so the home tab is shown as soon as the
        // screen opens.
        tabs.check(R.id.rb_home);
    }

    private void showTab(int tabId) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            Fragment fragment = manager.findFragmentByTag("tab" + i);
            if (TABS[i] != tabId) {
                if (fragment != null) {
                    transaction.hide(fragment);
                }
            } else if (fragment != null) {
                transaction.show(fragment);
            } else {
                transaction.add(R.id.fl_container, newTab(i), "tab" + i);
            }
        }
        // commitNow runs the transaction at once, so the next showTab finds a newly added fragment
        // by its tag.
        transaction.commitNow();
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new HomeFrament();
            case 1:
                return new ImageFrament();
            case 2:
                return new PlayerFrament();
            case 3:
                return new TpFragment();
            default:
                return new SettingFragment();
        }
    }
}
