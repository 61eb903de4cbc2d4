/*
 * Numeric ids for bindable properties, matched by name in the mapper's reverse lookup.
 */
package lt.quararo.profile;

public class BR {
  public static final int _all = 0;

  public static final int title = 1;

  public static final int value = 2;
}
