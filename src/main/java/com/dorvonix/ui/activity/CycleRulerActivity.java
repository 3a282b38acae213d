/*
 * Shows a live camera preview behind a toggle, using the shared CameraHolder.instance. The camera
 * preview is started in onResume and the camera released in onPause, and the toggle does the same
 * on demand while showing or hiding the SurfaceView. surfaceReady tracks whether the preview
 * surface exists: openPreview starts the preview at once when it does, and otherwise registers
 * this activity as the surface callback so surfaceCreated starts it once the surface appears.
 */
package com.dorvonix.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.dorvonix.ui.R;

import java.io.IOException;

import com.camera.core.manager.CameraHolder;
import com.camera.core.manager.CameraUtils;
import ui.common.StatusBarKt;

public class CycleRulerActivity extends Activity implements SurfaceHolder.Callback, CompoundButton.OnCheckedChangeListener {
    public ToggleButton cameraSwitch;
    public SurfaceView surfaceView;
    /**
     * True between surfaceCreated and surfaceDestroyed; reset to false in onCreate.
     */
    public boolean surfaceReady;

    public CycleRulerActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ruler_c);
        StatusBarKt.setLightStatusBar(this, true);
        Application application = this.getApplication();
        // Created only when no holder exists yet, with the application context, so every later
        // onCreate reuses the same holder.
        if (CameraHolder.instance == null) {
            CameraHolder.instance = new CameraHolder(application);
        }
        this.surfaceReady = false;
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        this.cameraSwitch = (ToggleButton) this.findViewById(R.id.camera_swicth);
        this.cameraSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.releaseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.openPreview();
    }

    @Override
    public void onDestroy() {
        // Only stops the preview; releasing the camera is left to releaseCamera, which onPause
        // calls.
        CameraHolder.instance.stopPreview();
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // surfaceView stays null until openPreview first runs, hence the check.
            if (this.surfaceView != null) {
                this.surfaceView.setVisibility(View.VISIBLE);
            }

            this.openPreview();
        } else {
            if (this.surfaceView != null) {
                // INVISIBLE hides the preview while keeping the view's space in the layout.
                this.surfaceView.setVisibility(View.INVISIBLE);
            }

            this.releaseCamera();
        }

    }

    public final void releaseCamera() {
        CameraHolder.instance.stopPreview();
        // Clearing camera after release makes a second call, for example from onPause after the
        // toggle was turned off, skip the release.
        final CameraHolder holder = CameraHolder.instance;
        if (holder.camera != null) {
            CameraUtils.setCameraActive(false);
            holder.camera.release();
            holder.camera = null;
        }
    }

    public final void openPreview() {
        // Looked up on every call, which also sets the field onCheckedChanged relies on.
        this.surfaceView = (SurfaceView) this.findViewById(R.id.surface);
        SurfaceHolder surfaceHolder = this.surfaceView.getHolder();
        if (this.surfaceReady) {
            try {
                CameraHolder.instance.startPreview(surfaceHolder);
            } catch (IOException | RuntimeException e) {
                // The camera is busy or cannot start: say so, and turning the toggle off releases it.
                Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
                this.cameraSwitch.setChecked(false);
            }
        } else {
            // Until the surface exists, starting the preview is left to surfaceCreated.
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

    }

    public void surfaceCreated(SurfaceHolder holder) {
        if (!this.surfaceReady) {
            // Setting the flag first means a later openPreview goes straight to startPreview.
            this.surfaceReady = true;
            try {
                CameraHolder.instance.startPreview(holder);
            } catch (IOException | RuntimeException e) {
                // The camera is busy or cannot start: say so, and turning the toggle off releases it.
                Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
                this.cameraSwitch.setChecked(false);
            }
        }

    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next openPreview register the callback and wait for a new
        // surface instead of using the destroyed one.
        this.surfaceReady = false;
    }
}
