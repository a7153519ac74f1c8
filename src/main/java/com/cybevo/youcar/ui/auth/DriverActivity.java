/*
 * Collects a driver's name, ID number, qualification number, plate, carrier type and up to six
 * document photos, and sends them to the server through MyLoader. Unless the real-name status is
 * "0", getData first fills the inputs and the image URL fields from the server. Tapping a photo
 * slot stores its number in whichClick, asks for storage permission and opens a single-image
 * gallery. onActivityResult then uploads the chosen file and puts the returned URL in the matching
 * field. The same method takes the driver type or company picked in SelectCompanyActivity, and
 * commit or save later reads all this shared state to build the request.
 */
package com.cybevo.youcar.ui.auth;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.DriverInfoModel;
import com.cybevo.youcar.model.DriverTypeBean;
import com.cybevo.youcar.model.UploadResultBean;
import com.cybevo.youcar.ui.MainActivity;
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

public class DriverActivity extends BaseActivity {

    @BindView(R.id.front)
    ImageView front;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.jiashizheng)
    ImageView jiashizheng;
    @BindView(R.id.xingshizheng)
    ImageView xingshizheng;
    @BindView(R.id.congyezheng)
    ImageView congyezheng;
    @BindView(R.id.cheliangzhao)
    ImageView cheliangzhao;
    @BindView(R.id.xingshizheng_tv)
    TextView xingshizhengTv;
    @BindView(R.id.cheliangzhao_tv)
    TextView cheliangzhaoTv;
    @BindView(R.id.driver_ll_btm)
    LinearLayout llBtm;
    @BindView(R.id.name_edt)
    EditText nameEdt;
    @BindView(R.id.name_fl)
    FrameLayout nameFl;
    @BindView(R.id.id_edt)
    EditText idEdt;
    @BindView(R.id.id_fl)
    FrameLayout idFl;
    @BindView(R.id.qc_edt)
    EditText qcEdt;
    @BindView(R.id.qc_fl)
    FrameLayout qcFl;
    @BindView(R.id.nature)
    TextView nature;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.puhuo)
    RadioButton puhuo;
    @BindView(R.id.weihuo)
    RadioButton weihuo;
    @BindView(R.id.chepai_edt)
    EditText chepaiEdt;
    @BindView(R.id.chepai_fl)
    FrameLayout chepaiFl;
    @BindView(R.id.point_txt)
    TextView pointTxt;
    @BindView(R.id.leixing_fl)
    FrameLayout leixingFl;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.no_company)
    FrameLayout noCompany;
    /**
     * Slot chosen by the last photo tap: 1 front, 2 back, 3 jiashizheng, 4 congyezheng, 5
     * xingshizheng, 6 cheliangzhao. onActivityResult reads it to decide which URL field and
     * ImageView get the upload result, so it must be set before the gallery opens.
     */
    int whichClick;
    /**
     * Remote image URLs for the six photo slots. Each is null until getData loads it or an upload
     * succeeds. commit needs frontCard, backCard, driverCard and congyeCard to be non-empty.
     */
    String frontCard;
    String backCard;
    String driverCard;
    String xszCard;
    String congyeCard;
    String carCard;
    /**
     * Ids of the chosen driver type and company, 0 until getData or a SelectCompanyActivity result
     * sets them. A company id of 0 keeps the vehicle fields and photos in use. Any other value
     * hides them, and commit then sends empty vehicle images.
     */
    int driverNature;
    int driverCompany;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_driver;
    }

    @Override
    protected void initViews() {
        // Status "0" skips the server fetch, so the form starts empty. Any other status, null
        // included, loads the saved data.
        if (!"0".equals(getRealStatus())) {
            getData();
        }
    }

    @Override
    protected void createPresenter() {

    }


    public void getData() {
        new MyLoader().getDriverInfo().compose(bindLifecycle())
                .subscribe(new Consumer<DriverInfoModel>() {
                               @Override
                               public void accept(DriverInfoModel model) throws Exception {
                                   // Statuses "20" and "23" make the form read-only: the text
                                   // inputs and both pickers are disabled, their drawables are
                                   // removed and the bottom bar is hidden. This runs before the
                                   // response code is checked, so it applies even when the
                                   // response has no usable data.
                                   if ("20".equals(getRealStatus()) || "23".equals(getRealStatus())) {
                                       nameEdt.setEnabled(false);
                                       idEdt.setEnabled(false);
                                       qcEdt.setEnabled(false);
                                       chepaiEdt.setEnabled(false);
                                       llBtm.setVisibility(View.GONE);
                                       nature.setEnabled(false);
                                       company.setEnabled(false);
                                       nature.setCompoundDrawables(null, null, null, null);
                                       company.setCompoundDrawables(null, null, null, null);
                                   }
                                   if (1 == model.getCode()) {
                                       if (model.getData() != null) {
                                           // Status "24" leaves the form editable and shows the
                                           // server's remarks in pointTxt, asking for a new
                                           // upload.
                                           if ("24".equals(model.getData().getRealname_status())) {
                                               ToastUtils.showToast(model.getData().getStatus_text());
                                               pointTxt.setVisibility(View.VISIBLE);
                                               pointTxt.setText("*很抱歉，" + model.getData().getStatus_remarks() + "，请重新上传!");
                                           }
                                           nameEdt.setText(model.getData().getRealname());
                                           idEdt.setText(model.getData().getIdcard_no());
                                           qcEdt.setText(model.getData().getQualificationcertificate_no());
                                           chepaiEdt.setText(model.getData().getPlate_no());
                                           // Server text replaces what the layout shows only when
                                           // it isn't exactly the empty string.
                                           if (!"".equals(model.getData().getUser_type_text())) {
                                               nature.setText(model.getData().getUser_type_text());
                                           }
                                           if (!"".equals(model.getData().getCompany_text())) {
                                               company.setText(model.getData().getCompany_text());
                                           }
                                           // Carrier type "0" checks puhuo and "1" checks weihuo.
                                           // Any other value clears both, and commit and save then
                                           // send 1, because only a checked puhuo yields 0.
                                           if ("0".equals(model.getData().getCarrier_type())) {
                                               puhuo.setChecked(true);
                                           } else if ("1".equals(model.getData().getCarrier_type())) {
                                               weihuo.setChecked(true);
                                           } else {
                                               puhuo.setChecked(false);
                                               weihuo.setChecked(false);
                                           }
                                           driverNature = model.getData().getUser_type();
                                           driverCompany = model.getData().getCompany();
                                           // A company name hides the plate and type rows and the
                                           // xingshizheng and cheliangzhao photos.
                                           // onActivityResult applies the same layout when a
                                           // non-zero company id is chosen. Nothing in this method
                                           // makes them visible again.
                                           if (!"".equals(model.getData().getCompany_text())) {
                                               chepaiFl.setVisibility(View.GONE);
                                               leixingFl.setVisibility(View.GONE);
                                               xingshizheng.setVisibility(View.INVISIBLE);
                                               xingshizhengTv.setVisibility(View.INVISIBLE);
                                               cheliangzhao.setVisibility(View.INVISIBLE);
                                               cheliangzhaoTv.setVisibility(View.INVISIBLE);
                                           }
                                           // The server URLs are kept in the fields, so commit and
                                           // save resend them unchanged if no new photo is
                                           // uploaded.
                                           frontCard = model.getData().getIdcard_front_image();
                                           backCard = model.getData().getIdcard_back_image();
                                           driverCard = model.getData().getDriverslicense_image();
                                           xszCard = model.getData().getDrivinglicense_image();

                                           congyeCard = model.getData().getQualificationcertificate_image();
                                           carCard = model.getData().getVehicle_image();

                                           // Each image is loaded only when its URL is neither
                                           // null nor empty. A slot without a URL keeps whatever
                                           // the layout shows.
                                           if (!"".equals(frontCard) && frontCard != null) {
                                               Glide.with(DriverActivity.this).load(frontCard).into(front);
                                           }
                                           if (!"".equals(backCard) && backCard != null) {
                                               Glide.with(DriverActivity.this).load(backCard).into(back);
                                           }
                                           if (!"".equals(driverCard) && driverCard != null) {
                                               Glide.with(getApplicationContext()).load(driverCard).into(jiashizheng);
                                           }
                                           if (!"".equals(xszCard) && xszCard != null) {
                                               Glide.with(getApplicationContext()).load(xszCard).into(xingshizheng);
                                           }
                                           if (!"".equals(congyeCard) && congyeCard != null) {
                                               Glide.with(getApplicationContext()).load(congyeCard).into(congyezheng);
                                           }
                                           if (!"".equals(carCard) && carCard != null) {
                                               Glide.with(getApplicationContext()).load(carCard).into(cheliangzhao);
                                           }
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

    /**
     * Checks name, ID number, qualification number, then the front, back, driverCard and
     * congyeCard URLs in that order. It stops at the first empty one with a toast. Plate number,
     * carrier type and the xingshizheng and cheliangzhao photos are not required.
     */
    private void commit() {
        String realName = nameEdt.getText().toString();
        String idCard = idEdt.getText().toString();
        String licenseCard = qcEdt.getText().toString();
        String plateNo = chepaiEdt.getText().toString();
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.showToast("请输入您的真实姓名");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showToast("请输入您的身份证号");
            return;
        }
        if (TextUtils.isEmpty(licenseCard)) {
            ToastUtils.showToast("请输入您的从业资格证编码");
            return;
        }
        if (TextUtils.isEmpty(frontCard)) {
            ToastUtils.showToast("请上传身份证正面照");
            return;
        }
        if (TextUtils.isEmpty(backCard)) {
            ToastUtils.showToast("请上传身份证背面照");
            return;
        }
        if (TextUtils.isEmpty(driverCard)) {
            ToastUtils.showToast("请上传驾驶证");
            return;
        }

        if (TextUtils.isEmpty(congyeCard)) {
            ToastUtils.showToast("请上传从业资格证");
            return;
        }
        // The keys are the server's field names. Images that passed validation are still guarded
        // against null, and user_type and company are sent as ints.
        Map<String, Object> object = new HashMap<>();
        object.put("realname", realName);
        object.put("idcard_no", idCard);
        object.put("qualificationcertificate_no", licenseCard);
        object.put("idcard_front_image", frontCard == null ? "" : frontCard);
        object.put("idcard_back_image", backCard == null ? "" : backCard);
        object.put("user_type", driverNature);
        object.put("company", driverCompany);
        object.put("plate_no", plateNo);
        // Example: a checked puhuo sends 0, while a checked weihuo, or neither being checked,
        // sends 1.
        object.put("carrier_type", puhuo.isChecked() ? 0 : 1);
        object.put("driverslicense_image", driverCard == null ? "" : driverCard);
        // Vehicle images are sent only while driverCompany is 0. With any company chosen, for
        // example id 5, both go as empty strings even if a URL was uploaded earlier.
        object.put("drivinglicense_image", driverCompany == 0 && xszCard != null ? xszCard : "");

        object.put("qualificationcertificate_image", congyeCard == null ? "" : congyeCard);
        object.put("vehicle_image", driverCompany == 0 && carCard != null ? carCard : "");
        // Loading is shown on subscription and hidden in doFinally, so it closes after success,
        // error or disposal alike.
        new MyLoader().authDriver(object).compose(bindLifecycle())
                .doOnSubscribe(new io.reactivex.functions.Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        Log.e("getStudents---", "doOnSubscribe");
                        showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        Log.e("getStudents---", "doFinally");
                        hideLoading();
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject result) throws Exception {
                        // The server message is shown whatever the code is, and only code 1 goes
                        // on to open MainActivity.
                        int code = result.get("code").getAsInt();
                        ToastUtils.showToast(result.get("msg").getAsString());
                        if (1 == code) {
                            // The 1000 ms delay leaves the toast visible before MainActivity
                            // opens. Nothing here finishes this activity.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(new Intent(DriverActivity.this, MainActivity.class));
                                }
                            }, 1000);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * Sends the current form with no checks, so empty name or ID inputs go as empty strings.
     * Unlike commit, it sends the xingshizheng and cheliangzhao URLs whatever driverCompany is,
     * and it shows no loading indicator.
     */
    private void save() {
        String realName = nameEdt.getText().toString();
        String idCard = idEdt.getText().toString();
        String licenseCard = qcEdt.getText().toString();
        String plateNo = chepaiEdt.getText().toString();

        Map<String, Object> object = new HashMap<>();
        object.put("realname", realName);
        object.put("idcard_no", idCard);
        object.put("qualificationcertificate_no", licenseCard);
        object.put("idcard_front_image", frontCard == null ? "" : frontCard);
        object.put("idcard_back_image", backCard == null ? "" : backCard);
        object.put("user_type", driverNature);
        object.put("company", driverCompany);
        object.put("plate_no", plateNo);
        object.put("carrier_type", puhuo.isChecked() ? 0 : 1);
        object.put("driverslicense_image", driverCard == null ? "" : driverCard);
        object.put("drivinglicense_image", xszCard == null ? "" : xszCard);
        object.put("qualificationcertificate_image", congyeCard == null ? "" : congyeCard);
        object.put("vehicle_image", carCard == null ? "" : carCard);
        new MyLoader().saveDriver(object).compose(bindLifecycle())
                .subscribe(new io.reactivex.functions.Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject result) throws Exception {
                        // Result handling matches commit: the message is always shown, and code 1
                        // opens MainActivity after one second.
                        int code = result.get("code").getAsInt();
                        ToastUtils.showToast(result.get("msg").getAsString());
                        if (1 == code) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(new Intent(DriverActivity.this, MainActivity.class));
                                }
                            }, 1000);

                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful gallery pick is uploaded. Cancelling leaves the slot's URL and image
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            File file = null;
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);

            // Only the first picked item is used, which matches the single selection mode set in
            // xiangce. The file comes from the cut path first, then the compressed path, then the
            // Android Q copy path, and last the original path.
            if (localMedia.get(0).isCut()) {
                TLog.error("CutPath-----" + localMedia.get(0).getCutPath());
                file = new File(localMedia.get(0).getCutPath());
            } else if (localMedia.get(0).isCompressed()) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                TLog.error("CompressedPath-----" + localMedia.get(0).getCompressPath());
                file = new File(localMedia.get(0).getCompressPath());
            } else if (!TextUtils.isEmpty(localMedia.get(0).getAndroidQToPath())) {
                //Android Q路径
                file = new File(localMedia.get(0).getAndroidQToPath());
            } else {
                file = new File(localMedia.get(0).getPath());

            }
            // The file goes under the form field "file" with its own name and the media type
            // image/jpg.
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            // The upload is subscribed on the io scheduler and its result is delivered on the main
            // thread, where the field writes and Glide calls run.
            new MyLoader().upload(body).compose(bindLifecycle())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new io.reactivex.functions.Consumer<Disposable>() {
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
                    .subscribe(new io.reactivex.functions.Consumer<UploadResultBean>() {
                        @Override
                        public void accept(UploadResultBean uploadResult) throws Exception {
                            // Any code other than 1 is dropped without a message, and the slot
                            // keeps its previous URL and image.
                            if (uploadResult.getCode() == 1) {
                                // whichClick still holds the slot set by the tap that opened the
                                // gallery, so the returned full URL lands in the matching field
                                // and ImageView. A value outside 1 to 6 discards it.
                                switch (whichClick) {
                                    case 1:
                                        frontCard = uploadResult.getData().getFullurl();
                                        Glide.with(getApplicationContext()).load(frontCard).into(front);
                                        break;
                                    case 2:
                                        backCard = uploadResult.getData().getFullurl();
                                        Glide.with(getApplicationContext()).load(backCard).into(back);
                                        break;
                                    case 3:
                                        driverCard = uploadResult.getData().getFullurl();
                                        Glide.with(getApplicationContext()).load(driverCard).into(jiashizheng);
                                        break;
                                    case 4:
                                        congyeCard = uploadResult.getData().getFullurl();
                                        Glide.with(getApplicationContext()).load(congyeCard).into(congyezheng);
                                        break;
                                    case 5:
                                        xszCard = uploadResult.getData().getFullurl();
                                        Glide.with(getApplicationContext()).load(xszCard).into(xingshizheng);
                                        break;
                                    case 6:
                                        carCard = uploadResult.getData().getFullurl();
                                        Glide.with(getApplicationContext()).load(carCard).into(cheliangzhao);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            showErr(ExceptionHandle.handleException(throwable));
                        }
                    });

        }
        // Both pickers use request 666, so the result code tells them apart. 777 carries a driver
        // type and 888 a company, each as a serialized DriverTypeBean.DataBean under "data". Other
        // result codes change nothing.
        if (requestCode == 666) {
            if (resultCode == 777) {
                DriverTypeBean.DataBean dataBean = (DriverTypeBean.DataBean) data.getSerializableExtra("data");
                nature.setText(dataBean.getName());
                driverNature = dataBean.getId();
            } else if (resultCode == 888) {
                DriverTypeBean.DataBean dataBean = (DriverTypeBean.DataBean) data.getSerializableExtra("data");
                company.setText(dataBean.getName());
                driverCompany = dataBean.getId();
                // Company id 0 shows the plate, type and vehicle photo controls, and any other id
                // hides them, as getData does for a named company. Earlier vehicle URLs stay in
                // their fields, but commit drops them while the id is non-zero.
                if (driverCompany != 0) {
                    xingshizheng.setVisibility(View.INVISIBLE);
                    xingshizhengTv.setVisibility(View.INVISIBLE);
                    cheliangzhao.setVisibility(View.INVISIBLE);
                    cheliangzhaoTv.setVisibility(View.INVISIBLE);
                    chepaiFl.setVisibility(View.GONE);
                    leixingFl.setVisibility(View.GONE);
                } else {
                    chepaiFl.setVisibility(View.VISIBLE);
                    leixingFl.setVisibility(View.VISIBLE);
                    xingshizheng.setVisibility(View.VISIBLE);
                    xingshizhengTv.setVisibility(View.VISIBLE);
                    cheliangzhao.setVisibility(View.VISIBLE);
                    cheliangzhaoTv.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    /**
     * Opens the picker for one image, with GlideEngine loading the thumbnails. The choice comes
     * back to onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void xiangce() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Asks for storage read and write together. The gallery opens only if both are granted.
     * Otherwise a toast reports the refusal, and whichClick keeps the value the tap just set.
     */
    private void checkPermissions() {
        RxPermissions rxPermission = new RxPermissions(DriverActivity.this);
        rxPermission.request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(granted -> {
            if (granted) {

                xiangce();
            } else {// 拒绝授权做一些提示

                ToastUtils.showToast("已拒绝权限申请");
            }
        });

    }

    /**
     * Photo taps store their slot number before calling checkPermissions, because the upload
     * result is routed by it. nature and company both open SelectCompanyActivity under request
     * 666, passing isCompany as 0 or 1.
     */
    @OnClick({R.id.back, R.id.commit, R.id.jiashizheng, R.id.congyezheng,
            R.id.xingshizheng, R.id.front,R.id.nature, R.id.company,
            R.id.cheliangzhao, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.front:
                whichClick = 1;
                checkPermissions();
                break;
            case R.id.back:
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
            case R.id.xingshizheng:
                whichClick = 5;
                checkPermissions();
                break;
            case R.id.cheliangzhao:
                whichClick = 6;
                checkPermissions();
                break;
            case R.id.nature:
                Intent i = new Intent(DriverActivity.this, SelectCompanyActivity.class);
                i.putExtra("isCompany", 0);
                startActivityForResult(i, 666);
                break;
            case R.id.company:
                Intent intent = new Intent(DriverActivity.this, SelectCompanyActivity.class);
                intent.putExtra("isCompany", 1);
                startActivityForResult(intent, 666);
                break;
            case R.id.commit:
                commit();
                break;
            case R.id.save:
                save();
                break;
            default:
                break;
        }
    }
}
