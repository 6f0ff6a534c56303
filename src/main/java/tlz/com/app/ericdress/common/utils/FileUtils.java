package tlz.com.app.ericdress.common.utils;

import android.os.Environment;

import java.io.File;

/**
 * The folder on shared storage where pictures taken or prepared for upload are put.
 */
public class FileUtils {

    public static String SDPATH = Environment.getExternalStorageDirectory() + "/photo/";

    /**
     * Deletes the files in SDPATH once they have been sent; the folder itself stays.
     */
    public static void deleteDir() {
        File dir = new File(SDPATH);
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
