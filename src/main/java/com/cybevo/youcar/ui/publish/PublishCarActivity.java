/*
 * Handles the screen for publishing a new truck listing, or for editing an existing one when the
 * activity is started with a nonzero "id" extra. On start it loads the selector options (car type,
 * medium, unit) and then the existing listing, and fills the form from them. It also parses the
 * province/city/area JSON from the assets into three parallel lists for the address picker. The
 * pickers store both the visible text and the selected ids in fields that doPublish reads later.
 * Submitting first uploads any newly picked local photos, joins their URLs with the server image
 * paths into one comma-separated string, and posts the whole form to the publish or edit endpoint.
 */
package com.cybevo.youcar.ui.publish;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cybevo.youcar.R;
import com.cybevo.youcar.adapter.GridImageAdapter;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.CarSourceEditBean;
import com.cybevo.youcar.model.DialogModel;
import com.cybevo.youcar.model.JsonBean;
import com.cybevo.youcar.model.PublishSelectorModel;
import com.cybevo.youcar.model.UpLoadFilesModel;
import com.cybevo.youcar.ui.auth.DriverActivity;
import com.cybevo.youcar.utils.CustomUtils;
import com.cybevo.youcar.utils.TLog;
import com.cybevo.youcar.utils.ToastUtils;
import com.cybevo.youcar.weight.CustomDialog;
import com.cybevo.youcar.weight.FullyGridLayoutManager;
import com.cybevo.youcar.weight.GlideEngine;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * @功能描述: 货车发布页
 */

public class PublishCarActivity extends BaseActivity {
    /**
     * Log tag for the picker callbacks below, built from PictureSelector's simple class name plus
     * a dash suffix.
     */
    public static String TAG = PictureSelector.class.getSimpleName() + "----";
    /**
     * Also chooses between the publish and edit calls in doPublish, which adds car_source_id when
     * the value is positive.
     */
    private int id;//货车货源id(0:发布货源，否则修改货源)
    @BindView(R.id.publish_car_title)
    EditText titleEt;//货源标题
    @BindView(R.id.publish_car_saddr)
    TextView sAddrTv;//始发地
    @BindView(R.id.publish_car_eaddr)
    TextView eAddrTv;//目的地
    @BindView(R.id.publish_car_rongliang)
    EditText rongliangEt;//容量
    @BindView(R.id.publish_car_jiliangdanwei)
    TextView jiliangdanweiTv;//计量单位
    @BindView(R.id.publish_car_cartype)
    TextView cartypeTv;//车型
    @BindView(R.id.publish_car_no)
    EditText carNoEt;//车牌号
    @BindView(R.id.publish_car_jiezhi)
    TextView jiezhiTv;//介质
    @BindView(R.id.publish_car_money)
    EditText moneyEt;//运费
    @BindView(R.id.publish_car_name)
    EditText nameEt;//联系人
    @BindView(R.id.publish_car_phone)
    EditText phoneEt;//联系方式
    @BindView(R.id.publish_car_stime)
    TextView stimeTv;//到货时间 start
    @BindView(R.id.publish_car_etime)
    TextView etimeTv;//到货时间 end
    @BindView(R.id.publish_car_rv)
    RecyclerView uploadRv;//照片list
    @BindView(R.id.publish_car_info)
    EditText infoEt;//备注信息
    @BindView(R.id.publish_car_btn)
    Button submit;//提交
    /**
     * Set only from the loaded listing in edit mode; doPublish sends the address TextViews' text
     * instead, which the address picker fills in the same comma-joined form.
     */
    private String sProvinces;//始发城市（省，市，区）
    private String eProvinces;//目的城市（省，市，区）

    private GridImageAdapter mAdapter;
    /**
     * Bean lists from the selector response; each matches its title list below index for index,
     * and the pickers rely on that.
     */
    private List<PublishSelectorModel.DataBean.MediumBean> mediumList;   //介质 list
    private List<PublishSelectorModel.DataBean.UnitBean> unitList;   //计量单位list
    private List<PublishSelectorModel.DataBean.CarTypeBean> carTypeList;   //车型 list
    /**
     * Selected ids stay 0 until a picker choice or the edit data sets them; doPublish sends them
     * as medium, unit_id and car_type.
     */
    private int mediumId;    //介质选中id
    private int unitId;      //计量单位选中id
    private int carTypeId;

