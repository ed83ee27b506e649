/*
 * Sort keys, each held as the string passed to its constructor and returned by value(). Every key
 * has a partner whose string is the same name with a leading minus sign.
 */
package com.veldatro.warmup.model.entity;

/**
 * 资源定义的排列关键词
 */
public enum OrderDefine {

    CREATE_TIME("create_time"),
    P_CREATE_TIME("-create_time"),

    UCMSG_ACTIVE("ucmsg_active"),
    P_UCMSG_ACTIVE("-ucmsg_active"),

    THANK_COUNT("thank_count"),
    P_THANK_COUNT("-thank_count");

    private String value;

    OrderDefine(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }
}
