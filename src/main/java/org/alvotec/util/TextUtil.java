package org.alvotec.util;

/**
 * Text helpers for the codecs.
 */
public final class TextUtil {

    private TextUtil() {
    }

    /**
     * One char per byte, each byte read as unsigned: suited to ASCII output such as hex digits.
     */
    public static String fromBytes(byte[] bytes) {
        final char[] chars = new char[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            chars[i] = (char) (bytes[i] & 0xff);
        }
        return new String(chars);
    }
}
