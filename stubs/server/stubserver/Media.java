/*
 * Serves generated bodies by the extension of the path's last segment, whatever the host. Colour
 * and length come from the URL's hash, so the same URL always gets the same bytes. png builds a
 * file from signature, IHDR, IDAT and IEND, each framed by chunk with its length and CRC-32.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Part of the stand-in server (see StubServer): stands in for image hosts and download servers.
 * Any URL whose path ends in an image extension gets a plain solid PNG (120x90, its colour picked
 * from the URL); one ending in a file extension gets a file made from its URL (4 to 36 KiB).
 */
final class Media {
    private static final List<String> IMAGES = Arrays.asList("png", "jpg", "jpeg", "gif", "webp", "bmp", "ico");
    private static final List<String> FILES = Arrays.asList("apk", "zip", "rar", "7z", "gz", "txt", "pdf", "doc",
            "docx", "xls", "xlsx", "ppt", "mp3", "mp4", "avi", "flv", "mkv", "exe", "bin", "jar");
    private static final int[] COLOURS = {0x3F51B5, 0xE91E63, 0x4CAF50, 0xFF9800, 0x009688, 0x9C27B0, 0x795548, 0x607D8B};

    private Media() {
    }

    static boolean handle(StubServer.Request r) throws IOException {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        // Only the path is used, so a query string never changes the extension or the body.
        String ext = name.indexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String url = "http://" + r.host + r.path;
        if (IMAGES.contains(ext)) {
            r.send(200, "image/png", png(120, 90, COLOURS[(url.hashCode() & 0x7fffffff) % COLOURS.length]));
        } else if (FILES.contains(ext)) {
            String type = ext.equals("apk") ? "application/vnd.android.package-archive"
                    : ext.equals("txt") ? "text/plain" : "application/octet-stream";
            r.send(200, type, fileBytes(url));
        } else {
            return false;
        }
        return true;
    }

    /** The bytes of the download at url (query left out): a line naming it, repeated. */
    static byte[] fileBytes(String url) {
        byte[] line = ("stand-in download of " + url + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[4096 + (url.hashCode() & 0x7fff)];
        for (int i = 0; i < out.length; i++) {
            out[i] = line[i % line.length];
        }
        return out;
    }

    /** A solid RGB PNG. */
    static byte[] png(int width, int height, int rgb) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        DeflaterOutputStream z = new DeflaterOutputStream(pixels);
        for (int y = 0; y < height; y++) {
            z.write(0);
            for (int x = 0; x < width; x++) {
                z.write(rgb >> 16);
                z.write(rgb >> 8);
                z.write(rgb);
            }
        }
        z.close();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[] {8, 2, 0, 0, 0});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
