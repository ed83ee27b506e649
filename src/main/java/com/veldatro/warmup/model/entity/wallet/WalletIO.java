/*
 * Gson-mapped wallet entry with an id, a trade type, an integer amount, summary text and a
 * creation time.
 */
package com.veldatro.warmup.model.entity.wallet;

import com.veldatro.warmup.model.entity.Entity;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/**
 * 钱包收支明细
 */
public class WalletIO extends Entity {
    private String     id;
    @SerializedName("trade_type")
    private Trade.Type tradeType;
    /**
     * A primitive int, so a missing amount reads as 0 and cannot be told apart from a real zero.
     */
    private int        amount;
    private String     summary;
    @SerializedName("create_at")
    private DateTime   createAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Never null: a missing trade_type gives Trade.Type.unknow, and the field itself is left
     * unchanged.
     */
    public Trade.Type getTradeType() {
        return tradeType == null ? Trade.Type.unknow : tradeType;
    }

    public void setTradeType(Trade.Type tradeType) {
        this.tradeType = tradeType;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public DateTime getCreateAt() {
        return createAt;
    }

    public void setCreateAt(DateTime createAt) {
        this.createAt = createAt;
    }
}
