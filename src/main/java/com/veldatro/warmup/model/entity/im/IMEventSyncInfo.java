/*
 * Holds a list of IM events under the JSON key result, with a plain getter and setter.
 */
package com.veldatro.warmup.model.entity.im;

import java.util.List;

public class IMEventSyncInfo {

    private List<IMEvent> result;

    public List<IMEvent> getResult() {
        return result;
    }

    public void setResult(List<IMEvent> result) {
        this.result = result;
    }
}
