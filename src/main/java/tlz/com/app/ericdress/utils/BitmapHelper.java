package tlz.com.app.ericdress.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Prepares picked pictures for upload.
 */
public class BitmapHelper {

    /**
     * The longest side, in pixels, that an uploaded picture keeps.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * Shrinks, in place, each picture whose longest side passes MAX_SIDE, by halving until it
     * fits, and saves it as JPEG. Pictures that fit, and files that are not pictures, are left as
     * they are.
     */
    public static void revisionImageSize(File[] files) {
        if (files == null) return;
        for (File file : files) {
            if (file == null || !file.isFile()) continue;
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
            int side = Math.max(bounds.outWidth, bounds.outHeight);
            if (side <= MAX_SIDE) continue;
            int sample = 1;
            while (side / sample > MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (bitmap == null) continue;
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                e.printStackTrace();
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
}
