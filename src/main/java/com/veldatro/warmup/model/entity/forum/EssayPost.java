/*
 * Reads the essay body from contentHtml. A single pass of makeSureRenderContent derives
 * firstImgUrl and contentText from it. Both derived fields are transient, so Gson neither reads
 * nor writes them and they stay null after fromJson until that method runs. The like state is
 * mutable through setLikeCount and setDoLike.
 */
package com.veldatro.warmup.model.entity.forum;

import android.text.Html;
import com.google.gson.annotations.SerializedName;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Long post with an HTML body. makeSureRenderContent derives the first image and the plain text
 * from the HTML; call it before getFirstImgUrl and getContentText.
 */
public class EssayPost extends Post {
    private String        title;
    @SerializedName("content_html")
    private String        contentHtml;
    @SerializedName("css_link")
    private String        cssLink;
    @SerializedName("web_link")
    private String        webLink;
    @SerializedName("like_count")
    private int           likeCount;
    @SerializedName("do_like")
    private EssayPostLike doLike;

    public String getTitle() {
        return title;
    }

    public String getContentHtml() {
        return contentHtml;
    }

    public String getCssLink() {
        return cssLink;
    }

    public String getWebLink() {
        return webLink;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public EssayPostLike getDoLike() {
        return doLike;
    }

    public void setDoLike(EssayPostLike doLike) {
        this.doLike = doLike;
    }
    /**
     * Transient, so serialising the post does not include it.
     */
    private transient String firstImgUrl;
    private transient String contentText;

    /**
     * The pattern requires whitespace before src and a quoted value. For example <img class=x
     * src="a.png"> gives a.png in group 1, while an unquoted src does not match.
     */
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?\\ssrc\\s*=\\s*[\"']([^\"']*)[\"']",
            Pattern.CASE_INSENSITIVE);

    /**
     * Renders once: later calls keep the first result.
     */
    public void makeSureRenderContent() {
        // The guard checks contentText, not firstImgUrl, because firstImgUrl can stay null when
        // the body has no image. contentText is never null after one run.
        if (contentText != null) {
            return;
        }
        // A null body is treated as empty, giving a null firstImgUrl and an empty contentText.
        String html = contentHtml == null ? "" : contentHtml;
        Matcher matcher = IMG_SRC.matcher(html);
        // Only the first match is used. "<p>Hi<img src='a.png'><img src='b.png'></p>" gives a.png.
        firstImgUrl = matcher.find() ? matcher.group(1) : null;
        // Removes all img tags before converting the HTML to text, then trims. The example above
        // becomes "Hi".
        contentText = Html.fromHtml(html.replaceAll("(?i)<img[^>]*>", "")).toString().trim();
    }

    public String getFirstImgUrl() {
        return firstImgUrl;
    }

    public String getContentText() {
        return contentText;
    }
}
