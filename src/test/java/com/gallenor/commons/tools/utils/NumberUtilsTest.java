/*
 * Checks formatNum: two decimals by default, giving 3.46 for 3.456 and 0.50 for 0.5, a given
 * pattern such as 0.0 when present, and the default again for an empty or null pattern.
 */
package com.gallenor.commons.tools.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class NumberUtilsTest {

    @Test
    void formatsWithTwoDecimalsOrThePattern() {
        assertEquals("3.46", NumberUtils.formatNum(3.456));
        assertEquals("0.50", NumberUtils.formatNum(0.5));
        assertEquals("1234.6", NumberUtils.formatNum(1234.56, "0.0"));
        assertEquals("2.00", NumberUtils.formatNum(2, ""));
        assertEquals("2.00", NumberUtils.formatNum(2, null));
    }
}
