/*
 * Walks the app's chain of start-up screens. It resolves the launcher activity for the app's own
 * package and builds each screen from the intent that started it. It prints that screen's visible
 * texts, answers the privacy dialog, and then advances the looper until the screen starts the next
 * one. The walk ends at MainActivity, or when a screen starts nothing within the polling limit.
 */
package com.elnodor.thai.ksix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app the way its host does: the manifest's LAUNCHER activity, then each screen it
 * opens, printing what every screen shows; on the privacy dialog it taps "同意".
 * Not a test of its own: README's start command runs it (surefire leaves it out otherwise).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolves against the app's own package only, so the first screen is the one its manifest
        // marks as launcher; that activity's package and class name then become the intent's
        // component.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        while (intent != null) {
            // Class.forName plus asSubclass loads the named class and rejects one that is not an
            // Activity with a ClassCastException; the screen is built with the very intent that
            // started it.
            Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            System.out.println("== " + screen.getClass().getSimpleName() + ": " + texts(screen.getWindow().getDecorView()));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // getLatestDialog can still return a dialog from an earlier step, so only a dialog
            // that is showing now is answered.
            if (dialog != null && dialog.isShowing()) {
                View window = dialog.getWindow().getDecorView();
                System.out.println("== dialog: " + texts(window) + " -> 同意");
                find(window, "同意").performClick();
            }
            intent = null;
            // Up to 300 rounds of 100 ms looper time give a screen about 30 seconds of simulated
            // time to move on, and the 20 ms real sleep lets background threads post back.
            // MainActivity is never polled, so intent stays null there and the outer loop stops.
            for (int i = 0; intent == null && i < 300 && !screen.getClass().getSimpleName().equals("MainActivity"); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                intent = shadowOf(screen).getNextStartedActivity();
                Thread.sleep(20);
            }
        }
    }

    /**
     * Collects texts depth first in child order; only shown TextViews with non-empty text count,
     * buttons and edit fields included, being TextViews too.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the word, ignoring case, so the
        // loop keeps only an exact match; if none is found the run ends with an AssertionError.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(text)) {
                return view;
            }
        }
        throw new AssertionError("no " + text);
    }
}
