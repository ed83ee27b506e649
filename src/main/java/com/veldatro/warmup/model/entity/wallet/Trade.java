/*
 * A trade record with its id, its pending or done status and its Alipay payment parameters, plus
 * the kinds of wallet entries, each tied to an icon resource.
 */
package com.veldatro.warmup.model.entity.wallet;

import android.support.annotation.DrawableRes;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.Entity;
import com.google.gson.annotations.SerializedName;

public class Trade extends Entity {
    private String id;
    private Status status;
    /**
     * Maps the JSON key alipay_params onto this field; the other fields match their JSON keys by
     * their own names.
     */
    @SerializedName("alipay_params")
    private String alipayParams;

    public String getId() {
        return id;
    }

    public Status getStatus() {
        return status;
    }

    public String getAlipayParams() {
        return alipayParams;
    }

    /**
     * Matched by constant name; sent as name() in the type form field. Each type carries its icon.
     */
    public enum Type {
        charge(R.drawable.wallet_ic_charge),
        cash(R.drawable.wallet_ic_cash),
        reward(R.drawable.wallet_ic_reward),
        skillchat(R.drawable.wallet_ic_skillchat),
        unknow(R.drawable.wallet_ic_unknown);

        /**
         * The drawable shown for entries of this type, set once when each constant is created.
         */
        private int resId;

        Type(@DrawableRes int resId) {
            this.resId = resId;
        }

        public int getResId() {
            return resId;
        }
    }

    /**
     * Gson matches these by constant name, so the JSON status must be spelled exactly as one of
     * these constants.
     */
    public enum Status {
        pending,
        done
    }
}
