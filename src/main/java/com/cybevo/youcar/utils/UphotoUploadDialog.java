/*
 * Builds a full-width dialog anchored at the bottom once per instance and reuses it. Both buttons
 * share one click handler that dismisses the dialog first and then passes the tapped view on, so
 * the listener tells the buttons apart by view id. destoryDialog clears the instance, so the next
 * getInstance builds a new dialog.
 */
package com.cybevo.youcar.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cybevo.youcar.R;

/**
 * Bottom dialog offering "upload images" (upload_gallery) and "upload video" (upload_video). One
 * shared instance, bound to the context of the first getInstance until destoryDialog.
 */
public class UphotoUploadDialog {

    private static UphotoUploadDialog instance;
    private final Dialog dialog;
    private final View galleryBtn;
    private final View videoBtn;
    private OnDialogClickLinstener onDialogClickLinstener;

    private UphotoUploadDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_upload, null);
        galleryBtn = view.findViewById(R.id.upload_gallery);
        videoBtn = view.findViewById(R.id.upload_video);
        // The handler reads dialog only when a button is tapped, and by then the constructor has
        // assigned it below.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onDialogClickLinstener != null) {
                    onDialogClickLinstener.onClick(v);
                }
            }
        };
        galleryBtn.setOnClickListener(click);
        videoBtn.setOnClickListener(click);
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width fills the screen and height wraps the layout. Gravity places the window at the
        // bottom edge.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
    }

    public static synchronized UphotoUploadDialog getInstance(Context context) {
        if (instance == null) {
            instance = new UphotoUploadDialog(context);
        }
        return instance;
    }

    /**
     * An empty image or video argument hides that choice.
     */
    public void showAtBottom(String image, String video) {
        galleryBtn.setVisibility(TextUtils.isEmpty(image) ? View.GONE : View.VISIBLE);
        videoBtn.setVisibility(TextUtils.isEmpty(video) ? View.GONE : View.VISIBLE);
        // Calling this again while the dialog is showing only changes which buttons are visible.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void setOnDialogClickLinstener(OnDialogClickLinstener onDialogClickLinstener) {
        this.onDialogClickLinstener = onDialogClickLinstener;
    }

    public void destoryDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // The listener goes with the old instance, so a caller must set it again on the next one.
        instance = null;
    }

    public interface OnDialogClickLinstener {
        void onClick(View v);
    }
}
