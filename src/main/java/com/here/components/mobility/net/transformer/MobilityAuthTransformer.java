/*
 * Wraps Rx network calls to the Mobility SDK so that one failure can be recovered from by building
 * the call again. The constructor reads the app id and secret from the server environment. wrap
 * and wrapCompletable inspect the error's cause chain through getCause: on an app-authentication
 * failure they first sign a timestamp with hashHmac and authenticate the application via
 * registerUser, and on an SSL failure (Single only) they patch the security provider. Either way
 * they then ask the StreamFactory for a fresh stream. The retried stream is not wrapped again, so
 * each call is recovered at most once.
 */
package com.here.components.mobility.net.transformer;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.components.backends.MobilitySdkEnvironment;
import com.here.components.backends.Servers;
import com.here.mobility.sdk.core.ApplicationAuthInfo;
import com.here.mobility.sdk.core.MobilitySdk;
import com.here.mobility.sdk.core.auth.HMAuthException;
import com.here.mobility.sdk.core.auth.UserAuthenticationException;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;

/**
 * This transformer is a wrapper for Rx flows for network calls to the Here Mobility SDK.
 * In case of exception thrown during network request, the wrapper tries to recover based on
 * exception type and recreates the stream.
 */
public class MobilityAuthTransformer {
    /**
     * LOG_TAG and TAG hold the same value, the simple class name.
     */
    public static final String LOG_TAG = MobilityAuthTransformer.class.getSimpleName();
    public static final String TAG = MobilityAuthTransformer.class.getSimpleName();

    @VisibleForTesting
    public enum ExceptionCause {
        SSL, USER_AUTH, APP_AUTH, OTHER
    }

    public final Context m_context;
    /**
     * Read once in the constructor and used by registerUser as the signed text (m_appId) and the
     * HMAC key (m_appSecret).
     */
    public String m_appId;
    public String m_appSecret;

    public MobilityAuthTransformer(@NonNull Context context) {
        m_context = context;
        MobilitySdkEnvironment environment = Servers.getMobilitySdkEnvironment();
        m_appId = environment.getAppId();
        m_appSecret = environment.getAppSecret(context);
    }

    /**
     * In case of {@link UserAuthenticationException} the actual reason of the
     * exception is returned by {@link UserAuthenticationException#getInternalCause()}.
     *
     * @param throwable A throwable from which we are trying to get underlying exception.
     * @return Proper exception.
     */
    private Throwable getProperCause(Throwable throwable) {
        // UserAuthenticationException keeps its real reason in getInternalCause rather than
        // getCause, so following getCause alone would skip it in the chain walk.
        if (throwable instanceof UserAuthenticationException) {
            return ((UserAuthenticationException) throwable).getInternalCause();
        } else{
            return throwable.getCause();
        }
    }

    @NonNull
    private String hashHmac(@NonNull String text, long unixTimestamp, @NonNull String appKey) {
        // Signs Base64(text) + "." + timestamp with HMAC-SHA384 keyed by the ASCII bytes of appKey
        // and returns lower-case hex. The 48-byte MAC becomes 96 characters; a byte of -1 formats
        // as "ff" because %02x renders a byte as unsigned.
        try {
            final String algorithm = "HmacSHA384";
            final Charset charset = Charset.forName("US-ASCII");

            final Mac hmacSha384 = Mac.getInstance(algorithm);
            final SecretKeySpec signingKey =
                new SecretKeySpec(appKey.getBytes(charset), hmacSha384.getAlgorithm());

            hmacSha384.init(signingKey);
            final byte[] bytes = hmacSha384.doFinal(
                (Base64.encodeToString(text.getBytes(charset), Base64.NO_WRAP)
                    + "." + unixTimestamp).getBytes(charset)
            );
            final StringBuilder stringBuilder = new StringBuilder();
            final String stringFormat = "%02x";
            for (byte b : bytes) {
                stringBuilder.append(String.format(stringFormat, b));
            }
            return stringBuilder.toString();
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            // Both checked exceptions are rethrown unchecked, so the caller in registerUser fails
            // instead of sending an empty signature.
            Log.wtf(LOG_TAG, "Failed generating HASH", e);
            throw new RuntimeException("Failed generating HASH", e);
        }
    }

