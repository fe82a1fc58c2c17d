/*
 * Builds an OAuth 1.0 style Authorization header signed with HMAC-SHA256 for a POST to the given
 * URL. getOAuthHeader creates a random nonce and joins the signing parameters, which getSignature
 * then combines with the method and URL into the base string. The same values, plus the signature,
 * are written into the quoted header. The caller supplies the timestamp, and the nonce changes on
 * each call.
 */
package com.here.app.trafficprobegen.probegen.probeclient;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class OAuthHeader
{
    public static final String ENCODING = StandardCharsets.UTF_8.name();

    public static final String AND = "&";
    public static final String EQUAL = "=";
    public static final String EQUAL_QUOTE = "=\"";
    public static final String SEP = "\",";
    public static final String HMAC_SHA256 = "HmacSHA256";
    public static final String OAUTH_SIGNATURE_METHOD = "HMAC-SHA256";
    public static final String OAUTH_VERSION = "1.0";
    public static final String OAUTH_HEADER_START = "OAuth ";
    public static final String HTTP_METHOD = "POST";

    public static final String KEY_OAUTH_CONSUMER = "oauth_consumer_key";
    public static final String KEY_OAUTH_NONCE = "oauth_nonce";
    public static final String KEY_OAUTH_SIGNATURE = "oauth_signature";
    public static final String KEY_OAUTH_SIGNATURE_METHOD = "oauth_signature_method";
    public static final String KEY_OAUTH_TIMESTAMP = "oauth_timestamp";
    public static final String KEY_OAUTH_VERSION = "oauth_version";

    /**
     * One shared generator supplies the nonce for every header.
     */
    private static final SecureRandom NONCE_RANDOM = new SecureRandom();

    @NonNull
    private String getSignature( @NonNull final String url,
                                 @NonNull final String parameters,
                                 @NonNull final String consumerSecret )
            throws UnsupportedEncodingException,
                   NoSuchAlgorithmException,
                   InvalidKeyException
    {
        // The base string has the form POST&<encoded URL>&<encoded parameter string>. Both encoded
        // parts are prepared by the caller.
        final String signatureBaseString = HTTP_METHOD + AND + url + AND + parameters;
        // The key is the consumer secret followed by "&" with nothing after it, which is the form
        // OAuth 1.0 uses when there is no token secret.
        final String encryptionKey = consumerSecret + AND;
        final byte[] keyBytes = encryptionKey.getBytes( ENCODING );
        final SecretKeySpec signingKey = new SecretKeySpec( keyBytes, HMAC_SHA256 );
        final Mac mac = Mac.getInstance( HMAC_SHA256 );
        mac.init( signingKey );
        final byte[] rawHmac = mac.doFinal( signatureBaseString.getBytes( ENCODING ) );
        // NO_WRAP keeps the Base64 text on one line. It is then URL-encoded so that characters
        // such as "+", "/" and "=" are safe inside the header value.
        final String signature = Base64.encodeToString( rawHmac, Base64.NO_WRAP );
        return URLEncoder.encode( signature, ENCODING );
    }

    public String getOAuthHeader( @NonNull final String authUrl,
                                  @NonNull final String consumerKey,
                                  @NonNull final String consumerSecret,
                                  final long timestamp )
            throws IOException,
                   URISyntaxException,
                   InvalidKeyException,
                   NoSuchAlgorithmException
    {
        // The nonce is a decimal number from 0 to 99999999 with no zero padding; for example, 42
        // becomes "42".
        final String nonce = "" + NONCE_RANDOM.nextInt( 100000000 );
        // The keys are listed in sorted order, as the signature base string requires. The joined
        // string is URL-encoded once as a whole, and the values are not encoded one by one first.
        final String parameters = KEY_OAUTH_CONSUMER + EQUAL + consumerKey + AND
                + KEY_OAUTH_NONCE + EQUAL + nonce + AND
                + KEY_OAUTH_SIGNATURE_METHOD + EQUAL + OAUTH_SIGNATURE_METHOD + AND
                + KEY_OAUTH_TIMESTAMP + EQUAL + timestamp + AND
                + KEY_OAUTH_VERSION + EQUAL + OAUTH_VERSION;
        final String signature = getSignature
                (
                        URLEncoder.encode( authUrl, ENCODING ),
                        URLEncoder.encode( parameters, ENCODING ),
                        consumerSecret
                );
        // Each value is wrapped in quotes and the pairs are separated by a comma. The header
        // carries the same nonce and timestamp that were signed, so the server can rebuild the
        // signature.
        return OAUTH_HEADER_START + KEY_OAUTH_CONSUMER + EQUAL_QUOTE + consumerKey + SEP
                + KEY_OAUTH_NONCE + EQUAL_QUOTE + nonce + SEP
                + KEY_OAUTH_SIGNATURE + EQUAL_QUOTE + signature + SEP
                + KEY_OAUTH_SIGNATURE_METHOD + EQUAL_QUOTE + OAUTH_SIGNATURE_METHOD + SEP
                + KEY_OAUTH_TIMESTAMP + EQUAL_QUOTE + timestamp + SEP
                + KEY_OAUTH_VERSION + EQUAL_QUOTE + OAUTH_VERSION + "\"";
    }
}
