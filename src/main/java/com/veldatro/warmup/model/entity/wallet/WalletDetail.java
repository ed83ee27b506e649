/*
 * A wallet summary read from JSON: the amount, the account that cash-outs go to, and one month's
 * totals with that month's list of entries. Gson fills the fields from their JSON keys, with
 * @SerializedName for the snake_case ones. Only the cash account has a setter; the rest is read
 * through getters alone.
 */
package com.veldatro.warmup.model.entity.wallet;

import com.veldatro.warmup.model.entity.Entity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WalletDetail extends Entity {
    /**
     * A plain int, so it stays zero when the JSON lacks the key.
     */
    private int         amount;
    @SerializedName("cash_account")
    private CashAccount cashAccount;
    private Month       month;

    public int getAmount() {
        return amount;
    }

    public CashAccount getCashAccount() {
        return cashAccount;
    }

    public void setCashAccount(CashAccount cashAccount) {
        this.cashAccount = cashAccount;
    }

    public Month getMonth() {
        return month;
    }

    /**
     * The cash-out account: a pay type, the account string and the payee's real name from
     * real_name. Its setters let code fill it outside of parsing.
     */
    public static class CashAccount {
        private PayType type;
        private String  account;
        @SerializedName("real_name")
        private String  realName;

        public PayType getType() {
            return type;
        }

        public void setType(PayType type) {
            this.type = type;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }
    }

    /**
     * One month's figures: in, out and total as ints, and the entries from io_list, which stays
     * null if that key is absent.
     */
    public static class Month {
        private String         id;
        private int            in;
        private int            out;
        private int            total;
        @SerializedName("io_list")
        private List<WalletIO> ioList;

        public String getId() {
            return id;
        }

        public int getIn() {
            return in;
        }

        public int getOut() {
            return out;
        }

        public int getTotal() {
            return total;
        }

        public List<WalletIO> getIoList() {
            return ioList;
        }
    }
}
