/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding. The key comes from
 * PBKDF2, either from a caller password with a per-instance random salt or from a predefined
 * password and salt unmasked from built-in bytes. encrypt draws a fresh 16-byte IV, puts it in
 * front of the ciphertext and Base64-encodes both; decrypt splits those 16 bytes off again before
 * deciphering. Both go through cipher, which derives the key again on every call through
 * createKey.
 */
package com.here.app.wego

import android.util.Base64

import java.security.SecureRandom

import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

class AESCipherCrypto(
    private val mode: Mode = Mode.PredefinedKey
) {
    /**
     * If key derivation or cipher setup throws, this returns null, and the safe calls in encrypt
     * and decrypt turn that into a null result.
     */
    private fun cipher(iv: ByteArray, opmode: Int): Cipher? {
        return try {
            val keyBytes = createKey()
            val c = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val k = SecretKeySpec(keyBytes, "AES")
            c.init(opmode, k, IvParameterSpec(iv))
            c
        } catch (_: Exception) {
            null
        }
    }

    private val saltSize = 8
    private val ivSize = 16
    /**
     * Key length in bits given to PBEKeySpec, which yields a 32-byte AES-256 key.
     */
    private val keySize = 256

    // Taken once per instance, so the instance decrypts what it encrypted
    private val dynamicSalt by lazy { randomData(saltSize) }

    // Masked password and salt of the predefined key, unmasked by XOR with the combined tokens
    private val tmpRnd = byteArrayOf(0, 0, 0, 0, 0, 0, 0, 0)
    private val tmpbase = byteArrayOf(
        0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0,
        0, 0, 0, 0, 0
    )
    /**
     * The two tokens are XORed byte by byte in get to form the mask applied to tmpbase and tmpRnd.
     */
    private val tokens = arrayOf(
        "RmAhBvENbTwN7moE9CfCTg==",
        "d8dyTww8VZd4SK78O0sbBQ=="
    )

    /**
     * Uses PBKDF2-HMAC-SHA1 with 10,000 iterations. DynamicKey takes SecureRandom salt bytes once
     * per instance.
     */
    private fun createKey(): ByteArray? {
        val password: String
        val salt: ByteArray
        when (mode) {
            is Mode.DynamicKey -> {
                password = mode.password
                salt = dynamicSalt
            }

            is Mode.PredefinedKey -> {
                // The predefined password is the unmasked tmpbase bytes read as UTF-8 text.
                password = get(tmpbase).toString(Charsets.UTF_8)
                salt = get(tmpRnd)
            }
        }

        val spec = PBEKeySpec(password.toCharArray(), salt, 10_000, keySize)
        val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
        return key.generateSecret(spec).encoded
    }

    private fun randomData(size: Int): ByteArray {
        val random = SecureRandom()
        val bytes = ByteArray(size)
        random.nextBytes(bytes)
        return bytes
    }

    /**
     * Returns a masked copy and leaves data untouched. The mask repeats cyclically: with 16 data
     * bytes and a 4-byte mask, byte 5 uses mask byte 5 % 4 = 1.
     */
    private fun get(data: ByteArray, otherData: ByteArray): ByteArray {
        val result = data.clone()
        for (i in result.indices) {
            result[i] = (result[i].toInt() xor otherData[i % otherData.size].toInt()).toByte()
        }
        return result
    }

    /**
     * The parameter hides the field of the same name, so the caller picks which bytes get
     * unmasked.
     */
    private fun get(tmpbase: ByteArray): ByteArray {
        val t1 = Base64.decode(tokens[0], Base64.NO_WRAP)
        val t2 = Base64.decode(tokens[1], Base64.NO_WRAP)
        val token = ByteArray(t1.size)

        for (i in t2.indices) {
            token[i] = (t1[i].toInt() xor t2[i].toInt()).toByte()
        }
        return get(tmpbase, token)
    }

    /**
     * Expects encrypt's format, which is Base64 of 16 IV bytes followed by ciphertext. Empty input
     * throws IllegalArgumentException, and a wrong key or padding fails inside doFinal rather than
     * returning null.
     */
    fun decrypt(str: String): String? {
        return if (str.isEmpty()) {
            throw IllegalArgumentException("String is empty")
        } else {
            val data = Base64.decode(str, Base64.NO_WRAP)
            val iv = data.sliceArray(0 until ivSize)
            val tmpData = data.sliceArray(ivSize..data.lastIndex)
            cipher(iv, Cipher.DECRYPT_MODE)?.doFinal(tmpData)?.toString(Charsets.UTF_8)
        }
    }

    /**
     * toByteArray encodes as UTF-8, which matches the UTF-8 decoding in decrypt.
     */
    fun encrypt(str: String): String? {
        val iv = randomData(ivSize)
        cipher(iv, Cipher.ENCRYPT_MODE)?.doFinal(str.toByteArray())?.let {
            return Base64.encodeToString(iv + it, Base64.NO_WRAP)
        }
        return null
    }
}
