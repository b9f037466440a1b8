package com.elnodor.thai.ksix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import voice.processor.qfour.R;

@RunWith(RobolectricTestRunner.class)
public class SettingPagesTest {

    /** utilcode's ToastUtils shows its text in a view of its own. */
    static String toastText() {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void feedbackRefusesEmptyInputAndTakesText() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入反馈内容", toastText());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("播放很流畅");
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("感谢您的反馈", toastText());
        assertTrue(feedback.isFinishing());
    }
}
