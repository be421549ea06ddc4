/*
 * Login reply data: the session token, user id and phone, plus the real-name check status.
 */
package com.privetec.ThreeRiverApp.netbase.entity;

/**
 * 登录用户
 */
public class LoginUser {
    private String token;             //登录token
    private int userId;               //用户id
    private String phone;             //手机号
    private int authenticationStatus; //实名认证状态 1 已认证

    public LoginUser() {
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

    public int getAuthenticationStatus() {
        // Values other than 1 are given no meaning in this class.
        return authenticationStatus;
    }
}
