/*
 * A forum event, holding an id and a name.
 */
package com.veldatro.warmup.model.entity.forum;

import com.veldatro.warmup.model.entity.Entity;

public class ForumEvent extends Entity {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
