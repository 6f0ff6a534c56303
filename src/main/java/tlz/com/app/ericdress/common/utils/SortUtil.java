package tlz.com.app.ericdress.common.utils;

import java.util.Arrays;

/**
 * Sorting in place, smallest first. The elements must be mutually comparable.
 */
public class SortUtil {

    public static void sort(Object[] values) {
        Arrays.sort(values);
    }
}
