/*
 * Text form of a help request, adding the request text to the fields of AFHelp.
 */
package com.veldatro.warmup.model;

public class TextForHelp extends AFHelp {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
