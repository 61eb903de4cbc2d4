package lt.brisarex;

/**
 * The lite flavour's build settings of this module, as in lt.BuildConfig.
 */
public final class BuildConfig {
  public static final Boolean IS_LITE = true;
}
