/*
 * Collects what a DtiClient needs through chained setters and assembles it in build(). Context,
 * configuration and message converter are required. The network, location and storage providers
 * fall back to Android-backed defaults when they are not set. build() then wires one
 * ServiceProviderImpl from the configuration, the platform, a new OkHttpClient, a logger at the
 * configured level, the converter and the storage provider, and returns a DtiClientImpl built
 * around it and the providers.
 */
package com.here.iot.dtisdk2.internal;

import android.content.Context;
import android.location.LocationManager;

import com.here.iot.dtisdk2.Configuration;
import com.here.iot.dtisdk2.DtiClient;
import com.here.iot.dtisdk2.LocationProvider;
import com.here.iot.dtisdk2.NetworkProvider;
import com.here.iot.dtisdk2.PersistenceProvider;
import com.here.iot.dtisdk2.internal.model.service.ServiceProviderImpl;
import com.here.iot.dtisdk2.toolbox.AndroidLocationProvider;
import com.here.iot.dtisdk2.toolbox.AndroidNetworkProvider;
import com.here.iot.dtisdk2.toolbox.SharedPreferenceProvider;

import okhttp3.OkHttpClient;

public class DtiClientBuilderImpl implements DtiClient.Builder {

    private Context context;
    private Configuration configuration;
    private LocationProvider locationProvider;
    private NetworkProvider networkProvider;
    private PersistenceProvider storageProvider;
    private MessageConverter messageConverter;

    @Override
    public DtiClient.Builder setContext(Context context) {
        this.context = context;
        return this;
    }

    @Override
    public DtiClient.Builder setConfiguration(Configuration configuration) {
        this.configuration = configuration;
        return this;
    }

    @Override
    public DtiClient.Builder setLocationProvider(LocationProvider locationProvider) {
        this.locationProvider = locationProvider;
        return this;
    }

    @Override
    public DtiClient.Builder setNetworkProvider(NetworkProvider networkProvider) {
        this.networkProvider = networkProvider;
        return this;
    }

    @Override
    public DtiClient.Builder setStorageProvider(PersistenceProvider storageProvider) {
        this.storageProvider = storageProvider;
        return this;
    }

    @Override
    public DtiClientBuilderImpl setMessageConverter(MessageConverter messageConverter) {
        this.messageConverter = messageConverter;
        return this;
    }

    @Override
    public DtiClient build() {
        // All absent required properties are gathered before failing, so with context and
        // converter both null the message reads "Missing required properties: context
        // message-converter".
        String missing = "";

        if (context == null) {
            missing += " context";
        }
        if (configuration == null) {
            missing += " configuration";
        }
        if (messageConverter == null) {
            missing += " message-converter";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }

        // The application context replaces whatever was passed in, so the default providers below
        // receive the application context rather than an activity. The builder's own field is
        // overwritten as well.
        this.context = context.getApplicationContext();
        // Defaults are stored back into the builder fields, so a second build() call reuses the
        // provider instances created by the first.
        if (networkProvider == null) {
            networkProvider = new AndroidNetworkProvider(context);
        }
        if (locationProvider == null) {
            locationProvider = new AndroidLocationProvider((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        }
        if (storageProvider == null) {
            storageProvider = new SharedPreferenceProvider(context.getSharedPreferences(Constants.PREFERENCE_STORAGE_NAME, Context.MODE_PRIVATE));
        }

        final Platform platform = Platform.Real.getInstance();
        // Each build() call gets its own HTTP client and logger.
        final OkHttpClient httpClient = new OkHttpClient();
        final InternalLogger logger     = new InternalLogger(configuration.logLevel());

        ServiceProviderImpl serviceProvider =
                new ServiceProviderImpl(configuration, platform, httpClient, logger, messageConverter, storageProvider);

        return new DtiClientImpl(serviceProvider, networkProvider, locationProvider, platform, configuration.serviceArea());
    }
}
