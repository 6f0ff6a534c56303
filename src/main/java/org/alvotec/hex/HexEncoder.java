/*
 * Encodes each input byte as a high digit then a low digit, writing them straight to the stream.
 * Decoding keeps one pending digit and emits a byte whenever a second digit arrives, so it needs
 * an even count of digits.
 */
package org.alvotec.hex;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Lower-case hex: each byte becomes two digits. Decoding accepts either case and skips
 * whitespace between digits.
 */
public class HexEncoder implements Encoder {

    private static final byte[] DIGITS = "0123456789abcdef".getBytes();

    @Override
    public int encode(byte[] data, int offset, int length, OutputStream out) throws IOException {
        for (int i = offset; i < offset + length; i++) {
            // The mask makes the byte unsigned, so -1 becomes 255 and is written as "ff".
            final int b = data[i] & 0xff;
            out.write(DIGITS[b >>> 4]);
            out.write(DIGITS[b & 0x0f]);
        }
        // Always two output bytes per input byte, so 3 bytes give 6.
        return length * 2;
    }

    @Override
    public int decode(String data, OutputStream out) throws IOException {
        int count = 0;
        // -1 means no digit is waiting for its partner.
        int high = -1;
        for (int i = 0; i < data.length(); i++) {
            final char c = data.charAt(i);
            if (Character.isWhitespace(c)) {
                continue;
            }
            final int digit = Character.digit(c, 16);
            if (digit < 0) {
                throw new IOException("invalid characters encountered in Hex string");
            }
            if (high < 0) {
                high = digit;
            } else {
                // "a" then "F" gives (10 << 4) | 15 = 175, the byte 0xAF.
                out.write((high << 4) | digit);
                high = -1;
                count++;
            }
        }
        // A lone trailing digit fails here, but the bytes already written stay in the stream.
        if (high >= 0) {
            throw new IOException("odd number of characters in Hex string");
        }
        return count;
    }
}
