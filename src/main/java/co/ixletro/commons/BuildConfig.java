package co.ixletro.commons;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "co.ixletro.commons";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final String BUILD_SUFFIX = "";
  public static final String API_BASE_URL = "https://app.example/api/";
  public static final String APIV2_BASE_URL = "https://my.app.example/graphql";
  public static final String GOOGLE_REDIRECT_URI = "https://app.example/";
  public static final boolean VIDEO_SUPPORT_ENABLED = true;
  public static final String SSE_URL = "http://203.0.113.10:8000";
  public static final int UPLOAD_READ_TIMEOUT = 30000;
  public static final boolean STAGING_BUILD = false;
  public static final boolean ENABLE_VIDEO_CACHING = true;
  public static final boolean VIDEO_PLAYBACK_START_LOW_RES = true;
  public static final int DEFAULT_ANIMATION_DURATION = 750;
  public static final boolean FAKE_AUDIO_WAVEFORM = true;
}
