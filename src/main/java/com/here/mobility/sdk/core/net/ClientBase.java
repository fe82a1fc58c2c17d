package com.here.mobility.sdk.core.net;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.common.util.CodeConditions;

/** A public client that hands its calls to the network client it wraps. */
public abstract class ClientBase<C> {

  @NonNull protected final C client;

  protected ClientBase(@NonNull C client) {
    this.client = CodeConditions.requireNonNull(client, "client");
  }
}
