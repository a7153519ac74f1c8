/*
 * Lets the user upload photos of one kind of certificate, chosen by the "tag" intent extra: 0
 * driving licence, 1 both sides of an identity card, 2 qualification certificate. Tapping an image
 * records which slot was tapped, asks for storage permissions and opens a single-image gallery
 * picker. onActivityResult uploads the picked file, stores the returned URL in that slot's field
 * and shows it in the slot's image. commit checks that the URLs required for the tag are present,
 * sends all four URLs in one request, and closes the screen a second after a success code.
 */
package com.cybevo.youcar.ui.auth;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.UploadResultBean;
import com.cybevo.youcar.utils.TLog;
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

public class AuthActivity extends BaseActivity {

    @BindView(R.id.front_idcard)
    ImageView frontIdcard;
    @BindView(R.id.back_idcard)
    ImageView backIdcard;
    @BindView(R.id.idcard_fl)
    FrameLayout idcardFl;
    @BindView(R.id.jiashizheng)
    ImageView jiashizheng;
    @BindView(R.id.drivers_fl)
    FrameLayout driversFl;
    @BindView(R.id.congyezheng)
    ImageView congyezheng;
    @BindView(R.id.occupation_fl)
    FrameLayout occupationFl;
    @BindView(R.id.commitBtn)
    TextView commitBtn;


    /**
     * Set once in initViews from the "tag" extra, and read again by commit to choose which uploads
     * are required.
     */
    private int tag;
    /**
     * The values are 1 front of identity card, 2 back, 3 driving licence, 4 qualification
     * certificate. It is set before the permission request and read when the picked file's upload
     * starts.
     */
    private int whichClick;//为了判断是点的哪一个图片

    /**
     * Full URLs returned by the upload endpoint. Each stays null until an upload for its slot
     * returns code 1, and a later upload to the same slot overwrites it.
     */
    private String frontCard;
    private String backCard;
    private String driverCard;
    private String congyeCard;

    @Override
    protected void createPresenter() {

    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_auth;
    }

