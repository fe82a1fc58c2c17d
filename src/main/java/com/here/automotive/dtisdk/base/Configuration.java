/*
 * Collects the endpoints, application credentials, logging level and location-cast options that a
 * session reads when it creates its API services and request bodies. Callers get a mutable Builder
 * from newBuilder(), set values through its chained with... methods, and call build(). build()
 * runs validate() and then copies every builder field into the final fields of a new
 * Configuration, so later builder calls do not affect an instance that is already built.
 */
package com.here.automotive.dtisdk.base;

import com.here.automotive.dtisdk.base.internal.Preconditions;

public class Configuration {
    private final String userManagementEndpoint;
    private final String locationCastEndpoint;
    private final String ingestionEndpoint;
    private final String appId;
    private final String appCode;
    private final String userManagementAppId;
    private final String userManagementAppVersion;
    private final LogLevel logLevel;
    private final String locationCastMessageType;
    private final String layerName;

    /**
     * Copies each builder field at build time; every field is a String or an enum constant, so a
     * Builder can be changed and reused after build() without altering Configurations it already
     * produced.
     */
    private Configuration(Builder builder) {
        this.userManagementEndpoint = builder.userManagementEndpoint;
        this.locationCastEndpoint = builder.locationCastEndpoint;
        this.ingestionEndpoint = builder.ingestionEndpoint;
        this.appId = builder.appId;
        this.appCode = builder.appCode;
        this.userManagementAppId = builder.userManagementAppId;
        this.userManagementAppVersion = builder.userManagementAppVersion;
        this.logLevel = builder.logLevel;
        this.locationCastMessageType = builder.locationCastMessageType;
        this.layerName = builder.layerName;
    }

    public String getUserManagementEndpoint() {
        return userManagementEndpoint;
    }

    public String getLocationCastEndpoint() {
        return locationCastEndpoint;
    }

    public String getIngestionEndpoint() {
        return ingestionEndpoint;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getUserManagementAppId() {
        return userManagementAppId;
    }

    public String getUserManagementAppVersion() {
        return userManagementAppVersion;
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }

    public String getLocationCastMessageType() {
        return locationCastMessageType;
    }

    public String getLayerName() {
        return layerName;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String userManagementEndpoint;
        private String locationCastEndpoint;
        private String ingestionEndpoint;
        private String appId;
        private String appCode;
        private String userManagementAppId;
        private String userManagementAppVersion;
        /**
         * These three fields start with defaults (logging off, message type "PAYLOAD", layer
         * "DTI") and validate() does not check them, so they need not be set; a null passed to
         * their setters is carried into the Configuration unchecked.
         */
        private LogLevel logLevel = LogLevel.NONE;
        private String locationCastMessageType = "PAYLOAD";
        private String layerName = "DTI";

        private Builder() {
        }

        /**
         * Each setter overwrites the previous value and returns this same Builder, so calls can be
         * chained in any order and the last call for a field wins.
         */
        public final Builder withUserManagementEndpoint(String userManagementEndpoint) {
            this.userManagementEndpoint = userManagementEndpoint;
            return this;
        }

        public final Builder withLocationCastEndpoint(String locationCastEndpoint) {
            this.locationCastEndpoint = locationCastEndpoint;
            return this;
        }

        public final Builder withIngestionEndpoint(String ingestionEndpoint) {
            this.ingestionEndpoint = ingestionEndpoint;
            return this;
        }

        public final Builder withAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public final Builder withAppCode(String appCode) {
            this.appCode = appCode;
            return this;
        }

        public final Builder withUserManagementAppId(String userManagementAppId) {
            this.userManagementAppId = userManagementAppId;
            return this;
        }

        public final Builder withLogLevel(LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public final Builder withUserManagementAppVersion(String userManagementAppVersion) {
            this.userManagementAppVersion = userManagementAppVersion;
            return this;
        }

        public final Builder withLocationCastMessageType(String locationCastMessageType) {
            this.locationCastMessageType = locationCastMessageType;
            return this;
        }

        public final Builder withLayerName(String layerName) {
            this.layerName = layerName;
            return this;
        }

        /**
         * Validation runs here before construction, so the seven required values are checked on
         * every build() and not when their setters are called.
         */
        public final Configuration build() {
            validate();
            return new Configuration(this);
        }

        /**
         * Covers the three endpoints, both user-management values and both app credentials;
         * locationCastMessageType, layerName and logLevel are not checked.
         */
        private void validate() {
            Preconditions.checkNotNull(ingestionEndpoint);
            Preconditions.checkNotNull(locationCastEndpoint);
            Preconditions.checkNotNull(userManagementEndpoint);
            Preconditions.checkNotNull(userManagementAppId);
            Preconditions.checkNotNull(userManagementAppVersion);
            Preconditions.checkNotNull(appCode);
            Preconditions.checkNotNull(appId);
        }
    }
}
