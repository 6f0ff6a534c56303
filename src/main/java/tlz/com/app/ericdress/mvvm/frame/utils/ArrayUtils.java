package tlz.com.app.ericdress.mvvm.frame.utils;

/**
 * 数组工具
 */
public class ArrayUtils {

    /**
     * Whether the array holds the value; a null array holds nothing.
     */
    public static boolean contains(int[] array, int value) {
        if (array == null) {
            return false;
        }
        for (int item : array) {
            if (item == value) {
                return true;
            }
        }
        return false;
    }
}
