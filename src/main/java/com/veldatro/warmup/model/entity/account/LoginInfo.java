/*
 * Result of a successful login: the user id, the login token, a first-login flag and a token for
 * the qiu conversation. It extends Entity, so it also carries "_class":"LoginInfo".
 */
package com.veldatro.warmup.model.entity.account;

import com.veldatro.warmup.model.entity.Entity;
import com.google.gson.annotations.SerializedName;

public class LoginInfo extends Entity {
    private String  uid;
    @SerializedName("login_token")
    private String  loginToken;
    /**
     * Stays false if the key is missing.
     */
    @SerializedName("first_login")
    private boolean firstLogin;
    @SerializedName("qiu_token")
    private String  qiuToken;

    public String getUid() {
        return uid;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    public String getQiuToken() {
        return qiuToken;
    }
}
