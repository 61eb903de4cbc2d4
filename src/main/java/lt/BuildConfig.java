package lt;

public final class BuildConfig {
  public static final String APPLICATION_ID = "lt.lab.elvis";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG;

  public static final String FLAVOR = "liteProd";

  public static final String FLAVOR_type = "prod";

  public static final String FLAVOR_version = "lite";

  public static final Boolean IS_LITE;

  public static final String LOCALE = "lt-LT";

  public static final String URL_API = "https://app.example";

  public static final String URL_WEB = "https://app.example";

  public static final int VERSION_CODE = 1000606;

  public static final String VERSION_NAME = "1.0.6(6)-lite";

  static {
    DEBUG = Boolean.parseBoolean("false");
    IS_LITE = true;
  }
}
