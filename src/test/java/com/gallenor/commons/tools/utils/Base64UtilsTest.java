/*
 * Round-trips short and long Chinese text through both Base64 pairs, encode with decoder and
 * encodeToString with decodeToString, and pins where line breaks appear.
 */
package com.gallenor.commons.tools.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class Base64UtilsTest {

    @Test
    void bothPairsRoundTripAndOnlyEncodeBreaksLines() throws Exception {
        // The UTF-8 text is longer than 57 bytes, so its Base64 runs past 76 characters, long
        // enough that encode's output holds a newline while encodeToString's does not.
        String longText = "你好，这是一段超过五十七个字节的文本，用来检查七十六个字符的换行。";
        for (String text : new String[] {"你好", longText}) {
            assertEquals(text, Base64Utils.decoder(Base64Utils.encode(text)));
            assertEquals(text, Base64Utils.decodeToString(Base64Utils.encodeToString(text)));
        }
        assertEquals("5L2g5aW9", Base64Utils.encodeToString("你好"));
        assertTrue(Base64Utils.encode(longText).contains("\n"));
        assertFalse(Base64Utils.encodeToString(longText).contains("\n"));
    }
}
