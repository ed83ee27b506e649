/*
 * Response wrapper returning the OHAsk items from the asks key. The list is null when the key is
 * absent.
 */
package com.veldatro.warmup.model.entity.openhelp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OHFetch {

    @SerializedName("asks")
    private List<OHAsk> asks;

    public List<OHAsk> getAsks() {
        return asks;
    }

}
