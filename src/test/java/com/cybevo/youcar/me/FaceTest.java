/*
 * Tests the face check screen. faceScreen registers a front camera, grants the camera permission
 * and opens the screen from the Me page. It then plays the surface holder's created and changed
 * callbacks, so the preview is running before the take button is pressed. With external storage
 * mounted, the photo is saved under the app's image path, the check succeeds and the Me entry then
 * reports the check as passed. Without mounted storage, only the missing-card toast appears.
 */
package com.cybevo.youcar.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.hardware.Camera;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.cybevo.youcar.AppConfig;
import com.cybevo.youcar.R;
import com.cybevo.youcar.ui.MainActivity;
import com.cybevo.youcar.ui.face.FaceRecognitionActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.time.Duration;

import host.Device;

public class FaceTest extends MeTest {

    /** The face screen from the Me page, its camera preview running (a front camera, as a phone has). */
    private FaceRecognitionActivity faceScreen(MainActivity me) {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Camera id 0 is registered as front-facing before the screen looks for a camera.
        ShadowCamera.addCameraInfo(0, front);
        Shadows.shadowOf(Device.app()).grantPermissions(Manifest.permission.CAMERA);
        tap(me, R.id.fg_ucenter_company7);
        FaceRecognitionActivity face = Device.next();
        ShadowSurfaceView.FakeSurfaceHolder holder =
                Shadows.shadowOf((SurfaceView) face.findViewById(R.id.CameraView)).getFakeSurfaceHolder();
        // The fake holder does not call its callbacks by itself. Each registered callback gets
        // surfaceCreated and then surfaceChanged with a 720 by 1280 surface, as a real preview
        // would.
        for (SurfaceHolder.Callback c : holder.getCallbacks()) {
            c.surfaceCreated(holder);
            c.surfaceChanged(holder, 0, 720, 1280);
        }
        return face;
    }

    @Test
    public void aFacePhotoIsTakenSavedUploadedAndChecked() {
        loginAs("13800000001");
        // Storage is mounted before the photo is taken. withoutStorageThePhotoIsNotSent leaves it
        // unset and gets the no-card toast instead.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity me = mePage("13800000001");
        FaceRecognitionActivity face = faceScreen(me);
        tap(face, R.id.btnTake);
        Device.await(() -> "人脸识别成功".equals(toast()));
        // Reads the screen's filePath field reflectively. It must lie under
        // DEFAULT_SAVE_IMAGE_PATH and name a real file.
        String saved = (String) field(face, "filePath");
        assertTrue(saved.startsWith(AppConfig.DEFAULT_SAVE_IMAGE_PATH) && new File(saved).isFile());
        Device.run(Duration.ofSeconds(1));
        assertTrue(face.isFinishing());
        // A fresh Me page's tap on the same entry now yields the already-passed toast.
        tap(mePage("13800000001"), R.id.fg_ucenter_company7);
        assertEquals("已通过认证", toast());
    }

    @Test
    public void withoutStorageThePhotoIsNotSent() {
        loginAs("13800000001");
        FaceRecognitionActivity face = faceScreen(mePage("13800000001"));
        tap(face, R.id.btnTake);
        assertEquals("没有检测到内存卡", toast());
    }
}
