package com.veldatro.warmup.model.entity.user;

import com.veldatro.warmup.model.entity.Entity;

/**
 * A third-party account bound to the user.
 */
public class OAuth extends Entity {
    private Type   type;
    private String nickname;

    public Type getType() {
        return type;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Matched by constant name; the name (also given by value()) is what the login, bind and
     * unbind calls send.
     */
    public enum Type {
        QQ,
        WEIBO;

        public String value() {
            return name();
        }
    }
}
