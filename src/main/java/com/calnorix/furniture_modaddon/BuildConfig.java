package com.calnorix.furniture_modaddon;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.calnorix.furniture_modaddon";
  public static final String BUILD_TYPE = "release";
  // Field from default config.
  public static final String VERSION_NAME = "Ver1.145";
  // Field from default config.
  public static final int VERSION_CODE = 1145;
}
