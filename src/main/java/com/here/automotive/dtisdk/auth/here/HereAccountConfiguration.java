package com.here.automotive.dtisdk.auth.here;

import com.here.hadroid.HAService;
import com.here.hadroid.HAServiceConfiguration;

/**
 * Fields are set only through Builder; the private constructor keeps other code from creating one.
 */
public class HereAccountConfiguration {

    private String scbeClientId;
    private String scbeClientSecret;

    private HAService.HAEnvironment hereAccountEnvironment;
    private HAServiceConfiguration.realmEnum hereAccountRealm;

    private HereAccountConfiguration() {
        // No one should call this
    }

    public String getScbeClientId() {
        return scbeClientId;
    }

    public String getScbeClientSecret() {
        return scbeClientSecret;
    }

    public HAService.HAEnvironment getHereAccountEnvironment() {
        return hereAccountEnvironment;
    }

    public HAServiceConfiguration.realmEnum getHereAccountRealm() {
        return hereAccountRealm;
    }

    /**
     * HereAccount authenticator’s configuration builder
     */
    public final static class Builder {

        /**
         * One instance per builder; build returns this same object, so setters called after build
         * change configurations already returned.
         */
        private HereAccountConfiguration hereAccountConfiguration = new HereAccountConfiguration();

        /**
         * Sets the SCBE Client ID, which is obtained by registering an application
         * with a HERE account.
         *
         * @param scbeClientId The string client ID
         * @return The builder
         */
        public final Builder setScbeClientId(String scbeClientId) {
            this.hereAccountConfiguration.scbeClientId = scbeClientId;

            return this;
        }

        /**
         * @return See {@link #setScbeClientId(String)}
         */
        public final Builder setScbeClientSecret(String scbeClientSecret) {
            this.hereAccountConfiguration.scbeClientSecret = scbeClientSecret;

            return this;
        }

        /**
         * Selects the HERE account staging or production environment according to your use case.
         * The default (if this method is not called) is the staging environment.
         *
         * @param environment HereAccount's environment
         * @return The builder
         */
        public final Builder setHereAccountEnvironment(HAService.HAEnvironment environment) {
            this.hereAccountConfiguration.hereAccountEnvironment = environment;

            return this;
        }

        /**
         * Specify the realm that will be used. The default realm (if this method is not called) is {@link HAServiceConfiguration.realmEnum#HERE}
         *
         * @return The builder
         */
        public final Builder setHereAccountRealm(HAServiceConfiguration.realmEnum realm) {
            this.hereAccountConfiguration.hereAccountRealm = realm;

            return this;
        }

        /**
         * @return HereAccountConfiguration object
         */
        public final HereAccountConfiguration build() throws IllegalStateException {
            // Defaults are filled in before validation, so even a failed build leaves them set on
            // the builder's instance.
            if (this.hereAccountConfiguration.hereAccountEnvironment == null) {
                this.hereAccountConfiguration.hereAccountEnvironment = HAService.HAEnvironment.StagingEnvironment;
            }
            if (this.hereAccountConfiguration.hereAccountRealm == null) {
                this.hereAccountConfiguration.hereAccountRealm = HAServiceConfiguration.realmEnum.HERE;
            }
            // Only null is rejected; empty strings pass. Environment and realm never cause a
            // failure since defaults were applied above.
            if (this.hereAccountConfiguration.scbeClientSecret == null || this.hereAccountConfiguration.scbeClientId == null) {
                throw new IllegalStateException("SCBE client id and token have to be set.");
            }

            return this.hereAccountConfiguration;
        }

    }

}
