/*
 * Drives PickerMediaActivity under Robolectric with fake media rows and a PickerMediaParameter,
 * and checks the top-bar counter, the tip dialogs, the permission empty view and the picked result
 * it returns. start builds and resumes the activity from a parameter. click performs a click and
 * drains the main looper so that posted work has run before the asserts. text and tip read back
 * the visible text of a view tree or of the latest dialog. Each test calls MediaStoreRows.install
 * before adding rows and before starting the activity.
 */
package com.elnodor.thai.ksix.activity;

import static com.elnodor.thai.ksix.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnodor.thai.ksix.entity.PickerMediaParameter;
import com.melrivel.pickmedialib.model.MediaModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import voice.processor.qfour.R;

@RunWith(RobolectricTestRunner.class)
public class PickerMediaActivityTest {

    private static PickerMediaActivity start(PickerMediaParameter parameter) {
        // The parameter goes under PickerMediaParameter.PICKER_MEDIA, the same key the first test
        // reads the picked list from in the result intent.
        Intent intent = new Intent().putExtra(PickerMediaParameter.PICKER_MEDIA, parameter);
        // setup() runs create, start and resume, so the activity begins loading media before start
        // returns.
        return Robolectric.buildActivity(PickerMediaActivity.class, intent).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        // idle runs the messages the click queued on the main looper, such as showing a tip dialog
        // or updating the title. Without it the next assert could still see the state from before
        // the click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Joins, depth first, the text of every TextView in the tree. A TextView returns its own text
     * without looking at anything else, and any other view that is not a group gives "". For
     * example, a dialog holding an image and one TextView "最多2张…" yields "最多2张…".
     */
    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        String found = "";
        // The instanceof check sits in the loop condition, so a view that is not a group never
        // enters the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found += text(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    private static String tip() {
        // Reads the most recently shown dialog of the whole test, so each call reflects the last
        // click that showed one.
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void picksPicturesBetweenMinAndMaxAndReturnsThem() throws Exception {
        MediaStoreRows.install();
        // Three pictures and one video are added. The picture picker should list only the
        // pictures, which is why the wait below is for exactly 3 rows.
        for (String name : new String[]{"p1", "p2", "p3"}) MediaStoreRows.add("images", name, 10, 0);
        MediaStoreRows.add("video", "v1", 10, 1000);
        // Write permission is granted before start, so the list loads straight away instead of
        // showing the grant view used in the second test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PickerMediaActivity activity = start(new PickerMediaParameter().picture().min(2).max(2));
        RecyclerView list = activity.findViewById(R.id.recyclerPickerMedia);
        // The clicks below address rows by child index, so all three must be laid out first.
        until(() -> list.getChildCount() == 3);
        QMUITopBarLayout topBar = activity.findViewById(R.id.topBarLayout);
        View confirm = activity.findViewById(R.id.top_bar_right_text);

        click(confirm);
        assertEquals("请选择图片(0/2)", tip());
        click(list.getChildAt(0));
        assertEquals("选择图片(1/2)", topBar.getTopBar().getTitle().toString());
        click(confirm);
        // One picture is picked and min is 2, so confirming is refused with the minimum tip.
        assertTrue(tip(), tip().startsWith("最少2张"));
        // Row 2 makes the second pick. Row 1 would be a third against max 2, so it is refused with
        // the maximum tip and the title stays at 2/2.
        click(list.getChildAt(2));
        click(list.getChildAt(1));
        assertTrue(tip(), tip().startsWith("最多2张"));
        assertEquals("选择图片(2/2)", topBar.getTopBar().getTitle().toString());

        click(confirm);
        assertTrue(activity.isFinishing());
        assertEquals(PickerMediaParameter.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<MediaModel> picked = shadowOf(activity).getResultIntent()
                .getParcelableArrayListExtra(PickerMediaParameter.PICKER_MEDIA);
        // The result holds rows 0 and 2 (p1 and p3), because row 1 was refused.
        assertEquals("/sdcard/p1", picked.get(0).getPath());
        assertEquals("/sdcard/p3", picked.get(1).getPath());
    }

    @Test
    public void withoutStoragePermissionOffersToGrantItThenListsVideosOrAudio() throws Exception {
        MediaStoreRows.install();
        MediaStoreRows.add("video", "v1", 10, 1000);
        MediaStoreRows.add("audio", "a1", 10, 2000);
        MediaStoreRows.add("audio", "a2", 10, 2000);
        // No permission is granted in this test, so the video picker shows the empty view, which
        // names videos, and a grant button.
        PickerMediaActivity activity = start(new PickerMediaParameter().video());
        Button grant = activity.findViewById(R.id.empty_view_button);
        assertEquals("去授权", grant.getText().toString());
        assertEquals("未授予访问存储权限，无法访问本地视频！",
                ((TextView) activity.findViewById(R.id.empty_view_title)).getText().toString());

        click(grant);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.MANAGE_EXTERNAL_STORAGE, asked[0]);
        // Requesting a permission does not change state under Robolectric. The test grants what
        // was asked itself, then delivers the result callback with the same request code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                asked, new int[]{PackageManager.PERMISSION_GRANTED});
        RecyclerView list = activity.findViewById(R.id.recyclerPickerMedia);
        // The video picker lists only the one video and none of the two audio rows, and the list
        // replaces the empty view.
        until(() -> list.getChildCount() == 1);
        assertEquals(View.VISIBLE, list.getVisibility());

        // The grant from above still holds for this second activity. It lists both audio rows, and
        // the 2000 given to a1 is shown as "00:02" after the name.
        Activity audio = start(new PickerMediaParameter().audio());
        RecyclerView audioList = audio.findViewById(R.id.recyclerPickerMedia);
        until(() -> audioList.getChildCount() == 2);
        assertEquals("a1 00:02", text(audioList.getChildAt(0).findViewById(R.id.tv_name)));
    }
}
