// Stand-in for Google Play services (outside code, not served): the result codes of a
// connection to Play services.
package com.google.android.gms.common;

public class ConnectionResult {

  public static final int SUCCESS = 0;
}
