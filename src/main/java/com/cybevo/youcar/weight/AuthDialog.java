/*
 * Shows one shared confirmation dialog, built from a single inflated layout, with a message, a
 * submit button and an image close button. getInstance builds the object on first use. Callers
 * then register a click listener and open the dialog with showAtCenter or showSubmitRes, and both
 * calls do nothing while it is already visible. The AlertDialog lives in a static field, so every
 * holder of the instance drives the same window. destoryDialog clears the singleton so the next
 * getInstance builds a fresh one.
 */
package com.cybevo.youcar.weight;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.model.DialogModel;
import com.cybevo.youcar.utils.CustomUtils;

public class AuthDialog {
    private Context mContext;
    private ImageView cancleBtn;
    private TextView contentTv, subBtn;

    private static AlertDialog dialog;
    private static AuthDialog getInstance;

    private OnDialogClickLinstener onDialogClickLinstener;

    private AuthDialog(Context context) {
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_auth, null);
        cancleBtn = view.findViewById(R.id.custom_dialog_cancel);
        contentTv = view.findViewById(R.id.custom_dialog_content);
        subBtn = view.findViewById(R.id.custom_dialog_submit);
        // Submit forwards the click to the registered listener first and then closes the dialog,
        // so a listener must be set before the dialog is shown.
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
        // A zero color leaves the window background transparent, so only the layout's own drawing
        // shows. Clearing the alternate-IME flag lets the window take input-method focus.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    /**
     * The context is used only when the instance is first built; later calls return the existing
     * object whatever context they pass.
     */
    public synchronized static AuthDialog getInstance(Context context) {
        if (getInstance == null)
            getInstance = new AuthDialog(context);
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
            // Null or empty content shows as blank, while a null submit label keeps whatever text
            // the button last had.
            contentTv.setText(TextUtils.isEmpty(dialogModel.getContent()) ? "" : dialogModel.getContent());
            if (dialogModel.getSubmit() != null)
                subBtn.setText(dialogModel.getSubmit());
            dialog.show();
        }
    }

    public void showSubmitRes(String response) {
        if (dialog != null && !dialog.isShowing()) {
            // These view changes stay on the shared layout after the dialog closes, so a later
            // showAtCenter still has the cancel button hidden and the 84 dp submit width.
            cancleBtn.setVisibility(View.GONE);
            subBtn.setLayoutParams(new LinearLayout.LayoutParams(CustomUtils.dp2px(84), ViewGroup.LayoutParams.MATCH_PARENT));
            contentTv.setText(response);
            dialog.show();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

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
