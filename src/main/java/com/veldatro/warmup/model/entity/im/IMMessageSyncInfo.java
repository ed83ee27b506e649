/*
 * Holds the messages returned by a message sync as a list of IMBaseMessage, read and set through
 * plain accessors.
 */
package com.veldatro.warmup.model.entity.im;

import java.util.List;

/**
 * 消息同步信息
 */
public class IMMessageSyncInfo {

    /**
     * 同步到的消息列表
     */
    private List<IMBaseMessage> result;

    public List<IMBaseMessage> getResult() {
        return result;
    }

    public void setResult(List<IMBaseMessage> result) {
        this.result = result;
    }
}
