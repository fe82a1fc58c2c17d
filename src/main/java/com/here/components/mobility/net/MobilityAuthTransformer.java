/*
 * Wraps any stream so that the mobility SDK first has current user auth, then runs the wrapped
 * stream. get returns a transformer that runs getAuth, discards its value in favour of the
 * upstream, and applies backgroundOperation. getAuth passes straight through when auth is still
 * valid or the SDK is disabled. Otherwise it runs registerUser on this instance's single-thread
 * executor: registerUser signs the udid and an expiry with HMAC-SHA256 using the decrypted app
 * secret, hands them to HereMobilitySdk, and emits the expiry, which handleRefreshAuthSuccess
 * persists. Later isAuthValid checks compare that stored expiry with the current time in seconds.
 */
package com.here.components.mobility.net;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import b.d.d.e;
import b.d.d.f;
import b.d.e.b.b_2;
import b.d.e.e.d.d_2;
import b.d.g.a_2;
import b.d.k;
import b.d.l;
import b.d.o;
import b.d.p;
import b.d.q;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.mobility.MobilitySdkUtil;
import com.here.components.utils.SysUtils;
import com.here.mobility.sdk.common.util.AppBugException;
import com.here.mobility.sdk.core.HereMobilitySdk;
import com.here.mobility.sdk.core.auth.HereSdkUserAuthInfo;
import com.here.simplecrypto.SimpleCrypto;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class MobilityAuthTransformer {
    private static final String LOG_TAG = MobilityAuthTransformer.class.getSimpleName();
    /**
     * Registration lifetime added to the current time: 48 hours is 172,800 seconds.
     */
    private static final int EXPIRATION_HOURS = 48;
    /**
     * Each instance owns one single-thread executor, so the blocking auth steps of one transformer
     * run in order on one thread.
     */
    private final k m_scheduler = a_2.a(
            Executors.newSingleThreadExecutor());
    private String m_appSecret;


    public MobilityAuthTransformer(final Context context) {
        // The app secret is decrypted once here, with the master password from SysUtils, and
        // reused for every signature.
        m_appSecret = SimpleCrypto.decrypt("79ED06C8111296D18CBC866AD7ED01D0E96BA365818FF5005884282560C5CF2B72E25FCA4FE02469BF2D87D1694675273F70092459F0BFCA862E6AEB1CC7D9F8369A0D1A98D1A24E2C1EC8E4BDA3918C2A897E4A60AF68CD18526D13F5CC4988", SysUtils.getMasterPassword(context));
    }

    public <T> q<T,T> get() {
        // isAuthValid is evaluated when getAuth is called, that is, when this transformer is
        // applied to a stream. The Boolean from getAuth is ignored and replaced by the upstream.
        return upstream -> getAuth().a((f) ((f<Boolean, p>) ignored -> upstream))
                .a(backgroundOperation());
    }

    private l<Boolean> getAuth() {
        // Both branches emit a single true. Only the refresh branch has the side effect of
        // registering the user.
        if (!isAuthValid()) {
            return l.a(true)
                    .a(blockingOperation())
                    .a((f<Boolean, p<? extends Boolean>>) ignored -> {
                        l registration = registerUser().a(blockingOperation());
                        e<Long> onSuccess = this::handleRefreshAuthSuccess;
                        b_2.a(onSuccess, "onSuccess is null");
                        // The registration is paired with handleRefreshAuthSuccess so that the
                        // emitted expiry gets stored, and its Long is then mapped to true.
                        return b.d.f.a_2.a(new d_2(registration, onSuccess))
                                .b((f<Long, Boolean>) ignored2 -> true); // return value is not relevant
                    });
        } else {
            return l.a(true);
        }
    }

    private <T> q<T,T> blockingOperation() {
        return upstream -> {
            l observable = upstream.b(m_scheduler);
            k scheduler = m_scheduler;
            b_2.a(scheduler, "scheduler is null");

            return b.d.f.a_2.a(new b.d.e.e.d.l(observable, scheduler))
                    .a(m_scheduler);
        };
    }

    private <T> q<T,T> backgroundOperation() {
        return upstream -> upstream
                .b(a_2.a())
                .a(b.d.a.b.a_2.a());
    }

    private boolean isAuthValid() {
        // For example, with a stored expiry of 1,000,172,800 s and a current time of 1,000,000,000
        // s, auth is valid. Once the clock passes the stored value, a new registration is needed.
        return !MobilitySdkUtil.isMobilitySdkEnabled()
                || GeneralPersistentValueGroup.getInstance().MobilityAuthExpiriationTime.get()
                > TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    }

    private void handleRefreshAuthSuccess(Long expirationTime) {
        GeneralPersistentValueGroup.getInstance().MobilityAuthExpiriationTime.set(expirationTime);
    }

    private l<Long> registerUser() {
        return l.a((o<Long>) emitter -> {
            // A subscriber that has already gone away gets no registration and no emission.
            if (!emitter.isDisposed()) {
                // At a current time of 1,000,000,000 s this gives 1,000,172,800 s.
                long expirationTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + TimeUnit.HOURS.toSeconds(EXPIRATION_HOURS);
                String udid = GeneralPersistentValueGroup
                        .getInstance()
                        .MobilitySdkUdid
                        .get();

                // The same int-cast expiry goes into both the signature and the auth info, so the
                // two agree on the signed value.
                String hmac = hashHmac("YOUR_APP_ID",
                        udid,
                        (int) expirationTime,
                        m_appSecret);

                HereSdkUserAuthInfo authInfo = HereSdkUserAuthInfo.create(udid,
                        (int) expirationTime,
                        hmac);

                // The SDK receives the credentials before the expiry is emitted, so downstream
                // work runs with them in place.
                HereMobilitySdk.setUserAuthInfo(authInfo);
                emitter.a(expirationTime);
            }
        });
    }

    private String hashHmac(final String appId,
                            final String udid,
                            final long expirationTime,
                            final String appSecret) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            Charset charset = Charset.forName("US-ASCII");

            SecretKeySpec key = new SecretKeySpec(appSecret.getBytes(charset), "HmacSHA256");
            mac.init(key);

            final StringBuilder toBeSigned = new StringBuilder();
            // The signed text is base64(appId) + "." + base64(udid) + "." + expiry, all ASCII,
            // with no line breaks in the base64. For example, an app id of "a" becomes "YQ==".
            toBeSigned.append(Base64.encodeToString(appId.getBytes(charset), Base64.NO_WRAP));
            toBeSigned.append(".");
            toBeSigned.append(Base64.encodeToString(udid.getBytes(charset), Base64.NO_WRAP));
            toBeSigned.append(".");
            toBeSigned.append(Long.toString(expirationTime));

            byte[] hashedBytes = mac.doFinal(toBeSigned.toString().getBytes(charset));

            StringBuilder sb = new StringBuilder();
            for (byte b : hashedBytes) {
                // Formatter treats a negative byte as unsigned, so -1 becomes "ff". The 32-byte
                // SHA-256 MAC therefore yields 64 hex characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();

        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            Log.wtf(LOG_TAG, "Failed generating HASH", e);
            // A missing algorithm or a rejected key is logged and rethrown unchecked instead of
            // returning a value.
            throw new AppBugException("Failed generating HASH", e);
        }
    }
}
