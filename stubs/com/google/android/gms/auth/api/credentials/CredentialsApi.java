// Stand-in for Google Play services' credentials API (outside code, not served, see Auth): there is
// no hint picker to open, so it can't be asked for one.
package com.google.android.gms.auth.api.credentials;

import android.app.PendingIntent;

import com.google.android.gms.common.api.GoogleApiClient;

public final class CredentialsApi {

  public PendingIntent getHintPickerIntent(GoogleApiClient client, HintRequest request) {
    throw new IllegalStateException("The credentials API is not served; its client never connects");
  }
}
