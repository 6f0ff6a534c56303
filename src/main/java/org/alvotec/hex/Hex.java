/*
 * Static helpers that convert bytes to hexadecimal and back through one shared Encoder instance,
 * with each call writing into its own ByteArrayOutputStream. Any exception the encoder throws is
 * rethrown as DecoderException or EncoderException, with the original message after a fixed
 * prefix.
 */
package org.alvotec.hex;

import java.io.ByteArrayOutputStream;

import org.alvotec.util.TextUtil;

public class Hex {
    private static final Encoder encoder = new HexEncoder();

    public static String encodeHexString(byte[] data) {
        // A null array fails here with NullPointerException before the encoder runs, so it is
        // never wrapped.
        return encodeHexString(data, 0, data.length);
    }

    public static String encodeHexString(byte[] data, int offset, int length) {
        return TextUtil.fromBytes(encodeHex(data, offset, length));
    }

    public static byte[] decodeHex(String hexString) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        try {
            // Partial output written before a failure is discarded, because the stream is dropped
            // when the exception propagates.
            encoder.decode(hexString, out);
        } catch (Exception e) {
            throw new DecoderException("exception decoding Hex string: " + e.getMessage(), e);
        }

        return out.toByteArray();
    }

    public static byte[] encodeHex(byte[] data) {
        return encodeHex(data, 0, data.length);
    }

    public static byte[] encodeHex(byte[] data, int offset, int length) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        try {
            encoder.encode(data, offset, length, out);
        } catch (Exception e) {
            throw new EncoderException("exception encoding Hex string: " + e.getMessage(), e);
        }

        return out.toByteArray();
    }
}
