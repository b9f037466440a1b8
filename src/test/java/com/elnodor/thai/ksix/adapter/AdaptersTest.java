/*
 * Attaches a WallPaperAdapter list and a FragmentAdapter2 pager to a running MainActivity and
 * checks that both bind. The list gets one asset image URL and a linear layout manager. The
 * pager's adapter is hosted by MainActivity's first fragment and holds two share fragments. Both
 * views are added as full-size content views, and the main looper is then drained so that layout,
 * binding and fragment transactions run before the asserts.
 */
package com.elnodor.thai.ksix.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elnodor.thai.ksix.MainActivity;
import com.elnodor.thai.ksix.base.BaseFragment;
import com.elnodor.thai.ksix.fragment.ShareFragment;
import com.elnodor.thai.ksix.fragment.ShareFragment2;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import voice.processor.qfour.R;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    @Test
    public void wallpaperRowsAndPagerFragmentsShow() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup.LayoutParams full = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new LinearLayoutManager(main));
        WallPaperAdapter wallpapers = new WallPaperAdapter();
        // setNewInstance gets a mutable copy holding one URL, so the list has exactly one row to
        // bind at position 0.
        wallpapers.setNewInstance(new ArrayList<>(Arrays.asList("file:///android_asset/pic/a.jpg")));
        list.setAdapter(wallpapers);
        main.addContentView(list, full);

        ViewPager2 pager = new ViewPager2(main);
        ShareFragment first = new ShareFragment();
        ArrayList<BaseFragment> pages = new ArrayList<>(Arrays.asList(first, new ShareFragment2()));
        // The adapter is hosted by the first fragment MainActivity added, so the pages live under
        // that fragment. get(0) assumes setup has already added at least one fragment.
        pager.setAdapter(new FragmentAdapter2(main.getSupportFragmentManager().getFragments().get(0), pages));
        main.addContentView(pager, full);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img));
        assertEquals(2, pager.getAdapter().getItemCount());
        // Only the first page is the current one, so its being resumed shows that the pager added
        // it and drove it through the lifecycle.
        assertTrue(first.isResumed());
    }
}
