/*
 * Holds an immutable set of settings: eight required values (seven strings and a LogLevel) and an
 * optional DtiArea. Callers fill a Builder through chained setters. build() then checks that every
 * required value was set and hands all nine to AutoValue_Configuration. This class's constructor
 * stores them in final fields after rejecting a null required value. equals and hashCode cover all
 * nine values, so two configurations built from the same inputs behave as the same key in a hash
 * map.
 */
package com.here.iot.dtisdk2;

// Written as AutoValue generates it: the value fields, accessors, equals, hashCode and toString and the builder.
abstract class $AutoValue_Configuration extends Configuration {

  private final String endpoint;
  private final String appId;
  private final String appCode;
  private final String clientId;
  private final String applicationVersion;
  private final String messageType;
  private final String layerName;
  private final LogLevel logLevel;
  private final DtiArea serviceArea;

  /**
   * The checks run in parameter order, so when several values are null the exception names the
   * first one. For example, a null appId together with a null logLevel fails with "Null appId".
   */
  $AutoValue_Configuration(
      String endpoint,
      String appId,
      String appCode,
      String clientId,
      String applicationVersion,
      String messageType,
      String layerName,
      LogLevel logLevel,
      DtiArea serviceArea) {
    if (endpoint == null) {
      throw new NullPointerException("Null endpoint");
    }
    this.endpoint = endpoint;
    if (appId == null) {
      throw new NullPointerException("Null appId");
    }
    this.appId = appId;
    if (appCode == null) {
      throw new NullPointerException("Null appCode");
    }
    this.appCode = appCode;
    if (clientId == null) {
      throw new NullPointerException("Null clientId");
    }
    this.clientId = clientId;
    if (applicationVersion == null) {
      throw new NullPointerException("Null applicationVersion");
    }
    this.applicationVersion = applicationVersion;
    if (messageType == null) {
      throw new NullPointerException("Null messageType");
    }
    this.messageType = messageType;
    if (layerName == null) {
      throw new NullPointerException("Null layerName");
    }
    this.layerName = layerName;
    if (logLevel == null) {
      throw new NullPointerException("Null logLevel");
    }
    this.logLevel = logLevel;
    // serviceArea is optional and stored without a check. equals and hashCode each have an
    // explicit branch for null.
    this.serviceArea = serviceArea;
  }

  @Override
  public String endpoint() {
    return endpoint;
  }

  @Override
  public String appId() {
    return appId;
  }

  @Override
  public String appCode() {
    return appCode;
  }

  @Override
  public String clientId() {
    return clientId;
  }

  @Override
  public String applicationVersion() {
    return applicationVersion;
  }

  @Override
  public String messageType() {
    return messageType;
  }

  @Override
  public String layerName() {
    return layerName;
  }

  @Override
  public LogLevel logLevel() {
    return logLevel;
  }

  @Override
  public DtiArea serviceArea() {
    return serviceArea;
  }

