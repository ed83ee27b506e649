/*
 * A regular user account. MeUser extends this class, so every field here is shared by the
 * logged-in user's profile.
 */
package com.veldatro.warmup.model;

/**
 * 普通用户
 */
public class User implements Account {

    private String id;
    private String nickname;
    private String avatar;
    /**
     * A raw string from the server. VotePostChoice statistics key votes by sex codes such as M and
     * F.
     */
    private String sex;
    /**
     * A string bucket, not a number, so it cannot be compared as a number.
     */
    private String age_range;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAgeRange() {
        return age_range;
    }

    public void setAgeRange(String age_range) {
        this.age_range = age_range;
    }
}
