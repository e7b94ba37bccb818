package im.lianliao.app.common.util.string;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as lower-case hex strings.
 */
public class MD5 {

    /**
     * The MD5 of the string's UTF-8 bytes, or null when the input is null.
     */
    public static String getStringMD5(String value) {
        if (value == null) {
            return null;
        }
        try {
            // UTF-8 keeps the digest the same on every device, whatever its default charset.
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masked to 0–255 so each byte gives exactly two digits: 16 bytes give 32
                // characters, and 0x0a gives "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
