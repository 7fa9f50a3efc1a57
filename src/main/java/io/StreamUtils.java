/*
 * Copies one stream into another in 8 KiB chunks and returns the byte count.
 */
package io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {

    /**
     * Copies the whole stream; the caller closes both.
     */
    public static long copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
            // A long total avoids int overflow past about 2 GB.
            total += read;
        }
        return total;
    }
}
