package com.veldatro.warmup.model.entity;

/**
 * Error names sent by the server in the "error" key of an error body. Matched by constant name.
 * UNKNOWN stands for a missing or unrecognised name, and for errors without a response body.
 */
public enum ErrorCode {
    AUTH_ERROR,
    FORBIDDEN,
    NOT_FOUND,
    CONFLICT,
    DUPLICATE,
    ARGS_ERROR,
    PASSWD_ERROR,
    PASSTK_ERROR,
    PHONE_VERI_ERROR,
    PHONETK_ERROR,
    PHONE_USED,
    NO_MONEY,
    EXCEED_AMOUNT_LIMIT,
    EXCEED_TIME_LIMIT,
    EXCEED_LIMIT,
    EXPIRED,
    CONV_CLOSED,
    REPLY_EXISTS,
    NOT_APPLICABLE,
    FIELD_EXIST,
    UNKNOWN
}
