package tlz.com.app.ericdress.common.utils;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked for the message or review being written, shared between its screens: drr
 * holds their file paths, bmp their loaded bitmaps, max how many have been loaded.
 */
public class Bimp {

    public static int max = 0;

    public static List<String> drr = new ArrayList<String>();

    public static List<Bitmap> bmp = new ArrayList<Bitmap>();
}
