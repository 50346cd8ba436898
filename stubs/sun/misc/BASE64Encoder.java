/*
 * Stand-in for the JDK 8 internal sun.misc.BASE64Encoder, which JDK 17 no longer has. Only the
 * member that Base64Utils calls; the work is done by java.util.Base64's MIME encoder.
 */
package sun.misc;

import java.util.Base64;

public class BASE64Encoder {

    /**
     * Base64 text broken into lines of 76 characters.
     */
    public String encode(byte[] bytes) {
        return Base64.getMimeEncoder().encodeToString(bytes);
    }
}
