/*
 * Checks the three MQRstData builders: success wraps one key and value in a map with code 200 and
 * message 成功, successMsg uses the given message and raw result, and faild gives code 500 with an
 * empty map.
 */
package com.gallenor.commons.tools.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;

import org.junit.jupiter.api.Test;

class MQRstDataTest {

    @Test
    void envelopes() {
        MQRstData ok = MQRstData.success("k", "v");
        assertEquals(200, ok.getCode());
        assertEquals("成功", ok.getMsg());
        assertEquals(Collections.singletonMap("k", "v"), ok.getResult());

        MQRstData done = MQRstData.successMsg("done", 42);
        assertEquals("done", done.getMsg());
        assertEquals(42, done.getResult());

        MQRstData failed = MQRstData.faild("bad");
        assertEquals(500, failed.getCode());
        assertEquals("bad", failed.getMsg());
        assertEquals(Collections.emptyMap(), failed.getResult());
    }
}
