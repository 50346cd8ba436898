/*
 * Converts text to and from Base64 through its UTF-8 bytes, in two pairs: encodeToString and
 * decodeToString use commons-codec Base64, while encode and decoder use the JDK's sun.misc encoder
 * and decoder; main round-trips one sample through each pair.
 */
package com.gallenor.commons.tools.utils;

import java.io.IOException;

import org.apache.commons.codec.binary.Base64;

import sun.misc.BASE64Decoder;
import sun.misc.BASE64Encoder;

/**
 * Base64加解密工具类
 */
public class Base64Utils {

    private static final String CHAR_SET = "UTF-8";

    /**
     * Base64 加密
     */
    public static String encodeToString(final String text) throws IOException {
        Base64 base64 = new Base64();
        // getBytes with a charset name can throw UnsupportedEncodingException, an IOException,
        // which is why these methods declare it; "你好" gives 6 UTF-8 bytes and so 8 Base64
        // characters.
        byte[] textByte = text.getBytes(CHAR_SET);
        String encodedText = base64.encodeToString(textByte);
        return encodedText;
    }

    /**
     * Base64 解密
     */
    public static String decodeToString(final String text) throws IOException {
        Base64 base64 = new Base64();
        // Decoding yields raw bytes, which are read back as UTF-8, the same charset used when
        // encoding.
        String decodeStr = new String(base64.decode(text), CHAR_SET);
        return decodeStr;
    }

    /**
     * Base64 加密
     */
    public static String encode(String text) throws Exception {
        byte[] textByte = text.getBytes(CHAR_SET);
        BASE64Encoder encoder = new BASE64Encoder();
        String encodedText = encoder.encode(textByte);
        return encodedText;
    }

    /**
     * Base64 解密
     */
    public static String decoder(String text) throws IOException {
        BASE64Decoder decoder = new BASE64Decoder();
        String str = new String(decoder.decodeBuffer(text), CHAR_SET);
        return str;
    }

    public static void main(String[] args) throws Exception {
        String str = "你好";
        String encode = encode(str);
        System.out.println("encode: " + encode);
        String decoder = decoder(encode);
        System.out.println("decoder: " + decoder);

        String encodeToString = encodeToString(str);
        System.out.println("encodeToString: " + encodeToString);
        String decodeToString = decodeToString(encodeToString);
        System.out.println("decodeToString: " + decodeToString);
    }
}
