/*
 * Unchecked exception with a package-private constructor that keeps the wrapped cause in its own
 * field and returns it from getCause.
 */
package org.alvotec.hex;

public class DecoderException extends IllegalStateException {
    private Throwable cause;

    DecoderException(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }
}
