/*
 * A forum notification: the accounts it comes from, the post it concerns, its text, the quoted
 * text, a read flag and a creation time. The Account and Post fields run through ModelUtil's
 * adapters, and read is the only state meant to change after loading.
 */
package com.veldatro.warmup.model;

import java.util.List;

/**
 * 论坛通知
 */
public class ForumNoti {

    private String id;
    /**
     * Each element is declared as Account, so AccountAdapter picks its concrete class one by one.
     * The list is null, not empty, when the key is missing.
     */
    private List<Account> from_accounts;
    /**
     * Typed as the base Post, so PostAdapter chooses the subclass. Callers cast it before using
     * fields specific to a subtype.
     */
    private Post post;
    private String content;
    private String ref_content;
    /**
     * Defaults to false when absent. setRead changes only this local copy.
     */
    private boolean read;
    private long create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Account> getFromAccounts() {
        return from_accounts;
    }

    public void setFromAccounts(List<Account> from_accounts) {
        this.from_accounts = from_accounts;
    }

    public Post getPost() {
        return post;
    }

    public void setPost(Post post) {
        this.post = post;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRefContent() {
        return ref_content;
    }

    public void setRefContent(String ref_content) {
        this.ref_content = ref_content;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public long getCreateTime() {
        return create_time;
    }

    public void setCreateTime(long create_time) {
        this.create_time = create_time;
    }
}
