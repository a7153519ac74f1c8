/*
 * Shows one shared dialog with a message, a submit button and a cancel button, inflated once from
 * its layout. getInstance creates it on first use and callers register a click listener.
 * showAtCenter or showSubmitRes then fill the texts and open it unless it is already visible. The
 * AlertDialog is a static field, so all users of the instance act on one window until
 * destoryDialog clears the singleton and a later getInstance builds another.
 */
package com.cybevo.youcar.weight;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.model.DialogModel;
import com.cybevo.youcar.utils.CustomUtils;

public class EducationDialog {
    private Context mContext;
    private TextView cancleBtn, subBtn, contentTv;

    private static AlertDialog dialog;
    private static EducationDialog getInstance;

    private OnDialogClickLinstener onDialogClickLinstener;

    private EducationDialog(Context context) {
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_img, null);
        cancleBtn = view.findViewById(R.id.confirm_dialog_cancle);
        contentTv = view.findViewById(R.id.confirm_dialog_content);
        subBtn = view.findViewById(R.id.confirm_dialog_submit);
        // Submit passes the click to the listener and then closes, so register the listener before
        // showing.
        subBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDialogClickLinstener.onClick(v);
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
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    /**
     * The first caller's context is the one kept; later contexts are ignored.
     */
    public synchronized static EducationDialog getInstance(Context context) {
        if (getInstance == null)
            getInstance = new EducationDialog(context);
        return getInstance;
    }

    public void setCanceledOnTouchOutside(boolean canceled) {
        dialog.setCanceledOnTouchOutside(canceled);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void showAtCenter(DialogModel dialogModel) {
        if (dialog != null && !dialog.isShowing()) {
            // Content and submit label are set exactly as given, with no fallback, so a null
            // submit label replaces the earlier button text instead of keeping it.
            contentTv.setText(dialogModel.getContent());
            subBtn.setText(dialogModel.getSubmit());
            dialog.show();
        }
    }

    public void showSubmitRes(String response) {
        if (dialog != null && !dialog.isShowing()) {
            // Switches to a one-button layout: cancel is hidden and submit gets an 84 dp width.
            // These changes remain on the shared views for later shows.
            cancleBtn.setVisibility(View.GONE);
            subBtn.setLayoutParams(new LinearLayout.LayoutParams(CustomUtils.dp2px(84), ViewGroup.LayoutParams.MATCH_PARENT));
            contentTv.setText(response);
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * Dismisses a visible window and clears the singleton and context, so the next getInstance
     * inflates a fresh layout and assigns a new static dialog.
     */
    public void destoryDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        getInstance = null;
        mContext = null;
    }

    public void setOnDialogClickLinstener(OnDialogClickLinstener linstener) {
        this.onDialogClickLinstener = linstener;
    }

    public interface OnDialogClickLinstener {
        void onClick(View cView);
    }
}
