/*
 * Lets a shipper enter a name and ID number, upload front and back ID photos, and submit them for
 * verification. On start it fetches an earlier submission unless getRealStatus returns "0", fills
 * the form from it and adjusts the submit button by status. Tapping either photo sets isFront,
 * asks for storage permissions and opens a single-image gallery; onActivityResult then uploads the
 * picked file and stores the returned URL in frontCard or backCard. Submitting checks the four
 * values, posts them, and on success opens MainActivity after a second.
 */
package com.cybevo.youcar.ui.auth;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.HuoZhuInfoModel;
import com.cybevo.youcar.model.UploadResultBean;
import com.cybevo.youcar.ui.MainActivity;
import com.cybevo.youcar.utils.ToastUtils;
import com.cybevo.youcar.weight.GlideEngine;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class HuozhuActivity extends BaseActivity {

    @BindView(R.id.name_edt)
    EditText nameEdt;
    @BindView(R.id.id_edt)
    EditText idEdt;
    @BindView(R.id.front)
    ImageView front;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.next)
    Button next;

    /**
     * URLs returned by the upload call, not local paths; only a successful upload in this activity
     * sets them, so commit refuses to submit until both sides are uploaded in the current session,
     * even when getData has shown earlier images.
     */
    private String frontCard, backCard;
    /**
     * Chooses which side the next upload fills; onViewClicked sets it before the picker opens, and
     * it is read when the upload response arrives.
     */
    private boolean isFront = true;

    @Override
    protected void initViews() {
        // For status "0" no earlier data is fetched, so the form starts empty and editable.
        if (!"0".equals(getRealStatus())) {
            getData();
        }
    }

    @SuppressLint("CheckResult")
    public void getData() {
        new MyLoader().getHuoZhuInfo()
                .compose(bindLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HuoZhuInfoModel>() {
                    @Override
                    public void accept(HuoZhuInfoModel model) throws Exception {
                        // Only a response with code 1 and non-null data fills the form; any other
                        // response leaves the form unchanged, with no message.
                        if (1 == model.getCode() && model.getData() != null) {
                            nameEdt.setText(model.getData().getRealname());
                            idEdt.setText(model.getData().getIdcard_no());
                            // Fields are locked whenever earlier data is shown; only status "14"
                            // below unlocks them again.
                            nameEdt.setEnabled(false);
                            idEdt.setEnabled(false);
                            Glide.with(HuozhuActivity.this)
                                    .load(model.getData().getIdcard_front_image())
                                    .into(front);
                            Glide.with(HuozhuActivity.this)
                                    .load(model.getData().getIdcard_back_image())
                                    .into(back);
                            // Any status other than "10", "13" or "14" leaves the button enabled
                            // and unchanged.
                            if ("10".equals(getRealStatus())) {
                                next.setVisibility(View.GONE);
                            } else if ("13".equals(getRealStatus())) {
                                next.setEnabled(false);
                                next.setBackground(getResources().getDrawable(R.drawable.shape_btmline_gray_e6));
                                next.setText("审核中");
                            } else if ("14".equals(getRealStatus())) {
                                nameEdt.setEnabled(true);
                                idEdt.setEnabled(true);
                                ToastUtils.showToast("审核失败，请重新认证");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parse errors are mapped by ExceptionHandle into what showErr
                        // displays.
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * Opens the image gallery for a single pick. The result comes back to onActivityResult under
     * PictureConfig.CHOOSE_REQUEST.
     */
    private void xiangce() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other request code is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                File myFile;
                // Single selection mode is used, so only the first item is read.
                List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
                // Prefers the cropped file, then the compressed one, then the Android Q path when
                // it is non-empty, and only then the original path; for example an uncropped but
                // compressed pick uploads the compressed file.
                if (media.get(0).isCut()) {
                    myFile = new File(media.get(0).getCutPath());
                } else if (media.get(0).isCompressed()) {
                    myFile = new File(media.get(0).getCompressPath());
                } else if (!TextUtils.isEmpty(media.get(0).getAndroidQToPath())) {
                    myFile = new File(media.get(0).getAndroidQToPath());
                } else {
                    myFile = new File(media.get(0).getPath());
                }

                // The file is sent under the multipart field name "file" with type image/jpg,
                // whatever its real format.
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), myFile);
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", myFile.getName(), requestBody);

                new MyLoader().upload(part)
                        .compose(bindLifecycle())
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                showLoading();
                            }
                        })
                        .doFinally(new Action() {
                            @Override
                            public void run() throws Exception {
                                hideLoading();
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<UploadResultBean>() {
                            @Override
                            public void accept(UploadResultBean uploadResultBean) throws Exception {
                                // A code other than 1 drops the result silently, leaving the
                                // earlier URL and image for that side in place.
                                if (uploadResultBean.getCode() == 1) {
                                    // isFront is read now, at response time, to pick both the
                                    // field to store and the ImageView to refresh.
                                    if (isFront) {
                                        frontCard = uploadResultBean.getData().getFullurl();
                                        Glide.with(getApplicationContext())
                                                .load(frontCard)
                                                .into(front);
                                    } else {
                                        backCard = uploadResultBean.getData().getFullurl();
                                        Glide.with(getApplicationContext())
                                                .load(backCard)
                                                .into(back);
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                showErr(ExceptionHandle.handleException(throwable));
                            }
                        });
            }
        }
    }

    @SuppressLint("CheckResult")
    private void checkPermissions() {
        // The request emits one boolean that is true only if both storage permissions are granted,
        // and the gallery opens only in that case.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(b -> {
                    if (b) {
                        xiangce();
                    } else {
                        ToastUtils.showToast("已拒绝权限申请");
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void commit() {
        // Text is taken as typed, with no trimming, so a value of spaces alone passes the empty
        // checks.
        String realname = nameEdt.getText().toString();
        String idCard = idEdt.getText().toString();
        // Checks stop at the first missing value and show its toast; for example, with a name but
        // no ID number, the ID prompt appears and the image slots are not checked.
        if (TextUtils.isEmpty(realname)) {
            ToastUtils.showToast("请输入您的姓名");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showToast("请输入您的身份证号");
            return;
        }
        if (TextUtils.isEmpty(frontCard)) {
            ToastUtils.showToast("请上传身份证正面照片");
            return;
        }
        if (TextUtils.isEmpty(backCard)) {
            ToastUtils.showToast("请上传身份证背面照片");
            return;
        }

        // The image entries carry the uploaded URLs, not file paths.
        Map<String, Object> map = new HashMap<>();
        map.put("realname", realname);
        map.put("idcard_no", idCard);
        map.put("idcard_front_image", frontCard);
        map.put("idcard_back_image", backCard);
        new MyLoader().shipper(map)
                .compose(bindLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject object) throws Exception {
                        // Reads code and msg straight from the JSON body; the message is shown
                        // whatever the code.
                        int code = object.get("code").getAsInt();
                        ToastUtils.showToast(object.get("msg").getAsString());
                        if (1 == code) {
                            // On code 1, MainActivity opens after 1000 ms on the main thread; this
                            // activity is not finished.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(new Intent(HuozhuActivity.this, MainActivity.class));
                                }
                            }, 1000);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_huozhu;
    }

    @Override
    protected void createPresenter() {

    }

    /**
     * Each photo tap records the side before the permission check, because the upload that follows
     * reads isFront to know where to store the URL.
     */
    @OnClick({R.id.front, R.id.back, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.front:
                isFront = true;
                checkPermissions();
                break;
            case R.id.back:
                isFront = false;
                checkPermissions();
                break;
            case R.id.next:
                commit();
                break;
        }
    }
}
