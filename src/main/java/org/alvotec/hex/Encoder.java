package org.alvotec.hex;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Turns bytes into an encoded form and back, writing the result to a stream.
 */
public interface Encoder {

    /**
     * @return the number of bytes written
     */
    int encode(byte[] data, int offset, int length, OutputStream out) throws IOException;

    /**
     * @return the number of bytes written
     */
    int decode(String data, OutputStream out) throws IOException;
}
