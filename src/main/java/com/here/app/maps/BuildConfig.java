package com.here.app.maps;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean RESTRICTED_ACCESS = false;
  public static final String RESTRICTED_DEVICE_MODEL = "";
  public static final String APPLICATION_ID = "com.here.app.maps";
  public static final String LATEST_MAP_VERSION = "8.30.76.154";
  public static final String OLD_MAP_VERSION = "8.30.62.102";
  public static final boolean MAP_UPDATE_FEATURE_ENABLED = false;
  public static final Integer NPS_AMPLITUDE_PROJECT_ID = 0;
  public static final String APPLICATION_PACKAGE_NAME = "com.here.app.maps";
  public static final boolean CRASHLYTICS_ENABLED = true;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "2.0";
}
