/*
 * Read-only rule item with only an id and a name, both filled by Gson.
 */
package com.veldatro.warmup.model.entity.openhelp;

import com.veldatro.warmup.model.entity.Entity;

public class OHFetchRule extends Entity {

    private String id;

    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
