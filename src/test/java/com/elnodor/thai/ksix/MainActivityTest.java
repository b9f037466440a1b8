/*
 * Robolectric tests of the main screen. They check that each of the five tab buttons shows exactly
 * one fragment, found by the tags tab0 to tab4. They also check that the settings tab's entries
 * change a setting or start the right screen. The settings test reads the state before acting, so
 * it holds whichever way personal recommendation starts.
 */
package com.elnodor.thai.ksix;

import static com.elnodor.thai.ksix.TestSupport.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.elnodor.thai.ksix.activity.FeedbackActivity;
import com.elnodor.thai.ksix.ad.AdManager;
import com.elnodor.thai.ksix.fragment.HomeFrament;
import com.elnodor.thai.ksix.fragment.ImageFrament;
import com.elnodor.thai.ksix.fragment.PlayerFrament;
import com.elnodor.thai.ksix.fragment.SettingFragment;
import com.elnodor.thai.ksix.fragment.TpFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import voice.processor.qfour.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsSwitchTheFragments() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tabs = {R.id.rb_home, R.id.rb_image, R.id.rb_player, R.id.rb_tp, R.id.rb_setting};
        Class<?>[] pages = {HomeFrament.class, ImageFrament.class, PlayerFrament.class, TpFragment.class, SettingFragment.class};
        // Walking backwards means every fragment already exists by the time the home tab is
        // clicked again, so the test covers hiding pages that were already created, not only
        // adding new ones.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (int j = 0; j < tabs.length; j++) {
                Fragment page = main.getSupportFragmentManager().findFragmentByTag("tab" + j);
                // A page never opened is null and counts as not visible; only index i may be
                // visible.
                assertEquals(i == j, page != null && page.isVisible());
                if (i == j) {
                    assertTrue(pages[i].isInstance(page));
                }
            }
        }
    }

    @Test
    public void settingsTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView notice = main.findViewById(R.id.qib_user_notice);
        boolean before = AdManager.isPersonalRecommendEnabled();
        notice.performClick();
        assertEquals(!before, AdManager.isPersonalRecommendEnabled());
        assertEquals(before ? "个性化推荐已关闭" : "个性化推荐已开启", toastText());
        // When before is true, the tap has just switched the feature off, so the first toast text
        // and the close icon are expected.
        assertEquals(before ? R.mipmap.icon_set_notice_close : R.mipmap.icon_set_notice_open,
                shadowOf(notice.getDrawable()).getCreatedFromResId());

        click(main, R.id.layoutPrivacy);
        // getIntExtra's default of -1 makes a missing type extra fail; privacy must send 0 and
        // policy 1.
        assertEquals(0, shadowOf(main).getNextStartedActivity().getIntExtra("type", -1));
        click(main, R.id.policy);
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("type", -1));
        click(main, R.id.feedback);
        assertEquals(FeedbackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // None of the taps may finish the main activity.
        assertFalse(main.isFinishing());
    }

    /** ButterKnife's click listeners take one tap per main-loop pass. */
    private static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
