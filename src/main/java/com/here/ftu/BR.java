package com.here.ftu;

/**
 * Ids of the bindable variables of the FTU layouts, as DataBinderMapperImpl.InnerBrLookup names
 * them.
 */
public class BR {
  public static final int _all = 0;

  public static final int handlers = 1;

  public static final int model = 2;
}
