package com.alrilor.readcard;

public final class BuildConfig {
  @Deprecated
  public static final String APPLICATION_ID = "com.alrilor.readcard";
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.alrilor.readcard";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "1.0.1";
}
