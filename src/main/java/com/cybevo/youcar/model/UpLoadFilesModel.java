/*
 * Read-only holder of a multi-file upload response: a code, a msg and a list of DataBean entries,
 * each carrying only a url.
 */
package com.cybevo.youcar.model;

import java.util.List;

/** 多文件上传返回 */
public class UpLoadFilesModel {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
