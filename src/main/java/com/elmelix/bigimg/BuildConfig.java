package com.elmelix.bigimg;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.elmelix.bigimg";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "three";
  public static final int VERSION_CODE = 158;
  public static final String VERSION_NAME = "1.5.8";
}
