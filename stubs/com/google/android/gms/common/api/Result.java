// Stand-in for Google Play services (outside code, not served): the answer of a call to Play
// services.
package com.google.android.gms.common.api;

public interface Result {

  Status getStatus();
}
