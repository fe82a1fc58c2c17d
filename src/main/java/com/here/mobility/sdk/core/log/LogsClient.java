/*
 * Network client that sends batches of log events to the logging gRPC service. uploadLogs wraps a
 * ResponseFutureInternal that builds the request with createUploadRequest when it runs, calls the
 * stub's uploadLogs, and turns the response into a Boolean with decodeUploadResponse. Errors are
 * mapped by SdkErrorTransformer. createUploadRequest encodes the batch metadata once and each
 * event in turn, and an event whose level has no protobuf counterpart aborts the whole batch with
 * HMExceptionInternal. newInstance builds the channel, auth and stub from the SdkInternal
 * singleton.
 */
package com.here.mobility.sdk.core.log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.sdk.common.util.CollectionUtils;
import com.here.mobility.sdk.core.EndPointsCore;
import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.auth.Auth;
import com.here.mobility.sdk.core.configuration.ConfigurationManager;
import com.here.mobility.sdk.core.log.v1.LogEventsBatch;
import com.here.mobility.sdk.core.log.v1.LoggingApiGrpc;
import com.here.mobility.sdk.core.log.v1.UploadLogsRequest;
import com.here.mobility.sdk.core.log.v1.UploadLogsResponse;
import com.here.mobility.sdk.core.net.HMExceptionInternal;
import com.here.mobility.sdk.core.net.NetworkClient;
import com.here.mobility.sdk.core.net.ResponseFuture;
import com.here.mobility.sdk.core.net.ResponseFutureInternal;
import com.here.mobility.sdk.core.sdk.SdkErrorTransformer;
import com.here.mobility.sdk.core.utils.ProtoBuilder;

import io.grpc.ManagedChannel;

import java.util.List;

public final class LogsClient extends NetworkClient<LoggingApiGrpc.LoggingApiFutureStub> {

    /**
     * The client's own messages go through Logs with the public-event flag set to true.
     */
    public static final Logs.TaggedAndScoped LOG = Logs.taggedAndScoped(LogsClient.class, true);

    @VisibleForTesting
    public LogsClient(@NonNull Auth auth, @NonNull LoggingApiGrpc.LoggingApiFutureStub futureStub) {
        super(true, auth, futureStub);

        // Called in the constructor, so the setting is in place before any request is sent.
        disablePayloadLogging();
    }

    @NonNull
    public static UploadLogsRequest createUploadRequest(@NonNull LogMetadata metadata,
                                                        @NonNull List<LogEvent> events) throws HMExceptionInternal {
        // Metadata is encoded once per batch, not once per event.
        LogEventsBatch.Metadata metadataProto = encodeMetadata(metadata);

        // The mapping helper lets encodeLogEvent throw. One unknown level stops the batch from
        // being built, and the exception reaches the caller.
        LogEventsBatch batch = LogEventsBatch.newBuilder()
            .setMetadata(metadataProto)
            .addAllEvent(CollectionUtils.mapToListWithException(events, LogsClient::encodeLogEvent))
            .build();

        // The count and serialized size are read from the built batch, so they match what is sent.
        LOG.v("Creating uploadAndDelete logs request with " + batch.getEventCount()
            + " events; serialized size: " + batch.getSerializedSize());

        return ProtoBuilder.protoBuilder(UploadLogsRequest.newBuilder())
            .set(UploadLogsRequest.Builder::setLogEventsBatch, batch)
            .build();
    }

    /**
     * Only SUCCESS yields true. Any other status yields false rather than an exception.
     */
    public static boolean decodeUploadResponse(@NonNull UploadLogsResponse uploadLogsResponse) {
        return uploadLogsResponse.getStatus() == UploadLogsResponse.Status.SUCCESS;
    }

