package com.veldatro.warmup.model.entity.im;

import com.veldatro.warmup.model.entity.Entity;

/**
 * One conversation between the current user and another user, as listed by the v4 im service.
 * Lists are matched by id only, so the id must be non-null.
 */
public class IMUserConversation extends Entity {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
