/*
 * Robolectric tests of an activity that shows a camera preview in a SurfaceView while a toggle is
 * on. Each test fakes the surface being created by calling every callback registered on the view's
 * fake holder, because the test runner does not do this itself. The shared
 * CameraHolder.instance.camera field is how the tests reach the camera the activity opened. The
 * first test walks through on, off, on again and pause. The second makes every Camera.open throw
 * and checks that the screen backs out.
 */
package com.dorvonix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ToggleButton;

import com.camera.core.manager.CameraHolder;
import com.talleto.weather.satellite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CycleRulerActivityTest {

    @Test
    public void toggleStartsAndReleasesThePreview() {
        // setup() runs create, start and resume, so the toggle's listener is wired up before the
        // test flips it.
        ActivityController<CycleRulerActivity> controller = Robolectric.buildActivity(CycleRulerActivity.class).setup();
        CycleRulerActivity activity = controller.get();
        SurfaceView surface = activity.findViewById(R.id.surface);
        // The fake holder records the callbacks the activity adds, and the loop below feeds them
        // this same holder.
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(surface)).getFakeSurfaceHolder();

        ((ToggleButton) activity.findViewById(R.id.camera_swicth)).setChecked(true);
        assertEquals(View.VISIBLE, surface.getVisibility());
        // The system creates the surface once it shows.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // The camera is read through the static holder that the activity shares, not through the
        // activity itself.
        Camera camera = CameraHolder.instance.camera;
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(holder, shadowOf(camera).getPreviewDisplay());

        ((ToggleButton) activity.findViewById(R.id.camera_swicth)).setChecked(false);
        // Turning the toggle off hides the surface, releases the camera and clears the shared
        // field, so the next time it is turned on a fresh camera has to be opened.
        assertEquals(View.INVISIBLE, surface.getVisibility());
        assertTrue(shadowOf(camera).isReleased());
        assertNull(CameraHolder.instance.camera);

        ((ToggleButton) activity.findViewById(R.id.camera_swicth)).setChecked(true);
        // This second camera never gets a surface, yet pause with the toggle still on must release
        // it and clear the holder.
        Camera second = CameraHolder.instance.camera;
        controller.pause();
        assertTrue(shadowOf(second).isReleased());
        assertNull(CameraHolder.instance.camera);
    }

    /** Another app holds the camera. */
    @Implements(Camera.class)
    public static class BusyCamera {
        @Implementation
        protected static Camera open() {
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    @Test
    @Config(shadows = BusyCamera.class)
    public void aBusyCameraSaysSoAndTurnsTheToggleOff() {
        CycleRulerActivity activity = Robolectric.buildActivity(CycleRulerActivity.class).setup().get();
        SurfaceView surface = activity.findViewById(R.id.surface);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(surface)).getFakeSurfaceHolder();
        ToggleButton toggle = activity.findViewById(R.id.camera_swicth);

        toggle.setChecked(true);
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // After the open fails, the activity itself sets the toggle back off and hides the
        // surface, so its state matches a camera that is not running.
        assertFalse(toggle.isChecked());
        assertEquals(View.INVISIBLE, surface.getVisibility());
        assertEquals("无法打开相机", ShadowToast.getTextOfLatestToast());
    }
}