    @NonNull
    public static com.here.mobility.sdk.core.log.v1.LogEvent encodeLogEvent(@NonNull LogEvent event) throws HMExceptionInternal {
        // Level, timestamp and tag always go through set. Message and exception text may be null
        // on a LogEvent, so they go through setOpt.
        return ProtoBuilder.protoBuilder(com.here.mobility.sdk.core.log.v1.LogEvent.newBuilder())
            .set(com.here.mobility.sdk.core.log.v1.LogEvent.Builder::setLevel, encodeLogLevel(event.getLevel()))
            .set(com.here.mobility.sdk.core.log.v1.LogEvent.Builder::setTimestamp, event.getTimestamp())
            .set(com.here.mobility.sdk.core.log.v1.LogEvent.Builder::setTag, event.getTag())
            .setOpt(com.here.mobility.sdk.core.log.v1.LogEvent.Builder::setMessage, event.getMessage())
            .setOpt(com.here.mobility.sdk.core.log.v1.LogEvent.Builder::setStacktrace, event.getExceptionText())
            .build();
    }

    @NonNull
    public static com.here.mobility.sdk.core.log.v1.LogEvent.Level encodeLogLevel(int level) throws HMExceptionInternal {
        // Maps the Logs constants to protobuf levels, for example 8 to FATAL and 4 to INFO. Any
        // other value, such as 1 or 9, throws.
        switch (level) {
            case Logs.ASSERT:
                return com.here.mobility.sdk.core.log.v1.LogEvent.Level.ASSERT;
            case Logs.DEBUG:
                return com.here.mobility.sdk.core.log.v1.LogEvent.Level.DEBUG;
            case Logs.ERROR:
                return com.here.mobility.sdk.core.log.v1.LogEvent.Level.ERROR;
            case Logs.FATAL:
                return com.here.mobility.sdk.core.log.v1.LogEvent.Level.FATAL;
            case Logs.INFO:
                return com.here.mobility.sdk.core.log.v1.LogEvent.Level.INFO;
            case Logs.VERBOSE:
                return com.here.mobility.sdk.core.log.v1.LogEvent.Level.VERBOSE;
            case Logs.WARN:
                return com.here.mobility.sdk.core.log.v1.LogEvent.Level.WARN;
            default:
                throw new HMExceptionInternal("Unknown log level: " + level);
        }
    }

    @NonNull
    public static LogEventsBatch.Metadata encodeMetadata(@NonNull LogMetadata metadata) {
        return ProtoBuilder.protoBuilder(LogEventsBatch.Metadata.newBuilder())
            .set(LogEventsBatch.Metadata.Builder::setOriginPlatform, LogEventsBatch.Metadata.OriginPlatform.ANDROID_SDK)
            .set(LogEventsBatch.Metadata.Builder::setPlatformVersionCode, metadata.getAndroidVersionCode())
            .set(LogEventsBatch.Metadata.Builder::setPlatformVersionName, metadata.getAndroidVersionName())
            .set(LogEventsBatch.Metadata.Builder::setDeviceName, metadata.getDeviceModel())
            .set(LogEventsBatch.Metadata.Builder::setSdkVersionCode, metadata.getSdkVersionCode() == 0 ? -1 : metadata.getSdkVersionCode())
            .set(LogEventsBatch.Metadata.Builder::setSdkVersionName, metadata.getSdkVersionName())
            .set(LogEventsBatch.Metadata.Builder::setAppId, SdkInternal.getInstance().getPackageName())
            .set(LogEventsBatch.Metadata.Builder::setInstallId, SdkInternal.getInstance().getLoggingId())
            .build();
    }

    public static LogsClient newInstance() {
        ConfigurationManager configurationManager = SdkInternal.getInstance().getConfigurationManager();
        // The endpoint and channel settings both come from the configuration manager.
        ManagedChannel channel = NetworkClient.getChannelFromAddress(configurationManager,
            EndPointsCore.getSdkEndPoint(configurationManager), SdkInternal.getInstance().getAppContext());

        return new LogsClient(
            SdkInternal.getInstance().getBestAuth(),
            LoggingApiGrpc.newFutureStub(channel));
    }

    public ResponseFuture<Boolean> uploadLogs(@NonNull LogMetadata metadata, @NonNull List<LogEvent> events) {
        // The request is built by a supplier rather than up front, so encoding errors surface
        // through the future's error transformer.
        return new ResponseFutureInternal<>(this, futureStub,
            () -> createUploadRequest(metadata, events),
            LoggingApiGrpc.LoggingApiFutureStub::uploadLogs,
            LogsClient::decodeUploadResponse,
            SdkErrorTransformer::transformException,
            "Logs.uploadLogs");
    }
}
