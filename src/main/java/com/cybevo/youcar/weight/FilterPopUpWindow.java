/*
 * Shows a full-height filter popup with two multi-select grids and a three-way radio choice; one
 * object is built and reused through getInstance. Each grid cell toggles the checked flag of a
 * bean in the model's car_type or medium list. Each radio choice sets isPrice to 0, 1 or 2.
 * Submitting joins the checked ids of each list into comma-separated strings, hands them with the
 * model and isPrice to the listener, then dismisses. Dismissal clears the shared instance and
 * context, so callers get a new object from getInstance before showing again.
 */
package com.cybevo.youcar.weight;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.model.PublishSelectorModel;
import com.cybevo.youcar.utils.CustomUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * One popup lives in the static instance at a time. The window, adapters and radio buttons are
 * wired once in the constructor and reused by show until destoryDialog clears the instance.
 */
public class FilterPopUpWindow {

    private Context mContexct;
    private PopupWindow mPopupWindow;
    private PublishSelectorModel mModel;
    /*点击事件*/
    OnItemOnClickListener _OnItemOnClickListener;
    private RadioGroup radioGroup;
    private RadioButton rbtn1,rbtn2,rbtn3;
    private LinearLayout pop_ll;
    /**
     * Price choice as 0, 1 or 2, matching rbtn1, rbtn2 and rbtn3. It is set by show and by the
     * radio listener, set back to 0 by the reset button, and passed to the listener on submit.
     */
    private int isPrice;

    private FilterAdapter adapter1;
    private FilterAdapter2 adapter2;

    private RecyclerView rv1,rv2;

    //实例化一次
    private static FilterPopUpWindow instance = null;

