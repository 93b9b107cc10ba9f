/*
 * Ties the android.hardware.Camera to a SurfaceView through the holder callback. The camera is
 * opened and attached on create, previewed on change, and stopped and released on destroy. It
 * lives in a static field, so every instance shares it.
 */
package common;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * The live camera picture. The camera is opened with the surface and let go with it.
 */
public class CameraView extends SurfaceView implements SurfaceHolder.Callback {
    public static Camera camera;

    public CameraView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open throws RuntimeException when the camera is in use or absent; then the
            // error is logged and camera stays null.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
        } catch (IOException | RuntimeException e) {
            Log.e("CameraView", "no camera preview", e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // surfaceChanged follows creation and every size change; the null check covers a failed
        // open.
        if (camera != null) {
            camera.startPreview();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Nulling the field lets the next surface open a fresh camera.
            camera = null;
        }
    }
}
