/*
 * Exchanges a user token and a session UUID for an upgraded token through the accounts gRPC
 * service. newInstance connects to the auth endpoint taken from the current configuration. It
 * authenticates its own calls with the SDK's user auth object, so the upgrade request carries the
 * user's credentials. The package-visible constructor lets a channel, auth and stub factory be
 * supplied directly.
 */
package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import io.grpc.Channel;
import io.grpc.ManagedChannel;

import com.here.mobility.accounts.AccountsApiGrpc;
import com.here.mobility.accounts.UpgradeC2STokenResponse;
import com.here.mobility.sdk.common.util.Functions;
import com.here.mobility.sdk.core.EndPointsCore;
import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.configuration.ConfigurationManager;
import com.here.mobility.sdk.core.net.NetworkClient;
import com.here.mobility.sdk.core.net.ResponseFuture;
import com.here.mobility.sdk.core.net.ResponseFutureInternal;

/** Used to get the upgraded token from the accounts service. */
public class VerifiedUserAuthClient extends NetworkClient<AccountsApiGrpc.AccountsApiFutureStub> {

    @NonNull
    public static VerifiedUserAuthClient newInstance() {
        final ConfigurationManager configurationManager = SdkInternal.getInstance().getConfigurationManager();
        final String auth_endpoint_address = EndPointsCore.getAuthEndPoint(configurationManager);
        final ManagedChannel channel = getChannelFromAddress(configurationManager, auth_endpoint_address);
        // The stub factory builds an AccountsApi future stub on whatever channel the NetworkClient
        // base passes in.
        return new VerifiedUserAuthClient(channel, SdkInternal.getInstance().getUserAuth(),
                AccountsApiGrpc::newFutureStub);
    }

    @VisibleForTesting
    VerifiedUserAuthClient(@NonNull ManagedChannel channel, @NonNull Auth requestAuth,
            @NonNull Functions.Function<Channel, AccountsApiGrpc.AccountsApiFutureStub> futureStubFactory) {
        super(false, channel, requestAuth, futureStubFactory);
    }

    @NonNull
    public ResponseFuture<UpgradeC2STokenResponse> getUpgradedToken(
            @NonNull String userToken, @NonNull String sessionUUID) {
        // The request is encoded by AuthProtocol and sent through upgradeC2SToken. The identity
        // decoder hands the caller the raw UpgradeC2STokenResponse, and the last string labels
        // this call.
        return new ResponseFutureInternal<>(this, futureStub,
                AuthProtocol.encodeUpgradeC2STokenRequest(userToken, sessionUUID),
                AccountsApiGrpc.AccountsApiFutureStub::upgradeC2SToken, identityResponseDecoder(),
                "upgradedUserAuth.getUpgradedToken");
    }
}
