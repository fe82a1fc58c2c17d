/*
 * Describes the settings the SDK is started with, either built in code or read from JSON.
 * builder() and typeAdapter() both preset the layer name to "DTI", the message type to "PAYLOAD"
 * and the default log level, so only the other values have to be supplied. loadFromRawAsJson opens
 * an Android raw resource and passes it to loadFromStream. loadFromStream decodes UTF-8 JSON with
 * Gson, which is set up so that serviceArea is read as a bounding box.
 */
package com.here.iot.dtisdk2;

import android.content.Context;

import com.google.errorprone.annotations.Immutable;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.here.iot.dtisdk2.internal.Constants;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

/**
 * Contains parameters needed for DTI SDK's initialisation.
 */
@Immutable
public abstract class Configuration {

  private static final String TAG = "Configuration";

  public static Builder builder() {
    return new $AutoValue_Configuration.Builder()
        .setLayerName("DTI")
        .setMessageType("PAYLOAD")
        .setLogLevel(Constants.DEFAULT_LOG_LEVEL);
  }

  /**
   * Prefer the static constructor ({@link #builder()}) instead.
   */
  @Deprecated
  public static TypeAdapter<Configuration> typeAdapter(Gson gson) {
    // These defaults match builder(), so JSON without these keys gets the same values as code that
    // never calls the setters.
    return new AutoValue_Configuration.GsonTypeAdapter(gson)
        .setDefaultLayerName("DTI")
        .setDefaultMessageType("PAYLOAD")
        .setDefaultLogLevel(Constants.DEFAULT_LOG_LEVEL);
  }

  public static Configuration loadFromRawAsJson(Context context, int resId) {
    // Resources.openRawResource throws Resources.NotFoundException for an unknown id, before any
    // parsing is attempted.
    InputStream is = context.getResources().openRawResource(resId);
    return loadFromStream(is);
  }

  public static Configuration loadFromStream(InputStream is) {
    GsonBuilder gsonBuilder = new GsonBuilder();
    gsonBuilder.registerTypeAdapterFactory(DtiTypeAdapterFactory.create());
    // DtiArea is abstract, so Gson cannot build it unaided; this adapter reads every area in the
    // JSON as a BoundingBox.
    gsonBuilder.registerTypeAdapter(
        DtiArea.class, AutoValue_DtiArea_BoundingBox.typeAdapter(new Gson())
    );
    Gson gson = gsonBuilder.create();

    // Gson returns null when the stream holds no JSON, so callers can get null here; parse errors
    // propagate after the finally block runs.
    Configuration config = null;
    InputStreamReader reader =
        new InputStreamReader(new BufferedInputStream(is), Charset.forName("UTF-8"));
    try {
      config = gson.fromJson(reader, Configuration.class);
    } finally {
      try {
        // Closing the reader also closes the stream passed in, so callers must not reuse it
        // afterwards.
        reader.close();
      } catch (IOException e) {
        // ignore
      }
    }
    return config;
  }

  public abstract String endpoint();
  public abstract String appId();
  public abstract String appCode();
  public abstract String clientId();
  public abstract String applicationVersion();
  public abstract String messageType();
  public abstract String layerName();
  public abstract LogLevel logLevel();

  /** Optional area; may be null. */
  public abstract DtiArea serviceArea();

  public abstract static class Builder {
    public abstract Builder setEndpoint(String endpoint);
    public abstract Builder setAppId(String appId);

    /** Sets application's secret key. */
    public abstract Builder setAppCode(String appCode);
    public abstract Builder setClientId(String clientId);
    public abstract Builder setApplicationVersion(String applicationVersion);
    public abstract Builder setMessageType(String messageType);
    public abstract Builder setLayerName(String layerName);
    public abstract Builder setLogLevel(LogLevel logLevel);
    public abstract Builder setServiceArea(DtiArea serviceArea);

    /** Returns configuration for DTI SDK. */
    public abstract Configuration build();
  }

}