    /**
     * Rebuilt each time a picker opens; the option pickers and the address picker share this
     * field.
     */
    OptionsPickerView pvOptions;
    TimePickerView pvTime;
    /**
     * Address picker data filled by initJsonData: options2Items.get(p) holds the city names of
     * province p, and options3Items.get(p).get(c) holds the area names of city c in that province,
     * so all three must stay aligned by index.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Set to true by mHandler when MSG_LOAD_SUCCESS arrives.
     */
    private boolean isLoaded = false;

    private List<String> mediumOptions = new ArrayList<>();   //介质 list
    private List<String> unitOptions = new ArrayList<>();   //计量单位list
    private List<String> carTypeOptions = new ArrayList<>();   //车型 list

    /**
     * Message codes handled by mHandler: start a parsing thread, mark the data loaded, or show a
     * failure toast.
     */
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    /**
     * Parsing thread started by the MSG_LOAD_DATA case; holding it here lets that case start it at
     * most once.
     */
    private Thread thread;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_publish_car;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initViews() {
        carTypeList = new ArrayList<>();
        mediumList = new ArrayList<>();
        unitList = new ArrayList<>();
        // Read before getCarSourseData, which passes it to the listing request.
        id = getIntent().getIntExtra("id", 0);
        getCarSourseData();
        initUploadRv();
        // Posting defers the province JSON parsing until after initViews returns, but it still
        // runs on the main thread.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        });
    }


