/*
 * Drives AudioRecorder under Robolectric through start and stop, reading its recording flag after
 * each call. The first test shows start refusing until an output file is set. The second swaps in
 * FailingMicrophone, a shadow of MediaRecorder whose start throws while busy is set and whose stop
 * always throws, and counts how often the recorder releases it. Its static fields outlive any one
 * recorder, so the counts are running totals.
 */
package com.elnodor.thai.ksix.helper;

import static org.junit.Assert.*;

import android.media.MediaRecorder;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

@RunWith(RobolectricTestRunner.class)
public class AudioRecorderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void recordsOnlyIntoAnOutputFile() {
        AudioRecorder recorder = new AudioRecorder();
        // Without an output file, start reports false and recording stays off.
        assertFalse(recorder.start());
        assertFalse(recorder.recording);
        recorder.setOutputFile(new File(tmp.getRoot(), "a.3gp"));
        assertTrue(recorder.start());
        assertTrue(recorder.recording);
        recorder.stop();
        assertFalse(recorder.recording);
    }

    /** A microphone whose start may fail and whose stop fails, as MediaRecorder's do; releases are counted. */
    @Implements(MediaRecorder.class)
    public static class FailingMicrophone extends ShadowMediaRecorder {
        static boolean busy;
        static int releases;

        @Implementation
        protected void start() {
            if (busy) throw new IllegalStateException("microphone busy");
            super.start();
        }

        @Implementation
        protected void stop() {
            // This always throws, so the stop call at the end of the second test passes only if
            // the recorder catches the failure.
            throw new RuntimeException("stop failed: no audio captured yet");
        }

        @Implementation
        protected void release() {
            releases++;
            super.release();
        }
    }

    @Test
    @Config(shadows = FailingMicrophone.class)
    public void aFailedStartOrStopReleasesTheMicrophone() {
        AudioRecorder recorder = new AudioRecorder();
        recorder.setOutputFile(new File(tmp.getRoot(), "b.3gp"));
        FailingMicrophone.busy = true;
        assertFalse(recorder.start());
        // The failed start has already led to one release.
        assertEquals(1, FailingMicrophone.releases);
        FailingMicrophone.busy = false;
        assertTrue(recorder.start());
        recorder.stop();
        assertFalse(recorder.recording);
        // Two releases in all: one after the failed start and one after the throwing stop, which
        // still clears recording.
        assertEquals(2, FailingMicrophone.releases);
    }
}
