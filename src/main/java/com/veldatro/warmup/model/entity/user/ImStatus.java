package com.veldatro.warmup.model.entity.user;

/**
 * Lower case so Gson can match the constant names to the incoming values.
 */
public enum  ImStatus {
    /**
     * 用户IM状态
     * idle 空闲
     * busy 忙
     */
    idle, busy
}
