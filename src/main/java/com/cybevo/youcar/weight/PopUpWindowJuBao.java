/*
 * Full-screen report popup with a text field, a three-column grid of selectable options taken from
 * a JuBaoModel, and submit and cancel buttons. Tapping an option toggles its checked flag and
 * redraws that cell. Submit requires non-empty text, joins the ids of checked options with commas
 * and passes the ids and text to the registered listener before closing. A single static instance
 * is shared, and dismissing it clears that slot, so the next getInstance builds a fresh popup.
 */
package com.cybevo.youcar.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.model.JuBaoModel;
import com.cybevo.youcar.utils.CustomUtils;
import com.cybevo.youcar.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PopUpWindowJuBao {

    private static PopUpWindowJuBao instance = null;
    private PopupWindow mPopupWindow;
    /**
     * Also used by the adapter to fetch cell backgrounds and text colors.
     */
    private Context mContexct;
    private JubaoAdapter adapter;
    private JuBaoModel mModel;
    private int mDate;
    /**
     * Receives the submit result. It must be set before the user submits, because the submit
     * handler calls it without a null check.
     */
    OnItemOnClickListener _OnItemOnClickListener;
    private RecyclerView rv1;

    /**
     * The context and model are fixed at first creation; later getInstance calls with other
     * arguments get this same popup until it is dismissed or destoryDialog clears it.
     */
    private PopUpWindowJuBao(Context context,JuBaoModel model) {
        mContexct = context;
        this.mModel=model;
        View view = LayoutInflater.from(mContexct).inflate(R.layout.layout_popwindow_jubao, null);
        EditText et=view.findViewById(R.id.pop_et);
        rv1 = view.findViewById(R.id.pop_recyler);
        GridLayoutManager layoutManager = new GridLayoutManager(mContexct, 3);
        rv1.setLayoutManager(layoutManager);
        rv1.addItemDecoration(new GridSpacingItemDecoration(3, CustomUtils.dp2px(8), true));
         // The adapter is built over the model's data list. The click handler below toggles the
         // flag on the item at the same position, and convert picks the checked or unchecked
         // styling from that flag.
         adapter = new JubaoAdapter(R.layout.item_filte, mModel.getData());
        rv1.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping flips the checked flag, so an option can be selected and deselected, and
                // any number of options may be checked at once.
                if (mModel.getData().get(position).isChecked()) {
                    mModel.getData().get(position).setChecked(false);
                } else {
                    mModel.getData().get(position).setChecked(true);
                }
                adapter.notifyItemChanged(position);
            }
        });

        Button cancleBtn = view.findViewById(R.id.pop_cancle);
        Button subBtn = view.findViewById(R.id.pop_submit);
        // The window covers the whole screen. The later ColorDrawable replaces the BitmapDrawable
        // set first and becomes the tinted backdrop behind the content.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setAnimationStyle(R.style.custom_popwindow_anim_style);
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#50000000"));
        mPopupWindow.setBackgroundDrawable(dw);
        // Being focusable lets the EditText take keyboard input and lets the back key dismiss the
        // window.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The identity check keeps a dismissed popup from clearing a newer instance that
                // may already occupy the static slot.
                if (instance == PopUpWindowJuBao.this) {
                    instance = null;
                }
                mContexct = null;
            }
        });
        mPopupWindow.setContentView(view);
        DisplayMetrics disMatrics = CustomUtils.getDisplayMetrics(mContexct);
        int height = disMatrics.heightPixels;
        // The root view gets the screen height in pixels as a fixed height.
        ConstraintLayout.LayoutParams linearParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        view.setLayoutParams(linearParams);

        //确定按钮
        subBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content=et.getText().toString();
                if (TextUtils.isEmpty(content)){
                    ToastUtils.showToast("内容不能为空");
                    return;
                }
                // Example: with options of ids 3 and 7 checked, the builder holds "3,7,", and
                // trimming the last character yields "3,7". With none checked the builder stays
                // empty and ids is the empty string.
                StringBuilder result=new StringBuilder();
                for (int i=0;i<mModel.getData().size();i++){
                    if (mModel.getData().get(i).isChecked()){
                        result.append(mModel.getData().get(i).getId()).append(",");
                    }
                }
                String ids="";
                if (result.length()>1){
                    ids=result.substring(0,result.length()-1);

                }
                // The listener runs before dismiss, while the model and popup are still intact.
                _OnItemOnClickListener.onItemClick(ids,content);
                dismiss();
            }
        });
        //取消按钮
        cancleBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    //单例
    public static PopUpWindowJuBao getInstance(Context context,JuBaoModel model) {
        if (instance == null) {
            synchronized (PopUpWindowJuBao.class) {
                if (instance == null) {
                    instance = new PopUpWindowJuBao(context,model);
                }
            }
        }
        return instance;
    }

    //显示PopupWindow
    public void show(View v) {
        // Showing an already visible popup does nothing; otherwise the popup is centered over the
        // window of the given anchor view.
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        }
    }



    //关闭PopupWindow
    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            destoryDialog();
        }
    }


    public void set_OnItemOnClickListener(OnItemOnClickListener _OnItemOnClickListener) {
        this._OnItemOnClickListener = _OnItemOnClickListener;
    }

    public interface OnItemOnClickListener {
        void onItemClick(String ids,String content);
    }


    /**
     * Dismissing the window fires the dismiss listener, which clears the static instance and the
     * context. The explicit resets below also cover the case where the window was not showing.
     */
    public void destoryDialog() {
        if (null != mPopupWindow && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        instance = null;
        mContexct = null;
    }

    /**
     * An inner class, so convert can read the outer popup's context for drawables and colors.
     */
    private class JubaoAdapter extends BaseQuickAdapter<JuBaoModel.DataBean, BaseViewHolder> {

        public JubaoAdapter(int layoutResId, List<JuBaoModel.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, JuBaoModel.DataBean item) {
            TextView  jubao_btn = helper.findView(R.id.item_filter_btn);
            jubao_btn.setText(item.getTitle());
            if (item.isChecked()) {
                jubao_btn.setBackground(mContexct.getResources().getDrawable(R.drawable.shape_radio5_theme));
                jubao_btn.setTextColor(mContexct.getResources().getColor(R.color.white));
            } else {
                jubao_btn.setBackground(mContexct.getResources().getDrawable(R.drawable.shape_radio5_border_eee));
                jubao_btn.setTextColor(mContexct.getResources().getColor(R.color.main_tv6));
            }
        }
    }
}
