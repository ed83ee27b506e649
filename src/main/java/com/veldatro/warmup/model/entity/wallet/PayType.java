/*
 * Enum of payment methods: alipay, plus a constant named unknow.
 */
package com.veldatro.warmup.model.entity.wallet;

public enum PayType {
    alipay,
    unknow
}
