/*
 * Checked exception that carries only a message string.
 */
package tlz.com.app.ericdress.custom.ctrl.ctrlblur;

public class BlurKitException extends Exception{
    public BlurKitException(String message) {
        super(message);
    }
}
