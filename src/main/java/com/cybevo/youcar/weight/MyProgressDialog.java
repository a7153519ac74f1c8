package com.cybevo.youcar.weight;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.cybevo.youcar.R;

/**
 * Modal loading dialog with a message (dialog_loading, as SettingActivity's cache clearing uses);
 * an empty message shows "加载中".
 */
public class MyProgressDialog {

    private static MyProgressDialog instance;
    private Dialog dialog;
    private TextView textView;

    private MyProgressDialog(Context context) {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        textView = dialog.findViewById(R.id.text);
    }

    /**
     * While an instance exists, the Context passed on later calls is ignored; destoryDialog
     * clears it.
     */
    public synchronized static MyProgressDialog getInstance(Context context) {
        if (instance == null)
            instance = new MyProgressDialog(context);
        return instance;
    }

    public void show(String msg) {
        if (textView != null) {
            textView.setText(TextUtils.isEmpty(msg) ? "加载中" : msg);
        }
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void destoryDialog() {
        dismiss();
        dialog = null;
        instance = null;
    }
}
