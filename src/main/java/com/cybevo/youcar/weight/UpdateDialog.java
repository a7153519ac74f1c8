/*
 * Update prompt built on an AlertDialog with a title, HTML content, a submit button and a cancel
 * button. getInstance keeps one instance and rebuilds it when a different context is passed.
 * showAtCenter and showSubmitRes reconfigure the same views before showing, and both do nothing
 * while the dialog is already visible.
 */
package com.cybevo.youcar.weight;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.model.DialogModel;
import com.cybevo.youcar.utils.CustomUtils;

/**
 * Process-wide single update dialog; the AlertDialog is static and bound to the context it was
 * last created with.
 */
public class UpdateDialog {

    private Context mContext;
    private static AlertDialog dialog;
    private TextView textView,contentTv;
    private TextView subBtn,cancleBtn;
    /**
     * Captured at construction so showAtCenter can restore the submit button's original layout
     * after showSubmitRes has replaced it.
     */
    private ViewGroup.LayoutParams subBtnParams;
    private OnDialogClickLinstener onDialogClickLinstener;
    private static UpdateDialog instance = null;

    private UpdateDialog(Context context) {
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_update, null);
        textView=view.findViewById(R.id.textView);
        cancleBtn=view.findViewById(R.id.custom_dialog_cancle);
        contentTv=view.findViewById(R.id.custom_dialog_content);
        subBtn=view.findViewById(R.id.custom_dialog_submit);
        subBtnParams=subBtn.getLayoutParams();
        subBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set before the user taps submit, because it is called
                // without a null check; it runs before the dialog closes.
                onDialogClickLinstener.onClick(view);
                dismiss();

            }
        });
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        dialog = new AlertDialog.Builder(context).create();
        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(false);
        // A fully transparent window background, so only the inflated layout's own background is
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Clearing this flag lets the dialog window interact with the soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

    }

    public static synchronized UpdateDialog getInstance(Context context) {
        // The comparison is by reference: a different context object tears down the old dialog
        // before a new one is built for the new context.
        if (instance != null && instance.mContext != context) {
            instance.destoryDialog();
        }
        if (instance == null) {
            instance = new UpdateDialog(context);
        }

        return instance;
    }

    public void setCanceledOnTouchOutside(boolean touchOutside) {
        dialog.setCanceledOnTouchOutside(touchOutside);
    }

    /**
     * Sets back-key cancelling and outside-touch cancelling to the same value.
     */
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }


    public void showAtCenter(DialogModel dialogModel) {
        if (dialog != null && !dialog.isShowing()) {
            // Null or empty content becomes an empty string before HTML parsing. Title and submit
            // text are replaced only when non-null, so values from an earlier call stay on the
            // reused views.
            contentTv.setText(Html.fromHtml(TextUtils.isEmpty(dialogModel.getContent())?"":dialogModel.getContent()));
            cancleBtn.setVisibility(View.VISIBLE);
            subBtn.setLayoutParams(subBtnParams);

            if (dialogModel.getSubmit()!=null){
                subBtn.setText(dialogModel.getSubmit());
            }
            if (dialogModel.getTitle()!=null){
                textView.setText(dialogModel.getTitle());
            }
            dialog.show();
        }
    }

    /**
     * 反馈建议也成功
     */
    public void showSubmitRes(String res){
        if (dialog != null && !dialog.isShowing()) {
            // These layout changes persist on the singleton until showAtCenter restores the cancel
            // button and the original submit button size.
            cancleBtn.setVisibility(View.GONE);
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(CustomUtils.dp2px(84),LinearLayout.LayoutParams.MATCH_PARENT);
            subBtn.setLayoutParams(params);

            contentTv.setText(res);
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void destoryDialog() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;

        }

        instance = null;
        mContext = null;
    }


    public void setOnDialogClickLinstener(OnDialogClickLinstener onDialogClickLinstener) {
        this.onDialogClickLinstener = onDialogClickLinstener;
    }

    public interface OnDialogClickLinstener{
        void onClick(View view);
    }

}
