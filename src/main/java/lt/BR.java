/*
 * Fixed integer ids 0 to 2, matching InnerBrLookup keys in DataBinderMapperImpl.
 */
package lt;

public class BR {
  public static final int _all = 0;

  public static final int title = 1;

  public static final int value = 2;
}
