/*
 * Read-only wrapper with only a data field, holding the shared UserinfoBean and the VIP price as a
 * string. It has no code or msg.
 */
package com.cybevo.youcar.model;

/** 个人信息 (会员页) */
public class UserInfoModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserinfoBean userinfo;
        private String vip_price;

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public String getVip_price() {
            return vip_price;
        }
    }
}
