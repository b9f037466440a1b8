/*
 * Records microphone audio into a 3GPP file with the AMR narrowband encoder, using one
 * MediaRecorder at a time. The caller sets outputFile, then calls start, then stop. start builds a
 * fresh recorder and configures it in the order MediaRecorder requires: source, format, encoder,
 * file, prepare, start. The public recording flag shows whether that recorder is running.
 */
package com.elnodor.thai.ksix.helper;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {

    private MediaRecorder recorder;
    /**
     * Set only after start has succeeded, and cleared by a failed start or by stop.
     */
    public boolean recording = false;
    public File outputFile;

    public void setOutputFile(File out) {
        outputFile = out;
    }

    /**
     * Needs an output file first; returns false without one or when prepare or start fails.
     */
    public boolean start() {
        if (outputFile == null) return false;
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(outputFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            recording = true;
        } catch (IOException | RuntimeException e) {
            // A recorder that failed partway through setup is reset and released so its native
            // resources are freed. The field is nulled so a later stop skips it.
            recorder.reset();
            recorder.release();
            recorder = null;
            recording = false;
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public void stop() {
        // Recorder and flag are released and cleared even when stopping throws.
        if (recorder != null) {
            if (recording) {
                try {
                    recorder.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    recorder.release();
                }
            }
            recorder = null;
            recording = false;
        }
    }

}
