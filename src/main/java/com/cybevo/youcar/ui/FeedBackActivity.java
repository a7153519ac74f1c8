/*
 * Collects a feedback report made of a problem category, free text, and either up to nine images
 * or one video picked through PictureSelector. On start the category list is fetched from the
 * server and turned into radio buttons whose view ids are the category ids. The add tile opens a
 * bottom dialog, and the option chosen there sets mimeType and the selection limit before the
 * picker opens. The picker's result replaces the grid's list through a weakly held callback. On
 * submit, any attached files are uploaded first and their returned URLs, joined with commas, are
 * posted with the text, location and device fields; with no files the report is posted at once
 * with an empty URL string.
 */
package com.cybevo.youcar.ui;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybevo.youcar.MyApplication;
import com.cybevo.youcar.R;
import com.cybevo.youcar.adapter.GridImageAdapter;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.FeedBackTypeModel;
import com.cybevo.youcar.model.UpLoadFilesModel;
import com.cybevo.youcar.utils.CustomUtils;
import com.cybevo.youcar.utils.TLog;
import com.cybevo.youcar.utils.ToastUtils;
import com.cybevo.youcar.utils.UphotoUploadDialog;
import com.cybevo.youcar.weight.FullyGridLayoutManager;
import com.cybevo.youcar.weight.GlideEngine;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.vondear.rxtool.RxDeviceTool;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.feed_back_rg)
    RadioGroup radioGroup;
    @BindView(R.id.feed_back_et)
    EditText feedBackEt;
    @BindView(R.id.feed_back_rv)
    RecyclerView feedBackRv;

    private GridImageAdapter mAdapter;
    /**
     * Upper limit for images, passed to the picker and to the adapter when the gallery option is
     * chosen; choosing video lowers the adapter limit to 1.
     */
    private int maxSelectNum = 9;
    private static final int REQUEST_CODE = 10001;
    /**
     * Media type chosen in the dialog; it decides single or multiple selection and is sent as the
     * type in both the upload and the feedback request. As an int field it is 0 until the user
     * picks a source.
     */
    private int mimeType;
    /**
     * One entry is appended per category received in getFeedBackType.
     */
    private List<Integer> feedbackIds = new ArrayList<>();

    private double longitude;
    private double lantitude;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initViews() {
        initUploadRv();
        // Categories arrive asynchronously, so the radio group is empty until the response comes
        // back, and a submit before then is stopped by the unchecked-button test in onClick.
        getFeedBackType();
    }

    @Override
    protected void createPresenter() {

    }

    /**
     * Four-column grid of the picked media: the add tile goes to onAddPicClickListener, and
     * tapping an item opens a preview chosen by that item's mime type.
     */
    public void initUploadRv() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        feedBackRv.setLayoutManager(manager);
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mAdapter.setList(mAdapter.getData());
        mAdapter.setSelectMax(maxSelectNum);
        feedBackRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = mAdapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                // The stored mime string is mapped to a PictureConfig type so that audio, video
                // and everything else each get their own preview.
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(FeedBackActivity.this)
                                .externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                        break;
                    // Video plays from the Android Q copy when one is set, otherwise from the
                    // original path.
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(FeedBackActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                        break;
                    // Images open the full preview pager at the tapped position over the whole
                    // list, with the download button hidden.
                    default:
                        // 预览图片
                        PictureSelector.create(FeedBackActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .isNotPreviewDownload(true)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectList);
                        break;
                }
            }
        });

    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The dialog offers only the kind of media already in the list, judged by the first
            // item: a video allows only video, an image allows only the gallery, and an empty list
            // offers both. An empty string is passed in place of the option that is left out.
            if (mAdapter.getData().size() > 0) {
                if (mAdapter.getData().get(0).getMimeType().contains("video"))
                    UphotoUploadDialog.getInstance(FeedBackActivity.this).showAtBottom("", "video");
                else if (mAdapter.getData().get(0).getMimeType().contains("image"))
                    UphotoUploadDialog.getInstance(FeedBackActivity.this).showAtBottom("image", "");
            } else {
                UphotoUploadDialog.getInstance(FeedBackActivity.this).showAtBottom("image", "video");
            }

            // The listener is set again on every tap. The button pressed decides mimeType and the
            // adapter's limit before the picker opens.
            UphotoUploadDialog.getInstance(FeedBackActivity.this).setOnDialogClickLinstener(new UphotoUploadDialog.OnDialogClickLinstener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.upload_gallery) {
                        mimeType = PictureMimeType.ofImage();
                        mAdapter.setSelectMax(maxSelectNum);
                    } else if (v.getId() == R.id.upload_video) {
                        mimeType = PictureMimeType.ofVideo();
                        // One video at most, which matches maxVideoSelectNum(1) and the SINGLE
                        // mode that OpenMedia picks for anything other than images.
                        mAdapter.setSelectMax(1);
                    }
                    OpenMedia();
                }
            });
        }

        @Override
        public void onDelPicClick(int position) {

        }
    };

    /**
     * Opens the picker for mimeType. Images allow multiple picks up to maxSelectNum, and any other
     * type is single selection. The current list is passed as preselection, so the result is the
     * whole new selection, which MyResultCallback installs in place of the old list.
     */
    private void OpenMedia() {
        PictureSelector.create(FeedBackActivity.this)
                .openGallery(mimeType)
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .theme(R.style.picture_default_style)
                .isWeChatStyle(false)                // 是否开启微信图片选择风格
                .isUseCustomCamera(false)             // 是否使用自定义相机
                .isPageStrategy(false)                // 是否开启分页策略
                .isWithVideoImage(false)              // 图片和视频是否可以同选
                .isMaxSelectEnabledMask(true)       // 选择数到了时是否开启蒙层
                .maxSelectNum(maxSelectNum)         // 最大图片选择数量
                .minSelectNum(1)                    // 最小选择数量
                .maxVideoSelectNum(1)               // 视频最大选择数量
                .imageSpanCount(4)                  // 每行显示个数
                .isReturnEmpty(false)               // 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)        //如果图片有旋转角度则对换宽高
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())//如果视频有旋转角度则对调宽高

                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)     // 设置相册Activity方向
                .isOriginalImageControl(false)      // 是否显示原图控制按钮
                .selectionMode(mimeType == PictureMimeType.ofImage() ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .isSingleDirectReturn(false)       // 单选模式下是否直接返回
                .isEnablePreviewAudio(false)         // 是否可播放音频
                .isCamera(true)                    // 是否显示拍照按钮
                .isZoomAnim(true)                   // 图片列表点击 缩放效果
                .isEnableCrop(false)                // 是否裁剪
                .isCompress(true)                 // 是否压缩
                .synOrAsy(true)                  // 同步true或异步false 压缩
                .withAspectRatio(1, 1)    // 裁剪比例
                .isGif(true)                     // 是否显示gif图片
                .isOpenClickSound(false)            // 拍照是否开启声音
                 .selectionData(mAdapter.getData())   // 是否传入已选图片
                .cutOutQuality(90)               // 裁剪输出质量
                .minimumCompressSize(100)          // 小于多少kb的图片不压缩
                .forResult(new MyResultCallback(mAdapter));
    }

    /**
     * The category is required. isFastClick adds a second guard on top of the debouncing listener
     * that the view binding attaches.
     */
    @OnClick(R.id.feed_back_btn)
    public void onClick() {
        if (CustomUtils.isFastClick())
            return;
        // -1 means no button is checked, which is also the state before the categories have
        // loaded.
        if (-1 == radioGroup.getCheckedRadioButtonId()) {
            ToastUtils.showToast("请选择反馈问题的类型");
            return;
        }
        List<File> files = new ArrayList<>();
        // Items with a size of 0 or less are skipped. For the rest, the compressed file is
        // preferred, then the Android Q copy, then the original path. For example, a compressed
        // image is sent as its compressed file even when an Android Q path is also set.
        for (LocalMedia localMedia : mAdapter.getData())
            if (localMedia.getSize() > 0) {
                if (localMedia.isCompressed())
                    files.add(new File(localMedia.getCompressPath()));
                else if (!TextUtils.isEmpty(localMedia.getAndroidQToPath()))
                    files.add(new File(localMedia.getAndroidQToPath()));
                else
                    files.add(new File(localMedia.getPath()));
            }

        // When there are no files, either because nothing was picked or every item had size 0, the
        // report is sent with an empty file_url.
        if (files.size() > 0)
            upLoadFiles(files);
        else
            doFeedBack("");
    }

    /**
     * The loading indicator is shown on subscribe and hidden in doFinally, so it clears on both
     * success and error. bindLifecycle ties the request to the activity's lifecycle.
     */
    private void getFeedBackType() {
        new MyLoader().getFeedBackType()
                .compose(bindLifecycle())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> hideLoading())
                .subscribe(new Consumer<FeedBackTypeModel>() {
                    @Override
                    public void accept(FeedBackTypeModel feedBackTypeModel) throws Exception {
                        // A code of 1 with data means success; any other response shows the
                        // server's msg.
                        if (1 == feedBackTypeModel.getCode() && feedBackTypeModel.getData() != null) {
                            for (int i = 0; i < feedBackTypeModel.getData().size(); i++) {
                                feedbackIds.add(feedBackTypeModel.getData().get(i).getId());
                                RadioButton radioButton = new RadioButton(getApplicationContext());
                                // The server id becomes the view id, so getCheckedRadioButtonId
                                // later yields the category id itself for feedback_type.
                                radioButton.setId(feedBackTypeModel.getData().get(i).getId());
                                radioButton.setText(feedBackTypeModel.getData().get(i).getTitle());
                                radioButton.setTextColor(Color.BLACK);
                                radioButton.setTextSize(14);
                                // Removing the button drawable drops the standard radio circle.
                                // The selection mark is instead the right-hand compound drawable
                                // set below.
                                radioButton.setButtonDrawable(null);
                                // Every row except the last gets the shared row drawable as
                                // background; the last row gets plain white instead.
                                if (i < feedBackTypeModel.getData().size() - 1)
                                    radioButton.setBackground(getResources().getDrawable(R.drawable.shape_btmline_gray_e6));
                                else
                                    radioButton.setBackground(getResources().getDrawable(R.color.white));
                                radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.selector_round_point), null);
                                // Each row spans the full width and is 45dp high.
                                radioGroup.addView(radioButton, RadioGroup.LayoutParams.MATCH_PARENT, CustomUtils.dp2px(45f));
                            }
                        } else {
                            ToastUtils.showToast(feedBackTypeModel.getMsg());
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
     * Uploads the files tagged with mimeType and "feedback". Only a response with code 1 and data
     * goes on to doFeedBack.
     */
    private void upLoadFiles(List<File> files) {
        new MyLoader().upLoadFiles(mimeType, "feedback", files)
                .compose(bindLifecycle())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> hideLoading())
                .subscribe(new Consumer<UpLoadFilesModel>() {
                    @Override
                    public void accept(UpLoadFilesModel files) throws Exception {
                        if (1 == files.getCode() && files.getData() != null) {
                            StringBuilder urls = new StringBuilder();
                            // Joins the URLs with commas and no trailing comma: three URLs a, b, c
                            // give "a,b,c", and a single URL is passed alone.
                            for (int i = 0; i < files.getData().size(); i++) {
                                if (i == files.getData().size() - 1) {
                                    urls.append(files.getData().get(i).getUrl());
                                } else {
                                    urls.append(files.getData().get(i).getUrl());
                                    urls.append(",");
                                }
                            }
                            doFeedBack(urls.toString());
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
     * Builds the request body from the text, the category id, the location held in MyApplication,
     * the joined file URLs, the media type, the device brand, model and manufacturer, the app
     * version number and name, and the Android release.
     */
    private void doFeedBack(String fileUrl) {
        Map<String, Object> map = new HashMap<>();
        map.put("feedback", feedBackEt.getText().toString());
        map.put("feedback_type", radioGroup.getCheckedRadioButtonId());
        map.put("longitude", MyApplication.lng);
        map.put("latitude", MyApplication.lat);
        map.put("address", MyApplication.address);
        map.put("file_url", fileUrl);
        // Holds the last picker choice, which is still 0 if the picker was never opened.
        map.put("type", mimeType);
        map.put("getBuildBrandModel", RxDeviceTool.getBuildBrandModel());
        map.put("getBuildBrand", RxDeviceTool.getBuildBrand());
        map.put("getBuildMANUFACTURER", RxDeviceTool.getBuildMANUFACTURER());
        map.put("getAppVersionNo", RxDeviceTool.getAppVersionNo(this));
        map.put("getAppVersionName", RxDeviceTool.getAppVersionName(this));
        map.put("getDeviceInfo", Build.VERSION.RELEASE);
        new MyLoader().feedback(map)
                .compose(bindLifecycle())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> hideLoading())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject object) throws Exception {
                        // code and msg are read straight from the JSON, and msg is shown whatever
                        // the code.
                        int code = object.get("code").getAsInt();
                        String msg = object.get("msg").getAsString();
                        if (1 == code) {
                            // On success the screen closes 1000 ms later, while the toast below
                            // shows the message.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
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
     * Static, and holds the adapter only through a WeakReference, so a pending picker result does
     * not keep the adapter reachable. If the adapter has been collected, the result is dropped.
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(GridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Logs each item's compression, crop, original, Android Q path, size and mime details
            // under TAG.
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
            if (mAdapterWeakReference.get() != null) {
                // Replaces the list instead of appending to it; because the earlier picks were
                // passed as preselection, the result already contains them.
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");
        }
    }

    /**
     * Static so that the static callback class, which has no access to the activity's instance,
     * can use it as its log tag.
     */
    public static String TAG = "PictureSelector----";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the dialog that getInstance hands out for this activity.
        UphotoUploadDialog.getInstance(this).destoryDialog();
    }

}
