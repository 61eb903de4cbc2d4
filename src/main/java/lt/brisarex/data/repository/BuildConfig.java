package lt.brisarex.data.repository;

/**
 * The lite flavour's build settings of the data module, as in lt.BuildConfig.
 */
public final class BuildConfig {
  public static final Boolean IS_LITE = true;
}
