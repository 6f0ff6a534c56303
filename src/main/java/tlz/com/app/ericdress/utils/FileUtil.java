package tlz.com.app.ericdress.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import tlz.com.app.ericdress.Application;

/**
 * Files the app keeps for itself, such as the downloaded start advert.
 */
public class FileUtil {

    /**
     * The app's private cache folder.
     */
    public static String getDataCachePath() {
        return Application.getContext().getCacheDir().getAbsolutePath();
    }

    /**
     * Copies source over target. A copy that fails leaves no target behind.
     */
    public static void copy(File source, File target) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(source);
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            close(out);
            out = null;
            target.delete();
        } finally {
            close(in);
            close(out);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
