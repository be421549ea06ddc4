/*
 * Holds the logged-in user's profile: the login token, user id, phone, avatar address, invite
 * code, level name and two status flags, all read-only through getters.
 */
package com.privetec.ThreeRiverApp.netbase.entity;

/**
 * 用户基本信息
 */
public class UserBaseInfo {
    private String token;             //登录token
    private int userId;               //用户id
    private String phone;             //手机号
    private String avator;            //头像
    private String inviteCode;        //邀请码
    private String userLevelName;     //用户等级
    /**
     * Both status flags are plain ints compared against the numbers noted beside them, not
     * booleans.
     */
    private int authenticationStatus; //实名认证状态 1 已认证
    private int isSetSalePwd;         //是否设置交易密码 0 未设置

    public UserBaseInfo() {
    }

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvator() {
        return avator;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getUserLevelName() {
        return userLevelName;
    }

    public int getAuthenticationStatus() {
        return authenticationStatus;
    }

    public int getIsSetSalePwd() {
        return isSetSalePwd;
    }
}
