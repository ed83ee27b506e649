/*
 * The signed-in user's own profile: everything in User plus a phone number, the bound third-party
 * accounts from the oauths key and the account creation time.
 */
package com.veldatro.warmup.model.entity.user;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

import java.util.List;

public class MeUser extends User {
    private String      phone;
    @SerializedName("oauths")
    private List<OAuth> oAuths;
    @SerializedName("create_at")
    private DateTime    createAt;

    public String getPhone() {
        return phone;
    }

    /**
     * The only setter here, so the phone is the only field that can be replaced after parsing.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<OAuth> getOAuths() {
        return oAuths;
    }

    public DateTime getCreateAt() {
        return createAt;
    }
}
