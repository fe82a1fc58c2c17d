package com.here.simplecrypto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Simple and fast hex coder implementation
 */
public class HexCoder {
    public static final String HEX = "0123456789ABCDEF";

    /**
     * Converts a byte array to a string
     *
     * @param bytes a byte array to convert, might be null
     * @return byte array as a string, never null
     */
    @NonNull
    public static String bytesToHex(@Nullable byte[] bytes) {
        if (bytes == null) {
            return "";
        }

        StringBuilder res = new StringBuilder(bytes.length * 2);

        for (byte aByte : bytes) {
            res.append(HEX.charAt((aByte >> 4) & 0x0F))
                    .append(HEX.charAt(aByte & 0x0F));
        }

        return res.toString();
    }

    /**
     * Converts a hex string to byte array
     *
     * @param hex string to convert, not null
     * @return byte array as binary data
     */
    @NonNull
    public static byte[] hexToBytes(@NonNull String hex) {
        byte[] bytes = new byte[hex.length() / 2];

        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16).byteValue();
        }

        return bytes;
    }
}
