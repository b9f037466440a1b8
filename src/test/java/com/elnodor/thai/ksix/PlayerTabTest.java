/*
 * Drives the player tab of MainActivity end to end under Robolectric. A file already in the app's
 * media directory appears as a row. A video chosen through the picker is copied into that
 * directory and listed. The join button asks for storage permission before opening
 * LocalVideoActivity, and tapping a row starts SimplePlayer on that file. Each step clicks a view
 * and then runs the main looper, so posted work finishes before its assertions.
 */
package com.elnodor.thai.ksix;

import static com.elnodor.thai.ksix.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnodor.thai.ksix.activity.LocalVideoActivity;
import com.elnodor.thai.ksix.activity.SimplePlayer;
import com.elnodor.thai.ksix.activity.VideoAndMoreScreensTest;
import com.elnodor.thai.ksix.entity.PickerMediaParameter;
import com.melrivel.pickmedialib.model.MediaModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import voice.processor.qfour.R;

@RunWith(RobolectricTestRunner.class)
public class PlayerTabTest {

    /**
     * Runs the queued main-looper tasks right after the click, so fragment switches and adapter
     * updates it posts are done before the caller looks at views.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fills the file with 64 zero bytes, creating or truncating it, and returns the same file so
     * callers can chain getPath or pass it straight on.
     */
    private static File write(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[64]);
        }
        return file;
    }

    @Test
    public void listsAddsJoinsAndPlaysMedia() throws Exception {
        File media = new File(App.getContext().getMediaDir());
        write(new File(media, "old.mp4"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity.findViewById(R.id.rb_player));
        View tab = activity.getSupportFragmentManager().findFragmentByTag("tab2").getView();
        RecyclerView list = tab.findViewById(R.id.rv);
        // Only old.mp4 was put in the media directory, so one row is expected; until advances the
        // looper clock in 10 ms steps while the list loads.
        until(() -> list.getChildCount() == 1);

        click(tab.findViewById(R.id.add));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        PickerMediaParameter asked = pick.getParcelableExtra(PickerMediaParameter.PICKER_MEDIA);
        assertEquals(PickerMediaParameter.TYPE_VIDEO, asked.getType());
        assertEquals(9, asked.getMax());
        MediaModel picked = new MediaModel();
        picked.setPath(write(new File(activity.getCacheDir(), "new.mp4")).getPath());
        picked.setName("new.mp4");
        ArrayList<MediaModel> result = new ArrayList<>();
        result.add(picked);
        // Hands the picker's answer back as if the user chose one file: a single MediaModel whose
        // path is in the cache directory, so the tab has to copy it into the media directory.
        shadowOf(activity).receiveResult(pick, PickerMediaParameter.RESULT_OK,
                new Intent().putExtra(PickerMediaParameter.PICKER_MEDIA, result));
        // Moves the looper clock two seconds ahead before polling, giving timed work that follows
        // the result a chance to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        until(() -> list.getChildCount() == 2);
        assertTrue(new File(media, "new.mp4").isFile());

        click(tab.findViewById(R.id.join));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // Robolectric does not answer the permission request by itself, so the grant is recorded
        // first and the result is then delivered by hand with the same request code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(LocalVideoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Reads the name shown in row 1 rather than assuming which file sits there, then checks
        // that the player gets the media directory path joined with that name.
        String name = ((TextView) list.getChildAt(1).findViewById(R.id.tvname)).getText().toString();
        Intent play = VideoAndMoreScreensTest.tap(activity, list, 1);
        assertEquals(SimplePlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(new File(media, name).getPath(), play.getStringExtra("rawId"));
    }
}
