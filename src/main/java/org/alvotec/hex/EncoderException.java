package org.alvotec.hex;

/**
 * Unchecked, so encode callers need no throws clause; keeps its own cause.
 */
public class EncoderException extends IllegalStateException {
    private Throwable cause;

    EncoderException(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }
}
