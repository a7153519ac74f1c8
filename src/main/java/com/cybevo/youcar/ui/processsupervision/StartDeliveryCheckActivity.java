/*
 * Runs an inbound or outbound inspection for one order, where the intent extra type 1 means
 * outbound and anything else means inbound. initViews reads the order id and type, builds the item
 * list and loads the inspection items into the shared list field. Each item row holds a checked
 * state, a remark and a nested photo grid. The grid ends in a "foot" add cell that records the row
 * in posNum and opens the camera or album chooser. onActivityResult then appends the picked files
 * to that row. Publishing validates the form, builds subList and uploads each row's photos, and
 * doPublish submits once every started upload has succeeded.
 */
package com.cybevo.youcar.ui.processsupervision;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.DeliveryCheckModel;
import com.cybevo.youcar.model.UpLoadFilesModel;
import com.cybevo.youcar.utils.CustomUtils;
import com.cybevo.youcar.utils.TLog;
import com.cybevo.youcar.utils.ToastUtils;
import com.cybevo.youcar.weight.GlideEngine;
import com.cybevo.youcar.weight.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description 运行检查者检查入/出库
 */
public class StartDeliveryCheckActivity extends BaseActivity {
    @BindView(R.id.checked_recyler)
    RecyclerView recyclerView;
    @BindView(R.id.editClass)
    EditText editClass;
    @BindView(R.id.editNature)
    EditText editNature;
    @BindView(R.id.checkedTime)
    TextView checkedTime;
    @BindView(R.id.publish_btn)
    Button publishBtn;
    @BindView(R.id.my_title_bar)
    MyTitleBar myTitleBar;
    /**
     * Renders list; each bind also rebuilds that row's photo grid through initImgRecycler.
     */
    private MyAdapter adapter;
    /**
     * Reassigned on every row bind, so it only ever points at the grid of the most recently bound
     * row.
     */
    private ImgListAdapter imgAdapter;
    /**
     * Server-provided inspection items, shared by both adapters, updateImg and the publish logic;
     * each item carries display paths and the parallel files to upload.
     */
    private List<DeliveryCheckModel.DataBean> list = new ArrayList<DeliveryCheckModel.DataBean>();
    private int id;
    private int type = 0;//type:1出库，0入库
    /**
     * number counts rows whose upload was started and imgs counts uploads that came back
     * successful. With three rows holding photos, number is 3 and doPublish runs when imgs reaches
     * 3. A failed upload keeps imgs below number, so nothing is submitted until publish is pressed
     * again.
     */
    private int number, imgs;
    TimePickerView pvTime;
    /**
     * Row index of the last tapped add cell; updateImg writes picked photos into list at this
     * index.
     */
    private int posNum;
    /**
     * Submission payload with one Content per item at the same index as list, so an upload
     * callback can attach URLs by row position.
     */
    private List<DeliveryCheckModel.Content> subList = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_deliverycheck;
    }

    @Override
    protected void createPresenter() {

    }

    /**
     * Both extras default to 0, which selects the inbound title and inbound items. initRecyc must
     * run before getData, because the fetch result notifies the adapter it creates.
     */
    @Override
    protected void initViews() {
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        if (type == 1)
            myTitleBar.setTitle("出库检查");
        else
            myTitleBar.setTitle("入库检查");
        initRecyc();
        getData();
    }
    private void initRecyc() {
        adapter = new MyAdapter(R.layout.item_checked_delivery,list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.divider_line_gray_12dp));
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);
    }
    /**
     * Fetches the items for the current type; the loading indicator shows on subscribe and hides
     * when the stream ends. Code 1 with a non-empty list appends the items, an empty or null list
     * shows the no-data state, and any other code toasts the server message.
     */
    private void getData() {
        new MyLoader().getCheckedContent(type)
                .compose(bindLifecycle())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> hideLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DeliveryCheckModel>() {
                    @Override
                    public void accept(DeliveryCheckModel model) throws Exception {
                        if (1 == model.getCode()) {
                            if (model.getData() != null && model.getData().size() > 0) {
                                // Appends rather than replaces, so calling this again would
                                // duplicate rows; it is only called from initViews.
                                list.addAll(model.getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                showNoData();
                            }
                        } else {
                          ToastUtils.showToast(model.getMsg());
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
     * Both views are wired to this method by the view binding class below.
     */
    @OnClick({R.id.checkedTime, R.id.publish_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkedTime://选择检查时间
                showTimePickerView(checkedTime);
                break;
            case R.id.publish_btn:
                // Checks run in order, and only the first missing field is reported before
                // returning.
                if (TextUtils.isEmpty(editClass.getText())) {
                    ToastUtils.showToast("请输入所运危险货物的类别、项");
                    return;
                }
                if (TextUtils.isEmpty(editNature.getText())) {
                    ToastUtils.showToast("请输入危险货物性质");
                    return;
                }
                if (TextUtils.isEmpty(checkedTime.getText())) {
                    ToastUtils.showToast("请选择检查时间");
                    return;
                }
                // start each submission from a clean state
                subList.clear();
                number = 0;
                imgs = 0;
                // Result is 1 for a ticked item and 0 otherwise; a null or empty remark is sent as
                // an empty string.
                for (int i = 0; i < list.size(); i++) {
                    DeliveryCheckModel.Content content = new DeliveryCheckModel.Content();
                    content.setId(list.get(i).getId());
                    content.setResult(list.get(i).isChecked() ? 1 : 0);
                    content.setRemark(TextUtils.isEmpty(list.get(i).getRemark()) ? "" : list.get(i).getRemark());
                    subList.add(content);
                }

                // One upload starts per row that has files, and number is raised before each call
                // so it reflects how many callbacks doPublish must wait for.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getImages() != null && list.get(i).getImages().size() > 0) {
                        number++;
                        upLoadFiles(list.get(i).getImages(), i);
                    }
                }
                // With no rows holding photos, nothing will call doPublish from an upload
                // callback, so it is called here.
                if (number == 0) {
                    doPublish();
                }
                break;
        }
    }
    /**
     * Uploads one row's files with the arguments 1 and "inspect". On success it collects the
     * returned URLs in response order into that row's Content and counts the success in imgs. The
     * last success triggers doPublish. A non-1 code or null data only toasts, so that row's URLs
     * are never set.
     */
    private void upLoadFiles(List<File> files, final int position) {
        new MyLoader().upLoadFiles(1, "inspect", files)
                .compose(bindLifecycle())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> hideLoading())
                .subscribe(new Consumer<UpLoadFilesModel>() {
                    @Override
                    public void accept(UpLoadFilesModel model) throws Exception {
                        if (1 == model.getCode()) {
                            if (model.getData() != null) {
                                imgs++;
                                Log.e("TAG", "accept: " + position + "    url:" + new Gson().toJson(model.getData()));
                                // This local list shadows the items field inside the callback.
                                List<String> list = new ArrayList<>();
                                for (int i = 0; i < model.getData().size(); i++) {
                                    list.add(model.getData().get(i).getUrl());
                                }
                                subList.get(position).setImage(list);
                                if (number == imgs) {
                                    doPublish();
                                }
                            } else {
                                ToastUtils.showToast("图片上传失败");
                            }
                        } else {
                            ToastUtils.showToast("图片上传失败");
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
     * Sends type, order_id, subList serialized to a JSON string, the displayed date converted by
     * NormalWaybillActivity.getTime, and the two typed texts. The server message is toasted
     * whatever the code. On code 1 the activity returns result code 110 to its caller and closes
     * one second later.
     */
    private void doPublish() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("order_id", id);
        params.put("content", new Gson().toJson(subList));
        params.put("check_time", NormalWaybillActivity.getTime(checkedTime.getText().toString()));
        params.put("danger_info", editClass.getText().toString());
        params.put("danger_type", editNature.getText().toString());
        new MyLoader().submitChecked(params)
                .compose(bindLifecycle())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        int code = jsonObject.get("code").getAsInt();
                        String msg = jsonObject.get("msg").getAsString();
                        if (1 == code) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setResult(110, new Intent());
                                    finish();
                                }
                            }, 1000);
                        }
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
     * Builds a new date-only picker on every tap and writes the chosen date, formatted by
     * CustomUtils.getTime with mode 1, into the given view.
     */
    private void showTimePickerView(TextView timeView) {

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                timeView.setText(CustomUtils.getTime(date, 1));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelColor(getResources().getColor(R.color.main_tv3))
                .setSubmitColor(getResources().getColor(R.color.themeTv))
                .setOutSideCancelable(true)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pvTime.show();
    }
    /**
     * Full-width bottom sheet with camera, album and cancel options; each option dismisses the
     * dialog after starting its action.
     */
    private void showBottomDialog() {

        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(View.inflate(this, R.layout.dialog_bottom_camera, null));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
        dialog.findViewById(R.id.camera_item).setOnClickListener(v -> {
            takePic();
            dialog.dismiss();
        });
        dialog.findViewById(R.id.album_item).setOnClickListener(v -> {
            openPhotos();
            dialog.dismiss();
        });
        dialog.findViewById(R.id.cancel_item).setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    private void takePic() {


        // Camera result comes back under PictureConfig.REQUEST_CAMERA.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .enableCrop(false)// 是否裁剪
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .setCircleStrokeWidth(5)// 设置圆形裁剪边框粗细
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .compress(true)// 是否压缩
                .compressFocusAlpha(true)
                .minimumCompressSize(500)// 小于500kb的图片不压缩
                .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作，只针对compress(false); && enableCrop(false);有效,默认处理
                .isOriginalImageControl(true)// 是否显示原图按钮
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    private void openPhotos() {


        // Album result comes back under PictureConfig.CHOOSE_REQUEST, with multi-select enabled.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.MULTIPLE)//多选
                .enableCrop(false)// 是否裁剪
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .setCircleStrokeWidth(5)// 设置圆形裁剪边框粗细
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .compress(true)// 是否压缩
                .compressFocusAlpha(true)
                .minimumCompressSize(500)// 小于500kb的图片不压缩
                .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作，只针对compress(false); && enableCrop(false);有效,默认处理
                .isOriginalImageControl(true)// 是否显示原图按钮
                .isAutomaticTitleRecyclerTop(true)// 多选点击标题栏自动滑动到顶部
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Camera and album results are handled identically, and a non-OK result code, such as a
     * cancelled pick, is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            List<LocalMedia> mSelectList;
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    updateImg(mSelectList);
                    break;
                case PictureConfig.REQUEST_CAMERA:
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    updateImg(mSelectList);
                    break;
            }
        }
    }

    /**
     * Appends a pick to row posNum. The "foot" cell is first stripped from every row so new paths
     * land before it, and the rebind triggered by notifyDataSetChanged re-adds it at the end. Each
     * photo uses the compressed path, else the Android Q sandbox copy, else the original path. The
     * same path is added to both paths and files, keeping the two lists index-aligned.
     */
    private void updateImg(List<LocalMedia> mSelectList) {
        if (mSelectList != null && !mSelectList.isEmpty()) {

            for (int i = 0; i < list.size(); i++) {
                list.get(i).getPaths().remove("foot");
            }
            List<File> files = new ArrayList<>();
            for (int i = 0; i < mSelectList.size(); i++) {
                if (mSelectList.get(i).getCompressPath() != null) {
                    files.add(new File(mSelectList.get(i).getCompressPath()));
                    list.get(posNum).getPaths().add(mSelectList.get(i).getCompressPath());
                } else if (!TextUtils.isEmpty(mSelectList.get(i).getAndroidQToPath())) {
                    files.add(new File(mSelectList.get(i).getAndroidQToPath()));
                    list.get(posNum).getPaths().add(mSelectList.get(i).getAndroidQToPath());
                } else {
                    files.add(new File(mSelectList.get(i).getPath()));
                    list.get(posNum).getPaths().add(mSelectList.get(i).getPath());
                }
            }
            // Adds this pick's files to the item's upload files, in the same order as its paths.
            if (list.get(posNum).getImages() == null) {
                list.get(posNum).setImages(files);
            } else {
                list.get(posNum).getImages().addAll(files);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化照片Recy
     */
    private void initImgRecycler(BaseViewHolder holder, DeliveryCheckModel.DataBean bean, int posi) {
        RecyclerView recyclerView = holder.getView(R.id.recyclerView_img);
        GridLayoutManager manager = new GridLayoutManager(StartDeliveryCheckActivity.this, 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        if (!bean.getPaths().contains("foot")) {
            bean.getPaths().add("foot");
        }
        imgAdapter = new ImgListAdapter(this, bean.getPaths(), posi);
        recyclerView.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the add cell reacts to a tap; tapping a photo does nothing.
            if (bean.getPaths().get(position).equals("foot")) {
                posNum = posi;
                showBottomDialog();
            }
        });
    }

    /**
     * Shows title, content and image hint per item. The upload area and the remark field are
     * hidden only when is_upimg or is_remark equals "0"; any other value shows them.
     */
    private class MyAdapter extends BaseQuickAdapter<DeliveryCheckModel.DataBean, BaseViewHolder> {


        public MyAdapter(int layoutResId, @Nullable List<DeliveryCheckModel.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DeliveryCheckModel.DataBean item) {
            initImgRecycler(helper, item, helper.getAdapterPosition());
            helper.setText(R.id.title_item, item.getTitle())
                    .setText(R.id.content_item,item.getContent())
                    .setText(R.id.imgPoint_item, item.getImage_title());
            if (item.getIs_upimg().equals("0")) {
                helper.getView(R.id.ll_upload_item).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.ll_upload_item).setVisibility(View.VISIBLE);
            }
            if (item.getIs_remark().equals("0")) {
                helper.getView(R.id.remarks_item).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.remarks_item).setVisibility(View.VISIBLE);
            }
            EditText remarkEdt = helper.getView(R.id.remarks_item);
            RadioButton buttonYes = helper.getView(R.id.radioBtn_yes);
            // Shows the item's state at bind time, and follows the user's choice after it.
            buttonYes.setOnCheckedChangeListener(null);
            buttonYes.setChecked(item.isChecked());
            buttonYes.setOnCheckedChangeListener((button, checked) -> item.setChecked(checked));
            // The watcher from the previous bind is removed before a new one is added.
            Object oldWatcher = remarkEdt.getTag(R.id.remarks_item);
            if (oldWatcher instanceof TextWatcher) {
                remarkEdt.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            remarkEdt.setText(item.getRemark());
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    item.setRemark(s.toString());
                }
            };
            remarkEdt.addTextChangedListener(watcher);
            remarkEdt.setTag(R.id.remarks_item, watcher);
        }
    }
    /**
         * @Description: 照片业务列表适配器
         */
    public class ImgListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private Context mContext;
        private int posi;

        public ImgListAdapter(Context mContext, List<String> data, int posi) {
            super(R.layout.item_imglist, data);
            this.mContext = mContext;
            this.posi = posi;
        }

        @Override
        protected void convert(BaseViewHolder holder, String data) {


            if (data.equals("foot")) {
                holder.getView(R.id.delete_item).setVisibility(View.GONE);
                loadCirImageForString(mContext, getMipmapToUri(R.drawable.addimg_1x), holder.getView(R.id.icon_item), 25);
            } else {
                holder.getView(R.id.delete_item).setVisibility(View.VISIBLE);
                loadCirImageForString(mContext, data, holder.getView(R.id.icon_item), 25);
                holder.getView(R.id.delete_item).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Removes the same index from paths and images, relying on their
                        // alignment. For example, with paths [a, b, foot] and images [A, B],
                        // deleting b matches index 1 and removes b and B.
                        for (int i = 0; i < list.get(posi).getPaths().size(); i++) {
                            if (getItemPosition(data) == i) {
                                list.get(posi).getPaths().remove(i);
                                list.get(posi).getImages().remove(i);
                                ImgListAdapter.this.notifyItemRemoved(i);
                            }
                        }
                    }
                });
            }
        }

        private String getMipmapToUri(int id) {
            //此方法为获取drawable目录下的图片
            Resources r = getResources();
            Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                    "://" + r.getResourcePackageName(id) + "/"
                    + r.getResourceTypeName(id) + "/"
                    + r.getResourceEntryName(id));
            return uri.toString();
        }
    }

    public static void loadCirImageForString(Context context, Object url, ImageView view, int roundingRadius) {

        // The radius is in pixels and decoding is capped at 500 by 500. url is typed Object, so
        // file paths and URI strings both work.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(roundingRadius)).override(500, 500);
        Glide.with(context).load(url).apply(options).diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
    }
}
