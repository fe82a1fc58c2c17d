/*
 * Encrypts strings to bytes and back with AES in CBC mode. The key is derived by PBKDF2 from a
 * fixed prefix, the production service URL and the device's Android ID. The key, IV and Android ID
 * live in static fields that initKeys fills lazily; encrypt and decrypt call it first, so callers
 * need only pass a Context. Salt and IV come from generateStaticByteArrayHelper and are the same
 * on every run, so ciphertext carries no IV and decrypt reuses the same fixed one. reset clears
 * all three fields so the next call derives them again.
 */
package com.nokia.hadroid.util;

import android.content.Context;
import android.provider.Settings;

import com.nokia.hadroid.HAService;
import com.nokia.hadroid.HAServiceConfiguration;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Utility class to encrypt and decrypt strings with an AES key derived
 * from the device's Android ID.
 */
public class HACryptoUtils {
	private static final Charset UTF8 = Charset.forName("UTF-8");
	private static String androidId = null;
	private static SecretKey secretKey = null;
	private static byte[] staticIv = null;
	private static int iterationCount = 1000;

	private static SecretKey deriveKey(final String password)
			throws NoSuchAlgorithmException, InvalidKeySpecException {
		// The salt is fixed at 8 bytes, so the same password always yields the same key, which
		// lets data written before a reset or restart be decrypted afterwards.
		byte[] salt = HACryptoUtils.generateStaticByteArrayHelper(8);

		final SecretKeyFactory factory = SecretKeyFactory
				.getInstance("PBKDF2WithHmacSHA1");
		final SecretKey tmp = factory.generateSecret(new PBEKeySpec(password
				.toCharArray(), salt, iterationCount, 256));
		return new SecretKeySpec(tmp.getEncoded(), "AES");
	}

	private static void initKeys(Context context) {
		// Read once per process, or again after reset. A null ID is allowed and is simply left out
		// of the password.
		if (androidId == null) {
			androidId = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
		}

		try {
			if (secretKey == null) {
				String passString = "HAdroid" + HAServiceConfiguration
						.getServiceUrlForEnvironment(HAService.HAEnvironment.ProductionEnvironment);
				
				if (androidId != null) {
					passString += androidId;
				}

				secretKey = deriveKey(passString);
			}

			if (staticIv == null) {
				staticIv = HACryptoUtils.generateStaticByteArrayHelper(16);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static byte[] encryptString(final byte[] iv, String plain,
			final SecretKey secret)
			throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {

		byte[] clear = plain.getBytes(UTF8);

		return HACryptoUtils.encryptBytes(iv, clear, secret);
	}

	private static byte[] encryptBytes(final byte[] iv, byte[] clear,
			final SecretKey secret)
			throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {

		// PKCS5 padding rounds output up to whole 16-byte blocks, so a 5-byte string encrypts to
		// 16 bytes and a 16-byte one to 32.
		final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, secret, new IvParameterSpec(iv));
		return cipher.doFinal(clear);
	}

	private static byte[] decryptBytes(final byte[] iv, byte[] ciphered,
			final SecretKey secret)
			throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {

		final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, secret, new IvParameterSpec(iv));
		return cipher.doFinal(ciphered);
	}

	public static String decrypt(byte[] encrypted, Context context)
			throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {

		initKeys(context);

		// Needs the same key and IV used for encryption; data encrypted under a different key or
		// Android ID usually fails here with BadPaddingException.
		byte[] decrypted = decryptBytes(staticIv, encrypted, secretKey);

		String retObj = null;
		if (decrypted != null) {
			retObj = new String(decrypted, UTF8);
		}

		return retObj;
	}

	public static byte[] encrypt(String plain, Context context)
			throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {

		initKeys(context);

		return encryptString(staticIv, plain, secretKey);
	}

	/**
	 * Returns size copies of one constant byte, identical on every call. deriveKey uses 8 bytes as
	 * the salt and initKeys uses 16 as the IV.
	 */
	public static byte[] generateStaticByteArrayHelper(int size) {
		ByteBuffer buffer = ByteBuffer.allocate(size);
		for (int i = 0; i < size; i++) {
			buffer.put((byte) 'U');
		}

		return buffer.array();
	}

	/**
	 * Makes the next encrypt or decrypt reread the Android ID and rederive the key and IV; with
	 * unchanged inputs they come out the same.
	 */
	public static void reset() {
		androidId = null;
		secretKey = null;
		staticIv = null;
	}
}
