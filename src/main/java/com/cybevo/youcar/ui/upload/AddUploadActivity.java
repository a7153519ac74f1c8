/*
 * Shows a form for reporting a car source and submits it to the server, including a category, a
 * region, an address, two timestamps, a description and up to nine photos. On start it queues
 * parsing of the bundled province.json into three parallel region lists, sets up a four-column
 * photo grid and requests the category list. The pickers read those shared lists when they open,
 * so they show only what has loaded by then. Submitting first uploads the photos whose size is
 * positive, joins the returned URLs with commas and then posts the form with them; with no such
 * photos it posts the form directly with an empty image string. On a success code it shows the
 * server message and, one second later, finishes with RESULT_OK.
 */
package com.cybevo.youcar.ui.upload;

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
import com.cybevo.youcar.MyApplication;
import com.cybevo.youcar.R;
import com.cybevo.youcar.adapter.GridImageAdapter;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.CateModel;
import com.cybevo.youcar.model.JsonBean;
import com.cybevo.youcar.model.UpLoadFilesModel;
import com.cybevo.youcar.utils.CustomUtils;
import com.cybevo.youcar.utils.TLog;
import com.cybevo.youcar.utils.ToastUtils;
import com.cybevo.youcar.weight.FullyGridLayoutManager;
import com.cybevo.youcar.weight.GlideEngine;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class AddUploadActivity extends BaseActivity {

    /**
     * These fields must not be private, because AddUploadActivity_ViewBinding assigns them
     * directly by name after finding each view by its id.
     */
    @BindView(R.id.add_load_name) EditText nameEt;
    @BindView(R.id.add_load_type) TextView typeTv;
    @BindView(R.id.add_load_area) TextView areaTv;
    @BindView(R.id.add_load_address) EditText addrEt;
    @BindView(R.id.add_load_time1) TextView time1Tv;
    @BindView(R.id.add_load_time2) TextView time2Tv;
    @BindView(R.id.add_load_info) EditText infoEt;
    @BindView(R.id.add_load_rv) RecyclerView uploadRv;
    @BindView(R.id.add_load_btn) Button submitBtn;

    TimePickerView pvTime;

    OptionsPickerView pvOptions;
    /**
     * Distinct what codes routed through mHandler; initJsonData sends MSG_LOAD_SUCCESS and
     * parseData sends MSG_LOAD_FAILED.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Becomes true only when initJsonData has finished building all three region lists and posted
     * MSG_LOAD_SUCCESS.
     */
    private boolean isLoaded = false;

    /**
     * typeList and typeOptions are filled together in server order, so index n of the name list
     * shown in the picker maps to typeList.get(n).
     */
    private List<CateModel.DataBean> typeList = new ArrayList<>();
    private List<String> typeOptions = new ArrayList<>();  //条件选择器的数据
    /**
     * Sent as "types"; it keeps the int default 0 until the user confirms a category in
     * showPickerView.
     */
    private int typeId; //车源类型id

    private Thread thread;

    /**
     * A Handler built without a Looper argument binds to the thread that constructs it, and field
     * initializers run while the activity object is created, so messages are handled on that
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        // The null check on thread means at most one background parse thread is
                        // ever started, however many MSG_LOAD_DATA messages arrive.
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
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

    public static String TAG = "PictureSelector----";
    private GridImageAdapter mAdapter;


    // 实现GridImageAdapter 接口
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Passing the adapter's current items as selectionData pre-checks them in the gallery,
            // so the result list holds the whole selection and MyResultCallback replaces the grid
            // contents instead of appending to them.
            PictureSelector.create(AddUploadActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(9)
                    .isCompress(true)
                    .compressQuality(90)
                    .synOrAsy(true)//开启同步操作
                    .minimumCompressSize(100)//小于100kb的图片不压缩
                    .selectionData(mAdapter.getData())
                    .selectionMode(PictureConfig.MULTIPLE)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .forResult(new MyResultCallback(mAdapter));
        }

        @Override
        public void onDelPicClick(int position) {

        }
    };




    @Override
    protected void initViews() {
        // The post queues initJsonData behind the current message, so it runs on this thread after
        // initViews returns, and the region lists stay empty until then.
        Handler handler = new Handler();
        // 在当前线程（创建handler的线程）中加载省市区数据
        handler.post(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        });

        initUploadRv();

        // The request is asynchronous, so the category picker stays empty if it is opened before
        // the response arrives.
        getUpdateCate();
    }


    //获取车源分类
    private void getUpdateCate(){

        new MyLoader()
                .uploadCate()
                .compose(bindLifecycle())
                .subscribe(new Consumer<CateModel>() {
                    @Override
                    public void accept(CateModel model) throws Exception {

                        // Code 1 means success. For example, data [{id 3, name A}, {id 7, name B}]
                        // yields typeOptions [A, B], and picking index 1 later sets typeId to 7.
                        if (1 == model.getCode()) {

                            typeList.addAll(model.getData());
                            for (CateModel.DataBean dataBean : typeList) {
                                typeOptions.add(dataBean.getName());
                            }

                        } else {
                            ToastUtils.showToast(model.getMsg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        TLog.error("throwable---" + throwable.getMessage());
                        // ExceptionHandle turns the throwable into the error passed to showErr;
                        // the lists stay unchanged, so the category picker opens empty.
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });

    }


    /**
     * 初始化uploadRv
     */
    public void initUploadRv() {
        //Grid样式
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this,4, GridLayoutManager.VERTICAL, false);
        uploadRv.setLayoutManager(gridLayoutManager);
        // Nested scrolling is disabled so the grid does not take part in nested scrolling with the
        // enclosing layout.
        uploadRv.setNestedScrollingEnabled(false);

        //初始化adapter
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mAdapter.setList(mAdapter.getData());
        // This matches maxSelectNum(9) in the gallery, so the grid and the gallery enforce the
        // same limit.
        mAdapter.setSelectMax(9);
        uploadRv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                List<LocalMedia> selectList = mAdapter.getData();
                // position indexes selectList directly, so the preview opens at the tapped photo;
                // only images are previewed, and other MIME types fall through the switch and do
                // nothing.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                    switch (mimeType) {
                        case PictureConfig.TYPE_IMAGE:
                            // 图片
                            // 全部预览方法
                            PictureSelector.create(AddUploadActivity.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                    .isNotPreviewDownload(true)//预览图片长按是否可以下载
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(position, selectList);
                            break;

                    }
                }
            }
        });


    }



    /**
     * A single handler serves all five views; the binding class wraps each click in a
     * DebouncingOnClickListener before it reaches this method.
     */
    @OnClick({R.id.add_load_time1, R.id.add_load_time2, R.id.add_load_type, R.id.add_load_area, R.id.add_load_btn})
    public void onViewClicked(View view) {

        //关闭键盘
        CustomUtils.getInstance().hideKeyboard(getCurrentFocus());

        switch (view.getId()) {
            case R.id.add_load_time1:
                //时间选择器
                showTimePickerView(1);
                break;
            case R.id.add_load_time2:
                //时间选择器
                showTimePickerView(2);
                break;
            case R.id.add_load_area:
                //地址选择器
                showAddressPicker();
                break;
            case R.id.add_load_type:
                //选项选择器
                showPickerView();

                break;
            case R.id.add_load_btn:

                // A second tap that counts as a fast click returns here, before any upload or form
                // post starts.
                if (CustomUtils.isFastClick()) return;

                List<File> files = new ArrayList<>();
                //获取adapter中的集合然后遍历判断是否压缩，然后加入指定的文件集合中
                for (LocalMedia media : mAdapter.getData()) {
                    // Items of size 0 are skipped. The compressed path is preferred; otherwise the
                    // Android Q copy path is used if it is non-empty, else the original path, so
                    // an uncompressed photo with no Q path is sent from its original location.
                    if (media.getSize()>0){
                        String path = "";
                            if (media.isCompressed()) {
                                path = media.getCompressPath();
                                files.add(new File(path));
                            } else {
                                if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                                    path = media.getAndroidQToPath();
                                    files.add(new File(path));
                                } else {
                                    path = media.getPath();
                                    files.add(new File(path));
                                }
                            }

                    }
                }

                // Two-step submit: photos are uploaded first and their URLs are passed to
                // addUpload; with no files, the form is posted at once with an empty images value.
                if (files.size() > 0){
                    upLoadFiles(files);
                }else {
                    addUpload("");
                }

                break;
        }
    }

    private void upLoadFiles(List <File> files){


        // doOnSubscribe shows the loading indicator, and doFinally hides it after both success and
        // error.
        new MyLoader()
                .upLoadFiles(1,"car_source",files)
                .compose(bindLifecycle())
                .doOnSubscribe(o -> showLoading())
                .doFinally(() -> hideLoading())
                .subscribe(new Consumer<UpLoadFilesModel>() {
            @Override
            public void accept(UpLoadFilesModel model) throws Exception {

                if (1 == model.getCode()){

                    if (model.getData() != null){
                        // URLs are joined with a comma between entries and no trailing comma, so
                        // [a, b, c] gives "a,b,c" and [a] gives "a"; an empty data list still
                        // calls addUpload with "".
                        StringBuilder strUrl = new StringBuilder();

                        for (int i = 0; i < model.getData().size(); i++) {
                            if (i == model.getData().size()-1){
                                strUrl.append(model.getData().get(i).getUrl());
                            }else {
                                strUrl.append(model.getData().get(i).getUrl());
                                strUrl.append(",");
                            }

                        }

                        addUpload(strUrl.toString());
                    } else {
                        ToastUtils.showToast(model.getMsg());
                    }

                } else {
                    ToastUtils.showToast(model.getMsg());
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                TLog.error("throwable---"+throwable.getMessage());
                showErr(ExceptionHandle.handleException(throwable));
            }
        });

    }

    /**
     * Every value is read from the views at call time, with no validation here, so empty fields go
     * out as empty strings and an unpicked category goes out as 0.
     */
    private void addUpload(String images){
        Map<String,Object> params = new HashMap<>();
        params.put("name",nameEt.getText().toString());
        params.put("types",typeId);
        params.put("area",areaTv.getText().toString());
        params.put("address",addrEt.getText().toString());
        params.put("fasheng_time",time1Tv.getText().toString());
        params.put("faxian_time",time2Tv.getText().toString());
        params.put("describe",infoEt.getText().toString());
        params.put("images",images);
        // Coordinates come from static fields on MyApplication, not from this screen.
        params.put("lon",MyApplication.lng);
        params.put("lat",MyApplication.lat);

        new MyLoader()
                .addUpload(params)
                .compose(bindLifecycle())
                .subscribe(new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject jsonObject) throws Exception {

                // Both code and msg are read without null checks, and msg is shown as a toast
                // whether or not the code is 1.
                int code = jsonObject.get("code").getAsInt();
                String msg = jsonObject.get("msg").getAsString();

                if (1 == code){
                    // The one-second delay lets the toast appear before the screen closes. The new
                    // Handler binds to the calling thread's looper, so this callback must run on a
                    // thread that has one.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setResult(RESULT_OK, new Intent());
                            finish();
                        }
                    },1000);

                }

                ToastUtils.showToast(msg);


            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                TLog.error("throwable---"+throwable.getMessage());
                showErr(ExceptionHandle.handleException(throwable));
            }
        });

    }

    /**
     * A new picker is built on every tap and reads typeOptions at that moment.
     */
    private void showPickerView() {// 弹出选择器

        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Guards against an index outside typeList, for example when categories have not
                // loaded.
                if (options1 < 0 || options1 >= typeList.size()) return;
                typeId = typeList.get(options1).getId();
                typeTv.setText(typeList.get(options1).getName());
            }
        })
                .setLineSpacingMultiplier(2.5f)
                .setDividerColor(getResources().getColor(  R.color.gray_line))
                .setCancelColor(getResources().getColor( R.color.main_tv3))
                .setSubmitColor(getResources().getColor(  R.color.themeTv))
                .setTextColorCenter(getResources().getColor( R.color.main_tv6)) //设置选中项文字颜色
                .build();
        pvOptions.setPicker(typeOptions);//一级选择器
        pvOptions.show();
    }

    /**
     * @param type 选择类型  1:time1    2:time2
     * */
    private void showTimePickerView(int type) {// 弹出时间选择器
        // type 1 fills time1Tv and any other value fills time2Tv. The picker hides seconds, and
        // the "yyyy-MM-dd HH:mm" pattern formats the date to minute precision in the default time
        // zone.
        pvTime= new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (1 == type){
                    time1Tv.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
                }else {
                    time2Tv.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setCancelColor(getResources().getColor( R.color.main_tv3))
                .setSubmitColor(getResources().getColor( R.color.themeTv))
                .setOutSideCancelable(true)
                .setLabel("年","月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();

        pvTime.show();
    }

    /**
     * Parallel lists: options2Items.get(p) holds the cities of province p, and
     * options3Items.get(p).get(c) holds the districts of city c in that province.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private void showAddressPicker() { // 弹出条件选择器

        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                //省列表
                String opt1tx = options1Items.get(options1).getPickerViewText();
                //城市列表
                String opt2tx = options2Items.get(options1).get(option2);
                //区县
                String opt3tx = options3Items.get(options1).get(option2).get(options3);

                // The text stored in areaTv, and later sent as "area", has the form
                // province,city,district.
                StringBuffer address = new StringBuffer()
                        .append(opt1tx).append(",")
                        .append(opt2tx).append(",")
                        .append(opt3tx);

                areaTv.setText(address.toString());

            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

                String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
            }
        })

                .setLineSpacingMultiplier(2.5f)
                .setDividerColor(getResources().getColor( R.color.main_tv9))
                .setCancelColor(getResources().getColor( R.color.main_tv3))
                .setSubmitColor(getResources().getColor( R.color.themeTv))
                .setTextColorCenter(getResources().getColor( R.color.main_tv6)) //设置选中项文字颜色
                .setContentTextSize(18)
                .build();


        // Passing all three levels gives a linked picker, where the second and third columns
        // follow the selected province and city.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();

    }

    private void initJsonData() {//解析数据

        //读取省市区数据
        String JsonData = CustomUtils.getInstance().getJson(this,"province.json");
        // If the asset reads as empty, nothing is parsed, the lists stay empty and no load message
        // is sent.
        if (TextUtils.isEmpty(JsonData)) return;

        //检测到的数据解析到实体列表
        ArrayList<JsonBean> jsonBean = parseData(JsonData);

        // Only the province list is replaced here; the city and district levels below are appended
        // one province at a time, in the same order.
        options1Items = jsonBean;

        for (int i=0;i<jsonBean.size();i++){//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c=0; c<jsonBean.get(i).getCityList().size(); c++){//遍历该省份的所有市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加市

                ArrayList<String> City_AreaList = new ArrayList<>();//该市的所有地区列表
                // Each city's district list is copied into a new list before it is added to the
                // province's third-level list.
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加地区列表
            }
            /**
             * 添加城市列表数据
             * */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             * */
            options3Items.add(Province_AreaList);
        }

        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    /**
     * Each array element is converted to a JsonBean through Gson. A non-object element or
     * malformed input throws, posts MSG_LOAD_FAILED and returns only the entities parsed before
     * the failure.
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

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_upload;
    }

    @Override
    protected void createPresenter() {

    }

    /**
     * As a static nested class it holds no reference to the activity, and the adapter is held only
     * weakly, so a pending gallery result does not keep either of them alive.
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(GridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            for (LocalMedia media : result) {
                // Every field of each selected item is logged for inspection; nothing here changes
                // the result.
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
            // If the adapter has already been collected, the result is dropped; otherwise the full
            // selection replaces the grid list and the grid is redrawn.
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






}
