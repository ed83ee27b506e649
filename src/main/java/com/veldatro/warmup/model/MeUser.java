/*
 * Profile of the logged-in user. It extends User, so a single JSON object fills both the inherited
 * public fields (id, nickname, avatar, sex, age_range) and the account-only ones here.
 */
package com.veldatro.warmup.model;

import java.util.List;

/**
 * 当前登录用户
 */
public class MeUser extends User {

    private String username;
    private String phone;
    private String oauth_avatar;
    /**
     * Null when the JSON omits tags. Gson fills the list with whichever List implementation it
     * builds.
     */
    private List<String> tags;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOauthAvatar() {
        return oauth_avatar;
    }

    public void setOauthAvatar(String oauth_avatar) {
        this.oauth_avatar = oauth_avatar;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
