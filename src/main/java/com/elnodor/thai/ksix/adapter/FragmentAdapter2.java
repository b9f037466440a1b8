/*
 * Feeds a list of prebuilt BaseFragment instances to a ViewPager2 through a FragmentStateAdapter
 * hosted by a fragment. createFragment returns the stored instance at each position instead of
 * building a new one.
 */
package com.elnodor.thai.ksix.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.elnodor.thai.ksix.base.BaseFragment;

import java.util.ArrayList;

public class FragmentAdapter2 extends FragmentStateAdapter {


    private ArrayList<BaseFragment> fragments;

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    public FragmentAdapter2(@NonNull Fragment fragment, ArrayList<BaseFragment> fragments) {
        super(fragment);
        // Unlike FragmentAdapter, a null list is kept as it is, so the list passed in must not be
        // null.
        this.fragments = fragments;
    }
}
