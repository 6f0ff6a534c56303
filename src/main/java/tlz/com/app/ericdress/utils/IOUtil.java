/*
 * Small stream and file helpers that print IOExceptions instead of throwing them. Callers learn of
 * a failure only through a null result or by checking the file.
 */
package tlz.com.app.ericdress.utils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class IOUtil {
    final static String TAG = "IOUtil";


    /**
     * Takes ownership of inStream, which is closed in every case. An empty stream returns a
     * zero-length array, and a read error returns null.
     */
    public static byte[] readStream(InputStream inStream) {
        ByteArrayOutputStream outStream = null;
        byte[] returnByte = null;
        try {
            byte[] buffer = new byte[1024];
            int len = -1;
            outStream = new ByteArrayOutputStream();
            while ((len = inStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }
            returnByte = outStream.toByteArray();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            close(outStream, inStream);
        }
        return returnByte;
    }

    /**
     * Null entries are skipped, and a failing close does not stop the remaining ones from closing.
     */
    public static void close(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Opening the stream creates or truncates the file; baos is left open and unchanged.
     */
    public static void writeTo(ByteArrayOutputStream baos, File file) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            baos.writeTo(fos);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(fos);
        }
    }

    public static void createNewFile(File file) {
        try {
            // Returns quietly whether or not the file already existed, and the boolean result is
            // not passed on.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
