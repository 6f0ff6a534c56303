/*
 * Lists three measuring units, each tied to an integer code, with lookup from code to constant.
 */
package tlz.com.app.ericdress.models.PMS;

public enum Unit {
    厘米(1),
    英寸(2),
    英尺(3);
    private int value = 0;

    private Unit(int value) {
        this.value = value;
    }

    /**
     * Overloads the built-in valueOf(String); valueOf(2) gives 英寸, valueOf(0) gives null.
     */
    public static Unit valueOf(int value) {
        switch (value) {
            case 1:
                return 厘米;
            case 2:
                return 英寸;
            case 3:
                return 英尺;
            default:
                return null;
        }
    }

    public int value() {
        return this.value;
    }
}
