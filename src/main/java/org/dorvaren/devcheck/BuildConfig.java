package org.dorvaren.devcheck;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String APPLICATION_ID = "org.dorvaren.devcheck";

  public static final String FLAVOR = "production";

  public static final int VERSION_CODE = 20303;

  public static final String VERSION_NAME = "1.5.0";

  public static final String API_TRAINING_URL = "https://app-training.example/umbraco/api/";

  public static final String API_LIVE_URL = "https://app.example/umbraco/api/";

  public static final Boolean STAGING = false;

  public static final String WEB_TRAINING_URL = "https://app-training.example/";

  public static final String WEB_LIVE_URL = "https://www.app.example/";
}
