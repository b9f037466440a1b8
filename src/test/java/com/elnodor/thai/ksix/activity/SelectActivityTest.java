/*
 * Tests SelectActivity, a folder browser rooted at FileCache.rootPath that returns the checked
 * folder in the movePath extra. names lays the list out at a fixed size so that rows are bound,
 * then joins each row's file name with ";". click performs a click and drains the main looper. The
 * first test builds a small folder tree under the app files directory and browses it. The second
 * denies the storage permission and follows the grant button to the settings screen.
 */
package com.elnodor.thai.ksix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnodor.thai.ksix.util.FileCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import voice.processor.qfour.R;

@RunWith(RobolectricTestRunner.class)
public class SelectActivityTest {

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String names(RecyclerView list) {
        // measure(0, 0) passes UNSPECIFIED specs. The layout into a 1000x2000 box is what makes
        // the RecyclerView create and bind its children; without it getChildCount can stay 0 after
        // the data changes.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        String names = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            names += ((TextView) list.getChildAt(i).findViewById(R.id.tv_item_home_file_name)).getText() + ";";
        }
        return names;
    }

    @Test
    public void browsesFoldersAndReturnsTheCheckedOne() {
        File root = new File(RuntimeEnvironment.getApplication().getFilesDir(), "storage");
        // The root is set before the activity is built, because the activity lists this folder
        // when it is created.
        FileCache.rootPath = root.getPath();
        // The hidden ".hidden" folder and "Android" are created so the first listing shows that
        // both are left out. DCIM sorts before Movies, which gives "DCIM;Movies;".
        for (String dir : new String[]{"Movies/Clips", "DCIM", ".hidden", "Android"}) new File(root, dir).mkdirs();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Activity activity = Robolectric.buildActivity(SelectActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_home);
        TextView header = activity.findViewById(R.id.tv_home_folder);
        assertEquals("DCIM;Movies;", names(list));

        // Confirming with nothing checked only toasts and keeps the page open.
        click(activity, R.id.tv_confirm);
        assertEquals("请先选择", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Tapping the row body opens the folder (row 1 is Movies). The header then shows the back
        // prompt above the current path, and the list holds its one subfolder.
        list.getChildAt(1).findViewById(R.id.ll_item_home_file).performClick();
        assertEquals("返回上一级\n" + root + "/Movies", header.getText().toString());
        assertEquals("Clips;", names(list));
        // Tapping the header goes up one level. At the root the header shows only the root's
        // absolute path.
        click(activity, R.id.tv_home_folder);
        assertEquals(root.getAbsolutePath(), header.getText().toString());
        // Row 0 is DCIM, which was created empty, so the empty view appears.
        list.getChildAt(0).findViewById(R.id.ll_item_home_file).performClick();
        assertEquals("空文件夹", ((TextView) activity.findViewById(R.id.empty_view_title)).getText().toString());
        click(activity, R.id.tv_home_folder);

        // Called only to lay the list out again after returning to the root, so that child 1 is
        // bound before its check icon is tapped.
        names(list);
        // Tapping the check icon marks Movies without opening it. Confirming then finishes with
        // RESULT_OK and that path.
        list.getChildAt(1).findViewById(R.id.iv_item_home_file_check).performClick();
        click(activity, R.id.tv_confirm);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(root + "/Movies", shadowOf(activity).getResultIntent().getStringExtra("movePath"));
    }

    @Test
    public void deniedShowsTheGrantButtonThatOpensSettings() {
        // Nothing is granted, so the activity requests permission on create. The test answers the
        // last request as denied, using its request code.
        Activity activity = Robolectric.buildActivity(SelectActivity.class).setup().get();
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("未授予相关权限", ((TextView) activity.findViewById(R.id.empty_view_title)).getText().toString());

        click(activity, R.id.tv_confirm);
        assertEquals("请先选择", ShadowToast.getTextOfLatestToast());
        // The grant button starts the app-details settings screen, which is checked through the
        // action of the next started intent.
        click(activity, R.id.empty_view_button);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
