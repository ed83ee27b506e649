/*
 * Text form of a reply, adding the reply text to the fields of AFReply.
 */
package com.veldatro.warmup.model;

/**
 * 文字回复
 */
public class TTReply extends AFReply {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
