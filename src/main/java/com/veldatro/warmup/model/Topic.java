/*
 * A forum topic, holding its id, name, image, post count and whether users may add to it. JSON
 * keys match the snake_case field names.
 */
package com.veldatro.warmup.model;

/**
 * 话题
 */
public class Topic {

    private String id;
    private String name;
    private String image;
    /**
     * Defaults to 0 when absent.
     */
    private int post_count;
    /**
     * Defaults to false when the key is missing, so a topic that omits the key is not
     * user-addable.
     */
    private boolean user_addable;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getPostCount() {
        return post_count;
    }

    public void setPostCount(int post_count) {
        this.post_count = post_count;
    }

    public boolean isUserAddable() {
        return user_addable;
    }

    public void setUserAddable(boolean user_addable) {
        this.user_addable = user_addable;
    }
}
