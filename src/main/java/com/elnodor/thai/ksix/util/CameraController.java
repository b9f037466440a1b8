/*
 * Drives one camera for a capture screen. startPreview opens it and points its preview at the
 * TextureView, right away if the surface exists, otherwise later through the listener callback.
 * takePicture, setFlashEnabled and release all act on the same camera field and do nothing while
 * it is null, so they have an effect only between startPreview and release. A taken JPEG is
 * written to a file, and its path is passed to the listener on the UI thread.
 */
package com.elnodor.thai.ksix.util;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;

import com.elnodor.thai.ksix.App;
import com.elnodor.thai.ksix.helper.ImageSaver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The device camera (android.hardware.Camera), previewing on a TextureView's surface.
 */
public class CameraController implements TextureView.SurfaceTextureListener {
    private final Activity activity;
    private final TextureView textureView;
    private Camera camera;
    private PictureListener pictureListener;

    public CameraController(Activity activity, TextureView textureView) {
        this.activity = activity;
        this.textureView = textureView;
    }

    public void startPreview() {
        // Camera.open() gives the first back-facing camera, or null on a device without one, which
        // turns the later calls into no-ops.
        camera = Camera.open();
        if (textureView.isAvailable()) {
            // The handler ignores the sizes, so zeros are passed.
            onSurfaceTextureAvailable(textureView.getSurfaceTexture(), 0, 0);
        } else {
            textureView.setSurfaceTextureListener(this);
        }
    }

    public void setPictureListener(PictureListener listener) {
        pictureListener = listener;
    }

    /** Writes the JPEG into the app's image folder and hands its path to the listener. */
    public void takePicture() {
        if (camera == null) return;
        // Only the JPEG callback is set; a write failure is logged, and the listener is not told.
        camera.takePicture(null, null, (data, cam) -> {
            File file = new File(App.getContext().getImagePath(), ImageSaver.jpgFileName());
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            if (pictureListener != null) {
                activity.runOnUiThread(() -> pictureListener.onPictureTaken(file.getAbsolutePath()));
            }
        });
    }

    public void setFlashEnabled(boolean enabled) {
        if (camera == null) return;
        // Reads, changes and writes back the whole parameter set, since Camera takes changes only
        // through setParameters.
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(enabled ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    public void release() {
        if (camera == null) return;
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (camera == null) return;
        try {
            camera.setPreviewTexture(surface);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    public interface PictureListener {
        void onPictureTaken(String picturePath);
    }
}
