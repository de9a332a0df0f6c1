package com.zm.module_common;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.zm.module_common";
  public static final String BUILD_TYPE = "release";
  public static final String INITWORK_HOST = "initwork-bucket.example";
  public static final String APPLICATION_ID = "com.yc.yzy";

}
