/*
 * Builds each DTI service on demand from the configuration and collaborators fixed at
 * construction. Every create call returns a new service instance, and the caller owns it. Services
 * bound to a user receive that UserInfo. The receiver service also receives a session id and the
 * platform.
 */
package com.here.iot.dtisdk2.internal.model.service;

import com.here.iot.dtisdk2.Configuration;
import com.here.iot.dtisdk2.PersistenceProvider;
import com.here.iot.dtisdk2.UserInfo;
import com.here.iot.dtisdk2.internal.InternalLogger;
import com.here.iot.dtisdk2.internal.MessageConverter;
import com.here.iot.dtisdk2.internal.Platform;

import okhttp3.OkHttpClient;

/**
 * All services share one HTTP client; the REST ones also share one {@link ApiGenerator}.
 */
public class ServiceProviderImpl implements ServiceProvider {

    private final Configuration configuration;
    private final Platform platform;
    private final OkHttpClient httpClient;
    private final InternalLogger logger;
    private final MessageConverter messageConverter;
    private final PersistenceProvider storageProvider;
    private final ApiGenerator apiGenerator;

    public ServiceProviderImpl(Configuration configuration, Platform platform,
                               OkHttpClient httpClient, InternalLogger logger,
                               MessageConverter messageConverter,
                               PersistenceProvider storageProvider) {
        this.configuration = configuration;
        this.platform = platform;
        this.httpClient = httpClient;
        this.logger = logger;
        this.messageConverter = messageConverter;
        this.storageProvider = storageProvider;
        // Built once, so every REST service gets the same generator, wired with the logger's
        // network interceptor. Creating this generator per service would repeat that setup.
        this.apiGenerator = new ApiGenerator(httpClient, logger.getNetworkInterceptor());
    }

    @Override
    public UserManagementService createUserManagementService() {
        // This is the only service not bound to a user, because it verifies the token that yields
        // the UserInfo.
        return new UserManagementServiceImpl(configuration, apiGenerator);
    }

    @Override
    public LocationCastService createLocationCastService(UserInfo userInfo) {
        return new LocationCastServiceImpl(configuration, apiGenerator, userInfo);
    }

    @Override
    public ReceiverService createReceiverService(UserInfo userInfo, String sessionId) {
        // Unlike the REST services, the receiver gets the raw HTTP client and the platform instead
        // of the ApiGenerator, together with the converter and the logger.
        return new ReceiverServiceImpl(configuration, platform, httpClient, messageConverter,
                logger, userInfo, sessionId);
    }

    @Override
    public MessageService createMessageService(UserInfo userInfo) {
        // Only the message service gets the persistence provider, alongside the converter that the
        // receiver also uses.
        return new MessageServiceImpl(configuration, apiGenerator, userInfo, messageConverter,
                storageProvider);
    }
}