  /**
   * Prints every value in declaration order. A null serviceArea prints as "null".
   */
  @Override
  public String toString() {
    return "Configuration{"
        + "endpoint=" + endpoint
        + ", appId=" + appId
        + ", appCode=" + appCode
        + ", clientId=" + clientId
        + ", applicationVersion=" + applicationVersion
        + ", messageType=" + messageType
        + ", layerName=" + layerName
        + ", logLevel=" + logLevel
        + ", serviceArea=" + serviceArea
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Configuration, not only this class, and reads the other side through its
    // accessors. An instance of another Configuration subclass with the same values therefore
    // compares equal.
    if (o instanceof Configuration) {
      Configuration that = (Configuration) o;
      // The required values are compared with equals directly because the constructor guarantees
      // they are non-null. Only serviceArea needs the null-aware branch, where two nulls count as
      // equal.
      return this.endpoint.equals(that.endpoint())
          && this.appId.equals(that.appId())
          && this.appCode.equals(that.appCode())
          && this.clientId.equals(that.clientId())
          && this.applicationVersion.equals(that.applicationVersion())
          && this.messageType.equals(that.messageType())
          && this.layerName.equals(that.layerName())
          && this.logLevel.equals(that.logLevel())
          && (this.serviceArea == null ? that.serviceArea() == null : this.serviceArea.equals(that.serviceArea()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each value into h$ by multiplying by 1000003 and then XOR-ing in the value's hash, in
    // the same order as equals, so equal instances give equal hashes. int overflow wraps silently,
    // which only scrambles the result. The first step turns 1 into 1000003, then XORs in
    // endpoint.hashCode().
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= endpoint.hashCode();
    h$ *= 1000003;
    h$ ^= appId.hashCode();
    h$ *= 1000003;
    h$ ^= appCode.hashCode();
    h$ *= 1000003;
    h$ ^= clientId.hashCode();
    h$ *= 1000003;
    h$ ^= applicationVersion.hashCode();
    h$ *= 1000003;
    h$ ^= messageType.hashCode();
    h$ *= 1000003;
    h$ ^= layerName.hashCode();
    h$ *= 1000003;
    h$ ^= logLevel.hashCode();
    h$ *= 1000003;
    // A null serviceArea contributes 0, which is consistent with equals treating two nulls as
    // equal.
    h$ ^= (serviceArea == null) ? 0 : serviceArea.hashCode();
    return h$;
  }

  /**
   * Each field stays null until its setter runs, and build() uses that to find unset values.
   * Calling a setter twice keeps the last value.
   */
  static class Builder extends Configuration.Builder {
    private String endpoint;
    private String appId;
    private String appCode;
    private String clientId;
    private String applicationVersion;
    private String messageType;
    private String layerName;
    private LogLevel logLevel;
    private DtiArea serviceArea;

    Builder() {
    }

    /**
     * Each required setter throws at once on null, so the error points to the call site rather
     * than surfacing later in build().
     */
    @Override
    public Configuration.Builder setEndpoint(String endpoint) {
      if (endpoint == null) {
        throw new NullPointerException("Null endpoint");
      }
      this.endpoint = endpoint;
      return this;
    }

    @Override
    public Configuration.Builder setAppId(String appId) {
      if (appId == null) {
        throw new NullPointerException("Null appId");
      }
      this.appId = appId;
      return this;
    }

    @Override
    public Configuration.Builder setAppCode(String appCode) {
      if (appCode == null) {
        throw new NullPointerException("Null appCode");
      }
      this.appCode = appCode;
      return this;
    }

    @Override
    public Configuration.Builder setClientId(String clientId) {
      if (clientId == null) {
        throw new NullPointerException("Null clientId");
      }
      this.clientId = clientId;
      return this;
    }

    @Override
    public Configuration.Builder setApplicationVersion(String applicationVersion) {
      if (applicationVersion == null) {
        throw new NullPointerException("Null applicationVersion");
      }
      this.applicationVersion = applicationVersion;
      return this;
    }

    @Override
    public Configuration.Builder setMessageType(String messageType) {
      if (messageType == null) {
        throw new NullPointerException("Null messageType");
      }
      this.messageType = messageType;
      return this;
    }

    @Override
    public Configuration.Builder setLayerName(String layerName) {
      if (layerName == null) {
        throw new NullPointerException("Null layerName");
      }
      this.layerName = layerName;
      return this;
    }

    @Override
    public Configuration.Builder setLogLevel(LogLevel logLevel) {
      if (logLevel == null) {
        throw new NullPointerException("Null logLevel");
      }
      this.logLevel = logLevel;
      return this;
    }

    /**
     * Accepts null, which clears an area set earlier.
     */
    @Override
    public Configuration.Builder setServiceArea(DtiArea serviceArea) {
      this.serviceArea = serviceArea;
      return this;
    }

    /**
     * Collects the names of all unset required values before failing, so one exception lists every
     * gap. If only appId and logLevel were never set, the message is "Missing required properties:
     * appId logLevel". serviceArea is never reported, and the builder stays usable after a
     * successful build.
     */
    @Override
    public Configuration build() {
      String missing = "";
      if (this.endpoint == null) {
        missing += " endpoint";
      }
      if (this.appId == null) {
        missing += " appId";
      }
      if (this.appCode == null) {
        missing += " appCode";
      }
      if (this.clientId == null) {
        missing += " clientId";
      }
      if (this.applicationVersion == null) {
        missing += " applicationVersion";
      }
      if (this.messageType == null) {
        missing += " messageType";
      }
      if (this.layerName == null) {
        missing += " layerName";
      }
      if (this.logLevel == null) {
        missing += " logLevel";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Configuration(
          this.endpoint,
          this.appId,
          this.appCode,
          this.clientId,
          this.applicationVersion,
          this.messageType,
          this.layerName,
          this.logLevel,
          this.serviceArea);
    }
  }
}
