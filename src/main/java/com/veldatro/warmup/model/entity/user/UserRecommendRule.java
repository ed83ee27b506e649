package com.veldatro.warmup.model.entity.user;

import com.veldatro.warmup.model.entity.Entity;

/**
 * A rule the server offers for recommending users; its name is shown as a list title.
 */
public class UserRecommendRule extends Entity {
    private String id;
    private String name;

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
}
