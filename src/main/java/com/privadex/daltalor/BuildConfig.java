package com.privadex.daltalor;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.privadex.daltalor";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "dev";
  public static final int VERSION_CODE = 386;
  public static final String VERSION_NAME = "3.8.6";
  // the API host the app uses until its app-config screen sets another (SessionService.apiConfig)
  public static final String BASE_URL = "http://localhost:8080";
  public static final String CURRENT_LANGUAGE = "ar";
  public static final String SENTRY_DNS = "";
}
