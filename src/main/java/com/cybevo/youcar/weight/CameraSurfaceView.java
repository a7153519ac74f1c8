/*
 * Shows a live camera preview on this view's surface and takes still pictures. The holder
 * callbacks drive the whole cycle: surfaceCreated picks a camera, opens it and binds it to the
 * holder. surfaceChanged then stops the preview, sets orientation, sizes and focus for the new
 * surface, and restarts it. surfaceDestroyed releases the camera. mCamera is the shared state, and
 * every public method checks it for null, so calls made before the surface exists or after a
 * failed open do nothing.
 */
package com.cybevo.youcar.weight;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.io.IOException;
import java.util.List;

/**
 * Camera preview (android.hardware.Camera). The front camera is used when the device has one (the
 * face check), else the first camera. The camera is opened when the surface is created and
 * released when it is destroyed; takePicture stops the preview until startPreview is called.
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "CameraSurfaceView";
    /**
     * Upper bound on the picture width passed to closestSize, so captured JPEGs are at most 1920
     * pixels wide; preview sizes get no bound.
     */
    private static final int MAX_PICTURE_WIDTH = 1920;
    private Camera mCamera;
    /**
     * Set with mCamera in surfaceCreated and read again in surfaceChanged to get that camera's
     * facing and sensor orientation.
     */
    private int mCameraId;

    public CameraSurfaceView(Context context) {
        this(context, null);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registering the callback here ties camera open and release to the surface's life, not to
        // when the view is attached.
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // If the open or setPreviewDisplay throws (camera busy, no permission), the catch
            // releases whatever was opened and leaves mCamera null, so every later call is a
            // no-op.
            mCameraId = findCameraId();
            mCamera = Camera.open(mCameraId);
            mCamera.setPreviewDisplay(holder);
        } catch (Exception e) {
            Log.e(TAG, "open camera failed", e);
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mCamera == null) {
            return;
        }
        try {
            // Preview size and similar parameters should not change while the preview runs, so it
            // is stopped first; the exception from a preview that never started is ignored.
            mCamera.stopPreview();
        } catch (Exception ignored) {
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, info);
        int degrees = getDisplayDegrees();
        // Preview and picture are turned to the screen, as Camera.setDisplayOrientation describes.
        int display;
        int rotation;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front cameras are mirrored, so the turn is reversed: sensor 270 on an upright screen
            // (degrees 0) gives display (360 - 270) % 360 = 90 and rotation 270, whereas a back
            // camera with sensor 90 gives 90 for both.
            display = (360 - (info.orientation + degrees) % 360) % 360;
            rotation = (info.orientation + degrees) % 360;
        } else {
            display = (info.orientation - degrees + 360) % 360;
            rotation = display;
        }
        mCamera.setDisplayOrientation(display);
        Camera.Parameters parameters = mCamera.getParameters();
        // setRotation tells the driver to turn the JPEG, by EXIF tag or by pixels depending on the
        // device, so saved pictures match the upright preview.
        parameters.setRotation(rotation);
        // A 90 or 270 turn means the landscape camera sizes appear rotated on screen, so the
        // surface's width and height are swapped before matching.
        boolean portrait = display % 180 != 0;
        Camera.Size preview = closestSize(parameters.getSupportedPreviewSizes(),
                portrait ? height : width, portrait ? width : height, Integer.MAX_VALUE);
        if (preview != null) {
            parameters.setPreviewSize(preview.width, preview.height);
        }
        Camera.Size picture = closestSize(parameters.getSupportedPictureSizes(),
                portrait ? height : width, portrait ? width : height, MAX_PICTURE_WIDTH);
        if (picture != null) {
            parameters.setPictureSize(picture.width, picture.height);
        }
        // Continuous-picture focus is set only when the device lists it; otherwise the camera
        // keeps its default focus mode.
        if (parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        try {
            // A rejected parameter set is only logged, and the preview still starts with whatever
            // settings the camera already had.
            mCamera.setParameters(parameters);
        } catch (Exception e) {
            Log.e(TAG, "set parameters failed", e);
        }
        startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    public void startPreview() {
        if (mCamera != null) {
            try {
                mCamera.startPreview();
            } catch (Exception e) {
                Log.e(TAG, "start preview failed", e);
            }
        }
    }

    /**
     * Takes one JPEG and hands its bytes to the callback; nothing happens without an open camera.
     */
    public void takePicture(Camera.PictureCallback callback) {
        if (mCamera != null) {
            try {
                // Only the JPEG callback is given; no shutter or raw callback is requested.
                mCamera.takePicture(null, null, callback);
            } catch (Exception e) {
                Log.e(TAG, "take picture failed", e);
            }
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            try {
                // The preview is stopped before release, and a failure because it was not running
                // is ignored. mCamera is then nulled so later calls do nothing.
                mCamera.stopPreview();
            } catch (Exception ignored) {
            }
            mCamera.release();
            mCamera = null;
        }
    }

    private int findCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Returns the index of the first front-facing camera, or 0 when none is front-facing.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return 0;
    }

    private int getDisplayDegrees() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return 0;
        }
        // Maps the screen's Surface rotation constant to degrees for the orientation formulas; any
        // other value counts as 0.
        switch (wm.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * The size (camera sizes are landscape) whose shape is closest to w x h, the largest of those
     * not wider than maxWidth.
     */
    private static Camera.Size closestSize(List<Camera.Size> sizes, int w, int h, int maxWidth) {
        if (sizes == null || sizes.isEmpty() || w <= 0 || h <= 0) {
            return null;
        }
        // Aspect is long side over short, so orientation does not matter: a 1080x1920 surface
        // gives about 1.778, comparable with landscape camera sizes.
        float target = (float) Math.max(w, h) / Math.min(w, h);
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            // Sizes wider than maxWidth are skipped. If all of them are, null is returned and the
            // caller keeps the camera's current size.
            if (size.width > maxWidth) {
                continue;
            }
            float diff = Math.abs((float) size.width / size.height - target);
            // A size wins if its aspect error is more than 0.01 smaller, or within 0.01 and it is
            // wider. Example for target 1.778: 640x480 (error 0.44) loses to 1280x720, which loses
            // to 1920x1080 (same error, wider), while 2560x1440 is skipped by the width limit.
            if (best == null || diff < bestDiff - 0.01f
                    || (Math.abs(diff - bestDiff) <= 0.01f && size.width > best.width)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }
}