    /**
     * Static, with a weak reference, so the pending gallery callback does not keep the adapter
     * reachable; if the adapter is gone, the result is dropped.
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(GridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Logs each picked item's compression, crop and path details; nothing in this loop
            // changes the items.
            for (LocalMedia media : result) {
                Log.e(TAG, "是否压缩:" + media.isCompressed());
                Log.e(TAG, "压缩:" + media.getCompressPath());
                Log.e(TAG, "原图:" + media.getPath());
                Log.e(TAG, "是否裁剪:" + media.isCut());
                Log.e(TAG, "裁剪:" + media.getCutPath());
                Log.e(TAG, "是否开启原图:" + media.isOriginal());
                Log.e(TAG, "原图路径:" + media.getOriginalPath());
                Log.e(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                Log.e(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                Log.e(TAG, "MimeType: " + media.getMimeType());
                Log.e(TAG, "Size: " + media.getSize());
            }
            // The gallery was opened with the current list as its selection, so the result
            // replaces the whole list rather than appending to it.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");
        }
    }

    public void initUploadRv() {
        // Four-column grid holding up to nine photos, which matches maxSelectNum in the gallery
        // call.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        uploadRv.setLayoutManager(manager);
        uploadRv.setNestedScrollingEnabled(false);
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mAdapter.setList(mAdapter.getData());
        mAdapter.setSelectMax(9);
        uploadRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Tapping a thumbnail previews the whole list starting at that position; only
                // image MIME types open the preview, and other types do nothing.
                List<LocalMedia> selectList = mAdapter.getData();
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getMimeType();
                    switch (PictureMimeType.getMimeType(pictureType)) {
                        case PictureConfig.TYPE_IMAGE:
                            PictureSelector.create(PublishCarActivity.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                    .isNotPreviewDownload(true)
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(position, selectList);
                            break;
                    }
                }
            }
        });

    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens an image-only gallery in multiple mode with compression on and the current
            // adapter list pre-selected; MyResultCallback then replaces the adapter list with the
            // result.
            PictureSelector.create(PublishCarActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(9)
                    .isCompress(true)
                    .compressQuality(90)
                    .synOrAsy(true)
                    .minimumCompressSize(100)
                    .selectionData(mAdapter.getData())
                    .selectionMode(PictureConfig.MULTIPLE)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .forResult(new MyResultCallback(mAdapter));
        }

        @Override
        public void onDelPicClick(int position) {

        }
    };

    @OnClick({R.id.publish_car_jiezhi, R.id.publish_car_jiliangdanwei, R.id.publish_car_cartype, R.id.publish_car_saddr,
            R.id.publish_car_eaddr, R.id.publish_car_btn, R.id.publish_car_stime, R.id.publish_car_etime})
    public void onViewClicked(View view) {
        //防止多次点击
        if (CustomUtils.isFastClick()) {
            return;
        }
        // Runs before every case, so the soft keyboard closes before any picker opens or the
        // submit request starts.
        CustomUtils.getInstance().hideKeyboard(getCurrentFocus());
        switch (view.getId()) {
            case R.id.publish_car_jiezhi:
                // The number chooses which list showPickerView binds: 1 is medium, 2 is unit, 3 is
                // car type; the address and time pickers use 1 for start and 2 for end.
                showPickerView(1);
                break;
            case R.id.publish_car_jiliangdanwei:
                showPickerView(2);
                break;
            case R.id.publish_car_cartype:
                showPickerView(3);
                break;
            case R.id.publish_car_saddr:
                showAddressPicker(1);
                break;
            case R.id.publish_car_eaddr:
                showAddressPicker(2);
                break;
            case R.id.publish_car_btn:
                // Only entries with a size were picked locally and need uploading; for each, the
                // compressed file is preferred, then the Android Q copy, then the original path.
                List<File> files = new ArrayList<>();
                for (LocalMedia media : mAdapter.getData()) {
                    if (media.getSize() > 0) {
                        if (media.getCompressPath() != null) {
                            files.add(new File(media.getCompressPath()));
                        } else if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                            files.add(new File(media.getAndroidQToPath()));
                        } else {
                            files.add(new File(media.getPath()));
                        }
                    }
                    // Logs the running file list once per adapter entry.
                    TLog.error("files------------" + files.toString());
                }
                // With nothing new to upload, publishing goes ahead with the images already on the
                // server (none for a new car source).
                if (files.size() > 0) {
                    // The upload ends in doPublish with the merged image string.
                    upLoadFiles(files);
                } else {
                    // Joins every kept path with commas and no trailing separator; for example,
                    // paths a and b give "a,b", and with no images nothing is appended.
                    StringBuilder kept = new StringBuilder();
                    for (LocalMedia media : mAdapter.getData()) {
                        kept.append(kept.length() > 0 ? "," : "").append(media.getPath());
                    }
                    doPublish(kept.toString());
                }
                break;
            case R.id.publish_car_stime:
                showTimePickerView(1);
                break;
            case R.id.publish_car_etime:
                showTimePickerView(2);
                break;
        }
    }


    /**
     * @功能描述: 获取发布货源，下拉单选框 数据
     * 发布的数据
     */
    private void getCarSourseData() {
        // The selector response comes first: the edit branch below looks up titles in
        // mediumList, unitList and carTypeList.
        Observable.concat(new MyLoader().getPublishSelector(), new MyLoader().geCarSourseData(id))
                .compose(bindLifecycle())
                .doOnSubscribe(o -> showLoading())
                .doFinally(() -> hideLoading())
                .subscribe(o -> {
                    // The two responses arrive as different types, and instanceof tells them
                    // apart.
                    if (o instanceof PublishSelectorModel) {
                        PublishSelectorModel model = (PublishSelectorModel) o;
                        // Only code 1 fills the lists; any other code leaves all the option
                        // pickers empty.
                        if (1 == (model.getCode())) {
                            if (model.getData() != null) {
                                //车型下拉
                                if (model.getData().getCar_type() == null) return;
                                // A null car type list stops here, and a null medium or unit list
                                // stops at its own check; later lists and all title lists then
                                // stay empty, while beans already added remain.
                                carTypeList.addAll(model.getData().getCar_type());
                                //介质下拉
                                if (model.getData().getMedium() == null) return;
                                mediumList.addAll(model.getData().getMedium());
                                //计量单位下拉
                                if (model.getData().getUnit() == null) return;
                                unitList.addAll(model.getData().getUnit());
                                // Titles are added in bean order, so a picker index maps straight
                                // back to the bean with the same index.
                                for (PublishSelectorModel.DataBean.CarTypeBean bean : carTypeList) {
                                    carTypeOptions.add(bean.getTitle());
                                }
                                for (PublishSelectorModel.DataBean.MediumBean bean : mediumList) {
                                    mediumOptions.add(bean.getTitle());
                                }
                                for (PublishSelectorModel.DataBean.UnitBean bean : unitList) {
                                    unitOptions.add(bean.getTitle());
                                }
                            }
                        }
                    } else if (o instanceof CarSourceEditBean) {
                        // In publish mode the listing response is ignored.
                        if (id == 0) return;
                        CarSourceEditBean bean = (CarSourceEditBean) o;
                        // Medium and car type arrive as string lists and only the first element is
                        // used; an empty list or a non-numeric value throws, and RxJava routes
                        // that to the error consumer below, which shows it through showErr.
                        mediumId = Integer.parseInt(bean.getData().getMedium().get(0));
                        unitId = bean.getData().getUnit_id();
                        carTypeId = Integer.parseInt(bean.getData().getCar_type().get(0));
                        // Joined with commas in province, city, area order, which is the shape the
                        // address picker writes, so doPublish sends either one the same way.
                        sProvinces = bean.getData().getStart_province() + "," + bean.getData().getStart_city() + "," + bean.getData().getStart_area();
                        eProvinces = bean.getData().getDestination_province() + "," + bean.getData().getDestination_city() + "," + bean.getData().getDestination_area();
                        titleEt.setText(bean.getData().getTitle());
                        sAddrTv.setText(sProvinces);
                        eAddrTv.setText(eProvinces);
                        rongliangEt.setText(bean.getData().getCapacity());
                        carNoEt.setText(bean.getData().getCar_number());
                        moneyEt.setText(bean.getData().getFreight());
                        nameEt.setText(bean.getData().getContacts());
                        phoneEt.setText(bean.getData().getMobile());
                        // The drive and arrive end times fill the two arrival-time fields shown as
                        // start and end.
                        stimeTv.setText(bean.getData().getEnd_drive_time());
                        etimeTv.setText(bean.getData().getEnd_arrive_time());
                        infoEt.setText(bean.getData().getIntro());
                        // Titles are found by id in the selector lists, which concat has already
                        // filled; an id with no match leaves that label unchanged.
                        for (PublishSelectorModel.DataBean.MediumBean model : mediumList) {
                            if (mediumId == model.getId()) {
                                jiezhiTv.setText(model.getTitle());
                            }
                        }
                        for (PublishSelectorModel.DataBean.UnitBean model : unitList) {
                            if (bean.getData().getUnit_id() == model.getId()) {
                                jiliangdanweiTv.setText(model.getTitle());
                            }
                        }
                        for (PublishSelectorModel.DataBean.CarTypeBean model : carTypeList) {
                            if (carTypeId == model.getId()) {
                                cartypeTv.setText(model.getTitle());
                            }
                        }
                        // Server images become LocalMedia entries that hold only their URL as the
                        // path; the submit and upload code treat entries whose size is 0 as
                        // already on the server and reuse that path.
                        List<LocalMedia> selectList = new ArrayList<>();
                        for (int i = 0; i < bean.getData().getCar_image().size(); i++) {
                            LocalMedia media = new LocalMedia();
                            media.setPath(bean.getData().getCar_image().get(i));
                            selectList.add(media);
                            mAdapter.setList(selectList);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Shows errors from either request, and from exceptions thrown in the
                        // success handler above.
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * @功能描述: 上传文件
     * @param filesList 要传的文件
     */
    private void upLoadFiles(List<File> filesList) {
        // Uploads the new files under the car_source type; on code 1 with data it builds the image
        // string and passes it to doPublish, and otherwise nothing is published and no message is
        // shown.
        new MyLoader().upLoadFiles(1, "car_source", filesList)
                .compose(bindLifecycle())
                .doOnSubscribe(o -> showLoading())
                .doFinally(() -> hideLoading())
                .subscribe(new Consumer<UpLoadFilesModel>() {
                    @Override
                    public void accept(UpLoadFilesModel model) throws Exception {
                        if (1 == (model.getCode())) {
                            if (model.getData() != null) {
                                StringBuilder urlsb = new StringBuilder();
                                // 已在服务器上的图片(大小为0)排在前面，保留其原有地址
                                for (int i = 0; i < mAdapter.getData().size(); i++) {
                                    TLog.error("**************size" + mAdapter.getData().get(i).getSize());
                                    // The loop stops at the first entry with a size, so only the
                                    // leading run of server images is kept; each gets a trailing
                                    // comma unless it is the last adapter entry.
                                    if (mAdapter.getData().get(i).getSize() > 0) {
                                        break;
                                    }
                                    if (i == mAdapter.getData().size() - 1) {
                                        urlsb.append(mAdapter.getData().get(i).getPath());
                                    } else {
                                        urlsb.append(mAdapter.getData().get(i).getPath()).append(",");
                                    }
                                }
                                TLog.error("**************" + urlsb.toString());
                                // Uploaded URLs follow in response order, comma-joined without a
                                // trailing comma; for example, kept a and b plus uploads u1 and u2
                                // give "a,b,u1,u2".
                                for (int j = 0; j < model.getData().size(); j++) {
                                    if (j == model.getData().size() - 1) {
                                        urlsb.append(model.getData().get(j).getUrl());
                                    } else {
                                        urlsb.append(model.getData().get(j).getUrl()).append(",");
                                    }
                                }
                                doPublish(urlsb.toString());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        TLog.error("throwable---" + throwable.getMessage());
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * @功能描述: 发布
     * @param imgs 图片url
     */
    private void doPublish(String imgs) {
        // Keys are the server field names; the addresses are sent as the visible comma-joined text
        // and the three selections as ids.
        Map<String, Object> map = new HashMap<>();
        map.put("title", titleEt.getText().toString());//标题
        map.put("car_type", carTypeId);//车型
        map.put("start_provinces", sAddrTv.getText().toString());//始发地
        map.put("destination_provinces", eAddrTv.getText().toString());//目的地
        map.put("medium", mediumId);//介质id
        map.put("unit_id", unitId);//计量单位id
        map.put("capacity", rongliangEt.getText().toString());//容量
        map.put("car_number", carNoEt.getText().toString());//车牌号
        map.put("freight", moneyEt.getText().toString());//运费
        map.put("contacts", nameEt.getText().toString());//联系人
        map.put("mobile", phoneEt.getText().toString());//手机号
        map.put("end_drive_time", stimeTv.getText().toString());//到达开始时间
        map.put("end_arrive_time", etimeTv.getText().toString());//到达结束时间
        map.put("car_image", imgs);//货物（证件）图片
        map.put("intro", infoEt.getText().toString());//备注
        Observable<JsonObject> observable;
        // A positive id makes this an edit of that car source; otherwise a new one is published.
        if (id > 0) {
            map.put("car_source_id", id);
            observable = new MyLoader().editPublishCars(map);
        } else {
            observable = new MyLoader().publishCars(map);
        }
        observable.compose(bindLifecycle())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // code and msg are read from the raw JSON; if either is missing, the
                        // resulting exception ends in the error consumer.
                        int code = jsonObject.get("code").getAsInt();
                        String msg = jsonObject.get("msg").getAsString();
                        if (1 == code) {
                            // On success, the list of published car sources opens after a
                            // one-second delay and this screen finishes.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(new Intent(PublishCarActivity.this, MyCarSourceActivity.class));//跳转到已发货源页面
                                    finish();
                                }
                            }, 1000);
                        } else if (2001 == code) {
                            // Code 2001 shows msg in a centered dialog whose confirm button opens
                            // DriverActivity; this screen stays open.
                            DialogModel model = new DialogModel();
                            model.setContent(msg);
                            model.setSubmit("确定");
                            CustomDialog.getInstance(PublishCarActivity.this).showAtCenter(model);
                            CustomDialog.getInstance(PublishCarActivity.this).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(PublishCarActivity.this, DriverActivity.class));
                                }
                            });
                        }
                        // The server message is shown as a toast for every code, success included.
                        ToastUtils.showToast(msg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        TLog.error("throwable---" + throwable.getMessage());
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * @功能描述: 下拉单选项初始化加载
     * @param position 1:介质单选 2:计量单位单选 3:车型单选
     */
    private void showPickerView(final int position) {// 弹出条件选择器
        // Builds a fresh single-column picker each time; the selection listener reads the same
        // position captured here.
        pvOptions = new OptionsPickerBuilder(PublishCarActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the bean list directly, so the options list shown must be the
                // title list built in the same order; an empty picker chooses nothing.
                if (1 == position && options1 < mediumOptions.size()) {
                    mediumId = mediumList.get(options1).getId();
                    jiezhiTv.setText(mediumList.get(options1).getTitle());
                } else if (2 == position && options1 < unitOptions.size()) {
                    unitId = unitList.get(options1).getId();
                    jiliangdanweiTv.setText(unitList.get(options1).getTitle());
                } else if (3 == position && options1 < carTypeOptions.size()) {
                    carTypeId = carTypeList.get(options1).getId();
                    cartypeTv.setText(carTypeList.get(options1).getTitle());
                }
            }
        }).setLineSpacingMultiplier(2.5f)
                .setDividerColor(getResources().getColor(R.color.gray_line))
                .setCancelColor(getResources().getColor(R.color.main_tv3))
                .setSubmitColor(getResources().getColor(R.color.themeTv))
                .setTextColorCenter(getResources().getColor(R.color.main_tv6))
                .build();
        // Position values other than 1 to 3 leave the picker without data.
        if (1 == position) {
            pvOptions.setPicker(mediumOptions);//一级选择器
        } else if (2 == position) {
            pvOptions.setPicker(unitOptions);//一级选择器
        } else if (3 == position) {
            pvOptions.setPicker(carTypeOptions);//一级选择器
        }
        pvOptions.show();
    }

    /**
     * @功能描述: 时间选择器
     * @param postion 1:到货时间start 2:到货时间end
     */
    private void showTimePickerView(final int postion) {
        // Shows only year, month and day columns; both fields use the same CustomUtils.getTime
        // format 1.
        pvTime = new TimePickerBuilder(PublishCarActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (1 == postion) {
                    stimeTv.setText(CustomUtils.getTime(date, 1));
                } else {
                    etimeTv.setText(CustomUtils.getTime(date, 1));
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelColor(getResources().getColor(R.color.main_tv3))
                .setSubmitColor(getResources().getColor(R.color.themeTv))
                .setOutSideCancelable(true)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();
    }

    /**
     * @功能描述: 地址选择器
     * @param position 1:始发地 2:目的地
     */
    private void showAddressPicker(final int position) {// 弹出条件选择器
        pvOptions = new OptionsPickerBuilder(PublishCarActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                StringBuffer sb = new StringBuffer();
                // Indexes come from the three aligned lists; for example, indexes 0, 1, 2 take
                // province 0, its city 1 and that city's area 2, joined by commas.
                sb.append(options1Items.get(options1).getPickerViewText())
                        .append(",")
                        .append(options2Items.get(options1).get(options2))
                        .append(",")
                        .append(options3Items.get(options1).get(options2).get(options3));
                if (1 == position) {
                    sAddrTv.setText(sb.toString());
                } else {
                    eAddrTv.setText(sb.toString());
                }

            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                String tx = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
            }
        })
                .setLineSpacingMultiplier(2.5f)
                .setDividerColor(getResources().getColor(R.color.main_tv9))
                .setCancelColor(getResources().getColor(R.color.main_tv3))
                .setSubmitColor(getResources().getColor(R.color.themeTv))
                .setTextColorCenter(getResources().getColor(R.color.main_tv6))
                .setContentTextSize(18)
                .build();
        // Binds the three aligned levels; if initJsonData has not run, or read nothing, they are
        // empty.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * 解析Json数据
     */
    private void initJsonData() {//解析数据
        // Reads province.json through CustomUtils; an empty result leaves all three address lists
        // empty and never reports success.
        String JsonData = CustomUtils.getInstance().getJson(PublishCarActivity.this, "province.json");//获取assets目录下的json文件数据
        if (TextUtils.isEmpty(JsonData)) return;
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // For each province, one city-name list and one list of area lists are built in city
        // order, so options2Items and options3Items get exactly one entry per province, aligned
        // with options1Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // Copies the area names into a new list that the picker data holds.
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // Success is reported even after parseData has posted MSG_LOAD_FAILED, because the beans
        // read before the error are still used.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Converts each element of the top-level JSON array into a JsonBean with Gson; on any
     * exception it stops, posts MSG_LOAD_FAILED and returns the beans parsed so far.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Receives the parsing messages; the no-argument Handler binds to the looper of the thread
     * constructing the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    ToastUtils.showToast("Parse Failed");
                    break;
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
