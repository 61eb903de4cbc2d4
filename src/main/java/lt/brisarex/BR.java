package lt.brisarex;

/**
 * Values must stay equal to the keys of InnerBrLookup in lt.brisarex.DataBinderMapperImpl.
 */
public class BR {
  public static final int _all;

  public static final int title;

  public static final int value;

  static {
    _all = 0;
    title = 1;
    value = 2;
  }
}
