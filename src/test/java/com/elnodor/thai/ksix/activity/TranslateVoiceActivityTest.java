/*
 * Tests TranslateVoiceActivity's language menu, its clear button and its hold-to-record button.
 * touch dispatches a synthetic MotionEvent and drains the main looper, which stands in for
 * pressing or releasing. PERMISSIONS lists the two permissions the record button must have before
 * it opens the recording dialog. Picking a menu entry and finding text in a dialog use helpers
 * from PhotographActivityTest.
 */
package com.elnodor.thai.ksix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import voice.processor.qfour.R;

@RunWith(RobolectricTestRunner.class)
public class TranslateVoiceActivityTest {
    private static final String[] PERMISSIONS = {"android.permission.RECORD_AUDIO", "android.permission.MANAGE_EXTERNAL_STORAGE"};

    private static void touch(View view, int action) {
        // The arguments are down time 0, event time 0, the action, x 0, y 0 and meta state 0, so
        // each event lands on the view's top-left corner.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void languageMenuPresetsClearAndHoldToRecord() {
        TranslateVoiceActivity activity = Robolectric.buildActivity(TranslateVoiceActivity.class).setup().get();
        RecyclerView.Adapter<?> rows = ((RecyclerView) activity.findViewById(R.id.recycler_translate_voice)).getAdapter();
        // The conversation starts with two rows. Choosing the 中日对话 preset changes the title and
        // the second speaker's label, and shows four rows.
        assertEquals(2, rows.getItemCount());
        activity.findViewById(R.id.qtv_language).performClick();
        PhotographActivityTest.pick("中日对话");
        assertEquals("中日对话翻译", ((TextView) activity.findViewById(R.id.qtv_language)).getText().toString());
        assertEquals("日本語を話す", ((TextView) activity.findViewById(R.id.rb_translate_voice2)).getText().toString());
        assertEquals(4, rows.getItemCount());
        activity.findViewById(R.id.qib_clear).performClick();
        assertEquals(0, rows.getItemCount());

        View record = activity.findViewById(R.id.qib_record);
        // Without the permissions, pressing only requests both of them and opens no recording
        // dialog.
        touch(record, MotionEvent.ACTION_DOWN);
        assertNull(TranslateVoiceActivity.getRecordDialog(activity));
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions).containsAll(Arrays.asList(PERMISSIONS)));

        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        // After the grant, pressing opens the dialog titled for speaking Chinese. Releasing closes
        // it, and the latest dialog then shows 识别失败！.
        touch(record, MotionEvent.ACTION_DOWN);
        Dialog dialog = TranslateVoiceActivity.getRecordDialog(activity);
        assertTrue(dialog.isShowing());
        assertEquals("说中文", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        touch(record, MotionEvent.ACTION_UP);
        assertFalse(dialog.isShowing());
        assertNotNull(PhotographActivityTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "识别失败！"));
    }
}
