/*
 * Gzip-compresses and decompresses data held as Base64 text, byte arrays or streams. Each String
 * overload converts through UTF-8 and Base64 and then calls the byte-array overload. That overload
 * wraps the array in in-memory streams and calls the stream overload, which copies the data
 * through a buffer. The stream methods close their gzip wrapper, and closing it also closes the
 * stream it wraps.
 */
package tlz.com.app.ericdress.helper;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GZipHelper {
	  
	    /**
	     * Size of the copy buffer used by both stream methods; it limits each read, not the size
	     * of the data.
	     */
	    public static final int BUFFER = 1024;  
	  
	  
	      
			/** 
	     * 压缩 
	     *  
	     * @param uncompressData 
	     * @return 
	     * @throws IOException 
	     */  
	    public static String compress(String uncompressData) throws IOException {  
	        return Base64.encodeToString(compress(uncompressData.getBytes(Charset.forName("UTF-8"))), Base64.DEFAULT);
	    }   
	      
		/** 
	     * 压缩 
	     *  
	     * @param uncompressDatas 
	     * @return 
	     * @throws IOException 
	     */  
	    public static byte[] compress(byte[] uncompressDatas) throws IOException {
	        try (ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(uncompressDatas)){
	            byte[] compressDatas;
	            try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
	                compress(byteArrayInputStream, byteArrayOutputStream);
	                // The array is taken after compress returns, by which time finish and close
	                // have written all deflated data and the gzip trailer.
	                compressDatas = byteArrayOutputStream.toByteArray();
	                byteArrayOutputStream.flush();
	                return compressDatas;
	            }
	        }
	    }  
	  
	    public static String decompress(String compressData) throws IOException {
	        // The text must be Base64 of gzip data; other bytes make the GZIPInputStream
	        // constructor throw a ZipException while it reads the header.
	        byte[] uncompressDatas = decompress(Base64.decode(compressData, Base64.DEFAULT));
	        return new String(uncompressDatas, Charset.forName("UTF-8"));
	    }  
	  
	    /** 
	     * 解压缩 
	     *  
	     * @param compressDatas 
	     * @return 
	     * @throws IOException
	     */  
	    public static byte[] decompress(byte[] compressDatas) throws IOException {
	        try (ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(compressDatas)){
	            byte[] uncompressDatas;
	            try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
	                decompress(byteArrayInputStream, byteArrayOutputStream);
	                uncompressDatas = byteArrayOutputStream.toByteArray();
	                byteArrayOutputStream.flush();
	                return uncompressDatas;
	            }
	        }
	    }  
	  
	    /** 
	     * 压缩 
	     *  
	     * @param inputStream 
	     * @param outputStream 
	     * @throws IOException 
	     */  
	    public static void compress(InputStream inputStream, OutputStream outputStream)  
	            throws IOException {  
	        // Closing the gzip stream also closes outputStream, so nothing more can be written to
	        // it after this method.
	        try (GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream)){
	            byte[] data = new byte[BUFFER];  
	            int count;  
	            // Empty input ends the loop at once, but the header and trailer are still written,
	            // so decompressing the result gives an empty array.
	            while ((count = inputStream.read(data, 0, BUFFER)) != -1) {  
	                gzipOutputStream.write(data, 0, count);  
	            }  
	            gzipOutputStream.finish();  
	            gzipOutputStream.flush();  
	        }
	    }  
	  
	    /** 
	     * 解压缩 
	     *  
	     * @param inputStream 
	     * @param outputStream 
	     * @throws IOException 
	     */  
	    public static void decompress(InputStream inputStream, OutputStream outputStream)  
	            throws IOException {  
	        try (GZIPInputStream gzipInputStream = new GZIPInputStream(inputStream)){
	            byte[] data = new byte[BUFFER];  
	            int count;  
	            // Each read returns up to 1024 decompressed bytes until the gzip data ends;
	            // truncated data throws an EOFException.
	            while ((count = gzipInputStream.read(data, 0, BUFFER)) != -1) {  
	                outputStream.write(data, 0, count);  
	            }  
	        }
	    }  
	  
	}
