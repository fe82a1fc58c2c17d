package com.here.hadroid.util;

import static com.here.hadroid.util.HACryptoUtils.PARAM_CONSUMER_KEY;
import static com.here.hadroid.util.HACryptoUtils.PARAM_NONCE;
import static com.here.hadroid.util.HACryptoUtils.PARAM_SIGNATURE;
import static com.here.hadroid.util.HACryptoUtils.PARAM_SIGNATURE_METHOD;
import static com.here.hadroid.util.HACryptoUtils.PARAM_TIMESTAMP;
import static com.here.hadroid.util.HACryptoUtils.PARAM_VERSION;

import android.net.UrlQuerySanitizer;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HAClientSigning is used to generate client signatures for requests to 
 * HERE servers.
 */
public class HAClientSigning {
    
    public static final Charset CHARSET = Charset.forName("UTF-8");
    public static final SecureRandom RANDOM = new SecureRandom();
    
    // version of the protocol
    private static final String VERSION = "1.0";
    
    // signature method
    private static final String HMAC_SHA256 = "HMAC-SHA256";
    
    public final String consumerKey;
    public final String consumerSecret;
    public final String httpMethod;
    public final String url;
    
    /**
     * Constructor for a HAClientSiginging instance.
     * 
     * @param key the Consumer Key of the application.
     * @param secret the Consumer Secret of the application.
     * @param httpMethod the HTTP Method.
     * @param url the URL for which we are signing.
     */
    public HAClientSigning(String key, String secret, String httpMethod, String url) {
        this.consumerKey = key;
        this.consumerSecret = secret;
        this.httpMethod = httpMethod;
        this.url = url;
    }

    /**
     * Percent-encode a string for inclusion in an OAuth signature or header value.
     */
    public static String percentEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * Create a randomly-generated nonce.
     */
    public static String createNonce() {
        return String.valueOf(Math.abs(RANDOM.nextLong())).substring(0, 11);
    }
    
    /**
     * Build the "signature base string" according to the OAuth 1.0a spec.
     * https://dev.twitter.com/docs/auth/creating-signature
     */
    public String buildSignatureBaseString(String nonce, String currentTimeStamp) {
        // Create a uri object for the url.
        URI uri = URI.create(url);
        
        // buildSignatureBaseString I've chosen to use a sorted list for the elements.
        // A tree map will do all of this for us, and make inserting key-values simple
        // all in one.
        TreeMap<String, String> sortedparams = new TreeMap<String, String>();
        
        // Parse the query string of the URL, and insert the key-values into the tree map.
        UrlQuerySanitizer urqs = new UrlQuerySanitizer(url);
        for(UrlQuerySanitizer.ParameterValuePair parameter : urqs.getParameterList()) {
            sortedparams.put(parameter.mParameter, parameter.mValue);
        }
        
        // oauth_consumer_key: The application's consumer key.
        // ?app_id=myApp&app_code=myAppCode&foo=bar
        sortedparams.put(PARAM_CONSUMER_KEY, consumerKey);
    
        // oauth_nonce: A randomly-generated nonce.
        sortedparams.put(PARAM_NONCE, nonce);
    
        // oauth_signature_method: Always HMAC-SHA256.
        sortedparams.put(PARAM_SIGNATURE_METHOD, HMAC_SHA256);
    
        // oauth_timestamp: Unix timestamp in seconds since January 1, 1970 UTC
        sortedparams.put(PARAM_TIMESTAMP, currentTimeStamp);
    
        // oauth_version: Always 1.0
        sortedparams.put(PARAM_VERSION, VERSION);
        
        // reassemble URL without the query parameters.
        int port = uri.getPort();
        boolean defaultPort = port == -1
                || ("http".equalsIgnoreCase(uri.getScheme()) && port == 80)
                || ("https".equalsIgnoreCase(uri.getScheme()) && port == 443);
        String urlWithoutParameters = uri.getScheme() 
                + "://" + uri.getHost() + (defaultPort ? "" : ":" + port) + uri.getPath();
        
        // Create a string builder for the signature base string.
        StringBuilder baseString = new StringBuilder();
        
        // Http Method Base String, 
        // http://tools.ietf.org/html/rfc5849#section-3.4.1.1
        baseString.append(this.httpMethod.toUpperCase(Locale.ENGLISH));
        baseString.append('&');
        
        // Base String URI
        // http://tools.ietf.org/html/rfc5849#section-3.4.1.2
        baseString.append(percentEncode(urlWithoutParameters));
        baseString.append('&');
        
        // Request Parameters
        // http://tools.ietf.org/html/rfc5849#section-3.4.1.3
        StringBuilder requestParametersSb = new StringBuilder();
        int oauthparamsSize = sortedparams.size();
        int oauthparamsCount = 0;
        for (Map.Entry<String, String> entry : sortedparams.entrySet()) {
            requestParametersSb.append(percentEncode(percentEncode(entry.getKey())));
            requestParametersSb.append("%3D");
            requestParametersSb.append(percentEncode(percentEncode(entry
                    .getValue())));
            oauthparamsCount++;
            if (oauthparamsCount < oauthparamsSize) {
                requestParametersSb.append("%26");
            }
        }
        
        // Append the parameters to the signature base string.
        baseString.append(requestParametersSb.toString());
        
        // Return the signature bast string.
        return baseString.toString();
    }

