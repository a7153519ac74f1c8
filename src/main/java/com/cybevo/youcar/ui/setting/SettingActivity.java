/*
 * Drives the settings screen: it shows the user's avatar, the app version and the image-cache
 * size, and handles taps that change the avatar, clear the cache, log out, or open the security
 * menu and the about page. An avatar change goes from OpenMedia through the picker to
 * onActivityResult, which uploads the chosen file, shows the returned URL and then passes it to
 * edit to save as the user's avatar. Cache clearing posts a delayed refresh on mHandler, and
 * onDestroy empties that handler so no refresh runs after the screen is gone. Network results
 * arrive on the main thread and are tied to the activity lifecycle through bindLifecycle.
 */
package com.cybevo.youcar.ui.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cybevo.youcar.MyApplication;
import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.DialogModel;
import com.cybevo.youcar.model.EditModel;
import com.cybevo.youcar.model.UploadResultBean;
import com.cybevo.youcar.ui.CusWebViewContentActivity;
import com.cybevo.youcar.ui.login.LoginByCodeActivity;
import com.cybevo.youcar.utils.CustomUtils;
import com.cybevo.youcar.utils.GlideCatchUtil;
import com.cybevo.youcar.utils.TLog;
import com.cybevo.youcar.utils.ToastUtils;
import com.cybevo.youcar.weight.CustomDialog;
import com.cybevo.youcar.weight.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.setting_photo)
    ImageView settingPhoto;
    @BindView(R.id.setting_photo_ll)
    LinearLayout settingPhotoLl;
    @BindView(R.id.setting_cache)
    TextView settingCache;
    @BindView(R.id.setting_clear_cache)
    ConstraintLayout settingClearCache;
    @BindView(R.id.setting_version)
    TextView settingVersion;
    @BindView(R.id.settinh_aboutus)
    TextView settinhAboutus;
    @BindView(R.id.setting_logout)
    Button logoutBtn;
    /**
     * Created on the first cache clear and reused after that; onDestroy clears its pending
     * callbacks and sets it to null.
     */
    private Handler mHandler;
    private Dialog mLoadingDialog;

    @Override
    protected void initViews() {
        // Loads the avatar that the inherited getAvatar returns; a later successful upload
        // replaces this image directly in onActivityResult.
        Glide.with(this).load(getAvatar()).into(settingPhoto);
        settingVersion.setText("V" + CustomUtils.getVersion());
        // Shows the size string from GlideCatchUtil; clearCache refreshes this same text once the
        // cache is cleared.
        settingCache.setText(getCacheSize());
        // Logged-out users get no logout button, so the logout branch in onViewClicked is
        // reachable only while logged in.
        if (!isLogin())
            logoutBtn.setVisibility(View.GONE);
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_setting;
    }

    /**
     * One handler serves all five clickable views and branches on the view id; the binding class
     * attaches it to each of these ids.
     */
    @OnClick({R.id.setting_photo_ll, R.id.setting_clear_cache, R.id.setting_logout, R.id.safe_tv, R.id.settinh_aboutus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_photo_ll:
                OpenMedia();
                break;
            case R.id.setting_clear_cache:
                clearCache();
                break;
            case R.id.setting_logout:
                // Logout asks for confirmation first; only the dialog's confirm callback actually
                // logs out.
                DialogModel dialogModel = new DialogModel();
                dialogModel.setContent("您确定要退出当前账号吗？");
                dialogModel.setSubmit("确定");
                CustomDialog.getInstance(this).showAtCenter(dialogModel);
                // The listener goes on the same shared CustomDialog instance that was just shown;
                // on confirm it shows a toast, calls MyApplication's Logout and opens the
                // code-login screen.
                CustomDialog.getInstance(this).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtils.showToast("已退出当前账户");
                        MyApplication.getInstance().Logout();
                        startActivity(new Intent(SettingActivity.this, LoginByCodeActivity.class));
                    }
                });
                break;
            case R.id.safe_tv:
                startActivity(new Intent(this, SettingMenuActivirty.class));
                break;
            case R.id.settinh_aboutus:
                // Passes the page id "about_us" and a title to CusWebViewContentActivity as
                // extras.
                startActivity(new Intent(this, CusWebViewContentActivity.class).putExtra("id","about_us").putExtra("title","关于我们"));
                break;
        }
    }

    /**
     * Returns GlideCatchUtil's formatted size unchanged; it is used at start-up and again after a
     * clear.
     */
    private String getCacheSize() {
        return GlideCatchUtil.getInstance().getCacheSize();
    }

    /**
     * Shows a modal loading dialog and clears Glide's image cache. After a fixed 2000 ms delay it
     * closes the dialog, reads the cache size again and shows a toast. The refresh waits for this
     * fixed time and not for a completion signal from clearImageAllCache.
     */
    private void clearCache() {
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.setCancelable(false);//是否能用"返回键"取消
        dialog.setCanceledOnTouchOutside(false);//是否能用"触摸边缘"取消
        TextView text = dialog.findViewById(R.id.text);
        // The null check lets the dialog still show when the layout has no view with id text; only
        // the label is skipped.
        if (null != text) {
            text.setText("清除中");
        }
        dialog.show();
        mLoadingDialog = dialog;
        GlideCatchUtil.getInstance().clearImageAllCache();
        // The handler is kept across repeated clears, so each tap posts one more runnable on the
        // same handler.
        if (null == mHandler) {
            mHandler = new Handler();
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != dialog) {
                    dialog.dismiss();
                }
                settingCache.setText(getCacheSize());
                ToastUtils.showToast("缓存已清除");
            }
        }, 2000);
    }

    /**
     * Opens the picker for images only, with single selection; the result comes back in
     * onActivityResult under PictureConfig.CHOOSE_REQUEST, which must match the case there.
     */
    private void OpenMedia() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored; only RESULT_OK with PictureConfig.CHOOSE_REQUEST
        // starts an upload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is read, which matches the single-selection
                    // picker. The path is chosen in this order: the cropped path if the item was
                    // cut, else the compressed path if compressed, else the Android Q copy path if
                    // it is non-empty, else the original path. For example, an uncropped but
                    // compressed image uploads its compressed file.
                    File file;
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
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
                    TLog.error("*********------" + file.getPath());
                    //获取图片的类型信息
                    final RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                    // The file is sent as the multipart form field "file", with its own name and
                    // the image/jpg media type whatever its real format.
                    MultipartBody.Part imageBodyPart = MultipartBody.Part.createFormData("file", file.getName(), imageBody);
                    MyLoader loader = new MyLoader();
                    // The upload runs on the io scheduler and its result is handled on the main
                    // thread; bindLifecycle ties the subscription to the activity lifecycle.
                    loader.upload(imageBodyPart).compose(bindLifecycle())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<UploadResultBean>() {
                                @Override
                                public void accept(UploadResultBean bean) throws Exception {
                                    // Only code 1 counts as success: the returned full URL is
                                    // shown at once and then sent to edit to save as the avatar.
                                    // Any other code changes nothing; an error is shown.
                                    if (bean.getCode() == 1) {
                                        String path = bean.getData().getFullurl();
                                        //这个文件 接口返回一个文件路径.
                                        Glide.with(getApplicationContext()).load(path).into(settingPhoto);
                                        //调接口更新头像.
                                        edit(path);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    showErr(ExceptionHandle.handleException(throwable));
                                }
                            });
                    break;
            }
        }
    }

    /**
     * Sends the URL as the "avatar" field to editUserInfo and always shows the server's message.
     * The stored user info is replaced only when the code is 1 and data is present.
     */
    public void edit(String pic) {
        Map<String, String> map = new HashMap<>();
        map.put("avatar", pic);
        new MyLoader().editUserInfo(map).compose(bindLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EditModel>() {
                    @Override
                    public void accept(EditModel systemModel) throws Exception {
                        ToastUtils.showToast(systemModel.getMsg());
                        if (1 == systemModel.getCode() && systemModel.getData() != null) {
                            MyApplication.getInstance().updateUserInfo(systemModel.getData().getUserinfo());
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
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending callback, including a queued cache-clear refresh, so it cannot
        // touch views after destruction.
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (null != mLoadingDialog) {
            mLoadingDialog.dismiss();
        }
        // Also tears down the shared CustomDialog used for the logout confirmation.
        CustomDialog.getInstance(this).destoryDialog();
    }
}
