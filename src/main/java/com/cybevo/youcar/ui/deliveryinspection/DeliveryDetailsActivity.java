/*
 * Shows one inspection record as read-only. initViews takes the record id from the "id" intent
 * extra, builds a vertical list of check items and fetches the details once on an io thread,
 * showing a loading indicator while the request is in flight. On success the content items are
 * appended to the list that backs the adapter, and the record's danger type, danger info and check
 * time fill the header TextViews. Each row shows an item's title, content, remark and yes/no
 * answer, plus a nested three-column grid of attachment images loaded with rounded corners.
 */
package com.cybevo.youcar.ui.deliveryinspection;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.CheckLogDetailsModel;
import com.cybevo.youcar.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DeliveryDetailsActivity extends BaseActivity {

    @BindView(R.id.checkedDetails_recyler)
    RecyclerView recyclerView;

    @BindView(R.id.editClass)
    TextView editClass;

    @BindView(R.id.editNature)
    TextView editNature;

    @BindView(R.id.checkedTime)
    TextView checkedTime;

    private int id;

    private MyAdapter adapter;
    private List<CheckLogDetailsModel.DataBean.Content> list = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_delivery_details;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initViews() {
        // A missing extra gives 0, which is passed to getCheckedDetails unchanged.
        id = getIntent().getIntExtra("id", 0);
        initRecyc();
        getData();
    }

    private void initRecyc() {
        // The adapter wraps this same list instance, so getData's addAll followed by
        // notifyDataSetChanged is enough to show the new rows; assigning a new list to the field
        // would not reach the adapter.
        adapter = new MyAdapter(R.layout.item_checked_delivery, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItem = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable headerDivider = getResources().getDrawable(R.drawable.divider_line_gray_12dp);
        dividerItem.setDrawable(headerDivider);
        recyclerView.addItemDecoration(dividerItem);
        recyclerView.setAdapter(adapter);
    }

    private void getData() {
        new MyLoader().getCheckedDetails(id).compose(bindLifecycle())
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showLoading();
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                hideLoading();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CheckLogDetailsModel>() {
            @Override
            public void accept(CheckLogDetailsModel checkLogModel) throws Exception {
                if (1 == checkLogModel.getCode()) {
                    // An empty content list counts as no data even when the header values exist,
                    // so the header stays blank and showNoData runs instead.
                    if (checkLogModel.getData() != null && checkLogModel.getData().getContent().size() > 0) {
                        // Items are appended, not replaced. getData runs once from initViews, so
                        // the list starts empty, and a response with three content items gives
                        // exactly three rows.
                        list.addAll(checkLogModel.getData().getContent());
                        adapter.notifyDataSetChanged();
                        // observeOn has already moved delivery to the main thread, so
                        // runOnUiThread runs this block immediately rather than posting it.
                        runOnUiThread(() -> {
                            editNature.setText(checkLogModel.getData().getDanger_type());
                            editClass.setText(checkLogModel.getData().getDanger_info());
                            checkedTime.setText(checkLogModel.getData().getCheck_time_text());
                        });

                    } else {
                        showNoData();
                    }
                } else {
                    ToastUtils.showToast(checkLogModel.getMsg());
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
     * Row adapter for check items. Each bind sets every view's text, visibility and checked state
     * again, so a recycled row keeps nothing from its last item.
     */
    private class MyAdapter extends BaseQuickAdapter<CheckLogDetailsModel.DataBean.Content, BaseViewHolder> {

        public MyAdapter(int layoutResId, @Nullable List<CheckLogDetailsModel.DataBean.Content> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CheckLogDetailsModel.DataBean.Content item) {
            // The attachment grid gets a new layout manager and adapter on every bind, including
            // when a row is recycled.
            initImgRecycler(helper, item);

            helper.setText(R.id.title_item, item.getInspect().getTitle())
                    .setText(R.id.content_item, item.getInspect().getContent())
                    .setText(R.id.remarks_item, item.getRemark())
                    .setText(R.id.imgPoint_item, item.getInspect().getImage_title());

            // is_upimg and is_remark are string flags: exactly "0" hides the upload section or the
            // remark field, and any other value shows it.
            if (item.getInspect().getIs_upimg().equals("0")) {
                helper.getView(R.id.ll_upload_item).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ll_upload_item).setVisibility(View.VISIBLE);
            }
            if (item.getInspect().getIs_remark().equals("0")) {
                helper.getView(R.id.remarks_item).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.remarks_item).setVisibility(View.VISIBLE);
            }

            EditText et = helper.getView(R.id.remarks_item);
            RadioButton yesBtn = helper.getView(R.id.radioBtn_yes);
            RadioButton noBtn = helper.getView(R.id.radioBtn_no);
            View maskView = helper.getView(R.id.mask_view);
            // With no KeyListener the remark EditText takes no typing, and clearing the mask
            // view's click listener leaves the row for display only.
            et.setKeyListener(null);
            maskView.setOnClickListener(null);

            // A result of 1 checks "yes"; every other value, 0 included, checks "no".
            if (item.getResult() == 1) {
                yesBtn.setChecked(true);
            } else {
                noBtn.setChecked(true);
            }

        }
    }


    /**
     * Builds one row's image grid with three columns that grow downward, one cell per URL from
     * getImageurl.
     */
    private void initImgRecycler(BaseViewHolder helper, CheckLogDetailsModel.DataBean.Content item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView_img);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        // imgAdapter is replaced on every bind, so it only ever refers to the grid of the row
        // bound most recently.
        imgAdapter = new ImgListAdapter(this, item.getImageurl());
        recyclerView.setAdapter(imgAdapter);
    }

    private ImgListAdapter imgAdapter;

    /**
     * 附件的图片集合
     */
    public class ImgListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private Context mContext;

        public ImgListAdapter(Context context, List<String> data) {
            super(R.layout.item_imglist, data);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // The item layout's delete control is hidden because attachments on this screen can
            // only be viewed.
            helper.getView(R.id.delete_item).setVisibility(View.GONE);
            ImageView imageView = helper.getView(R.id.icon_item);
            // 25 is passed as the corner radius for each thumbnail.
            loadCirImageForString(mContext, item, imageView, 25);

        }
    }


    /**
     * 加载圆角图片
     *
     * @param context   上下文对象
     * @param url       图片地址
     * @param imageView ImageView对象
     * @param maxSize   圆角半径
     */
    public static void loadCirImageForString(Context context, Object url, ImageView imageView, int maxSize){
        // RoundedCorners takes its radius in pixels of the loaded bitmap. override(500,500) sets
        // that target size directly, so Glide does not wait for the ImageView to be measured.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(maxSize))
                .override(500,500);
        // DiskCacheStrategy.ALL keeps both the downloaded source and the transformed result on
        // disk, so a later load can skip both the fetch and the transform.
        Glide.with(context)
                .load(url)
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.ALL) // 设置硬盘存储方式
                .into(imageView);
    }

}
