/*
 * Checks PhotographActivity in its two modes. By default the flash button toggles both its icon
 * and the camera's flash mode, and taking a picture finishes the screen with the saved file's
 * path. With TYPE 1, two language fields, a swap button and menu dialogs choose a language pair
 * that is passed with the picture to TranslatePictureActivity. The helpers find views by their
 * exact text and click menu entries in the dialog shown last.
 */
package com.elnodor.thai.ksix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import voice.processor.qfour.R;

@RunWith(RobolectricTestRunner.class)
public class PhotographActivityTest {

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly;
     * contentEquals compares styled text by its characters, and null is returned when nothing
     * matches.
     */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Picks an entry of the menu dialog shown last. */
    static void pick(String title) {
        ((View) findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), title).getParent()).performClick();
        // The click goes to the parent of the matching text, the entry's row, and the looper run
        // lets the choice it posts be applied before the caller reads the fields.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** ShadowCamera keeps each camera's parameters, so opening it again shows what the screen set. */
    private static String flashMode() {
        return Camera.open(ShadowCamera.getLastOpenedCameraId()).getParameters().getFlashMode();
    }

    @Test
    public void takesPictureAndReturnsItsPath_flashFollowsTheButton() {
        PhotographActivity activity = Robolectric.buildActivity(PhotographActivity.class).setup().get();
        // In the default mode the rl_photograph group is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_photograph).getVisibility());
        ImageButton flash = activity.findViewById(R.id.qib_flash);
        // The first click turns the flash on, with icon ic_photograph_flash_t and FLASH_MODE_ON;
        // the second turns it off again, with the _f icon and FLASH_MODE_OFF.
        flash.performClick();
        assertEquals(R.mipmap.ic_photograph_flash_t, shadowOf(flash.getDrawable()).getCreatedFromResId());
        assertEquals(Camera.Parameters.FLASH_MODE_ON, flashMode());
        flash.performClick();
        assertEquals(R.mipmap.ic_photograph_flash_f, shadowOf(flash.getDrawable()).getCreatedFromResId());
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, flashMode());

        activity.findViewById(R.id.qib_take).performClick();
        // The capture is handled through the looper, so it has run before the checks that the
        // screen finished with RESULT_OK and a picturePath naming an existing file.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(new File(shadowOf(activity).getResultIntent().getStringExtra("picturePath")).isFile());
    }

    @Test
    public void translateModePicksLanguagesAndOpensTranslation() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotographActivity.class).putExtra("TYPE", 1);
        PhotographActivity activity = Robolectric.buildActivity(PhotographActivity.class, intent).setup().get();
        TextView from = activity.findViewById(R.id.qtv_language1);
        TextView to = activity.findViewById(R.id.qtv_language2);
        View exchange = activity.findViewById(R.id.qib_exchange);
        // One swap is checked first: after it the source reads 自动检测 and the target 英语.
        exchange.performClick();
        assertEquals("自动检测 英语", from.getText() + " " + to.getText());
        // Choosing 日语 as source and 中文 as target, then swapping, leaves 中文 as source and 日语 as
        // target.
        from.performClick();
        pick("日语");
        to.performClick();
        pick("中文");
        exchange.performClick();
        assertEquals("中文 日语", from.getText() + " " + to.getText());

        activity.findViewById(R.id.qib_take).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TranslatePictureActivity.class.getName(), next.getComponent().getClassName());
        // The next screen gets language codes rather than the shown names, source first: zh for 中文
        // and ja for 日语.
        assertEquals("zh ja", next.getStringExtra("languageFrom") + " " + next.getStringExtra("languageTo"));
        assertTrue(new File(next.getStringExtra("picturePath")).isFile());
    }
}
