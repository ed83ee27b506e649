/*
 * Account for an editor, carrying only an id, nickname and avatar. It is reachable through
 * Account-typed fields via AccountAdapter.
 */
package com.veldatro.warmup.model;

/**
 * 编辑
 */
public class Editor implements Account {

    private String id;
    private String nickname;
    private String avatar;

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
}