    /**
     * Compute a signature. Returns an empty string if the signature cannot be calculated.
     */
    public String sign(String baseString) {
        String signature = "";
        
        try {
            // The signature key is the percent-encoded consumer secret followed by an ampersand.
            String secretString = percentEncode(consumerSecret) + "&";
            
            byte[] byteHMAC = null;
    
            // Get the raw bytes of the two strings.
            byte[] secretBytes = secretString.getBytes(CHARSET);
            byte[] dataBytes = baseString.getBytes(CHARSET);
            
            // Create a SecretKeySpec from the secret bytes using the HmacSHA256 algorithm
            SecretKeySpec secretKeySpec = new SecretKeySpec(secretBytes, "HmacSHA256");
            
            // Create a new Mac instance using the HmacSHA256 algorithm.
            Mac mac = Mac.getInstance("HmacSHA256");
            
            // Initialize the mac using the SecretKeySpec
            mac.init(secretKeySpec);
            
            // Compute the Hmac output and convert it into raw bytes.
            byteHMAC = mac.doFinal(dataBytes);
            
            // Convert the raw bytes into base64 so we can freely use it in the signature
            byte[] encodedBytes = Base64.encode(byteHMAC, 0, byteHMAC.length, 
                    Base64.NO_WRAP);
            
            // Compute the signature from the data.
            signature = new String(encodedBytes, CHARSET);
        } catch (InvalidKeyException e) {
            // signature stays empty
        } catch (NoSuchAlgorithmException e) {
            // signature stays empty
        }
        
        return signature;
    }

    /**
     * Build the complete authorization header value.
     */
    public String buildAuthorizationHeader(String nonce, String timestamp,
            String signature) {
        StringBuilder header = new StringBuilder("OAuth");
        header.append(" ");
    
        appendParameter(header, PARAM_CONSUMER_KEY, consumerKey);
        appendParameter(header, PARAM_SIGNATURE_METHOD, HMAC_SHA256);
        appendParameter(header, PARAM_TIMESTAMP, timestamp);
        appendParameter(header, PARAM_NONCE, nonce);
        appendParameter(header, PARAM_VERSION, VERSION);
        appendParameter(header, PARAM_SIGNATURE, signature);
    
        // drop the trailing comma
        return header.substring(0, header.length() - 1);
    }
    
    public final void appendParameter(StringBuilder header, String key, String value) {
        if (value != null) {
            header.append(percentEncode(key)).append("=")
                    .append("\"").append(percentEncode(value)).append("\"")
                    .append(",");
        }
    }
    
    /**
     * Convenience method to build the authorization header from a timestamp and a nonce.
     */
    public String getAuthorizationHeader(String timeStamp, String nonce) {
        String baseString = buildSignatureBaseString(nonce, timeStamp);
        String signature = sign(baseString);
        String header = buildAuthorizationHeader(nonce, timeStamp,
                signature);
        
        
        return header;
    }
}
