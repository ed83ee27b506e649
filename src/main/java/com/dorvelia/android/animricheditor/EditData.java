/*
 * Holds one block of editor content: a type plus a string such as a paragraph of text or an image
 * path. The getters never return null, because a missing type reads as text and a missing value
 * reads as an empty string.
 */
package com.dorvelia.android.animricheditor;

import android.support.annotation.NonNull;

/**
 * Edit data for text or image.
 */
public final class EditData {

    private Type type;
    private String value;

    /**
     * Leaves both fields null, so the getters report text and an empty string until the setters
     * run.
     */
    public EditData() {
        // do nothing
    }

    public EditData(Type type, String value) {
        this.type = type;
        this.value = value;
    }

    /**
     * 获取类型
     */
    @NonNull
    public Type getType() {
        return type != null ? type : Type.text;
    }

    /**
     * 设置类型
     *
     * @param type
     */
    public void setType(Type type) {
        this.type = type;
    }

    /**
     * 获取具体数值
     */
    @NonNull
    public String getValue() {
        return value != null ? value : "";
    }

    /**
     * 设置具体数值
     *
     * @param value
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * 文本或者图片
     */
    public enum Type {
        image, text,
    }
}
