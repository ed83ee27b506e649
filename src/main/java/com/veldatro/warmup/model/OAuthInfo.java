/*
 * A linked third-party account, holding its type string and the nickname on that account.
 */
package com.veldatro.warmup.model;

/**
 * 绑定的第三方账号
 */
public class OAuthInfo {

    private String type;
    private String nickname;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
