/*
 * Pages a fixed list of prebuilt BaseFragment instances through a FragmentPagerAdapter. Page count
 * and page content come straight from that list. Page titles come from a separate titles list only
 * when that list matches the fragment count.
 */
package com.elnodor.thai.ksix.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elnodor.thai.ksix.base.BaseFragment;

import java.util.ArrayList;

public class FragmentAdapter extends FragmentPagerAdapter {


    private ArrayList<String> titles;
    private ArrayList<BaseFragment> fragments;


    public FragmentAdapter(@NonNull FragmentManager fm, ArrayList<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
        // A null list becomes an empty one, so getCount() returns 0 instead of throwing.
        if (this.fragments==null){
            this.fragments=new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {


        // Any mismatch, for example 3 fragments and 2 titles, sends every position to the
        // superclass title.
        if (this.titles!=null && this.titles.size()==this.fragments.size()){
            return this.titles.get(position);
        }else {
            return super.getPageTitle(position);
        }

    }


}
