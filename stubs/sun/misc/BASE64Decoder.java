/*
 * Stand-in for the JDK 8 internal sun.misc.BASE64Decoder, which JDK 17 no longer has. Only the
 * member that Base64Utils calls; the work is done by java.util.Base64's MIME decoder.
 */
package sun.misc;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {

    /**
     * Decodes Base64 text with or without line breaks.
     */
    public byte[] decodeBuffer(String text) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
