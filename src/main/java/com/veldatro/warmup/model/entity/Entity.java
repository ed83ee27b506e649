package com.veldatro.warmup.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Root of all entities. It carries the simple class name under the JSON key _class, which
 * json.EntityAdapter and model.gson.EntityTypeAdapter use to pick the subclass on reading.
 * Holding it as a field lets a toJson / fromJson round trip keep it.
 */
public class Entity {
    @SerializedName("_class")
    private String entityClass = getClass().getSimpleName();

    public String getEntityClass() {
        return entityClass;
    }
}
