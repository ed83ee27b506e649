/*
 * Read-only forum topic filled by Gson, with an id, a name, an image and whether users may add it.
 */
package com.veldatro.warmup.model.entity.forum;

import com.veldatro.warmup.model.entity.Entity;
import com.veldatro.warmup.model.entity.media.Image;
import com.google.gson.annotations.SerializedName;

public class Topic extends Entity {
    private String  id;
    private String  name;
    private Image   image;
    /**
     * A primitive, so it reads as false when user_addable is missing.
     */
    @SerializedName("user_addable")
    private boolean userAddable;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Image getImage() {
        return image;
    }

    public boolean isUserAddable() {
        return userAddable;
    }
}
