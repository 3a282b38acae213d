/*
 * Holds a single android.hardware.Camera for the app. startPreview opens it on first use and marks
 * CameraUtils active, and later calls reuse the same camera with the given surface. stopPreview
 * only halts the preview, and the camera stays open.
 */
package com.camera.core.manager;

import android.app.Application;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The one camera of the app: opened on the first preview, released by its callers.
 */
public final class CameraHolder {
    public static CameraHolder instance;

    public final Application application;
    public Camera camera;

    public CameraHolder(Application application) {
        this.application = application;
    }

    public void startPreview(SurfaceHolder holder) throws IOException {
        // The camera is opened only while the field is null, so repeated previews do not open it
        // again.
        if (camera == null) {
            camera = Camera.open();
            CameraUtils.setCameraActive(true);
        }
        // The surface is attached before startPreview so frames have somewhere to go.
        camera.setPreviewDisplay(holder);
        camera.startPreview();
    }

    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
