/*
 * Walks from list screens to detail screens. VideoActivity and MoreActivity choose their title and
 * rows by the type extra, tapping a row starts the next screen, and that started intent is passed
 * to open to build the detail screen. title and tap are public and static so that other tests can
 * use them. SimplePlayer plays the rawId path through Robolectric's shadow MediaPlayer, which
 * needs media info registered for that path before it can play.
 */
package com.elnodor.thai.ksix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnodor.thai.ksix.entity.ArticleModel;
import com.elnodor.thai.ksix.entity.CardModel;
import com.elnodor.thai.ksix.entity.VideoModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;

import voice.processor.qfour.R;

@RunWith(RobolectricTestRunner.class)
public class VideoAndMoreScreensTest {

    public static String title(Activity a) {
        // Reads the title from the QMUI top bar under R.id.topbar, the id each screen here uses.
        return ((QMUITopBarLayout) a.findViewById(R.id.topbar)).getTopBar().getTitle().toString();
    }

    /** Taps row {@code pos} of the list and returns the screen it opened. */
    public static Intent tap(Activity a, RecyclerView list, int pos) {
        // The first idle lets the list bind its rows, since findViewHolderForAdapterPosition
        // returns null for a position that is not bound. The second idle runs the work the click
        // posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void videoRowOpensThePlayer() {
        VideoActivity a = open(VideoActivity.class, new Intent().putExtra("type", 1));
        assertEquals("新剧预览", title(a));
        Intent next = tap(a, a.findViewById(R.id.list1), 0);
        // VideoActivity with type 1 lists VideoModel.getVideos2(), so row 0's title and url must
        // reach the player.
        VideoModel video = VideoModel.getVideos2().get(0);
        assertEquals(SimplePlayer.class.getName(), next.getComponent().getClassName());
        assertEquals(video.title, next.getStringExtra("title"));
        assertEquals(video.url, next.getStringExtra("rawId"));
    }

    @Test
    public void playerPlaysThePathAndLeavesFullScreenFirst() {
        String path = "/sdcard/Movies/clip.mp4";
        // MediaInfo(1000, 0) gives a duration of 1000 ms and no preparation delay, so the player
        // can start as soon as the looper is idle.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The title extra is empty, so the top bar falls back to 详情.
        SimplePlayer a = open(SimplePlayer.class, new Intent().putExtra("title", "").putExtra("rawId", path));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("详情", title(a));
        assertTrue(a.videoPlayer.isPlaying());
        ArrayList<View> fullScreen = new ArrayList<>();
        // The full-screen control is found by its text 全屏 rather than by id.
        a.getWindow().getDecorView().findViewsWithText(fullScreen, "全屏", View.FIND_VIEWS_WITH_TEXT);
        fullScreen.get(0).performClick();
        assertTrue(a.videoPlayer.isFullScreen());
        // The first back press only leaves full screen and keeps the page. The second one finishes
        // it.
        a.onBackPressed();
        assertFalse(a.videoPlayer.isFullScreen());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void moreListsOpenTheirDetails() {
        MoreActivity a = open(MoreActivity.class, new Intent().putExtra("type", 1));
        assertEquals("更多影视", title(a));
        RecyclerView list = a.findViewById(R.id.list1);
        // Type 1 shows 80 rows, and row 0 opens an article whose title and content both contain
        // 长街往事.
        assertEquals(80, list.getAdapter().getItemCount());
        Activity detail = open(ArticleDetailActivity.class, tap(a, list, 0));
        assertEquals("长街往事", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.content)).getText().toString().contains("长街往事"));

        a = open(MoreActivity.class, new Intent().putExtra("type", 2));
        assertEquals("更多剧照", title(a));
        Intent next = tap(a, a.findViewById(R.id.list1), 1);
        // Type 2 row 1 passes CardModel.getData2().get(1) as the url. The download button on the
        // image page then toasts where the image was saved.
        assertEquals(CardModel.getData2().get(1), next.getStringExtra("url"));
        detail = open(ImgDetailActivity.class, next);
        detail.findViewById(R.id.btn_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已保存到"));

        a = open(MoreActivity.class, new Intent().putExtra("type", 3));
        assertEquals("更多资讯", title(a));
        // Type 3 row 2 opens the detail page for ArticleModel.getData1().get(2).
        detail = open(ArticleDetailActivity.class, tap(a, a.findViewById(R.id.list1), 2));
        assertEquals(ArticleModel.getData1().get(2).title, ((TextView) detail.findViewById(R.id.title)).getText().toString());
    }
}
