/*
 * Checks the string cipher and its hex helper. Encrypted output must have a length that is a
 * multiple of 32, must decrypt only with its own password, and must also round-trip with an extra
 * argument of 1000. Null, empty or undecodable input gives an empty string.
 */
package com.here.simplecrypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class SimpleCryptoTest {
    @Test
    public void encryptedTextDecryptsWithItsPasswordOnly() {
        String crypted = SimpleCrypto.encrypt("token: äöü", "secret");

        assertEquals(0, crypted.length() % 32);
        // Two encryptions of the same text with the same password differ, so ciphertexts must not
        // be compared for equality.
        assertNotEquals(crypted, SimpleCrypto.encrypt("token: äöü", "secret"));
        assertEquals("token: äöü", SimpleCrypto.decrypt(crypted, "secret"));
        assertNotEquals("token: äöü", SimpleCrypto.decrypt(crypted, "other"));
        assertEquals("token: äöü", SimpleCrypto.decrypt(
                SimpleCrypto.encrypt("token: äöü", "secret", 1000), "secret", 1000));
    }

    @Test
    public void emptyOrBrokenInputGivesEmptyText() {
        assertEquals("", SimpleCrypto.encrypt(null, "secret"));
        assertEquals("", SimpleCrypto.encrypt("", "secret"));
        assertEquals("", SimpleCrypto.decrypt(null, "secret"));
        assertEquals("", SimpleCrypto.decrypt("00FF", "secret"));
    }

    @Test
    public void hexCoderKeepsEveryByte() {
        byte[] bytes = {0, 1, 0x7F, (byte) 0x80, (byte) 0xAB, (byte) 0xFF};

        // Each byte becomes two upper-case hex digits; decoding accepts lower case too, and null
        // encodes to an empty string.
        assertEquals("00017F80ABFF", HexCoder.bytesToHex(bytes));
        assertArrayEquals(bytes, HexCoder.hexToBytes("00017F80ABFF"));
        assertArrayEquals(bytes, HexCoder.hexToBytes("00017f80abff"));
        assertEquals("", HexCoder.bytesToHex(null));
    }
}
