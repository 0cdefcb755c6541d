package org.talsario.music.lastfm;

public final class BuildConfig {
  public static final String APPLICATION_ID = "org.talsario.music.lastfm";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 10000;
  public static final String VERSION_NAME = "0.1.0-SNAPSHOT";
  public static final Boolean LOGVV = false;
  public static final Boolean LOGV = true;
  public static final boolean DEBUG = false;
  public static final String LASTFM_KEY = "YOUR_LASTFM_API_KEY";
}
