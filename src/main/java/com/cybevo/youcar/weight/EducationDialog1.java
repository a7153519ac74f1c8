/*
 * Shows one shared confirm dialog built from layout_dialog_education1, with a content text, a
 * submit button and a cancel button. getInstance builds the instance once and keeps it and the
 * AlertDialog in static fields, so every caller gets the same views until destoryDialog clears the
 * instance. showAtCenter and showSubmitRes fill the texts and show the dialog. A submit click
 * hands the view to the listener from setOnDialogClickLinstener, then closes the dialog.
 */
package com.cybevo.youcar.weight;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.model.DialogModel;
import com.cybevo.youcar.utils.CustomUtils;

public class EducationDialog1 {
    /**
     * Built with the first Context passed in; later contexts are ignored until destoryDialog
     * resets this field.
     */
    private static EducationDialog1 getInstance;
    private static AlertDialog dialog;
    private Context mContext;
    private TextView contentTv;
    private TextView cancleBtn;
    private TextView subBtn;

    private EducationDialog1(Context context) {
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_education1, null);
        cancleBtn = view.findViewById(R.id.confirm_dialog_cancle);
        contentTv = view.findViewById(R.id.confirm_dialog_content);
        subBtn = view.findViewById(R.id.confirm_dialog_submit);
        subBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, so it sees the dialog still open.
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
        // A zero color is fully transparent, so only the inflated layout's own background is
        // drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0
        ));
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    public static synchronized EducationDialog1 getInstance(Context context) {
        if (getInstance == null)
            getInstance = new EducationDialog1(context);
        return getInstance;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        // Back-key cancel and touch-outside cancel always take the same value here.
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void showAtCenter(DialogModel model) {
        // While the dialog is showing the call does nothing, so new texts wait until it has been
        // dismissed.
        if (dialog != null && !dialog.isShowing()) {
            contentTv.setText(model.getContent());
            subBtn.setText(model.getSubmit());
            dialog.show();
        }
    }

    public void showSubmitRes(String content) {
        if (dialog != null && !dialog.isShowing()) {
            // These changes stay on the shared views, so a later showAtCenter still has no cancel
            // button and an 84 dp submit button.
            cancleBtn.setVisibility(View.GONE);
            subBtn.setLayoutParams(new LinearLayout.LayoutParams(CustomUtils.dp2px(84), LinearLayout.LayoutParams.MATCH_PARENT));
            contentTv.setText(content);
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void destoryDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // The AlertDialog is released only when it was showing, while the instance and
            // mContext are cleared either way, so the next getInstance builds fresh views.
            dialog = null;
        }
        getInstance = null;
        mContext = null;

    }

    private OnDialogClickLinstener onDialogClickLinstener;

    public void setOnDialogClickLinstener(OnDialogClickLinstener onDialogClickLinstener) {
        this.onDialogClickLinstener = onDialogClickLinstener;
    }

    public interface OnDialogClickLinstener {
        void onClick(View view);
    }
}