    private void patchSecurityProviderSync(@NonNull Context context) {
        // Blocks the calling thread, which here is the one delivering the Rx error. A repairable
        // Play Services problem only raises a user notification, and an unavailable one is
        // ignored, so the retry that follows still runs.
        try {
            ProviderInstaller.installIfNeeded(context);
        } catch (GooglePlayServicesRepairableException e) {
            // recoverable failure: hand the error code over for resolution
            GoogleApiAvailability.getInstance().showErrorNotification(context, e.getConnectionStatusCode());
        } catch (GooglePlayServicesNotAvailableException e) {
            // provider could not be installed; continue without it
        }
    }

    private Completable registerUser() {
        // The server expects seconds: 5,999 ms truncates to 5 s, and that same value is both
        // signed and sent in ApplicationAuthInfo.
        final long unixTimestamp =
            TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        final String signature = hashHmac(m_appId, unixTimestamp, m_appSecret);
        final ApplicationAuthInfo authInfo =
            ApplicationAuthInfo.create(signature, unixTimestamp);

        // The SDK future is wrapped so the authentication can be chained in front of the recreated
        // stream.
        return Completable.fromFuture(MobilitySdk.getInstance().authenticateApplication(authInfo));
    }

    @VisibleForTesting
    public ExceptionCause getCause(@NonNull Throwable throwable) {
        // Starts from OTHER and walks the cause chain, beginning with the first cause and not the
        // outer throwable itself. A deeper USER_AUTH or APP_AUTH match overwrites a shallower one,
        // while the first SSL handshake or protocol error ends the walk and wins.
        ExceptionCause cause = ExceptionCause.OTHER;
        Throwable internalThrowable = throwable;
        do {
            internalThrowable = getProperCause(internalThrowable);
            if (null != internalThrowable) {
                if (internalThrowable instanceof UserAuthenticationException) {
                    cause = ExceptionCause.USER_AUTH;
                }

                if (internalThrowable instanceof HMAuthException) {
                    cause = ExceptionCause.APP_AUTH;
                }

                if (internalThrowable instanceof SSLHandshakeException
                    || internalThrowable instanceof SSLProtocolException) {
                    cause = ExceptionCause.SSL;
                    break;
                }
            }
        } while (null != internalThrowable);

        return cause;
    }

    public <T> Single<T> wrap(StreamFactory<Single<T>> streamFactory) {
        // The first stream is built eagerly here; the factory is called again only after a
        // recoverable error.
        Single<T> observable = streamFactory.create();
        return observable
            .onErrorResumeNext((Function<Throwable, SingleSource<T>>) throwable -> {
                if (getCause(throwable) == ExceptionCause.APP_AUTH) {
                    // toSingleDefault(1) turns the completed authentication into a Single, so
                    // flatMap can subscribe to a newly created stream only after authentication
                    // has succeeded. If authentication fails, its error is emitted instead.
                    return registerUser()
                        .toSingleDefault(1)
                        .flatMap(any -> streamFactory.create());
                } else if (getCause(throwable) == ExceptionCause.SSL) {
                    patchSecurityProviderSync(m_context);
                    return Single.just(1)
                        .flatMap(any -> streamFactory.create());
                } else {
                    // USER_AUTH and OTHER are passed through unchanged.
                    return Single.error(throwable);
                }
            });
    }

    /**
     * Like {@link #wrap} but with Completable; only app authentication failures are retried.
     */
    public Completable wrapCompletable(StreamFactory<Completable> streamFactory) {
        Completable completable = streamFactory.create();
        // Unlike wrap, SSL errors are not retried here; only APP_AUTH leads to re-authentication
        // and a second stream.
        return completable.onErrorResumeNext((Function<Throwable, CompletableSource>) e -> {
            if (getCause(e) == ExceptionCause.APP_AUTH) {
                return registerUser()
                        .toSingleDefault(1)
                        .flatMapCompletable((i) -> streamFactory.create());
            } else {
                return Completable.error(e);
            }
        });
    }

    /**
     * Interface of class used by
     * {@link MobilityAuthTransformer#wrapCompletable(StreamFactory)} method to get the stream.
     * Those steps are needed to recreate a Completable for correct next subscription.
     * @param <T> either Completable or Observable
     */
    public interface StreamFactory<T> {
        /**
         * Must return a new stream on each call, since the retry subscribes to the result of a
         * second create() rather than resubscribing to the failed one.
         */
        T create();
    }
}
