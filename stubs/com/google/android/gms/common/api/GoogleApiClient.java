// Stand-in for Google Play services (outside code, not served): a connection to Play services. It
// connects when GoogleApiAvailability reports Play services as available (the stand-ins serve the
// calls) and reports the connection on the main thread; otherwise it reports the failure.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {

  public interface ConnectionCallbacks {
    void onConnected(android.os.Bundle connectionHint);

    void onConnectionSuspended(int cause);
  }

  public interface OnConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
  }

  private final Context context;
  private final List<ConnectionCallbacks> connectionCallbacks;
  private final List<OnConnectionFailedListener> failedListeners;
  private final List<Api> apis;
  private boolean connected;
  private boolean connecting;

  GoogleApiClient(Builder builder) {
    context = builder.context;
    connectionCallbacks = new ArrayList<>(builder.connectionCallbacks);
    failedListeners = new ArrayList<>(builder.failedListeners);
    apis = new ArrayList<>(builder.apis);
  }

  public Context getContext() {
    return context;
  }

  public boolean isConnected() {
    return connected;
  }

  public boolean isConnecting() {
    return connecting;
  }

  public void disconnect() {
    connected = false;
    connecting = false;
  }

  public void connect() {
    int availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    for (Api api : apis) {
      if (availability == ConnectionResult.SUCCESS && !api.isServed()) {
        availability = ConnectionResult.API_UNAVAILABLE;
      }
    }
    final int code = availability;
    connecting = true;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (!connecting) {
        return;
      }
      connecting = false;
      if (code == ConnectionResult.SUCCESS) {
        connected = true;
        for (ConnectionCallbacks callbacks : connectionCallbacks) {
          callbacks.onConnected(null);
        }
      } else {
        for (OnConnectionFailedListener listener : failedListeners) {
          listener.onConnectionFailed(new ConnectionResult(code, null));
        }
      }
    });
  }

  public static final class Builder {
    private final Context context;
    private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
    private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();
    private final List<Api> apis = new ArrayList<>();

    public Builder(Context context) {
      this.context = context;
    }

    public Builder addApi(Api api) {
      apis.add(api);
      return this;
    }

    public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
      connectionCallbacks.add(callbacks);
      return this;
    }

    public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
      failedListeners.add(listener);
      return this;
    }

    public GoogleApiClient build() {
      // Any number of APIs is accepted here, even none, unlike Play services, whose build() throws
      // IllegalArgumentException when addApi was never called.
      return new GoogleApiClient(this);
    }
  }
}
