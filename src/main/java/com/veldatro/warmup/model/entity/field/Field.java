/*
 * A field entity: id, name, description and image, with its _class taken from Entity.
 */
package com.veldatro.warmup.model.entity.field;

import com.veldatro.warmup.model.entity.Entity;
import com.veldatro.warmup.model.entity.media.Image;

public class Field extends Entity {
    private String id;
    private String name;
    private String description;
    private Image  image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Image getImage() {
        return image;
    }
}
