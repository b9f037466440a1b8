package com.elnodor.thai.ksix.helper;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioRecorderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void recordsOnlyIntoAnOutputFile() {
        AudioRecorder recorder = new AudioRecorder();
        assertFalse(recorder.start());
        assertFalse(recorder.recording);
        recorder.setOutputFile(new File(tmp.getRoot(), "a.3gp"));
        assertTrue(recorder.start());
        assertTrue(recorder.recording);
        recorder.stop();
        assertFalse(recorder.recording);
    }
}
