/*
 * Enum of age brackets. The JSON value and the display text are the same Chinese label, and
 * toString returns that label.
 */
package com.veldatro.warmup.model.entity.user;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public enum AgeRange {
    @SerializedName("00后")
    after00s("00后"),
    @SerializedName("95后")
    after95s("95后"),
    @SerializedName("90后")
    after90s("90后"),
    @SerializedName("80后")
    after80s("80后"),
    @SerializedName("70后")
    after70s("70后"),
    @SerializedName("70前")
    before70s("70前");

    private String text;

    AgeRange(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }

    /**
     * Checks text against each label from newest to oldest. Any input that matches none, including
     * null or empty, falls through to before70s. For example, after90s's label gives after90s,
     * while "abc" gives before70s.
     */
    public static AgeRange findByText(String text) {
        return TextUtils.equals(text, "00后") ? after00s : (
                TextUtils.equals(text, "95后") ? after95s : (
                        TextUtils.equals(text, "90后") ? after90s : (
                                TextUtils.equals(text, "80后") ? after80s : (
                                        TextUtils.equals(text, "70后") ? after70s : before70s
                                )
                        )
                )
        );
    }
}
