/*
 * Holds a comment on a post: its ids, an author and a second Account in at, the text, a thank
 * count and a PostCommentThank record.
 */
package com.veldatro.warmup.model;

/**
 * 动态评论类
 */
public class PostComment {

    private String id;
    private String post_id;

    /**
     * Both fields are typed by the Account interface; AccountAdapter can rebuild them as User,
     * Consultant or Editor from the class member it writes.
     */
    private Account author;
    private Account at;

    private String content;
    /**
     * thank_count is stored as given and is not derived from do_thank.
     */
    private int thank_count;

    private PostCommentThank do_thank;

    private long create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPostId() {
        return post_id;
    }

    public void setPostId(String post_id) {
        this.post_id = post_id;
    }

    public Account getAuthor() {
        return author;
    }

    public void setAuthor(Account author) {
        this.author = author;
    }

    public Account getAt() {
        return at;
    }

    public void setAt(Account at) {
        this.at = at;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getThankCount() {
        return thank_count;
    }

    public void setThankCount(int thank_count) {
        this.thank_count = thank_count;
    }

    public PostCommentThank getDoThank() {
        return do_thank;
    }

    public void setDoThank(PostCommentThank do_thank) {
        this.do_thank = do_thank;
    }

    public long getCreateTime() {
        return create_time;
    }

    public void setCreateTime(long create_time) {
        this.create_time = create_time;
    }
}
