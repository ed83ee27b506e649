/*
 * Response holding one url string, which is null when the key is absent.
 */
package com.veldatro.warmup.model.entity.medal;

public class MedalApplication {
    private String url;

    public String getUrl() {
        return url;
    }
}
