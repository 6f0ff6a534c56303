// Stand-in for the shop's web API, on loopback: the small generated PNGs that its image URLs
// (/img/<name>.png) answer with, a plain colour taken from the name.
package shopserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Png {
    /** A name ending in -<width>x<height> (e.g. banner-1-64x32) gives that size; else 48x64. */
    private static final Pattern SIZE = Pattern.compile("-(\\d{1,3})x(\\d{1,3})$");
    private static final Map<String, byte[]> CACHE = new ConcurrentHashMap<>();

    private Png() {
    }

    static byte[] forName(String file) {
        String name = file.endsWith(".png") ? file.substring(0, file.length() - 4) : file;
        return CACHE.computeIfAbsent(name, Png::draw);
    }

    private static byte[] draw(String name) {
        int w = 48, h = 64;
        Matcher m = SIZE.matcher(name);
        if (m.find()) {
            w = Math.max(1, Integer.parseInt(m.group(1)));
            h = Math.max(1, Integer.parseInt(m.group(2)));
        }
        int hash = name.hashCode();
        // light colours, so text drawn over an image stays readable
        int r = 128 + (hash & 0x7f), g = 128 + ((hash >> 8) & 0x7f), b = 128 + ((hash >> 16) & 0x7f);
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                byte[] row = new byte[1 + w * 3];
                for (int x = 0; x < w; x++) {
                    row[1 + x * 3] = (byte) r;
                    row[2 + x * 3] = (byte) g;
                    row[3 + x * 3] = (byte) b;
                }
                for (int y = 0; y < h; y++) {
                    z.write(row);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            int32(ihdr, w);
            int32(ihdr, h);
            ihdr.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit RGB, no interlace
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        int32(out, data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        int32(out, (int) crc.getValue());
    }

    private static void int32(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
