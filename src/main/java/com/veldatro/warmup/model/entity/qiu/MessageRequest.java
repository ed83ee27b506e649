package com.veldatro.warmup.model.entity.qiu;

/**
 * Body of a text message sent to qiu.
 */
public class MessageRequest {
    private String text;

    public String getText() {
        return text;
    }

    public MessageRequest(String text) {
        this.text = text;
    }
}
