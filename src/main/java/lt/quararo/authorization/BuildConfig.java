package lt.quararo.authorization;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String FLAVOR = "liteProd";

  public static final Boolean IS_LITE = BuildConfig.FLAVOR.contains("lite");

  public static final String LIBRARY_PACKAGE_NAME = "lt.quararo.authorization";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR_type = "prod";

  public static final String FLAVOR_version = "lite";

  public static final String debugUserName = "debug.user@mail.example";

  public static final String debugUserPassword = "DEBUG_USER_PASSWORD_PLACEHOLDER";
}