    @Override
    protected void initViews() {
        // When the extra is missing the value is -1. No case matches then, and each container
        // keeps the visibility it has in the layout.
        tag = getIntent().getIntExtra("tag", -1);
        switch (tag) {
            case 0://驾驶证
                driversFl.setVisibility(View.VISIBLE);
                idcardFl.setVisibility(View.GONE);
                occupationFl.setVisibility(View.GONE);
                break;
            case 1://身份证
                driversFl.setVisibility(View.GONE);
                idcardFl.setVisibility(View.VISIBLE);
                occupationFl.setVisibility(View.GONE);
                break;
            case 2://从业资格证
                driversFl.setVisibility(View.GONE);
                idcardFl.setVisibility(View.GONE);
                occupationFl.setVisibility(View.VISIBLE);
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a different result code, so nothing is uploaded and no field
        // changes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    File file;
                    // The picker is in single mode, so only the first entry is used. The file is
                    // chosen in order: the cropped copy, then the compressed copy, then the
                    // Android Q copy path if it is non-empty, then the original path.
                    if (selectList.get(0).isCut()) {
                        TLog.error("CutPath-----" + selectList.get(0).getCutPath());
                        file = new File(selectList.get(0).getCutPath());
                    } else if (selectList.get(0).isCompressed()) {
                        TLog.error("CompressedPath-----" + selectList.get(0).getCompressPath());
                        file = new File(selectList.get(0).getCompressPath());
                    } else if (!TextUtils.isEmpty(selectList.get(0).getAndroidQToPath())) {
                        file = new File(selectList.get(0).getAndroidQToPath());
                    } else {
                        file = new File(selectList.get(0).getPath());
                    }

                    // 创建 RequestBody，标识 Content-Type，这里以图片为例
                    MediaType mediaType = MediaType.parse("image/jpg");
                    // The body streams the file's bytes, and every upload is labelled image/jpg.
                    // The part below sends it under the form field "file" together with the file's
                    // own name.
                    RequestBody requestBody = RequestBody.create(mediaType, file);
                    // MultipartBody.Part is used to send also the actual file name
                    MultipartBody.Part body =
                            MultipartBody.Part.createFormData("file", file.getName(), requestBody);

                    // The anonymous Consumer can only read an effectively final local. Copying
                    // whichClick here also fixes the slot at the moment the upload starts, so a
                    // tap on another image while it runs does not change where the URL goes.
                    final int slot = whichClick;
                    // The request runs on the IO scheduler and its result is delivered on the main
                    // thread. That is needed because the callback writes fields and drives Glide
                    // into views.
                    new MyLoader().upload(body)
                            .compose(bindLifecycle())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<UploadResultBean>() {
                                @Override
                                public void accept(UploadResultBean o) throws Exception {
                                    // Only code 1 is treated as success. Any other code leaves the
                                    // slot's URL and image unchanged and shows nothing.
                                    if (o.getCode() == 1) {
                                        // The result goes to the image that was clicked when this
                                        // upload started.
                                        switch (slot) {
                                            case 1:
                                                frontCard = o.getData().getFullurl();
                                                // Glide is given the application context rather than
                                                // the activity, and loads the just-stored URL into
                                                // the tapped image.
                                                Glide.with(getApplicationContext())
                                                        .load(frontCard)
                                                        .into(frontIdcard);
                                                break;
                                            case 2:
                                                backCard = o.getData().getFullurl();
                                                Glide.with(getApplicationContext())
                                                        .load(backCard)
                                                        .into(backIdcard);
                                                break;
                                            case 3:
                                                driverCard = o.getData().getFullurl();
                                                Glide.with(getApplicationContext())
                                                        .load(driverCard)
                                                        .into(jiashizheng);
                                                break;
                                            case 4:
                                                congyeCard = o.getData().getFullurl();
                                                Glide.with(getApplicationContext())
                                                        .load(congyeCard)
                                                        .into(congyezheng);
                                                break;
                                        }

                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // Network and parse errors are turned into a displayable error
                                    // by ExceptionHandle and shown through showErr. The slot's URL
                                    // is left untouched.
                                    showErr(ExceptionHandle.handleException(throwable));
                                }
                            });
                    break;
            }
        }
    }

    /**
     * Validates the uploads for the current tag before sending. For tag 1, a missing front photo
     * is reported before a missing back photo, and the method returns at the first missing URL.
     * For any tag other than 0 to 2, no case matches and the request is sent without a check.
     */
    private void commit() {
        switch (tag) {
            case 0:
                if (TextUtils.isEmpty(driverCard)) {
                    ToastUtils.showToast("请上传驾驶证");
                    return;
                }
                break;
            case 1:
                if (TextUtils.isEmpty(frontCard)) {
                    ToastUtils.showToast("请上传身份证正面照");
                    return;
                }
                if (TextUtils.isEmpty(backCard)) {
                    ToastUtils.showToast("请上传身份证背面照");
                    return;
                }
                break;
            case 2:
                if (TextUtils.isEmpty(congyeCard)) {
                    ToastUtils.showToast("请上传从业资格证");
                    return;
                }
                break;
        }

        // All four keys are always sent, and a null URL becomes "". For example, with tag 1 and
        // both identity-card sides uploaded, driverslicense_image and
        // qualificationcertificate_image go out as empty strings.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("idcard_front_image", frontCard == null ? "" : frontCard);
        map.put("idcard_back_image", backCard == null ? "" : backCard);
        map.put("driverslicense_image", driverCard == null ? "" : driverCard);
        map.put("qualificationcertificate_image", congyeCard == null ? "" : congyeCard);

        // The loading indicator is shown when the subscription starts. It is hidden in doFinally,
        // which runs after success, after an error, and on disposal.
        new MyLoader().authUpdate(map)
                .compose(bindLifecycle())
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
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // The response must contain "code" and "msg". The msg toast is shown
                        // whatever the code is, and the screen closes only when the code is 1.
                        int code = jsonObject.get("code").getAsInt();
                        ToastUtils.showToast(jsonObject.get("msg").getAsString());
                        if (1 == code) {
                            // The no-argument Handler posts to the current thread's looper. The
                            // 1000 ms delay keeps the message on screen for a second before the
                            // activity finishes.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    finish();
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

    /**
     * The four images only start the picker for their slot, and only commitBtn sends the request.
     * The debounced listeners that call this method are installed by the generated binding class.
     */
    @OnClick({R.id.commitBtn, R.id.front_idcard, R.id.back_idcard, R.id.congyezheng, R.id.jiashizheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.front_idcard:
                whichClick = 1;
                checkPermissions();
                break;
            case R.id.back_idcard:
                whichClick = 2;
                checkPermissions();
                break;
            case R.id.jiashizheng:
                whichClick = 3;
                checkPermissions();
                break;
            case R.id.congyezheng:
                whichClick = 4;
                checkPermissions();
                break;

            case R.id.commitBtn:
                commit();
                break;
        }
    }


    /**
     * 打开系统图库
     */
    private void xiangce() {
        // Opens the gallery for images only, with a single selection and Glide as the loader. The
        // result comes back to onActivityResult under CHOOSE_REQUEST, where whichClick decides the
        // target slot.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * 动态权限申请
     */
    private void checkPermissions() {
        // Asks for read and write external storage in one request. RxPermissions emits a single
        // true only when both are granted. On true the picker opens, and on false a toast reports
        // the refusal and no slot changes.
        RxPermissions rxPermissions = new RxPermissions(AuthActivity.this);
        //输入需要的权限，建议直接将List<String>封装起来
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((Boolean aBoolean) -> {
                    if (aBoolean) {
                        xiangce();
                        //已经授予了这个权限
                    } else {
                        ToastUtils.showToast("已拒绝权限申请");
                    }
                });
    }

}
