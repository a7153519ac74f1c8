/*
 * Read-only wrapper with only data, whose single pay_info string is the whole result. It has no
 * code or msg.
 */
package com.cybevo.youcar.model;

/** 开通会员: 支付宝订单串 */
public class VipOrderModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pay_info;

        public String getPay_info() {
            return pay_info;
        }
    }
}
