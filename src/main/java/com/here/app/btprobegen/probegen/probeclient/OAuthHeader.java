/*
 * Produces an OAuth 1.0 Authorization header value, signed with HMAC-SHA256, for a POST to a given
 * URL. getOAuthHeader draws a nonce and a timestamp in seconds, then joins them with the consumer
 * key and the fixed method and version into a parameter string. It passes the percent-encoded URL
 * and parameters to getSignature and writes the same values, plus the signature, as quoted header
 * fields. The nonce and timestamp feed both the signed string and the header, so they must match
 * for the server to verify the signature.
 */
package com.here.app.btprobegen.probegen.probeclient;

import android.util.Base64;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class OAuthHeader
{

    private static final String KEY_OAUTH_NONCE = "oauth_nonce";
    private static final String KEY_OAUTH_CONSUMER = "oauth_consumer_key";
    private static final String KEY_OAUTH_SIGNATURE_METHOD = "oauth_signature_method";
    private static final String KEY_OAUTH_SIGNATURE = "oauth_signature";
    private static final String KEY_OAUTH_TIMESTAMP = "oauth_timestamp";
    private static final String KEY_OAUTH_VERSION = "oauth_version";

    private static final String HTTP_METHOD = "POST";
    private static final String OAUTH_SIGNATURE_METHOD = "HMAC-SHA256";
    private static final String OAUTH_VERSION = "1.0";

    private static final String HMAC_SHA256 = "HmacSHA256";
    private static final String EQUAL = "=";
    private static final String AND = "&";
    private static final String ENCODING = "UTF-8";
    private static final String SEP = "\",";
    private static final String EQUAL_QUOTE = EQUAL + '\"';
    private static final String OAUTH_HEADER_START = "OAuth ";

    final String getOAuthHeader(
            final String urlString,
            final String credentialConsumer,
            final String credentialPassword) throws IOException, URISyntaxException, InvalidKeyException,
                    NoSuchAlgorithmException {

        // The nonce is a random non-negative integer below 100000000, written as decimal text. The
        // timestamp is whole seconds since the epoch.
        final String nonce = "" + new Random( ).nextInt(100000000);
        final String timeStamp = "" + (System.currentTimeMillis() / 1000);

        // Keys are listed in alphabetical order, as the OAuth signature base string requires. The
        // whole string is encoded as one unit below, so each = becomes %3D and each & becomes %26.
        final String params =
                KEY_OAUTH_CONSUMER + EQUAL + credentialConsumer
                + AND
                + KEY_OAUTH_NONCE + EQUAL + nonce
                + AND
                + KEY_OAUTH_SIGNATURE_METHOD + EQUAL + OAUTH_SIGNATURE_METHOD
                + AND
                + KEY_OAUTH_TIMESTAMP + EQUAL + timeStamp
                + AND
                + KEY_OAUTH_VERSION + EQUAL + OAUTH_VERSION;

        final String oAuthSignature = getSignature(
                URLEncoder.encode(urlString, ENCODING),
                URLEncoder.encode(params, ENCODING),
                credentialPassword);

        // The header takes the form OAuth key="value",key="value"... with no space after the
        // commas and a closing quote after the last value.
        return  OAUTH_HEADER_START
                + KEY_OAUTH_CONSUMER + EQUAL_QUOTE + credentialConsumer
                + SEP
                + KEY_OAUTH_NONCE + EQUAL_QUOTE + nonce
                + SEP
                + KEY_OAUTH_SIGNATURE + EQUAL_QUOTE + oAuthSignature
                + SEP
                + KEY_OAUTH_SIGNATURE_METHOD + EQUAL_QUOTE + OAUTH_SIGNATURE_METHOD
                + SEP
                + KEY_OAUTH_TIMESTAMP + EQUAL_QUOTE + timeStamp
                + SEP
                + KEY_OAUTH_VERSION + EQUAL_QUOTE + OAUTH_VERSION
                + '\"';
    }

    private String getSignature(
        final String encodedUrl,
        final String encodedParams,
        final String urlEncodedPassword) throws
        UnsupportedEncodingException, NoSuchAlgorithmException, InvalidKeyException {

        // The base string is POST&encodedUrl&encodedParams. The key is the password followed by &,
        // with no token secret after it.
        final String stringToSign = HTTP_METHOD + AND + encodedUrl + AND + encodedParams;
        final String secret = urlEncodedPassword + AND;
        final byte[] secretBytes = secret.getBytes(ENCODING);
        final SecretKeySpec keySpec = new SecretKeySpec(secretBytes, HMAC_SHA256);
        final Mac mac = Mac.getInstance(HMAC_SHA256);
        mac.init(keySpec);
        final byte[] rawSignature = mac.doFinal(stringToSign.getBytes(ENCODING));
        // NO_WRAP keeps the Base64 text on one line. URL encoding then escapes +, / and = so the
        // value fits inside a quoted header field.
        final String base64Signature = Base64.encodeToString(rawSignature, Base64.NO_WRAP);

        return URLEncoder.encode(base64Signature, ENCODING);
    }

}
