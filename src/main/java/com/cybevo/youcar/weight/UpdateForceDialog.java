package com.cybevo.youcar.weight;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.model.DialogModel;

/**
 * Shared notice dialog with a single button and no way to close it but that button; the button
 * calls the listener, then closes.
 */
public class UpdateForceDialog {

    private Context mContext;
    private TextView textView, contentTv, subBtn;

    private AlertDialog dialog;
    private static UpdateForceDialog instance;

    private OnDialogClickLinstener onDialogClickLinstener;

    private UpdateForceDialog(Context context) {
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_update_force, null);
        textView = view.findViewById(R.id.update_force_title);
        contentTv = view.findViewById(R.id.update_force_content);
        subBtn = view.findViewById(R.id.update_force_submit);
        subBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickLinstener != null) {
                    onDialogClickLinstener.onClick(v);
                }
                dismiss();
            }
        });
        dialog = new AlertDialog.Builder(context).create();
        dialog.setView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * One instance per screen: a call from another Context builds a new dialog, so none is shown
     * on a screen that has gone.
     */
    public synchronized static UpdateForceDialog getInstance(Context context) {
        if (instance == null || instance.mContext != context)
            instance = new UpdateForceDialog(context);
        return instance;
    }

    /**
     * Does nothing while showing. Content is rendered as HTML; a null title or button text keeps
     * the previous one.
     */
    public void showAtCenter(DialogModel dialogModel) {
        if (dialog != null && !dialog.isShowing()) {
            contentTv.setText(Html.fromHtml(TextUtils.isEmpty(dialogModel.getContent()) ? "" : dialogModel.getContent()));
            if (dialogModel.getSubmit() != null)
                subBtn.setText(dialogModel.getSubmit());
            if (dialogModel.getTitle() != null)
                textView.setText(dialogModel.getTitle());
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    public void setOnDialogClickLinstener(OnDialogClickLinstener linstener) {
        this.onDialogClickLinstener = linstener;
    }

    public interface OnDialogClickLinstener {
        void onClick(View view);
    }
}
