package com.cybevo.youcar.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.DialogModel;
import com.cybevo.youcar.model.HideModel;
import com.cybevo.youcar.weight.UpdateDialog;

/**
 * App update check started by MainActivity: asks androidVersion with this app's versionName and
 * offers the newer version that the answer names in UpdateDialog.
 */
public class UpdateManager {

    private static UpdateManager instance;
    private Context mContext;

    public static synchronized UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    public UpdateManager setContext(Context context) {
        mContext = context;
        return this;
    }

    /** No dialog when the answer names no newer version, nor when the request fails. */
    public void start() {
        new MyLoader().getHide(CustomUtils.getVersion()).subscribe(hideModel -> {
            HideModel.DataBean data = hideModel.getData();
            if (mContext == null || 1 != hideModel.getCode() || data == null || TextUtils.isEmpty(data.getVersion())) {
                return;
            }
            DialogModel model = new DialogModel();
            model.setContent(data.getContent());
            UpdateDialog.getInstance(mContext).showAtCenter(model);
            UpdateDialog.getInstance(mContext).setOnDialogClickLinstener(view ->
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getUrl()))));
        }, throwable -> {
        });
    }

    public void clear() {
        if (mContext != null) {
            UpdateDialog.getInstance(mContext).destoryDialog();
        }
        mContext = null;
    }
}
