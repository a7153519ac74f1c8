/*
 * Read-only holder of the personal-centre response; it has no code or msg field of its own. It
 * groups one UserBean with the user's profile, status flags and balance, plus DriverBean and
 * ShipperBean lists whose entries each have an id, title, count and image. It also holds a list of
 * MyBean values and a service phone string. Many status flags, such as induction, unread and the
 * expiry reminders, are strings rather than ints, so they must be compared as strings.
 */
package com.cybevo.youcar.model;

import java.util.List;

/** 个人中心 (字段在顶层) */
public class UCenterModel {
    private UserBean user;
    /**
     * DriverBean and ShipperBean have identical fields but are separate types, so a list of one
     * cannot be passed where the other is expected.
     */
    private List<DriverBean> driver;
    private List<ShipperBean> shipper;
    private List<MyBean> my;
    private String service_phone;

    public UserBean getUser() {
        return user;
    }

    public List<DriverBean> getDriver() {
        return driver;
    }

    public List<ShipperBean> getShipper() {
        return shipper;
    }

    public List<MyBean> getMy() {
        return my;
    }

    public String getService_phone() {
        return service_phone;
    }

    public static class UserBean {
        // 角色认证状态码, 同 realname_status
        private String realname;
        private String mobile;
        private String avatar;
        /**
         * is_vip is a primitive int, so it reads as 0 when absent, the same as
         * UserinfoBean.is_vip.
         */
        private int is_vip;
        // 入职培训: 0 未完成
        private String induction;
        // 未读消息: 0 无
        private String unread;
        /**
         * bind_status and checkFace are ints, while the neighbouring status fields are strings, so
         * these two compare numerically.
         */
        private int bind_status;
        private int checkFace;
        private String shop_name;
        private int shop_id;
        private String no_shop_id_text;
        // 1 即将到期 2 已到期 4 认证失败
        private String drivers_expire_remind;
        private String idcard_expire_remind;
        private String occupation_expire_remind;
        // 余额(元), 同 /api/draw/ready 的 money
        private String money;

        public String getRealname() {
            return realname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public String getInduction() {
            return induction;
        }

        public String getUnread() {
            return unread;
        }

        public String getMoney() {
            return money;
        }

        public int getBind_status() {
            return bind_status;
        }

        public int getCheckFace() {
            return checkFace;
        }

        public String getShop_name() {
            return shop_name;
        }

        public int getShop_id() {
            return shop_id;
        }

        public String getNo_shop_id_text() {
            return no_shop_id_text;
        }

        public String getDrivers_expire_remind() {
            return drivers_expire_remind;
        }

        public String getIdcard_expire_remind() {
            return idcard_expire_remind;
        }

        public String getOccupation_expire_remind() {
            return occupation_expire_remind;
        }
    }

    public static class DriverBean {
        // 订单状态, 作为 tag 传给订单页
        private int id;
        private String title;
        /**
         * num is a primitive int, so an entry without a count reads as 0.
         */
        private int num;
        private String image;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getNum() {
            return num;
        }

        public String getImage() {
            return image;
        }
    }

    public static class ShipperBean {
        private int id;
        private String title;
        private int num;
        private String image;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getNum() {
            return num;
        }

        public String getImage() {
            return image;
        }
    }

    /**
     * A MyBean carries no id or title, so entries are told apart only by their place in the my
     * list.
     */
    public static class MyBean {
        private String value;

        public String getValue() {
            return value;
        }
    }
}
