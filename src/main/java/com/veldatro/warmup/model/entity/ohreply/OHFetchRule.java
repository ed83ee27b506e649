/*
 * Read-only rule item with an id, a display name and an image, filled by Gson. Unlike the openhelp
 * OHFetchRule, it carries an image.
 */
package com.veldatro.warmup.model.entity.ohreply;

import com.veldatro.warmup.model.entity.Entity;
import com.veldatro.warmup.model.entity.media.Image;

public class OHFetchRule extends Entity {
    private String id;
    private String name;
    private Image  image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Image getImage() {
        return image;
    }
}
