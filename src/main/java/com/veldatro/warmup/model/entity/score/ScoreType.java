/*
 * Enum of score kinds, each tied to a drawable resource id that getResId returns. The JSON value
 * im_summary maps to imSummary.
 */
package com.veldatro.warmup.model.entity.score;

import android.support.annotation.DrawableRes;

import com.veldatro.warmup.R;
import com.google.gson.annotations.SerializedName;

public enum ScoreType {
    unknow(R.drawable.score_ic_unknown),
    touch(R.drawable.score_ic_login),
    @SerializedName("im_summary")
    imSummary(R.drawable.score_ic_im_summary);

    private int resId;

    ScoreType(@DrawableRes int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
