/*
 * Covers two rules of the probe upload client: when consecutive upload failures block further
 * uploads, and how the OAuth header is signed. The first test feeds failure and success events
 * into SendStatistics and checks the limit flag after each step. The second test rebuilds the
 * HMAC-SHA256 signature from the nonce and timestamp found in the header and compares it with the
 * header's signature.
 */
package com.here.app.btprobegen.probegen.probeclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProbeClientRulesTest {

    @Test
    public void uploadsStopAfterConsecutiveFailuresUntilASuccess() {
        SendStatistics statistics = new SendStatistics();
        // Twenty-nine connection failures in a row still leave the limit unreached.
        for (int i = 0; i < 29; i++) {
            statistics.failedUploadConnectionFailure();
        }
        assertFalse(statistics.hasFailedUploadsLimitReached());
        // A success resets the count. After it, one 401 failure leaves the limit unreached, but a
        // second 401 reaches it.
        statistics.successfulUpload(3, 100);
        statistics.failedUpload401();
        assertFalse(statistics.hasFailedUploadsLimitReached());
        statistics.failedUpload401();
        assertTrue(statistics.hasFailedUploadsLimitReached());
        // Another success clears the limit, and internal failures then reach it on the second
        // failure, the same as 401s.
        statistics.successfulUpload(1, 10);
        statistics.failedUploadInternalFailure();
        assertFalse(statistics.hasFailedUploadsLimitReached());
        statistics.failedUploadInternalFailure();
        assertTrue(statistics.hasFailedUploadsLimitReached());
    }

    @Test
    public void oauthHeaderIsSignedOverTheSortedParameters() throws Exception {
        String url = "https://auth.test/oauth2/token";
        String header = new OAuthHeader().getOAuthHeader(url, "consumer", "secret");
        assertTrue(header.startsWith("OAuth oauth_consumer_key=\"consumer\","));
        // The nonce and timestamp change on every call, so they are read back from the header
        // instead of being fixed.
        String nonce = field(header, "oauth_nonce");
        String timestamp = field(header, "oauth_timestamp");
        // The parameter string lists the oauth parameters sorted by name as key=value pairs joined
        // with &, as OAuth 1.0 requires.
        String params = "oauth_consumer_key=consumer&oauth_nonce=" + nonce
                + "&oauth_signature_method=HMAC-SHA256&oauth_timestamp=" + timestamp
                + "&oauth_version=1.0";
        Mac mac = Mac.getInstance("HmacSHA256");
        // The signing key is the consumer secret followed by &, with no token secret after it.
        mac.init(new SecretKeySpec("secret&".getBytes("UTF-8"), "HmacSHA256"));
        // The signature base string is the method, the encoded URL and the encoded parameter
        // string, joined by &.
        byte[] expected = mac.doFinal(("POST&" + URLEncoder.encode(url, "UTF-8") + "&"
                + URLEncoder.encode(params, "UTF-8")).getBytes("UTF-8"));
        // The header carries the Base64 signature percent-encoded, so it is decoded before being
        // compared with the unwrapped Base64 of the expected MAC.
        assertEquals(Base64.encodeToString(expected, Base64.NO_WRAP),
                URLDecoder.decode(field(header, "oauth_signature"), "UTF-8"));
    }

    /**
     * Reads the quoted value of key from the header with a regex. If the key is absent, the test
     * fails with the key as its message.
     */
    private static String field(String header, String key) {
        Matcher matcher = Pattern.compile(key + "=\"([^\"]*)\"").matcher(header);
        assertTrue(key, matcher.find());
        return matcher.group(1);
    }
}
