// Stand-in for Google Play services' sign-in and identity APIs (outside code, not served): the
// credentials API (its phone number hint picker) is not served, so a GoogleApiClient that asks for
// it reports API_UNAVAILABLE and never connects; the picker offers no number and the user types it.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.credentials.CredentialsApi;
import com.google.android.gms.common.api.Api;

public final class Auth {

  public static final Api CREDENTIALS_API = new Api("Auth.CREDENTIALS_API", false);

  public static final CredentialsApi CredentialsApi = new CredentialsApi();

  private Auth() {
  }
}
