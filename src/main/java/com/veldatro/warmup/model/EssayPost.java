/*
 * Holds an essay post on top of Post: title, plain and HTML content, a like count, an
 * EssayPostLike record and two links. PostAdapter tags it as "EssayPost" when writing.
 */
package com.veldatro.warmup.model;

/**
 * 文章动态实体类
 */
public class EssayPost extends Post {

    private String title;
    private String content;
    /**
     * content and content_html are separate fields, and setting one does not update the other.
     */
    private String content_html;
    /**
     * The like count is stored as given and is not derived from do_like.
     */
    private int    like_count;

    /**
     * Null when the JSON omits do_like, since Gson leaves absent fields at their default.
     */
    private EssayPostLike do_like;

    private String css_link;
    private String web_link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentHtml() {
        return content_html;
    }

    public void setContentHtml(String content_html) {
        this.content_html = content_html;
    }

    public int getLikeCount() {
        return like_count;
    }

    public void setLikeCount(int like_count) {
        this.like_count = like_count;
    }

    public EssayPostLike getDoLike() {
        return do_like;
    }

    public void setDoLike(EssayPostLike do_like) {
        this.do_like = do_like;
    }

    public String getCssLink() {
        return css_link;
    }

    public void setCssLink(String css_link) {
        this.css_link = css_link;
    }

    public String getWebLink() {
        return web_link;
    }

    public void setWebLink(String web_link) {
        this.web_link = web_link;
    }
}
