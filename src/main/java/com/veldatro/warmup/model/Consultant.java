/*
 * Account for a consultant. It has the same id, nickname and avatar as User and Editor, plus a
 * summary. Any field declared as Account, such as Post.author, is read through the AccountAdapter
 * in ModelUtil and can end up as this class.
 */
package com.veldatro.warmup.model;

/**
 * 咨询师
 */
public class Consultant implements Account {

    private String id;
    private String nickname;
    private String avatar;
    /**
     * The summary field is what sets this class apart from Editor.
     */
    private String summary;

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

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
