/*
 * Plain mutable holder for a UC user's id, name and access token, filled either by the
 * three-argument constructor or by setters after the empty one.
 */
package com.calratra.game.proxy.uc.bean;

/**
 * UC用户信息
 */
public class UCUserInfo {
    /* 用户名字 */
    private String userName;
    /* 用户的Id */
    private String userId;
    /* token */
    private String accessToken;
    public UCUserInfo(){}
    /**
     * Arguments come as id, name, token, which differs from the order the fields are declared in.
     */
    public UCUserInfo(String userId, String userName,String accessToken){
        this.userId = userId;
        this.userName = userName;
        this.accessToken = accessToken;
    }
    public String getAccessToken() {
        return accessToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Prints the access token in full along with id and name.
     */
    @Override
    public String toString() {
        return "QihooUserInfo [userId=" + userId + ", userName=" + userName
                + ", accessToken=" + accessToken + "]";
    }
}
