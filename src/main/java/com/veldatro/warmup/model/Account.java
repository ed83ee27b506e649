package com.veldatro.warmup.model;

/**
 * 基础账户类
 */
public interface Account {
}
