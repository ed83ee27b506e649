/*
 * Converts bytes to and from base64 text with the standard 64-character alphabet and '=' padding.
 * encode packs each 3 input bytes into a 24-bit value, emits four 6-bit alphabet characters per
 * group and inserts a space after every 15 groups. decode skips any character at or below ' ', so
 * those spaces and line breaks are ignored, then turns each 4-character group back into up to
 * three bytes through decodeChar, writing them to a ByteArrayOutputStream.
 */
package crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A simple base64 encoding/decoding/codec library. 'Sections' are added to the
 * encoded data string returned from encode().
 */
public class Base64Codec {

    /**
     * The array index is the 6-bit value: 0-25 are 'A'-'Z', 26-51 'a'-'z', 52-61 the digits, 62
     * '+' and 63 '/'; decodeChar inverts this mapping.
     */
    private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /**
     * Encodes a String to a String. This is equivalent to calling encode( aString.getBytes() ).
     */
    public static String encode(String str) {
        // Uses the platform default charset, so the result for non-ASCII text depends on the
        // device setting.
        return encode(str.getBytes());
    }

    /**
     * Return a sectioned base64 representation of the specified byte array.
     * A space is inserted after every 15 groups of four characters.
     */
    public static String encode(byte[] data) {
        int len = data.length;
        StringBuilder ret = new StringBuilder((data.length * 3) / 2);
        int d;
        int d1 = 0;
        // d2 is the last index at which a full 3-byte group still fits; for 7 bytes the loop runs
        // at 0 and 3 and leaves d1 = 6.
        int d2 = len - 3;
        int count = 0;
        while (d1 <= d2) {
            // Example: "Man" gives bytes 77, 97, 110, so d = 0x4D616E and the indices 19, 22, 5,
            // 46 yield "TWFu".
            d = ((data[d1] & 0xff) << 16) | ((data[d1 + 1] & 0xff) << 8) | (data[d1 + 2] & 0xff);

            ret.append(ALPHABET[(d >> 18) & 63]);
            ret.append(ALPHABET[(d >> 12) & 63]);
            ret.append(ALPHABET[(d >> 6) & 63]);
            ret.append(ALPHABET[d & 63]);

            d1 += 3;
            // count reaches 14 on the 15th group, so a space follows every 60 output characters
            // and count restarts at 0.
            if (count >= 14) {
                count = 0;
                ret.append(" ");
            } else {
                count++;
            }
        }

        // Two bytes left: their 16 bits fill three characters and one '=' pads the group, so "Ma"
        // becomes "TWE=".
        if (d1 == len - 2) {
            d = ((data[d1] & 0xff) << 16) | ((data[d1 + 1] & 0xff) << 8);
            ret.append(ALPHABET[(d >> 18) & 63]);
            ret.append(ALPHABET[(d >> 12) & 63]);
            ret.append(ALPHABET[(d >> 6) & 63]);
            ret.append("=");
        } else if (d1 == len - 1) {
            d = (data[d1] & 0xff) << 16;
            ret.append(ALPHABET[(d >> 18) & 63]);
            ret.append(ALPHABET[(d >> 12) & 63]);
            ret.append("==");
        }

        return ret.toString();
    }

    /**
     * Decodes a String into a String. This is equivalent to calling new String ( decode ( str ) ).
     */
    public static String decodeToString(String str) {
        return new String(decode(str));
    }

    /**
     * Decodes a string to a byte[].
     */
    public static byte[] decode(String str) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            decodeTo(str, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        byte[] result = out.toByteArray();
        try {
            out.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    private static void decodeTo(String str, OutputStream sink) throws IOException {
        int pos = 0;
        int len = str.length();

        while (true) {
            // skip whitespace
            while (pos < len && str.charAt(pos) <= ' ') {
                ++pos;
            }

            if (pos == len) {
                return;
            }

            // Reads the four characters starting at pos; '=' decodes to 0, so padding adds no
            // bits.
            int d = (decodeChar(str.charAt(pos)) << 18)
                    + (decodeChar(str.charAt(pos + 1)) << 12)
                    + (decodeChar(str.charAt(pos + 2)) << 6)
                    + decodeChar(str.charAt(pos + 3));

            sink.write((d >> 16) & 0xff);

            // '=' in third place means the group held one byte and '=' in fourth place means two;
            // decoding ends at the first padded group.
            if (str.charAt(pos + 2) == '=') {
                return;
            }

            sink.write((d >> 8) & 0xff);

            if (str.charAt(pos + 3) == '=') {
                return;
            }

            sink.write(d & 0xff);

            pos += 4;
        }
    }

    private static int decodeChar(char code) {
        int result;

        if (code >= 'A' && code <= 'Z') {
            result = code - 'A';
        } else if (code >= 'a' && code <= 'z') {
            result = code - 'a' + 26;
        } else if (code >= '0' && code <= '9') {
            result = code - '0' + 26 + 26;
        } else {
            switch (code) {
                case '+':
                    result = 62;
                    break;
                case '/':
                    result = 63;
                    break;
                case '=':
                    result = 0;
                    break;
                default:
                    // Any character outside the alphabet and '=' that was not skipped as
                    // whitespace aborts decoding with a RuntimeException.
                    throw new RuntimeException("unexpected code: " + code);
            }
        }
        return result;
    }
}
