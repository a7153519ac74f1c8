/*
 * Holds the withdraw answer, filled by name from JSON: a top-level code plus the account and
 * amount details. All getters, no setters.
 */
package com.cybevo.youcar.model;

/** 提现页: 支付宝账户和可提现金额 */
public class AliAccountBean {
    private int code;
    /**
     * Null when the answer has no data object.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String alipay;
        private String name;
        /**
         * The amount is kept as the server's text and is never parsed to a number here.
         */
        private String money;
        private String note;

        public String getAlipay() {
            return alipay;
        }

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }

        public String getNote() {
            return note;
        }
    }
}
