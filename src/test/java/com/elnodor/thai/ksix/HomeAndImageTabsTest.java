/*
 * Robolectric tests of the first two main tabs. Each test starts MainActivity, finds a tab's
 * fragment by its tag and taps list rows with tap. It then checks the Intent that comes back
 * against the same static data the screens are filled from. The home test also starts
 * VideoActivity with each returned intent, to check the title and rows it shows. Both tests rely
 * on the tags tab0 and tab1 and on the fixed order of the VideoModel and CardModel data.
 */
package com.elnodor.thai.ksix;

import static com.elnodor.thai.ksix.activity.VideoAndMoreScreensTest.tap;
import static com.elnodor.thai.ksix.activity.VideoAndMoreScreensTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnodor.thai.ksix.activity.VideoActivity;
import com.elnodor.thai.ksix.entity.CardModel;
import com.elnodor.thai.ksix.entity.DataModel;
import com.elnodor.thai.ksix.entity.VideoModel;
import com.elnodor.thai.ksix.fragment.ShareFragment;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import voice.processor.qfour.R;

@RunWith(RobolectricTestRunner.class)
public class HomeAndImageTabsTest {

    @Test
    public void homeOpensCategoriesAndVideos() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(((RadioButton) a.findViewById(R.id.rb_home)).isChecked());
        View home = a.getSupportFragmentManager().findFragmentByTag("tab0").getView();
        String[] titles = {"热门播放", "新剧预览", "经典排行", "高清播放"};
        List<List<VideoModel>> lists = Arrays.asList(VideoModel.getVideos1(), VideoModel.getVideos2(),
                VideoModel.getVideos3(), VideoModel.getVideos4());
        for (int i = 0; i < 4; i++) {
            // Row i of tabList must open the category whose title and list sit at index i of
            // titles and lists.
            VideoActivity v = Robolectric.buildActivity(VideoActivity.class, tap(a, home.findViewById(R.id.tabList), i)).setup().get();
            assertEquals(titles[i], title(v));
            BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) v.findViewById(R.id.list1)).getAdapter();
            assertEquals(lists.get(i).size(), rows.getItemCount());
            // The size plus the first url is taken as proof that the matching list was passed, not
            // just any list.
            assertEquals(lists.get(i).get(0).url, ((VideoModel) rows.getItem(0)).url);
        }
        Intent player = tap(a, home.findViewById(R.id.list1), 1);
        // The home list1 is backed by getVideos(), not by one of the four category lists, and the
        // player gets the url under rawId.
        assertEquals(VideoModel.getVideos().get(1).url, player.getStringExtra("rawId"));
    }

    @Test
    public void imageTabOpensArticlesAndPictures() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.rb_image).performClick();
        // The tab switch commits on the main looper, so the looper is idled before the fragment is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment image = a.getSupportFragmentManager().findFragmentByTag("tab1");
        QMUITabSegment tabs = image.getView().findViewById(R.id.tabs);
        assertEquals("热门", tabs.getTab(1).getText().toString());
        List<Fragment> pages = image.getChildFragmentManager().getFragments();
        assertTrue(pages.get(0) instanceof ShareFragment);
        Intent article = tap(a, pages.get(0).getView().findViewById(R.id.list1), 0);
        assertEquals("晚风少年", ((DataModel) article.getSerializableExtra("model")).getTitle());
        Intent picture = tap(a, pages.get(1).getView().findViewById(R.id.list2), 0);
        assertEquals(CardModel.getData2().get(0), picture.getStringExtra("url"));
    }
}
