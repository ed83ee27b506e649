/*
 * Gson-mapped image record with an id, a main url, and three more url strings read from keys s100,
 * s320 and s640, kept as size100, size320 and size640.
 */
package com.veldatro.warmup.model.entity.media;

import com.veldatro.warmup.model.entity.Entity;
import com.google.gson.annotations.SerializedName;

public class Image extends Entity {
    private String id;
    private String url;
    /**
     * Each size field is the raw string from the JSON. No fallback is chosen here, so a missing
     * size stays null and callers must decide whether to use url instead.
     */
    @SerializedName("s100")
    private String size100;
    @SerializedName("s320")
    private String size320;
    @SerializedName("s640")
    private String size640;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSize100() {
        return size100;
    }

    public void setSize100(String size100) {
        this.size100 = size100;
    }

    public String getSize320() {
        return size320;
    }

    public void setSize320(String size320) {
        this.size320 = size320;
    }

    public String getSize640() {
        return size640;
    }

    public void setSize640(String size640) {
        this.size640 = size640;
    }
}
