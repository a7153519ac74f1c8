/*
 * Holds the reply to an order action: status, message and a DataBean with the new status text and
 * button list.
 */
package com.cybevo.youcar.model;

import java.util.List;

/** 订单操作后的新状态和按钮 */
public class OrderHandleModel {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String status_text;
        /**
         * Typed as OrderCarsModel's ButtonBean, so the list can go straight into that row's
         * setButton without conversion.
         */
        private List<OrderCarsModel.DataBean.ButtonBean> button;

        public String getStatus_text() {
            return status_text;
        }

        public List<OrderCarsModel.DataBean.ButtonBean> getButton() {
            return button;
        }
    }
}
