/*
 * Captures a face photo from a camera preview, saves it as a JPEG file, uploads it, and sends the
 * returned URL for a face check. A click on the capture button calls takePicture; the callback
 * shows loading, hides the button and saves the bytes. saveBitmap then chains into upLoadFiles,
 * which chains into doPublish. A success code closes the screen after one second, while every
 * failure path hides loading, shows the button and restarts the preview. bitmapData and filePath
 * are overwritten on each capture; getBitmapDegree is a standalone static helper.
 */
package com.cybevo.youcar.ui.face;

import android.hardware.Camera;
import android.media.ExifInterface;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybevo.youcar.AppConfig;
import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.UpLoadFilesModel;
import com.cybevo.youcar.utils.TLog;
import com.cybevo.youcar.utils.ToastUtils;
import com.cybevo.youcar.weight.CameraSurfaceView;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaceRecognitionActivity extends BaseActivity {
    /**
     * Within this class, this field hides the inherited Activity.RESULT_OK (which is -1), so an
     * unqualified RESULT_OK here means 100; it is also not final.
     */
    public static int RESULT_OK = 100;
    @BindView(R.id.CameraView)
    CameraSurfaceView mView;
    @BindView(R.id.btnTake)
    ImageView mTakePicture;
    @BindView(R.id.activity_customer_camera)
    FrameLayout activityCustomerCamera;
    private byte[] bitmapData;
    String filePath;
    /**
     * The camera hands the captured image bytes to this callback, which starts the whole save,
     * upload and check chain.
     */
    private Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // Loading is shown before any work; each later failure branch hides it again, through
            // restoreTakeView or a direct hideLoading.
            showLoading();
            bitmapData = data;

            // Hiding the button blocks a second capture while this one is still being saved or
            // uploaded.
            setAfterTakeView();
            saveBitmap(bitmapData);
        }
    };

    /**
     * Writes the bytes to a new timestamped .jpg under the default image path, then uploads it.
     * The stream is flushed before the upload starts. On any exception, or when storage is not
     * mounted, the loading indicator is hidden and the button and preview come back.
     */
    private void saveBitmap(final byte[] bytes) {
        BufferedOutputStream bos = null;
        try {
            if (Environment.getExternalStorageState()
                    .equals(Environment.MEDIA_MOUNTED)) {
                String strDir = AppConfig.DEFAULT_SAVE_IMAGE_PATH;
                File saveDir = new File(strDir);
                if (!saveDir.exists()) {
                    saveDir.mkdirs();
                }
                // The directory string is concatenated directly, so DEFAULT_SAVE_IMAGE_PATH must
                // end with a separator. The millisecond timestamp gives each capture a new name.
                filePath = strDir + System.currentTimeMillis() + ".jpg";
                File file = new File(filePath);
                if (!file.exists()) {
                    file.createNewFile();
                }
                bos = new BufferedOutputStream(new FileOutputStream(file));
                bos.write(bytes);
                bos.flush();
                List<File> fileList = new ArrayList<>();
                fileList.add(file);
                // The upload is started inside the try, so an exception thrown synchronously by
                // upLoadFiles is handled by the catch below.
                upLoadFiles(fileList);
            } else {
                Toast.makeText(this, "没有检测到内存卡", Toast.LENGTH_SHORT).show();
                restoreTakeView();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            restoreTakeView();
        } finally {
            // The finally block runs on every path that opened the stream, including after the
            // upload call returns, so the file handle is released either way.
            if (bos != null) {
                try {
                    bos.flush();
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }
    /**
     * Only the first returned URL is used. A response with a code other than 1, or with no data,
     * hides the loading indicator and brings the button and preview back.
     */
    private void upLoadFiles(List<File> fileList) {
        // The arguments 1 and "face" are passed through to MyLoader unchanged. bindLifecycle from
        // the base class ties the subscription to this activity's lifecycle.
        new MyLoader()
                .upLoadFiles(1, "face", fileList)
                .compose(this.<UpLoadFilesModel>bindLifecycle())
                .subscribe(new Consumer<UpLoadFilesModel>() {
                    @Override
                    public void accept(UpLoadFilesModel upLoadFilesModel) throws Exception {
                        if (1 == upLoadFilesModel.getCode() && upLoadFilesModel.getData() != null) {
                            List<String> fileIds = new ArrayList<>();
                            for (int i = 0; i < upLoadFilesModel.getData().size(); i++) {
                                fileIds.add(upLoadFilesModel.getData().get(i).getUrl());
                            }
                            doPublish(fileIds.get(0));
                        } else {
                            restoreTakeView();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        TLog.error("throwable---" + throwable.getMessage());
                        showErr(ExceptionHandle.handleException(throwable));
                        restoreTakeView();
                    }
                });
    }

    /**
     * Used as the common failure path: it undoes the loading state and the hidden button from the
     * capture callback, then restarts the preview that stopped on capture.
     */
    private void restoreTakeView() {
        hideLoading();
        setTakeView();
        mView.startPreview();
    }

    /**
     * An empty URL returns early, after hiding the loading indicator and restoring the button.
     */
    private void doPublish(String imgUrl) {
        if (TextUtils.isEmpty(imgUrl)) {
            restoreTakeView();
            return;
        }
        // The check request carries a single key, "image", whose value is the uploaded URL.
        Map<String, Object> map = new HashMap<>();

        map.put("image", imgUrl);

        new MyLoader().
                checkFace(map)
                .compose(this.<JsonObject>bindLifecycle())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject baseModel) throws Exception {
                        // The response must contain "code" and "msg". The message is shown as a
                        // toast whatever the code is.
                        int code = baseModel.get("code").getAsInt();
                        ToastUtils.showToast(baseModel.get("msg").getAsString());
                        hideLoading();
                        if (1 == code) {
                            // finish runs 1000 ms later, so the toast is shown while the screen is
                            // still open.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1000);
                        }else {
                            // hideLoading has already run above, so only the button and the
                            // preview are restored here, not the full restoreTakeView.
                            setTakeView();
                            mView.startPreview();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        TLog.error("throwable---" + throwable.getMessage());
                        showErr(ExceptionHandle.handleException(throwable));
                        restoreTakeView();
                    }
                });
    }

    /**
     * Each toggle only changes visibility when the button is in the opposite state, so calling it
     * repeatedly does nothing extra.
     */
    private void setTakeView() {
        if (mTakePicture.getVisibility() == View.GONE) {
            mTakePicture.setVisibility(View.VISIBLE);
        }
    }
    private void setAfterTakeView() {
        if (mTakePicture.getVisibility() == View.VISIBLE) {
            mTakePicture.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_face_recognition;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void createPresenter() {

    }

    /**
     * The generated binding class wires this to the capture button through a debouncing listener.
     */
    @OnClick(R.id.btnTake)
    public void onViewClicked() {
        mView.takePicture(pictureCallback);
    }

    /**
     * 功能：获取图片角度
     */
    public static int getBitmapDegree(String filePath) {
        int bitmapDegree = 0; // bitmapDegree是将图片转正需要旋转的角度
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            // 获取图片的旋转方向，注意。这里用的是TAG_ORIENTATION
            // 0，无需旋转；3，旋转180度；6，旋转90度；8，旋转270度
            int rotation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // For example, ORIENTATION_ROTATE_270 gives 270. Values with no case here, such as the
            // flip orientations, keep the default of 0, and so does an IOException.
            switch (rotation) {
                case ExifInterface.ORIENTATION_UNDEFINED:
                    bitmapDegree = 0;
                    break;
                case ExifInterface.ORIENTATION_NORMAL:
                    bitmapDegree = 0;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    bitmapDegree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    bitmapDegree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    bitmapDegree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmapDegree;
    }
}
