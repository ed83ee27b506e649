/*
 * Response body with a single text field, which is null when absent.
 */
package com.veldatro.warmup.model.entity.im;

public class AIAssistResult {
    private String text;

    public String getText() {
        return text;
    }
}
