package com.camera.core.manager;

/**
 * Keeps whether the camera is open.
 */
public final class CameraUtils {
    public static boolean cameraActive;

    public static void setCameraActive(boolean active) {
        cameraActive = active;
    }
}
