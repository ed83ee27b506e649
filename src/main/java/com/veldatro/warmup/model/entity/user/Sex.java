/*
 * Enum of two sexes, written to JSON as M and F. toString returns that code and text returns a
 * Chinese label.
 */
package com.veldatro.warmup.model.entity.user;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public enum Sex {
    @SerializedName("M")
    male("M"),
    @SerializedName("F")
    female("F");

    private String value;

    Sex(String value) {
        this.value = value;
    }

    public String text() {
        return this == male ? "男" : "女";
    }


    @Override
    public String toString() {
        return value;
    }

    /**
     * Only the male label maps to male. Any other input, including null, gives female.
     */
    public static Sex findByText(String text) {
        return TextUtils.equals(text, "男") ? male : female;
    }
}
