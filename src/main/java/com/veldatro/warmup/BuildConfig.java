package com.veldatro.warmup;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.veldatro.warmup";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "WarmUp";
  public static final int VERSION_CODE = 20151020;
  public static final String VERSION_NAME = "4.0.5";
}
