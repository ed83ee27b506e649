/*
 * A forum banner: an image and the link it leads to.
 */
package com.veldatro.warmup.model.entity.forum;

import com.veldatro.warmup.model.entity.Entity;
import com.veldatro.warmup.model.entity.media.Image;

public class Banner extends Entity {
    private Image  image;
    private String link;

    public Image getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
