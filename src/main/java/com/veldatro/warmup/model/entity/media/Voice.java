/*
 * Voice clip with an id, a URL and a duration, filled by Gson. The duration is a float and stays 0
 * when absent.
 */
package com.veldatro.warmup.model.entity.media;

import com.veldatro.warmup.model.entity.Entity;

public class Voice extends Entity {
    private String id;
    private String url;
    private float  duration;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public float getDuration() {
        return duration;
    }
}
