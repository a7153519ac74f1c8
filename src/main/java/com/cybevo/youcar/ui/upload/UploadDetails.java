/*
 * Shows the details of one report. initViews reads the report id from the launching intent, sets
 * up a three-column image grid, then requests the details and fills the status, the text fields
 * and the images when the response arrives. imgList holds the image URLs and backs the grid
 * adapter. selectList holds a LocalMedia built from each of those URLs at the same index, so a
 * tapped grid position can be opened in the picture previewer. Both lists start empty and only the
 * single success callback fills them, which keeps their indices aligned.
 */
package com.cybevo.youcar.ui.upload;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.UploadDetailsModel;
import com.cybevo.youcar.utils.CustomUtils;
import com.cybevo.youcar.utils.TLog;
import com.cybevo.youcar.utils.ToastUtils;
import com.cybevo.youcar.weight.GlideEngine;
import com.cybevo.youcar.weight.GridSpacingItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:上报详情
 * **/
public class UploadDetails extends BaseActivity {
    @BindView(R.id.upload_details_status)
    TextView statusTv;
    @BindView(R.id.upload_details_name)
    TextView nameTv;
    @BindView(R.id.upload_details_type)
    TextView typeTv;
    @BindView(R.id.upload_details_area)
    TextView areaTv;
    @BindView(R.id.upload_details_address)
    TextView addrTv;
    @BindView(R.id.upload_details_time1)
    TextView time1Tv;
    @BindView(R.id.upload_details_time2)
    TextView time2Tv;
    @BindView(R.id.upload_details_info)
    TextView infoTv;
    @BindView(R.id.upload_details_rv)
    RecyclerView uploadRv;

    /**
     * Created in initUploadRv; stays null when initViews returns early because the id is missing.
     */
    private ImageAdapter mAdapter;
    /**
     * Image URLs from the details response; passed to the adapter when it is built and again
     * through setList.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Preview entries, one per URL in imgList at the same index; only their paths are set.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Report id from the intent extra; 0 means the extra was absent or unusable.
     */
    private int id;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_upload_details;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initViews() {
        id = getIntent().getIntExtra("id",0);
        // Without an id no grid is set up and no request is sent, so the screen stays empty after
        // the toast.
        if(id == 0){
            ToastUtils.showToast("获取信息有误，请返回重试");
            return;
        }
        initUploadRv();
        getUploadDetails();
    }

    public void initUploadRv() {
        uploadRv.setLayoutManager(new GridLayoutManager(this, 3));
        // The spacing decoration uses the same span count, 3, as the layout manager, with a 6 dp
        // gap converted to pixels.
        uploadRv.addItemDecoration(new GridSpacingItemDecoration(3, CustomUtils.dp2px(6), true));
        // The grid does not take part in nested scrolling with its parent layout.
        uploadRv.setNestedScrollingEnabled(false);
        mAdapter = new ImageAdapter(R.layout.item_cs_image, imgList);
        uploadRv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes selectList directly, which relies on it being filled in the
                // same order as imgList. Only items whose media type resolves to an image open the
                // external preview, starting at the tapped one.
                if (PictureMimeType.getMimeType(selectList.get(position).getMimeType())==PictureConfig.TYPE_IMAGE) {
                    // 预览图片
                    PictureSelector.create(UploadDetails.this)
                            .themeStyle(R.style.picture_default_style)
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .isNotPreviewDownload(true)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, selectList);
                }
            }
        });
    }

    /*
     * @ Describe 获取详情
     */
    private void getUploadDetails() {
        // bindLifecycle ties the request to this activity's lifecycle; unlike the list screen, no
        // loading dialog is shown here.
        new MyLoader().getUploadDetails(id)
                .compose(bindLifecycle())
                .subscribe(new Consumer<UploadDetailsModel>() {
                    @Override
                    public void accept(UploadDetailsModel model) throws Exception {
                        // A response counts as success only when code is 1 and data is present;
                        // otherwise the server's message is toasted.
                        if (1 == model.getCode() && model.getData() != null) {
                                // Each of the three known status codes gets the same colour as on
                                // the list screen's rows; any other value keeps the layout's
                                // colour.
                                if("0".equals(model.getData().getStatus())){
                                    statusTv.setTextColor(Color.parseColor("#F97335"));
                                }else if("-1".equals(model.getData().getStatus())){
                                    statusTv.setTextColor(Color.parseColor("#F04244"));
                                }else if("1".equals(model.getData().getStatus())){
                                    statusTv.setTextColor(Color.parseColor("#419F08"));
                                }
                                statusTv.setText(model.getData().getStatus_text());
                                nameTv.setText(model.getData().getName());
                                typeTv.setText(model.getData().getSystem_emergency());
                                areaTv.setText(model.getData().getArea());
                                addrTv.setText(model.getData().getAddress());
                                time1Tv.setText(model.getData().getFasheng_time());
                                time2Tv.setText(model.getData().getFaxian_time());
                                infoTv.setText(model.getData().getDescribe());
                                // The text fields are already filled at this point, so returning
                                // here only skips the image grid.
                                if(model.getData().getImages_array() == null || model.getData().getImages_array().size() < 1){
                                    return;
                                }
                                imgList.addAll(model.getData().getImages_array());
                                // The loop walks all of imgList, not just the new entries, so the
                                // indices stay aligned only because imgList was empty before
                                // addAll, as on this single call.
                                for(int i = 0;i < imgList.size();i ++){
                                    LocalMedia localMedia = new LocalMedia();
                                    localMedia.setPath(imgList.get(i));
                                    selectList.add(localMedia);
                                }
                                // The grid is redrawn only after both lists are complete, so a tap
                                // never indexes a missing preview entry.
                                mAdapter.setList(imgList);
                                mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(model.getMsg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        TLog.error("throwable---" + throwable.getMessage());
                        // The error is logged, then converted by ExceptionHandle into what showErr
                        // displays.
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * Grid adapter that loads each image URL into the item's image view with Glide.
     */
    private class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ImageAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String bean) {
                final DisplayMetrics displayMetrics = CustomUtils.getDisplayMetrics(UploadDetails.this);
                RequestOptions mRequestOptions = new RequestOptions();
                // Each cell is decoded as a square of a third of the screen width minus 42 px. On
                // a 1080 px wide screen that is 1080 / 3 - 42 = 318 px per side.
                mRequestOptions.override(displayMetrics.widthPixels / 3 - 42, displayMetrics.widthPixels / 3 - 42);
                Glide.with(UploadDetails.this).load(bean)
                        .apply(mRequestOptions)
                        .into((ImageView) helper.findView(R.id.item_car_iv));
        }
    }
}
