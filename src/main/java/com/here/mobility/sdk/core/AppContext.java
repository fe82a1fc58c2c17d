package com.here.mobility.sdk.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.common.util.CodeConditions;

/** The application's context, handed to the SDK's parts that need Android services. */
public final class AppContext {

  @NonNull private final Context context;

  public AppContext(@NonNull Context context) {
    this.context = CodeConditions.requireNonNull(context, "context");
  }

  @NonNull
  public Context getContext() {
    return context;
  }
}
