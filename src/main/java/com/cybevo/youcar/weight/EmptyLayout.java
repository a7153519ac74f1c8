/*
 * Overlay that switches between a loading spinner, a no-network message and a no-data image with
 * text, according to an integer status. The constructor reads the background color attribute,
 * inflates layout_empty_loading into itself, binds the child views with ButterKnife and applies
 * STATUS_HIDE. setEmptyStatus and hide store the status and call _switchEmptyView, which sets the
 * visibility of the child views and of the layout. getEmptyStatus returns the last stored value.
 * Clicks on the network error text call the OnRetryListener, if one is set.
 */
package com.cybevo.youcar.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cybevo.youcar.R;
import com.cybevo.youcar.utils.CustomUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.sprite.Sprite;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 数据状态
 */

public class EmptyLayout extends FrameLayout {

    private int mBgColor;
    private Context mContext;
    private OnRetryListener mOnRetryListener;

    @BindView(R.id.loading_ll)
    LinearLayout loaddingLl;
    @BindView(R.id.rl_empty_data)
    LinearLayout noDataLl;
    @BindView(R.id.rl_empty_data_tv)
    TextView noDataTv;
    @BindView(R.id.rl_empty_data_iv)
    ImageView noDataIv;
    @BindView(R.id.tv_net_error)
    TextView mTvEmptyMessage;
    @BindView(R.id.empty_loading)
    SpinKitView mEmptyLoading;
    @BindView(R.id.empty_layout)
    FrameLayout mEmptyLayout;

    /**
     * Source-only marker for status parameters; it lists no values, so any int compiles, and a
     * value that matches no case in _switchEmptyView leaves every view unchanged.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EmptyStatus {
    }

    public static final int STATUS_LOADING = 0x0001;
    public static final int STATUS_NO_NET = 0x0002;
    public static final int STATUS_NO_DATA = 0x0003;
    public static final int STATUS_NO_DATA_HIDE = 0x0004;
    public static final int STATUS_HIDE = 0x03E9;

    /**
     * Starts as STATUS_HIDE, which matches the state that init applies.
     */
    private int mEmptyStatus = STATUS_HIDE;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.EmptyLayout);
        try {
            // first attribute of the EmptyLayout styleable: background color
            mBgColor = ta.getColor(0, 0);
        } finally {
            // Recycling in finally returns the TypedArray even if reading the color throws.
            ta.recycle();
        }

        inflate(mContext, R.layout.layout_empty_loading, this);
        // Fills the @BindView fields through EmptyLayout_ViewBinding. It has to run after inflate,
        // because the views are looked up among this layout's children.
        ButterKnife.bind(this);

        mEmptyLayout.setBackgroundColor(mBgColor);
        // Starts in STATUS_HIDE, which hides the loading block and the layout itself.
        _switchEmptyView();
    }

    public void hide() {
        mEmptyStatus = STATUS_HIDE;
        _switchEmptyView();
    }

    public void setEmptyStatus(@EmptyStatus int emptyStatus) {
        mEmptyStatus = emptyStatus;
        _switchEmptyView();
    }

    public int getEmptyStatus() {
        return mEmptyStatus;
    }

    public void setEmptyMessage(String msg) {
        noDataTv.setText(msg);
    }

    public void setEmptyImage(int imgResourceId) {
        // The placeholder shows until the resource loads, and override decodes the image at 270 by
        // 200 dp converted to pixels instead of the view's own size.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_comment_nodata)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(CustomUtils.dp2px(270), CustomUtils.dp2px(200));

        Glide.with(mContext)
                .load(imgResourceId)
                .apply(options)
                .into(noDataIv);
    }

    public void hideErrorIcon() {
        // Clears all four compound drawables of the retry text and leaves only its text.
        mTvEmptyMessage.setCompoundDrawables(null, null, null, null);
    }

    public void setLoadingIcon(Sprite loadingIcon) {
        mEmptyLoading.setIndeterminateDrawable(loadingIcon);
    }

    /**
     * Each case sets only some views, so what shows depends on the previous state too; for example
     * STATUS_NO_DATA leaves loaddingLl as it was.
     */
    private void _switchEmptyView() {
        switch (mEmptyStatus) {
            case STATUS_LOADING:
                setVisibility(VISIBLE);
                loaddingLl.setVisibility(VISIBLE);
                noDataLl.setVisibility(GONE);
                mEmptyLoading.setVisibility(VISIBLE);
                break;
            case STATUS_NO_NET:
                setVisibility(VISIBLE);
                loaddingLl.setVisibility(GONE);
                noDataLl.setVisibility(GONE);
                mEmptyLoading.setVisibility(GONE);
                // Shows the retry text without setting it, so it keeps whatever text it already
                // has, including the one STATUS_NO_DATA writes.
                mTvEmptyMessage.setVisibility(VISIBLE);
                break;
            case STATUS_NO_DATA:
                setVisibility(VISIBLE);
                noDataLl.setVisibility(VISIBLE);
                mEmptyLoading.setVisibility(GONE);
                mTvEmptyMessage.setVisibility(GONE);
                // Written while this text is hidden; it appears only if STATUS_NO_NET later shows
                // the view.
                mTvEmptyMessage.setText("暂无数据");
                break;
            case STATUS_NO_DATA_HIDE:
                loaddingLl.setVisibility(GONE);
                noDataLl.setVisibility(GONE);
                break;
            // STATUS_NO_DATA_HIDE does not change this view's own visibility; STATUS_HIDE hides it.
            case STATUS_HIDE:
                setVisibility(GONE);
                // The no-data block keeps its visibility here, and the next visible status decides
                // whether it stays shown.
                loaddingLl.setVisibility(GONE);
                break;

        }
    }

    public void setRetryListener(OnRetryListener listener) {
        mOnRetryListener = listener;
    }

    @OnClick(R.id.tv_net_error)
    public void onClick() {
        // Clicks do nothing until setRetryListener has been given a non-null listener.
        if (null != mOnRetryListener) {
            mOnRetryListener.onRetry();
        }
    }

    public interface OnRetryListener {
        void onRetry();
    }
}
