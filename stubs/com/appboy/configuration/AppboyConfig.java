// Stand-in for the Appboy SDK's configuration (see com.appboy.Appboy here): holds the API key and
// the custom endpoint it is built with.
package com.appboy.configuration;

public class AppboyConfig {
    private final String apiKey;
    private final String customEndpoint;

    AppboyConfig(Builder builder) {
        apiKey = builder.apiKey;
        customEndpoint = builder.customEndpoint;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getCustomEndpoint() {
        return customEndpoint;
    }

    public static class Builder {
        private String apiKey;
        private String customEndpoint;

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder setCustomEndpoint(String customEndpoint) {
            this.customEndpoint = customEndpoint;
            return this;
        }

        public AppboyConfig build() {
            return new AppboyConfig(this);
        }
    }
}
