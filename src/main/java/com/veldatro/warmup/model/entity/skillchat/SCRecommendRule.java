/*
 * Read-only rule with an id and a name, filled by Gson from JSON.
 */
package com.veldatro.warmup.model.entity.skillchat;

import com.veldatro.warmup.model.entity.Entity;

public class SCRecommendRule extends Entity {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
