package com.veldatro.warmup.model.entity.im;

/**
 * A system notice shown inside a conversation.
 */
public class IMNotice extends IMBaseMessage {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
