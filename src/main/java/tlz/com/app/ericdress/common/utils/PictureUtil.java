package tlz.com.app.ericdress.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Prepares a picture for upload: shrinks and recompresses it into a JPEG file.
 */
public class PictureUtil {

    /**
     * The longest side, in pixels, that a compressed picture keeps.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * Decodes the picture at srcPath, halving it until its longest side fits MAX_SIDE, and writes
     * it to desPath as JPEG at the given quality (0-100). Returns desPath, or srcPath unchanged
     * when the picture cannot be read or written.
     */
    public static String compressImage(String srcPath, String desPath, int quality) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, bounds);
        int side = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        while (side / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return srcPath;
        }
        File desFile = new File(desPath);
        if (desFile.getParentFile() != null && !desFile.getParentFile().exists()) {
            desFile.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(desFile);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                return srcPath;
            }
            return desPath;
        } catch (IOException e) {
            e.printStackTrace();
            return srcPath;
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
