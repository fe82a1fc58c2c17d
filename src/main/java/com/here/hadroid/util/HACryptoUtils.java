package com.here.hadroid.util;

import android.content.Context;
import android.provider.Settings;

import com.here.hadroid.HAService;
import com.here.hadroid.HAServiceConfiguration;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * HACryptoUtils is responsible for handling all of the cryptography operations
 * for the HADroid. In addition, this is where all of the HADroid-specific
 * values are kept.
 */
public class HACryptoUtils {
    
    /**
     * Parameter name for OAuth callback
     */
    public static final String PARAM_CALLBACK = "oauth_callback";
    
    /**
     * Parameter name for OAuth consumer key
     */
    public static final String PARAM_CONSUMER_KEY = "oauth_consumer_key";
    
    /**
     * Parameter name for the grant type
     */
    public static final String PARAM_GRANT_TYPE = "grant_type";
    
    /**
     * Parameter name for OAuth nonce
     */
    public static final String PARAM_NONCE = "oauth_nonce";
    
    /**
     * Parameter name for OAuth signature
     */
    public static final String PARAM_SIGNATURE = "oauth_signature";
    
    /**
     * Parameter name for OAuth signature method
     */
    public static final String PARAM_SIGNATURE_METHOD = "oauth_signature_method";
    
    /**
     * Parameter name for OAuth timestamp
     */
    public static final String PARAM_TIMESTAMP = "oauth_timestamp";
    
    /**
     * Parameter name for OAuth token
     */
    public static final String PARAM_TOKEN = "oauth_token";
    
    /**
     * Parameter name for OAuth token secret
     */
    public static final String PARAM_TOKEN_SECRET = "oauth_token_secret";
    
    /**
     * Parameter name for OAuth verifier
     */
    public static final String PARAM_VERIFIER = "oauth_verifier";
    
    /**
     * Parameter name for OAuth version
     */
    public static final String PARAM_VERSION = "oauth_version";
    
    /**
     * Grant type value for client credentials
     */
    public static final String GRANT_TYPE_CLIENT_CREDENTIALS = "client_credentials";

    /** Basic Authorization Scheme */
	public static final String AUTHORIZATION_BASIC = "Basic";
	
	/** Bearer Authorization Scheme */
	public static final String AUTHORIZATION_BEARER = "Bearer";
	
    public static final Charset CHARSET = Charset.forName("UTF-8");
	
    /**
     * ANDROID_ID is used as a salt value so that the keys are individually unique to a given
     * device. The key password is based on
     * 
     * "HAdroid" + production service URL + ANDROID_ID
     */
    public static String ANDROID_ID = null;
    
    /**
     * The AES secret key, derived with PBKDF2 from:
     * 
     * "HAdroid" + production service URL + ANDROID_ID
     */
    public static SecretKey SECRET_KEY = null;
    
    /**
     * The initialization vector bytes.
     */
    public static byte[] IV = null;
    
    /**
     * The number of iterations employed by the encryption key generator.
     */
    public static int ITERATIONS = 1000;
    
