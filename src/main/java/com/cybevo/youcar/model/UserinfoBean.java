/*
 * Read-only user record with id, username, nickname, mobile, avatar, score, bio, bean, token,
 * verification status and VIP fields, exposed only through getters.
 */
package com.cybevo.youcar.model;

/** 登录、注册、个人资料接口共用的用户信息 */
public class UserinfoBean {
    // 用户 id (uid)
    private int id;
    private String username;
    private String nickname;
    private String mobile;
    private String avatar;
    /**
     * score and bean are strings, not numbers, so parse them before doing any arithmetic.
     */
    private String score;
    private String bio;
    private String bean;
    private String token;
    // 认证状态: 0 未认证, 1x 货主, 2x 司机
    private String realname_status;
    /**
     * is_vip is a primitive int that reads as 0 when absent, while vip_expired_time stays a string
     * as sent.
     */
    private int is_vip;
    private String vip_expired_time;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getScore() {
        return score;
    }

    public String getBio() {
        return bio;
    }

    public String getBean() {
        return bean;
    }

    public String getToken() {
        return token;
    }

    public String getRealname_status() {
        return realname_status;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getVip_expired_time() {
        return vip_expired_time;
    }
}
