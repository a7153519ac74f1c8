/*
 * Holds the text for a prompt dialog: callers set content and submit and read them back through
 * the getters, while title has only a getter.
 */
package com.cybevo.youcar.model;

/** 各种提示框的文字 */
public class DialogModel {
    // 没有调用方设置, 对话框保留布局里的标题
    private String title;
    private String content;
    private String submit;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSubmit() {
        return submit;
    }

    public void setSubmit(String submit) {
        this.submit = submit;
    }
}
