/*
 * Response wrapper holding the OHRAsk items from the asks key. The list is null when the key is
 * absent.
 */
package com.veldatro.warmup.model.entity.ohreply;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OHFetch {
    @SerializedName("asks")
    private List<OHRAsk> askList;

    public List<OHRAsk> getAskList() {
        return askList;
    }
}