    /**
     * Ensures the key and initialization vector are set up before encrypt/decrypt
     * are used. Values already set are kept.
     * @param parentContext the context from which this initialize will be called.
     */
	public static void initialize(Context parentContext) {
	    // Attempts to get the unique ANDROID_ID from the phone, which will serve
        // as a mechanism to uniquely salt the password. Note that in cases when
        // the context has not finished initialization or is returning null, the
        // user will not be uniquely "salted."
	    if (ANDROID_ID == null) {
	        ANDROID_ID = Settings.Secure.getString (
                parentContext.getContentResolver (), 
                Settings.Secure.ANDROID_ID
            );
	    }
        
        try {
            if (SECRET_KEY == null) {
                String password = "HAdroid" +
                        HAServiceConfiguration.getServiceUrlForEnvironment(HAService.HAEnvironment.ProductionEnvironment);
                        
                /*
                 * In the event ANDROID_ID is null, the code falls back to the non-salted password.
                 */
                if (ANDROID_ID != null) {
                    password += ANDROID_ID;
                }
                
                // Static 8-byte salt.
                final byte[] salt = generateStaticByteArrayHelper(8);
                
                // The key generation is based off of PBE (Password-Based Encryption). It goes on to
                // describe the specifics of the method-- here the PBKDF2WithHmacSHA1 method is chosen.
                SecretKeyFactory factory = SecretKeyFactory.getInstance(
                    "PBKDF2WithHmacSHA1"
                );
                
                KeySpec keySpec = new PBEKeySpec(
                    password.toCharArray(), salt, ITERATIONS, 256
                );
                
                SecretKey tmp = factory.generateSecret(keySpec);
                
                // A SecretKeySpec is where AES is specified to bind the generated key with the specified
                // cryptography method.
                SECRET_KEY = new SecretKeySpec(tmp.getEncoded(), "AES");
            }
            
            if (IV == null) {
                // Static 16-byte initialization vector (the AES block size).
                IV = generateStaticByteArrayHelper(16);
            }
        } catch (Exception e) {
            // TODO; there should probably some sort of exceptional thrown
            e.printStackTrace();
        }
    }
	
    /**
     * 
     * @param bytes the byte array to be decrypted.
     * @param parentContext the parentContext of the HACrypto utility class
     * @return the decrypted byte array in the form of a string.
     * @throws Exception for any encryption/decryption problem.
     * 
     * @see #encrypt (String, Context)
     * @see #initialize (Context)
     */
    public static String decrypt (byte[] bytes, Context parentContext) throws Exception {
        initialize (parentContext);
        
        // Creates a Cipher instance built from the "AES/CBC/PKCS5Padding" transformation.
        final Cipher cipher = Cipher.getInstance ("AES/CBC/PKCS5Padding");
        cipher.init (
            Cipher.DECRYPT_MODE, SECRET_KEY, new IvParameterSpec(IV)
        );

        final byte[] decryptedBytes = cipher.doFinal (bytes);
        
        // Because putting rawBytes into a string is tricky
        if (decryptedBytes != null) {
            final String decryptedString = new String (decryptedBytes, CHARSET);
            final String valueString = decryptedString;
    
            // Returns the final decrypted and converted value as a string.
            return valueString;
        } else {
            return null;
        }
    }
    
	/**
	 * Encrypts a string and returns the encrypted byte[].
	 * @param text the string value which will be encrypted.
	 * @param parentContext the parentContext of the HACrypto utility class
	 * @return encrypted bytes
	 * @throws Exception for any encryption/decryption problem.
	 * 
	 * @see #decrypt (byte[], Context)
	 * @see #initialize (Context)
	 */
	public static byte[] encrypt (String text, Context parentContext) throws Exception {
	    initialize (parentContext);
	    
	    byte[] bytes = text.getBytes(CHARSET);
	    
	    // Creates a Cipher instance built from the "AES/CBC/PKCS5Padding" transformation.
	    final Cipher cipher = Cipher.getInstance ("AES/CBC/PKCS5Padding");
	    cipher.init (
	        Cipher.ENCRYPT_MODE, SECRET_KEY, new IvParameterSpec(IV)
        );

	    return cipher.doFinal (bytes);
	}
	
	/**
	 * A convoluted method for generating static byte array values.
	 * @param inputSize the size of the array.
	 * @return a byte[] with all elements having the value "85."
	 */
	public static byte[] generateStaticByteArrayHelper(int inputSize) {
	    ByteBuffer byteBuffer = ByteBuffer.allocate (inputSize);
	    
	    for (int i = 0; i < inputSize; i++) {
	        byteBuffer.put ((byte) 0x55);
	    }

        return byteBuffer.array ();
    }

    /**
     * Completely resets all values owned by the HACryptoUtils.
     */
    public static void reset() {
        ANDROID_ID = null;
        SECRET_KEY = null;
        IV = null;
    }
}