    /**
     * 构造函数
     */
    private FilterPopUpWindow(Context mContext, PublishSelectorModel model) {
        // getData() of the model must be non-null here, because both grids bind its car_type and
        // medium lists without a check. The beans toggled below are the caller's own objects, so
        // the caller's model holds the selections.
        this.mContexct = mContext;
        this.mModel = model;
        View view = LayoutInflater.from(mContext).inflate(R.layout.filter_popwindow, null);

        Button pop_reset = view.findViewById(R.id.pop_reset);
        Button pop_submit = view.findViewById(R.id.pop_submit);
        ImageView item_filter_pop_close = view.findViewById(R.id.item_filter_pop_close);

        radioGroup = view.findViewById(R.id.rg);
        rbtn1 = view.findViewById(R.id.rbtn1);
        rbtn2 = view.findViewById(R.id.rbtn2);
        rbtn3 = view.findViewById(R.id.rbtn3);
        pop_ll = view.findViewById(R.id.pop_cl);

        rv1 = view.findViewById(R.id.pop_rv1);
        rv2 = view.findViewById(R.id.pop_rv2);


        // Car types are laid out four per row and media three per row, both with 8dp spacing
        // converted to pixels.
        rv1.setLayoutManager(new GridLayoutManager(mContexct, 4));
        rv1.addItemDecoration(new GridSpacingItemDecoration(4, CustomUtils.dp2px(8), true));

        rv2.setLayoutManager(new GridLayoutManager(mContexct, 3));
        rv2.addItemDecoration(new GridSpacingItemDecoration(3, CustomUtils.dp2px(8), true));
        // adapter1 binds the car_type list and adapter2 the medium list; both inflate item_filte
        // and draw into its item_filter_btn view.
        adapter1=new FilterAdapter(R.layout.item_filte, mModel.getData().getCar_type());
        rv1.setAdapter(adapter1);

        adapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // A click flips the bean's checked flag and rebinds only that cell, so convert
                // redraws it in the highlighted or plain style.
                if (mModel.getData().getCar_type().get(position).isChecked()) {

                    mModel.getData().getCar_type().get(position).setChecked(false);
                } else {
                    mModel.getData().getCar_type().get(position).setChecked(true);
                }
                adapter1.notifyItemChanged(position);
            }
        });

        adapter2=new FilterAdapter2(R.layout.item_filte, mModel.getData().getMedium());
        rv2.setAdapter(adapter2);

        adapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (mModel.getData().getMedium().get(position).isChecked()) {

                    mModel.getData().getMedium().get(position).setChecked(false);
                } else {
                    mModel.getData().getMedium().get(position).setChecked(true);
                }
                adapter2.notifyItemChanged(position);
            }
        });

        mPopupWindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置进出动画
        mPopupWindow.setAnimationStyle(R.style.custom_popwindow_anim_style);

        // This colour drawable replaces the bitmap drawable set just above, so it fills the window
        // area around the content.
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#50000000"));
        mPopupWindow.setBackgroundDrawable(dw);
        // 设置弹出窗体可点击
        mPopupWindow.setFocusable(true);
        // With clipping off the window may reach past the screen edges; the content is then given
        // the full display height in pixels below.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setOutsideTouchable(true);
        // Closing by outside touch or back also runs destoryDialog, so the shared instance is
        // cleared however the popup closes.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                destoryDialog();
            }
        });

        mPopupWindow.setContentView(view);
        //获取设备信息
        DisplayMetrics metrics = CustomUtils.getDisplayMetrics(mContexct);
        int height = metrics.heightPixels;
        view.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, height));



        // Every change first restyles all three buttons as unselected, then highlights the one now
        // checked. When clearCheck runs, the checked id is -1, no case matches, all three stay
        // plain, and isPrice keeps its value.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                resetRg();
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rbtn1:
                        if (rbtn1.isChecked()) {
                            isPrice = 0;
                            rbtn1.setBackground(mContexct.getResources().getDrawable(R.drawable.shape_radio5_theme));
                            rbtn1.setTextColor(mContexct.getResources().getColor(R.color.white));
                        }
                        break;
                    case R.id.rbtn2:
                        if (rbtn2.isChecked()) {
                            isPrice = 1;
                            rbtn2.setBackground(mContexct.getResources().getDrawable(R.drawable.shape_radio5_theme));
                            rbtn2.setTextColor(mContexct.getResources().getColor(R.color.white));
                        }
                        break;
                    case R.id.rbtn3:
                        isPrice = 2;
                        if (rbtn3.isChecked()) {
                            rbtn3.setBackground(mContexct.getResources().getDrawable(R.drawable.shape_radio5_theme));
                            rbtn3.setTextColor(mContexct.getResources().getColor(R.color.white));
                        }
                        break;
                }
            }
        });

        pop_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id of each checked bean is appended followed by a comma, then the trailing
                // comma is cut. Example: ids 3 and 7 checked give "3,7," and then "3,7". With none
                // checked the builder stays empty and the string is "".
                StringBuilder cartypeBuilder = new StringBuilder();
                for (int i = 0; i < mModel.getData().getCar_type().size(); i++) {
                    if (mModel.getData().getCar_type().get(i).isChecked()) {
                        cartypeBuilder.append(mModel.getData().getCar_type().get(i).getId());
                        cartypeBuilder.append(",");
                    }
                }

                StringBuilder mediumBuilder = new StringBuilder();
                for (int i = 0; i < mModel.getData().getMedium().size(); i++) {
                    if (mModel.getData().getMedium().get(i).isChecked()) {
                        mediumBuilder.append(mModel.getData().getMedium().get(i).getId());
                        mediumBuilder.append(",");
                    }
                }
                String cartypeStr="";
                if (cartypeBuilder.length()>1){
                     cartypeStr = cartypeBuilder.substring(0, cartypeBuilder.length() - 1);
                }
                String mediumStr="";
                if (mediumBuilder.length()>1) {
                     mediumStr = mediumBuilder.substring(0, mediumBuilder.length() - 1);
                }
                // The listener gets the same model object whose flags were toggled, alongside the
                // joined id strings.
                _OnItemOnClickListener.onItemClick(mModel,cartypeStr,mediumStr,isPrice);
                dismiss();
            }
        });

        pop_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecks every bean in both lists, redraws both grids, clears the radio group
                // and its styling, and sets isPrice to 0. No button is highlighted afterwards,
                // even though 0 corresponds to rbtn1.
                for (int i = 0; i < mModel.getData().getCar_type().size(); i++) {
                    if (mModel.getData().getCar_type().get(i).isChecked()) {
                        mModel.getData().getCar_type().get(i).setChecked(false);
                    }
                }
                for (int i = 0; i < mModel.getData().getMedium().size(); i++) {
                    if (mModel.getData().getMedium().get(i).isChecked()) {
                        mModel.getData().getMedium().get(i).setChecked(false);
                    }
                }
                adapter1.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();
                radioGroup.clearCheck();
                resetRg();
                isPrice = 0;

            }
        });


        item_filter_pop_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 重置radiogroup
     */
    private void resetRg() {
        // Puts all three buttons in the bordered, unselected style; callers then highlight at most
        // one.
        rbtn1.setBackground(mContexct.getResources().getDrawable(R.drawable.shape_radio5_border_eee));
        rbtn1.setTextColor(mContexct.getResources().getColor(R.color.main_tv6));

        rbtn2.setBackground(mContexct.getResources().getDrawable(R.drawable.shape_radio5_border_eee));
        rbtn2.setTextColor(mContexct.getResources().getColor(R.color.main_tv6));

        rbtn3.setBackground(mContexct.getResources().getDrawable(R.drawable.shape_radio5_border_eee));
        rbtn3.setTextColor(mContexct.getResources().getColor(R.color.main_tv6));
    }

    /**
     * 获取PopupWindow实例
     */
    public static FilterPopUpWindow getInstance(Context mContext, PublishSelectorModel model) {
        // Double-checked lock around creation. The arguments are used only when no instance
        // exists; while one exists, later calls return it with the context and model it was built
        // with.
        if (instance == null) {
            synchronized (FilterPopUpWindow.class) {
                if (instance == null) {
                    instance = new FilterPopUpWindow(mContext,model);
                }
            }
        }
        return instance;
    }



    /**
     * 显示popupWindow
     */
    public void show(View view, PublishSelectorModel model, int isPrice) {

        this.isPrice=isPrice;
        // Walks the passed model's lists and rebinds each index in the adapters, which hold
        // mModel's lists; checked beans stay checked.
        if (model.getData() != null) {
            for (int i = 0; i < model.getData().getCar_type().size(); i++) {
                if (model.getData().getCar_type().get(i).isChecked()) {
                    model.getData().getCar_type().get(i).setChecked(true);
                }
                adapter1.notifyItemChanged(i);
            }
            for (int i = 0; i < model.getData().getMedium().size(); i++) {
                if (model.getData().getMedium().get(i).isChecked()) {
                    model.getData().getMedium().get(i).setChecked(true);
                }
                adapter2.notifyItemChanged(i);
            }
        }

        // Only styles the button that matches isPrice. It neither checks that radio button nor
        // restyles the other two, and a value outside 0 to 2 highlights none.
        switch (isPrice) {
            case 0:
                rbtn1.setBackground(mContexct.getResources().getDrawable(R.drawable.shape_radio5_theme));
                rbtn1.setTextColor(mContexct.getResources().getColor(R.color.white));
                break;
            case 1:
                rbtn2.setBackground(mContexct.getResources().getDrawable(R.drawable.shape_radio5_theme));
                rbtn2.setTextColor(mContexct.getResources().getColor(R.color.white));
                break;
            case 2:
                rbtn3.setBackground(mContexct.getResources().getDrawable(R.drawable.shape_radio5_theme));
                rbtn3.setTextColor(mContexct.getResources().getColor(R.color.white));
                break;

        }


        // After destoryDialog, mPopupWindow is null, so showing again needs a fresh object from
        // getInstance. A window already on screen is left as it is.
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            // 设置在屏幕底部
            mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }


    /**
     * 取消弹框
     */
    public void dismiss() {
        // Acts only while the window is showing. destoryDialog then dismisses the window, nulls
        // it, and clears the shared instance and context.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            destoryDialog();
        }
    }

    public interface OnItemOnClickListener {
        /**
         * cartype and mdeium are comma-joined ids of checked beans, or empty when none are
         * checked; priceType is 0, 1 or 2.
         */
        void onItemClick(PublishSelectorModel model,String cartype,String mdeium,int priceType);
    }

    public void set_OnItemOnClickListener(OnItemOnClickListener mOnItemOnClickListener) {
        _OnItemOnClickListener = mOnItemOnClickListener;
    }


    /**
     * 销毁对话框
     */
    public void destoryDialog() {
        // Dismissing here also fires the OnDismissListener set in the constructor, which calls
        // this method again.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        // instance and mContexct are cleared even when the window is not showing, so the next
        // getInstance always builds a new popup.
        instance = null;
        mContexct = null;
    }


    /**
     * Binds each car-type bean as a text cell: theme background with white text when checked,
     * bordered style with main_tv6 text otherwise. Resources come through mContexct, so binding
     * must not happen after destoryDialog clears it.
     */
    private class FilterAdapter extends BaseQuickAdapter<PublishSelectorModel.DataBean.CarTypeBean, BaseViewHolder> {

        public FilterAdapter(int layoutResId, @NonNull List<PublishSelectorModel.DataBean.CarTypeBean> list) {
            super(layoutResId, list);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, @NonNull PublishSelectorModel.DataBean.CarTypeBean item) {
            TextView tv = helper.findView(R.id.item_filter_btn);
            tv.setText(item.getTitle());
            if (item.isChecked()) {
                tv.setBackground(mContexct.getResources().getDrawable(R.drawable.shape_radio5_theme));
                tv.setTextColor(mContexct.getResources().getColor(R.color.white));
            } else {

                tv.setBackground(mContexct.getResources().getDrawable(R.drawable.shape_radio5_border_eee));
                tv.setTextColor(mContexct.getResources().getColor(R.color.main_tv6));
            }
        }
    }

    /**
     * Same binding as FilterAdapter, applied to medium beans with the same item_filte layout and
     * item_filter_btn view.
     */
    private class FilterAdapter2 extends BaseQuickAdapter<PublishSelectorModel.DataBean.MediumBean, BaseViewHolder> {

        public FilterAdapter2(int layoutResId, @NonNull List<PublishSelectorModel.DataBean.MediumBean> list) {
            super(layoutResId, list);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, @NonNull PublishSelectorModel.DataBean.MediumBean item) {
            TextView tv = helper.findView(R.id.item_filter_btn);
            tv.setText(item.getTitle());
            if (item.isChecked()) {
                tv.setBackground(mContexct.getResources().getDrawable(R.drawable.shape_radio5_theme));
                tv.setTextColor(mContexct.getResources().getColor(R.color.white));
            } else {

                tv.setBackground(mContexct.getResources().getDrawable(R.drawable.shape_radio5_border_eee));
                tv.setTextColor(mContexct.getResources().getColor(R.color.main_tv6));
            }
        }
    }
}
