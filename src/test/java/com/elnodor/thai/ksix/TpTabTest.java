/*
 * Checks the casting tab of MainActivity. Before a device is connected the image button only shows
 * a toast; after the connect button succeeds, the image, video and audio buttons each lead on.
 * Images and videos open the media picker with their own limits. A picked video goes straight to
 * TPActivity with TYPE 2, while audio opens TPActivity with TYPE 3 without a picker.
 */
package com.elnodor.thai.ksix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elnodor.thai.ksix.activity.TPActivity;
import com.elnodor.thai.ksix.entity.PickerMediaParameter;
import com.melrivel.pickmedialib.model.MediaModel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import tv.cast.CastReceiver;
import voice.processor.qfour.R;

@RunWith(RobolectricTestRunner.class)
public class TpTabTest {

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void connectsThenPicksAndCasts() {
        // CastReceiver.present and deviceConnected are static state shared across tests, so both
        // are reset before the activity is built.
        CastReceiver.present = false;
        App.getContext().deviceConnected = false;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        click(activity.findViewById(R.id.rb_tp));
        View tab = activity.getSupportFragmentManager().findFragmentByTag("tab3").getView();

        click(tab.findViewById(R.id.qib_image));
        // The toast carries its own view, so its text is read from the message view inside it; no
        // picker may be launched while disconnected.
        assertEquals("请先连接设备", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        assertNull(shadow.getNextStartedActivityForResult());
        // With a receiver present, the connect button sets the app-wide connected flag asserted
        // next.
        CastReceiver.present = true;
        click(tab.findViewById(R.id.iv_connect));
        assertTrue(App.getContext().deviceConnected);

        click(tab.findViewById(R.id.qib_image));
        // This picker request is taken from the queue but never answered; only its limit of 20
        // items is checked.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(20, ((PickerMediaParameter) pick.getParcelableExtra(PickerMediaParameter.PICKER_MEDIA)).getMax());
        click(tab.findViewById(R.id.qib_video));
        pick = shadow.getNextStartedActivityForResult().intent;
        PickerMediaParameter asked = pick.getParcelableExtra(PickerMediaParameter.PICKER_MEDIA);
        assertEquals(PickerMediaParameter.TYPE_VIDEO, asked.getType());
        assertEquals(1, asked.getMax());
        ArrayList<MediaModel> picked = new ArrayList<>();
        picked.add(new MediaModel());
        picked.get(0).setPath("/tp/v.mp4");
        // Answering the video request with one model makes the tab start TPActivity carrying that
        // list under MODEL_LIST.
        shadow.receiveResult(pick, PickerMediaParameter.RESULT_OK, new Intent().putExtra(PickerMediaParameter.PICKER_MEDIA, picked));
        Intent cast = shadow.getNextStartedActivity();
        assertEquals(TPActivity.class.getName(), cast.getComponent().getClassName());
        assertEquals(2, cast.getIntExtra("TYPE", 0));
        assertEquals("/tp/v.mp4", ((MediaModel) cast.getParcelableArrayListExtra("MODEL_LIST").get(0)).getPath());

        click(tab.findViewById(R.id.qib_audio));
        assertEquals(3, shadow.getNextStartedActivity().getIntExtra("TYPE", 0));
    }
}
