/*
 * Holds the fully qualified names of two custom permissions as string constants for use in code.
 */
package tlz.com.app.ericdress;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "tlz.com.app.ericdress.permission.JPUSH_MESSAGE";
        public static final String C2D_MESSAGE = "com.ericdress.application.permission.C2D_MESSAGE";
    }
}
