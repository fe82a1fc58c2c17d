// Stand-in for Google Play services (outside code, not served): names an API that a
// GoogleApiClient connects to.
package com.google.android.gms.common.api;

public final class Api {

  private final String name;
  private final boolean served;

  public Api(String name) {
    this(name, true);
  }

  /** An API that these stand-ins don't serve: a client that asks for it never connects. */
  public Api(String name, boolean served) {
    this.name = name;
    this.served = served;
  }

  boolean isServed() {
    return served;
  }
}
