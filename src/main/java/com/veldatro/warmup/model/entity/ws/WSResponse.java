/*
 * Abstract base holding the channel, id and receipt flag shared by its response subclasses; the
 * accessors do no validation, so the strings stay null and receipt stays false until a setter
 * runs.
 */
package com.veldatro.warmup.model.entity.ws;

public abstract class WSResponse {

    private String channel;
    private String id;
    private boolean receipt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isReceipt() {
        return receipt;
    }

    public void setReceipt(boolean receipt) {
        this.receipt = receipt;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

}
